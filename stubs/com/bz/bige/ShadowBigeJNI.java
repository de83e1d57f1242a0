package com.bz.bige;

import android.util.Log;

import com.bz.bige.sound.bzSoundManager;
import com.bz.bige.track.bzAnalytics;

import java.util.Arrays;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stand-in for the engine's native library, which is not rebuilt: a Robolectric shadow of bigeJNI
 * that loads no library and logs each native call with its arguments under the tag "bige".
 */
@Implements(bigeJNI.class)
public class ShadowBigeJNI 
{
	@Implementation
	public static void __staticInitializer__()
	{
	}
	static void log(Object... args)
	{
		// frame 1 is the native method that called
		Log.i("bige", new Throwable().getStackTrace()[1].getMethodName() + Arrays.toString(args));
	}
	@Implementation
	public static void nativeSetOesRoot(bzOesRoot oesRoot) { log(oesRoot); }
	@Implementation
	public static void nativeSetAnalytics(bzAnalytics analytics) { log(analytics); }
	@Implementation
	public static void nativeSetAdManager(bzAdManager adManager) { log(adManager); }
	@Implementation
	public static void navtiveOnCreate() { log(); }
	@Implementation
	public static void nativeSetAndroidFile(bzAndroidFile androidFile) { log(androidFile); }
	@Implementation
	public static void nativeSetSoundManager(bzSoundManager soundManager) { log(soundManager); }
	@Implementation
	public static void nativeSetArchiveDir(String dir) { log(dir); }
	@Implementation
	public static void nativeSetVersion(String version) { log(version); }
	@Implementation
	public static void nativeOnCallRing() { log(); }
	@Implementation
	public static void nativeOnCallIdle() { log(); }
	@Implementation
	public static void nativeOnPause() { log(); }
	@Implementation
	public static void nativeOnResume() { log(); }
	@Implementation
	public static void nativeAccelerometer(float x, float y, float z, long timestamp) { log(x, y, z, timestamp); }
	@Implementation
	public static void nativeInit() { log(); }
	@Implementation
	public static void nativeResize(int width, int height) { log(width, height); }
	@Implementation
	public static void nativeRender() { log(); }
}
