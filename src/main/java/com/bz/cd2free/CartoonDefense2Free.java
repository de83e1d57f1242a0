/*
 * Hosts the game in a full-screen activity whose GL view is driven by native code reached through
 * bigeJNI. onCreate builds the helper objects (OES root, analytics, ad manager, file access,
 * sound) and hands each to the native side. It then passes the files directory and version name,
 * registers a call-state listener and takes a screen-bright wake lock. Pause and resume forward to
 * the view, sound and ads, release or retake the wake lock and queue the native pause or resume on
 * the GL thread. onDestroy tears down sound, the lock, the analytics session and the call
 * listener.
 */
package com.bz.cd2free;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.opengl.GLSurfaceView;
import android.os.Bundle;
import android.os.PowerManager;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;

import com.bz.bige.bigeGLSurfaceView;
import com.bz.bige.bigeJNI;
import com.bz.bige.bzAdManager;
import com.bz.bige.bzAndroidFile;
import com.bz.bige.bzOesRoot;
import com.bz.bige.sound.bzSoundManager;
import com.bz.bige.track.bzAnalytics;

import java.io.File;

public class CartoonDefense2Free extends Activity implements SensorEventListener
{ 
	private GLSurfaceView mGLView;
	private SensorManager mSensorManager = null;
	private Sensor mAccelerometer = null;
	//bzAdManager.
	private bzAdManager mAdManager = null;
	static AssetManager assetManager;  
	public static CartoonDefense2Free instance = null;
	private SensorEvent _sensorEvent;
	final boolean isUseAccelerometer=false;
	private PowerManager.WakeLock mWakeLock = null;
	private bzOesRoot			mOesRoot = null;
	private bzAnalytics			mAnalytics = null;
	private bzAndroidFile		androidFile = null;
	private bzSoundManager		mSoundManager = null;
	private PhoneStateListener	mPhoneListener = null;
	/**
	 * Publishes this object in the static instance field as soon as it is constructed, before
	 * onCreate runs.
	 */
	public CartoonDefense2Free(){
		instance = this;
	}
    /** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState) 
    {
    	super.onCreate(savedInstanceState);
    	requestWindowFeature(Window.FEATURE_NO_TITLE);//去掉Title bar
    	getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    	assetManager = getAssets();  
    	androidFile = new bzAndroidFile(assetManager);
    	mOesRoot = new bzOesRoot(this);
    	// The native side receives the OES root before setContentView inflates the GL view.
    	bigeJNI.nativeSetOesRoot(mOesRoot);
    	
        setContentView(R.layout.main);
        mGLView = (bigeGLSurfaceView)findViewById(R.id.glview); 
        // Built after findViewById because the tracker wrapper takes the GL view.
        mAnalytics = new bzAnalytics(this, mGLView, "UA-00000000-0");
        bigeJNI.nativeSetAnalytics(mAnalytics);
        //////////////////////////bzAdManager//////////////////////////////////
        mAdManager = new bzAdManager(this);
    	bigeJNI.nativeSetAdManager(mAdManager);
    	//////////////////////////JNI init///////////////////////////////////
		bigeJNI.navtiveOnCreate();
        bigeJNI.nativeSetAndroidFile(androidFile);
        
        ////////////////////bzSoundManager///////////////////////////////
        mSoundManager = new bzSoundManager();
        bigeJNI.nativeSetSoundManager(mSoundManager);
        ///////////////////////////////////////////////////////////////
		File f = this.getApplicationContext().getFilesDir();
		// A missing files directory is created here. A failure is only logged, and the path is
		// still passed to native code.
		if(!f.exists() && !f.mkdirs()){
			Log.e("DEBUG", "create "+f.toString()+" fail!");
		}
		bigeJNI.nativeSetArchiveDir(f.toString());
		try{
		// If the package lookup fails, the version is never sent and only the error is logged.
		PackageInfo packageInfo = getPackageManager().getPackageInfo(this.getPackageName(), 0);
		bigeJNI.nativeSetVersion(packageInfo.versionName);
		} catch (PackageManager.NameNotFoundException e) {
		Log.e("ERROR", "e="+e.toString());
		}
		try
        {
            TelephonyManager telephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);               
            PhoneStateListener phoneListener = new PhoneStateListener()
    {
            @Override
            public void onCallStateChanged(int state, String incomingNumber)
            {
            	// Ringing and idle map to native calls, and the off-hook state falls through with
            	// no action.
            	if (state == TelephonyManager.CALL_STATE_RINGING)
                    bigeJNI.nativeOnCallRing();
                else if (state == TelephonyManager.CALL_STATE_IDLE)
                    bigeJNI.nativeOnCallIdle();
            }
    };             
            telephonyManager.listen(phoneListener, PhoneStateListener.LISTEN_CALL_STATE);                               
            // Kept so onDestroy can unregister it. If setup throws, this stays null and onDestroy
            // skips the unregister.
            mPhoneListener = phoneListener;
        }
        catch(Exception e)
         {
        	Log.e("ERROR", "e="+e.toString());
         }
		
		if (mWakeLock == null) 
		{
			PowerManager pm = (PowerManager) getApplicationContext().getSystemService(Context.POWER_SERVICE);
			// A screen-bright lock keeps the display on while the activity lives. It is taken here
			// and then toggled by onPause and onResume.
			mWakeLock = pm.newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK, "wakelock");
			mWakeLock.acquire();
		}
    }

    @Override
    protected void onPause() 
    {
    	super.onPause();	
    	mGLView.onPause();
    	mSoundManager.onPause();
    	mAdManager.onPause();
		if (mWakeLock != null && mWakeLock.isHeld()) 
		{
			mWakeLock.release();
		}
		//////////////////////////bigeJNI////////////////////////////////
        mGLView.queueEvent(new Runnable() {
            public void run() {
                bigeJNI.nativeOnPause();
            }
        });
		
    }

    @Override
    protected void onResume() 
    {
        super.onResume();
        mGLView.onResume();
        mSoundManager.onResume();
        mAdManager.onResume();
		// the lock is reference counted, so take it only once
		if (mWakeLock != null && !mWakeLock.isHeld()) 
		{
			mWakeLock.acquire();
		}
		//////////////////////////bigeJNI////////////////////////////////
        mGLView.queueEvent(new Runnable() {
            public void run() {
                bigeJNI.nativeOnResume();
            }
        });
        
    }
    @Override
    protected void onStart() {
            super.onStart();
    }
    @Override
    protected void onRestart() {
            super.onRestart();
    }
    @Override
    protected void onStop() {
    	super.onStop();
    }  
    @Override
    protected void onDestroy() {
    	mSoundManager.onDestory();
		if (mWakeLock != null && mWakeLock.isHeld()) 
		{
			mWakeLock.release();
		}
		// Stops the analytics session started in the tracker wrapper's constructor.
		mAnalytics.onDestory();
		if (mPhoneListener != null) 
		{
			((TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE)).listen(mPhoneListener, PhoneStateListener.LISTEN_NONE);
		}
		super.onDestroy();
    }

	@Override
	public void onAccuracyChanged(Sensor sensor, int accuracy) 
	{
		
	}
	
	@Override
	public void onSensorChanged(SensorEvent event) 
	{
		_sensorEvent = event;			
		// The runnable reads _sensorEvent when it runs on the GL thread, so it forwards whichever
		// event was stored last, as x, y, z and the timestamp.
		mGLView.queueEvent(new Runnable(){
			public void run() {
				bigeJNI.nativeAccelerometer( _sensorEvent.values[0], _sensorEvent.values[1], _sensorEvent.values[2],
						 _sensorEvent.timestamp );
			}});	
	}	
    
}
