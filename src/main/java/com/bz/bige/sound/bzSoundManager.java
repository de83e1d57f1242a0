package com.bz.bige.sound;

import android.media.AudioManager;
import android.media.SoundPool;

/**
 * Holds the game's SoundPool, paused, resumed and released with the activity.
 */
public class bzSoundManager 
{
	public SoundPool mSoundPool = new SoundPool(8, AudioManager.STREAM_MUSIC, 0);
	public void onPause()
	{
		mSoundPool.autoPause();
	}
	public void onResume()
	{
		mSoundPool.autoResume();
	}
	public void onDestory()
	{
		mSoundPool.release();
	}
}
