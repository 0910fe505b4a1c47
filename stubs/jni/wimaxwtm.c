/* Stand-in for the phone's WiMAX modem driver, libwimaxwtm: keeps the modem's
 * path (1 = WTM, 6 = AUTH) and prints what the modem was told to stderr. */
#include <jni.h>
#include <stdio.h>

static int path;

JNIEXPORT jint JNICALL Java_com_samsung_wimax_wimaxwtm_WiBroNative_wibropathchange(JNIEnv *env, jobject obj, jint val)
{
	if (val != 1 && val != 6) {
		fprintf(stderr, "wimaxwtm: path %d refused\n", val);
		return 0;
	}
	path = val;
	fprintf(stderr, "wimaxwtm: path set to %s\n", path == 1 ? "WTM" : "AUTH");
	return 1;
}

JNIEXPORT jboolean JNICALL Java_com_samsung_wimax_wimaxwtm_WiBroNative_WiMAXPowerOff(JNIEnv *env, jobject obj)
{
	fprintf(stderr, "wimaxwtm: modem powered off (path was %d)\n", path);
	path = 0;
	return JNI_TRUE;
}
