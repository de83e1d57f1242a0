package com.bz.cd2free;

import android.telephony.TelephonyManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

import static org.robolectric.Shadows.shadowOf;

/**
 * Not a test: starts the game as the Android host would and prints what the engine is told.
 */
@RunWith(RobolectricTestRunner.class)
public class Launch 
{
	@Test
	public void run() throws Exception
	{
		ShadowLog.stream = System.out;
		var game = Robolectric.buildActivity(CartoonDefense2Free.class).setup();
		ShadowTelephonyManager phone = shadowOf(game.get().getSystemService(TelephonyManager.class));
		phone.setCallState(TelephonyManager.CALL_STATE_RINGING);
		phone.setCallState(TelephonyManager.CALL_STATE_IDLE);
		game.pause();
		Thread.sleep(200);
		game.resume();
		Thread.sleep(200);
		game.pause().stop().destroy();
	}
}
