package com.bz.bige;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.util.AttributeSet;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * The game's GL view: its renderer tells the engine of each new surface, its size and each frame.
 */
public class bigeGLSurfaceView extends GLSurfaceView 
{
	public bigeGLSurfaceView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		setRenderer(new Renderer()
		{
			public void onSurfaceCreated(GL10 gl, EGLConfig config)
			{
				bigeJNI.nativeInit();
			}
			public void onSurfaceChanged(GL10 gl, int width, int height)
			{
				bigeJNI.nativeResize(width, height);
			}
			public void onDrawFrame(GL10 gl)
			{
				bigeJNI.nativeRender();
			}
		});
	}
}
