package com.bz.bige;

import android.content.res.AssetManager;

/**
 * Hands the app's assets to the engine.
 */
public class bzAndroidFile 
{
	public AssetManager mAssetManager = null;
	public bzAndroidFile(AssetManager _assetManager)
	{
		this.mAssetManager = _assetManager;
	}
}
