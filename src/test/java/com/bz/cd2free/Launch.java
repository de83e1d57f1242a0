package com.bz.cd2free;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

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
		Thread.sleep(200);
		game.pause().stop().destroy();
	}
}
