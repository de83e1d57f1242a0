/*
 * Dispatch repeats every dispatchPeriod seconds from startNewSession. Here a period of zero or
 * less reposts with no delay, whereas the real tracker takes it to mean that automatic dispatch is
 * off.
 */
package com.google.android.apps.analytics;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Google Analytics for Mobile tracker, which no registry serves. It keeps the hits
 * and sends them in one batch every dispatch period, a log line a hit under the tag
 * "GoogleAnalyticsTracker", in place of the analytics server.
 */
public class GoogleAnalyticsTracker 
{
	private static final GoogleAnalyticsTracker instance = new GoogleAnalyticsTracker();
	private final List<String> hits = new ArrayList<String>();
	private final List<String> pending = new ArrayList<String>();
	private final Runnable dispatcher = this::dispatch;
	private Handler handler;
	private String accountId;
	private long periodMillis;
	public static GoogleAnalyticsTracker getInstance()
	{
		return instance;
	}
	public synchronized void startNewSession(String accountId, int dispatchPeriod, Context context)
	{
		stopSession();
		hits.clear();
		clearTransactions();
		this.accountId = accountId;
		this.periodMillis = dispatchPeriod * 1000L;
		this.handler = new Handler(Looper.getMainLooper());
		this.handler.postDelayed(dispatcher, periodMillis);
	}
	public synchronized void stopSession()
	{
		if(handler != null)
		{
			handler.removeCallbacks(dispatcher);
		}
	}
	public synchronized void trackPageView(String path)
	{
		hits.add("page " + path);
	}
	public synchronized void trackEvent(String category, String action, String label, int value)
	{
		hits.add("event " + category + ", " + action + ", " + label + ", " + value);
	}
	public synchronized void addTransaction(Transaction t)
	{
		pending.add("transaction " + t.orderId + ", " + t.storeName + ", total " + t.totalCost + ", tax " + t.totalTax
				+ ", shipping " + t.shippingCost);
	}
	public synchronized void addItem(Item i)
	{
		pending.add("item " + i.orderId + ", " + i.sku + ", " + i.itemName + ", " + i.itemCategory + ", price " + i.price
				+ ", quantity " + i.count);
	}
	public synchronized void trackTransactions()
	{
		hits.addAll(pending);
		clearTransactions();
	}
	public synchronized void clearTransactions()
	{
		pending.clear();
	}
	private synchronized void dispatch()
	{
		for(String hit : hits)
		{
			Log.i("GoogleAnalyticsTracker", accountId + " " + hit);
		}
		hits.clear();
		handler.postDelayed(dispatcher, periodMillis);
	}
}
