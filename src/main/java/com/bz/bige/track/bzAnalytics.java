/*
 * Wraps one Google Analytics tracker for page views, events and purchases. The constructor starts
 * a session and caches the activity manager plus one reused MemoryInfo, and onDestory stops the
 * session. Purchases queue a transaction and an item until analyticsTrackTransactions sends them
 * or analyticsClearTransactions drops them.
 */
package com.bz.bige.track;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.opengl.GLSurfaceView;

import com.google.android.apps.analytics.GoogleAnalyticsTracker;
import com.google.android.apps.analytics.Item;
import com.google.android.apps.analytics.Transaction;

public class bzAnalytics 
{
	private Activity mActivity = null;
	private GLSurfaceView mGLView = null;
	private GoogleAnalyticsTracker tracker = null;
	private ActivityManager actvityManager = null;
	private ActivityManager.MemoryInfo info = null;
	public bzAnalytics(Activity _activity, GLSurfaceView _glView, String acountID)
	{
		this.mActivity = _activity;
		this.mGLView = _glView;
		this.tracker = GoogleAnalyticsTracker.getInstance();
		// The 60 is the library's dispatch interval in seconds for sending queued hits.
		this.tracker.startNewSession(acountID, 60, mActivity);
		
		this.actvityManager = ((ActivityManager)(mActivity.getSystemService(Context.ACTIVITY_SERVICE)));     
		this.info = new ActivityManager.MemoryInfo();
	}
	public void onDestory()
	{
		this.tracker.stopSession();
	}
	public void analyticsTrackPage(String path)
	{
		analyticsTrackPage2(path,false);
	}
	public void analyticsTrackPage2(String path, boolean addMemInfo)
	{
		this.tracker.trackPageView(path);
		if(addMemInfo)
		{
			this.actvityManager.getMemoryInfo(info);  
			// availMem is in bytes, and two integer divisions give whole megabytes, so 157,286,400
			// bytes becomes 150.
			int avaiMemory = (int)((info.availMem/1024)/1024);
			analyticsTrackEvent("check memory","check free",path, avaiMemory);
		}
	}
	public void analyticsTrackEvent(String category, String action, String label, int value)
	{
		this.tracker.trackEvent(category, action, label, value);
	}
	public void analyticsBuyItem(String name, double count, double price)
	{
		this.tracker.addTransaction(new Transaction.Builder(name, count*price)
        .setStoreName("Cash Shop")
        .setTotalTax(0.0f)
        .setShippingCost(0.0f).build());
		
		// The name serves as both order ID and SKU, which ties the item to the transaction above.
		// Count is truncated to long, so 2.5 becomes 2.
		this.tracker.addItem(new Item.Builder(name, name, price, (long)count).setItemName(name).setItemCategory("").build());
	}
	public void analyticsTrackTransactions()
	{
		this.tracker.trackTransactions();    
	}
	public void analyticsClearTransactions()
	{
		// Logs a /bye page view before the queued purchases are dropped.
		analyticsTrackPage("/bye");
		this.tracker.clearTransactions();  
	}
}
