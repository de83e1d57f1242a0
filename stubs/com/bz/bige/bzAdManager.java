package com.bz.bige;

import android.app.Activity;

/**
 * Stand-in for the ad service, which is not rebuilt: it shows no ads.
 */
public class bzAdManager 
{
	public bzAdManager(Activity _activity)
	{
	}
	public void onPause()
	{
	}
	public void onResume()
	{
	}
}
