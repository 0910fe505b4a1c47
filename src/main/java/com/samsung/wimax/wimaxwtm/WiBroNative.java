/*
 * Wraps the native wimaxwtm library; the static block loads it when the class is first
 * initialized, so instances can call the declared native methods.
 */
package com.samsung.wimax.wimaxwtm;

import android.util.Log;

public class WiBroNative {
	
	protected native int wibropathchange(int val);
	protected native int openDevice();
	protected native int closeDevice();
	protected native int closeDriver();
	protected native boolean WiMAXPowerOff();

	
	
	static {

		try {
			System.loadLibrary("wimaxwtm");
		} catch(Exception e) {
			e.printStackTrace();
		}
		
	}

	protected void LogMsg(String msg) {
		
		Log.d("WMD MSG", msg);
	}

}
