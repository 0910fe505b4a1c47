/*
 * Listens for the cable status broadcast and, when its status extra is one of the three known
 * cable values, launches the mode-switching activity with that value passed on under the "cable
 * val" extra; other actions or values are ignored.
 */
package com.samsung.wimax.wimaxwtm;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

public class Receiver extends BroadcastReceiver {
	public static final String TAG = "WTM MSG";
	private Context mContext;
	Intent intent = new Intent();
	
	/********************************************************/
	public static final String WIMAX_CABLE_STATUS = "com.samsung.WIMAX.WIMAX_CABLE_STATUS";
	public static final String EXTRA_NAME = "WIMAX_status";			// string("authcable"); string("wtmcable"); string("Disconnected")
	public static final String AUTHCABLE = "authcable";
	public static final String WTMCABLE = "wtmcable";
	public static final String DISCONNECTED = "Disconnected";
	/********************************************************/
	
	@Override
	 public void onReceive(Context context, Intent intent) {
		 mContext = context;
		
		Log.d(TAG,"Before Start Activity   " + intent.getAction());
		if(intent.getAction().equals(WIMAX_CABLE_STATUS) == true)		//WIMAX_CABLE_STATUS : cable connection status
		{
			Log.d(TAG, "WIMAX : WIMAX_CABLE_STATUS Receiver");
			String cableValue = intent.getStringExtra(EXTRA_NAME);			
			// A compareTo result of 0 means an exact match, so case or spacing variants of the
			// three values do not start the activity.
			if( ((cableValue.compareTo(AUTHCABLE) == 0) || (cableValue.compareTo(WTMCABLE) == 0) || (cableValue.compareTo(DISCONNECTED) == 0)) )
			{
				Intent i = new Intent();
				// A receiver's context is not an activity, so the new-task flag is needed for
				// startActivity to be accepted.
				i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				i.setClass(context, wimaxwtmmode.class);
				i.putExtra("cable val", cableValue);
				context.startActivity(i);	
			}
		}		
	}


}
