/*
 * Declares the native calls the Java side makes. The activity test expects them in this order: the
 * root, analytics and ad helpers, then navtiveOnCreate, then file, sound, archive directory and
 * version, and then call-state and lifecycle events.
 */
package com.bz.bige;

import com.bz.bige.sound.bzSoundManager;
import com.bz.bige.track.bzAnalytics;

/**
 * The JNI binding of the engine's native library, loaded when the class is first used.
 */
public class bigeJNI 
{
	static
	{
		// Runs once, on first use; if loading fails, UnsatisfiedLinkError escapes and later uses
		// fail with NoClassDefFoundError.
		System.loadLibrary("bige");
	}
	public static native void nativeSetOesRoot(bzOesRoot oesRoot);
	public static native void nativeSetAnalytics(bzAnalytics analytics);
	public static native void nativeSetAdManager(bzAdManager adManager);
	public static native void navtiveOnCreate();
	public static native void nativeSetAndroidFile(bzAndroidFile androidFile);
	public static native void nativeSetSoundManager(bzSoundManager soundManager);
	public static native void nativeSetArchiveDir(String dir);
	public static native void nativeSetVersion(String version);
	public static native void nativeOnCallRing();
	public static native void nativeOnCallIdle();
	public static native void nativeOnPause();
	public static native void nativeOnResume();
	public static native void nativeAccelerometer(float x, float y, float z, long timestamp);
	/**
	 * bigeGLSurfaceView's renderer calls this and the two below on the GL thread.
	 */
	public static native void nativeInit();
	public static native void nativeResize(int width, int height);
	public static native void nativeRender();
}
