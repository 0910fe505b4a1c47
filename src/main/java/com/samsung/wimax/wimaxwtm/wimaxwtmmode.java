/*
 * Switches the WiMAX modem path for the cable value passed in by the launching intent, then
 * finishes at once. onResume maps authcable and wtmcable to ChangeMode with the AUTH or WTM code,
 * and Disconnected to Wimaxpoweroff. ChangeMode turns an enabled modem off through WimaxManager
 * and waits on its status before the native path change, recording the outcome in m_bpoweron.
 */
package com.samsung.wimax.wimaxwtm;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.wimax.WimaxManager;
import android.os.Bundle;
import android.util.Log;

import java.io.FileOutputStream;
import java.io.IOException;

public class wimaxwtmmode extends Activity {
	private static final String USB_PATH = "/sys/class/sec/switch/usb_sel";
	// NUL-terminated values written to the USB switch
	private static final byte[] PDA = { 0x50, 0x44, 0x41, 0x00 };
	private static final byte[] WiMAX = { 0x57, 0x49, 0x4d, 0x41, 0x58, 0x00 };	
	private static final int RET_SUCCESS = 0;
	private static final int RET_FAIL = 0;
	/**
	 * Codes passed to wibropathchange: ChangeMode(AUTH) sends 6 and ChangeMode(WTM) sends 1.
	 */
	private static final int WTM = 0x01;
	private static final int AUTH = 0x06;	
	private static final String TAG = "WTM MSG";
	/*****************************************************/
	public boolean m_bpoweron = false;
	public boolean m_bPoweroff = false;

	/*****************************************************/
	private WimaxManager mWimaxManager;
	WiBroNative natives = new WiBroNative();

	public static final String WIMAX_CABLE_STATUS = "com.samsung.WIMAX.WIMAX_CABLE_STATUS";
	public static final String EXTRA_NAME = "WIMAX_status";	// string("authcable"); string("wtmcable"); string("Disconnected")
	public static final String AUTHCABLE = "authcable";
	public static final String WTMCABLE = "wtmcable";
	public static final String DISCONNECTED = "Disconnected";
	
	String cableVal;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);
		/*******************************************************************/
		
		mWimaxManager = (WimaxManager) getSystemService("WiMax");
		Log.d(TAG, "onCreate");
	}

	@Override
	protected void onDestroy() {
		Log.d(TAG, "onDestroy");
		super.onDestroy();
	}


		@Override
	protected void onResume() {
		Log.d(TAG, "onResume");
		super.onResume();
		IntentFilter filter = new IntentFilter();
		filter.addAction(WIMAX_CABLE_STATUS);
		// The receiver is registered here and unregistered in onPause, so mRecv only sees
		// broadcasts between those two calls.
		registerReceiver(mRecv, filter);

		cableVal = getIntent().getStringExtra("cable val");
		if(cableVal.compareTo(AUTHCABLE) == 0)
			ChangeMode(AUTH);
		else if(cableVal.compareTo(WTMCABLE) == 0)
			ChangeMode(WTM);
		else if(cableVal.compareTo(DISCONNECTED) == 0)
			Wimaxpoweroff();
		
		// Finishing right after acting on the extra means each launch from Receiver performs one
		// action and then closes.
		finish();
}

	@Override
	protected void onPause() {
		super.onPause();
		unregisterReceiver(mRecv);
	}


	protected void ChangeMode(int val) {
		int nRtn = 0;		
		Log.d(TAG, "ChangeMode val : "+ val);
		
		// If the modem was enabled, CheckWimaxOn has just disabled it and set m_bpoweron, so the
		// loop below polls every 200 ms until getWimaxStatus returns 1; this blocks the calling
		// thread, here the main thread, until then.
		if( CheckWimaxOn() == true)		//Wimax Modem ON
		{
			while(m_bpoweron == true)
			{
				Log.d(TAG, "m_bpoweron == true");
				try {
					Thread.sleep(200);
				} catch (InterruptedException e1) {
					e1.printStackTrace();
				}
				if(mWimaxManager.getWimaxStatus() == 1)
					break;
			}
			
			m_bpoweron = false;
			
		}
		
		//Change Status
		nRtn = natives.wibropathchange(val);		//1 : Success

		
		// Only a return of exactly 1 counts as success; any other value, including 0, leaves
		// m_bpoweron false.
		if(nRtn == 1)
		{
			m_bpoweron = true;
		}
		else
		{
			Log.d(TAG, "Chnage to"+ val +"mode fail" );
			m_bpoweron = false;
		}
		
	}	
	
	
	/**
	 * Writes the WiMAX byte value to the USB switch sysfs node when enable is true and the PDA
	 * value otherwise; write errors are only printed.
	 */
	protected void setUSBTo(boolean enable) {
		byte[] d;
		if (enable)
			d = WiMAX;
		else
			d = PDA;		
			FileOutputStream f = null;
		try {
			f = new FileOutputStream(USB_PATH);
			f.write(d);
		} catch (IOException e) {
			e.printStackTrace();
		}finally{
			if(f != null){
				try {
					f.close();
				} catch (IOException e) {
				}
			}
		}
	}

	private boolean CheckWimaxOn(){
		boolean bRet = false;
		Log.d(TAG, "CheckWimaxOn");
		if( mWimaxManager.isWimaxEnabled() == true )
		{
			Log.d(TAG, "WiMAX modem is ON");
			bRet = true;
			mWimaxManager.setWimaxEnabled(false);	//wimax poweroff
			m_bpoweron = true;
		}
		else
		{
			Log.d(TAG, "WiMAX modem is OFF");
			m_bpoweron = false;
		}	
		
		return bRet;
	}

	/**
	 * Handles the same three cable values as onResume while registered, so a cable change during
	 * the resumed window is acted on in place instead of through a new launch.
	 */
	BroadcastReceiver mRecv = new BroadcastReceiver() {

		@Override
		public void onReceive(Context context, Intent intent) {
			if(intent.getAction().equals(WIMAX_CABLE_STATUS) == true)		//WIMAX_CABLE_STATUS : cable connection status
			{
				Log.d(TAG, "WIMAX : WIMAX_CABLE_STATUS Receiver");

				String cableValue = intent.getStringExtra(EXTRA_NAME);			
				if(cableValue.compareTo(DISCONNECTED) == 0)
				{
					Wimaxpoweroff();									// -> WiMAX power off
				}
				else if(cableValue.compareTo(AUTHCABLE) == 0)
				{
					ChangeMode(AUTH);		//inser cable(AUTH) -> AUTHmode
				}
				else if(cableValue.compareTo(WTMCABLE) == 0)
				{
					
					ChangeMode(WTM);		//inser cable(WTM) -> WTM mode 
				}							
			}	
			
			
		}
	};

	protected void Wimaxpoweroff() {
		Log.d(TAG, "Wimaxpoweroff");
		// The native result is kept in m_bPoweroff; only true clears m_bpoweron, and a failure
		// leaves it unchanged.
		m_bPoweroff = natives.WiMAXPowerOff();
		if(m_bPoweroff == true)
		{
			m_bpoweron = false;
			Log.d(TAG, "Power off : success!");
		}
		else
			Log.d(TAG, "Power off : fail!"+ m_bPoweroff);
	}
}
