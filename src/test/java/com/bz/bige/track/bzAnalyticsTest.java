/*
 * Checks which text lines the tracker logs for bzAnalytics calls, and when. Page views, events and
 * purchases appear only once the main looper's clock reaches 60 seconds, all in one batch. A
 * purchase is held back until analyticsTrackTransactions, and analyticsClearTransactions drops it.
 */
package com.bz.bige.track;

import android.app.Activity;
import android.app.ActivityManager;

import java.util.*;
import java.util.concurrent.TimeUnit;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class bzAnalyticsTest 
{
	/**
	 * JUnit builds a new instance for each test, so each test gets its own activity and
	 * bzAnalytics.
	 */
	private Activity activity = Robolectric.setupActivity(Activity.class);
	private bzAnalytics analytics = new bzAnalytics(activity, null, "UA-1");
	/** The hits sent once the given seconds have passed. */
	private List<String> sentAfter(int seconds)
	{
		// Advances the main looper's clock, running any delayed dispatch that falls due. The list
		// holds every line logged under the tag so far, not only the new ones.
		ShadowLooper.idleMainLooper(seconds, TimeUnit.SECONDS);
		return ShadowLog.getLogsForTag("GoogleAnalyticsTracker").stream().map(item -> item.msg).toList();
	}
	@Test
	public void pageWithMemoryInfoGoesOutInOneBatch()
	{
		ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
		// 157286400 bytes is 150 × 1048576, so free memory just over 150 MiB is expected to be
		// reported as the value 150.
		info.availMem = 157286400 + 1000;
		shadowOf(activity.getSystemService(ActivityManager.class)).setMemoryInfo(info);
		analytics.analyticsTrackPage2("/menu", true);
		// At 59 seconds the batch has not been sent; one more second reaches 60, and both hits go
		// out together.
		assertEquals(Arrays.asList(), sentAfter(59));
		assertEquals(Arrays.asList("UA-1 page /menu", "UA-1 event check memory, check free, /menu, 150"), sentAfter(1));
	}
	@Test
	public void purchaseIsSentAsCashShopTransaction()
	{
		analytics.analyticsBuyItem("gem", 2.5, 2.0);
		analytics.analyticsTrackTransactions();
		// The total 5.0 equals 2.5 × 2.0, while the item line shows price 2.0 and quantity 2.
		assertEquals(Arrays.asList("UA-1 transaction gem, Cash Shop, total 5.0, tax 0.0, shipping 0.0",
				"UA-1 item gem, gem, gem, , price 2.0, quantity 2"), sentAfter(60));
	}
	@Test
	public void clearSaysByeAndDropsThePurchase()
	{
		analytics.analyticsBuyItem("gem", 1, 1.0);
		analytics.analyticsClearTransactions();
		analytics.analyticsTrackTransactions();
		// Only the page view from clearing remains, with no transaction or item line.
		assertEquals(Arrays.asList("UA-1 page /bye"), sentAfter(60));
	}
}
