package com.bz.bige;

import android.app.Activity;

/**
 * Hands the game activity to the engine.
 */
public class bzOesRoot 
{
	public Activity mActivity = null;
	public bzOesRoot(Activity _activity)
	{
		this.mActivity = _activity;
	}
}
