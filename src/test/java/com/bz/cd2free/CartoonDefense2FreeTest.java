/*
 * Starts the game activity with the engine's native calls replaced by log lines under the tag
 * "bige". It then checks which calls setup, pause, resume, destroy, call-state changes and tilt
 * produce, together with the window flags and wake lock. Each test first drains the startup calls
 * through engine(), so later assertions see only the calls made since then.
 */
package com.bz.cd2free;

import android.hardware.Sensor;
import android.opengl.GLSurfaceView;
import android.telephony.TelephonyManager;
import android.view.Window;
import android.view.WindowManager;

import java.util.*;
import java.util.concurrent.*;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.*;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CartoonDefense2FreeTest 
{
	private ActivityController<CartoonDefense2Free> game;
	private GLSurfaceView glView;
	@Before
	public void setUp()
	{
		// setup() drives the activity through create, start and resume, so startup calls are
		// already logged.
		game = Robolectric.buildActivity(CartoonDefense2Free.class).setup();
		glView = game.get().findViewById(R.id.glview);
	}
	/** The engine's calls since the last look, once the GL thread is idle. */
	private List<String> engine() throws InterruptedException
	{
		CountDownLatch glThread = new CountDownLatch(1);
		// The latch counts down only when the GL thread runs this queued task. The test fails if
		// that has not happened within 5 seconds.
		glView.queueEvent(glThread::countDown);
		assertTrue(glThread.await(5, TimeUnit.SECONDS));
		// Strips the "@hash" part of Object.toString, so helper objects compare by class name
		// alone.
		List<String> calls = ShadowLog.getLogsForTag("bige").stream().map(item -> item.msg.replaceAll("@\\w+", "")).toList();
		// Clearing the log makes the next call return only newer engine calls.
		ShadowLog.clear();
		return calls;
	}
	@Test
	public void startHandsTheEngineItsHelpers() throws Exception
	{
		CartoonDefense2Free activity = game.get();
		assertEquals(Arrays.asList("nativeSetOesRoot[com.bz.bige.bzOesRoot]",
				"nativeSetAnalytics[com.bz.bige.track.bzAnalytics]", "nativeSetAdManager[com.bz.bige.bzAdManager]",
				"navtiveOnCreate[]", "nativeSetAndroidFile[com.bz.bige.bzAndroidFile]",
				"nativeSetSoundManager[com.bz.bige.sound.bzSoundManager]",
				"nativeSetArchiveDir[" + activity.getFilesDir() + "]", "nativeSetVersion[1.0]", "nativeOnCallIdle[]",
				"nativeOnResume[]"), engine());
		assertTrue(activity.getWindow().hasFeature(Window.FEATURE_NO_TITLE));
		assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
		// Setup leaves the wake lock held; pause releases it and resume takes it again.
		assertTrue(ShadowPowerManager.getLatestWakeLock().isHeld());
	}
	@Test
	public void pauseAndResume() throws Exception
	{
		engine();
		game.pause();
		assertFalse(ShadowPowerManager.getLatestWakeLock().isHeld());
		assertEquals(Arrays.asList("nativeOnPause[]"), engine());
		game.resume();
		assertTrue(ShadowPowerManager.getLatestWakeLock().isHeld());
		assertEquals(Arrays.asList("nativeOnResume[]"), engine());
	}
	@Test
	public void quitReleasesTheWakeLockAndThePhone() throws Exception
	{
		engine();
		// After destroy, a ringing call must log nothing. This means the phone listener is gone,
		// so the log is read directly instead of waiting on the GL thread.
		game.destroy();
		assertFalse(ShadowPowerManager.getLatestWakeLock().isHeld());
		shadowOf(game.get().getSystemService(TelephonyManager.class)).setCallState(TelephonyManager.CALL_STATE_RINGING);
		assertEquals(Arrays.asList(), ShadowLog.getLogsForTag("bige"));
	}
	@Test
	public void onlyRingingAndIdleReachTheEngine() throws Exception
	{
		engine();
		ShadowTelephonyManager phone = shadowOf(game.get().getSystemService(TelephonyManager.class));
		phone.setCallState(TelephonyManager.CALL_STATE_OFFHOOK);
		// The off-hook state produces no engine call; only ringing and idle do.
		phone.setCallState(TelephonyManager.CALL_STATE_RINGING);
		phone.setCallState(TelephonyManager.CALL_STATE_IDLE);
		assertEquals(Arrays.asList("nativeOnCallRing[]", "nativeOnCallIdle[]"), engine());
	}
	@Test
	public void tiltReachesTheEngine() throws Exception
	{
		engine();
		game.get().onSensorChanged(SensorEventBuilder.newBuilder(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER),
				new float[] {1, 2, 3}).setTimestamp(42).build());
		// The values and the timestamp 42 pass through unchanged: the floats print as 1.0 and the
		// long as 42.
		assertEquals(Arrays.asList("nativeAccelerometer[1.0, 2.0, 3.0, 42]"), engine());
	}
}
