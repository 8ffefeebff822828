/*
 * Draws a textured sphere for a GLSurfaceView. onSurfaceCreated loads the image at pathImage into
 * the Sphere and sets texture, shading and depth state. onSurfaceChanged fits the viewport and a
 * perspective projection to the surface. onDrawFrame then clears, places the sphere 15 units ahead
 * and rotates it. mRotationAngle is only set to 90 in the constructor, so every frame shows the
 * same view.
 */
package com.lorvinex.mispulseras.opengl;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.opengl.GLU;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public class GlRenderer implements GLSurfaceView.Renderer {
	private static final int AXIAL_TILT_DEGREES = 0;
	private static final float FOVY = 20.0f;
	private static final float Z_NEAR = 0.1f;
	private static final float Z_FAR = 100.0f;
	private static final float OBJECT_DISTANCE = -15.0f;
	private static final float CLEAR_RED = 0.0f;
	private static final float CLEAR_GREEN = 0.0f;
	private static final float CLEAR_BLUE = 0.0f;
	private static final float CLEAR_ALPHA = 0.0f;

	private final Context mContext;
	private final Sphere mSphere;
	private float mRotationAngle;
	private String pathImage;

	public GlRenderer(Context context, String pathImage) {
		mContext = context;
		mSphere = new Sphere(3,2);
		mRotationAngle = 90.0f;
		this.pathImage=pathImage;
	}

	@Override
	public void onDrawFrame(GL10 gl) {
		// Redraw background color
		gl.glClear(GL10.GL_COLOR_BUFFER_BIT | GL10.GL_DEPTH_BUFFER_BIT);
		// Resetting each frame keeps the translate and rotate calls from piling up over successive
		// frames.
		gl.glLoadIdentity();
		gl.glTranslatef(0, 0, OBJECT_DISTANCE);
		gl.glRotatef(AXIAL_TILT_DEGREES, 1.0f, 0.0f, 0.0f);
		// Applied after the translation, so the sphere turns about its own vertical axis.
		gl.glRotatef(mRotationAngle, 0.0f, 1.0f, 0.0f);
		mSphere.draw(gl);
	}

	@Override
	public void onSurfaceChanged(GL10 gl, int width, int height) {
		// Adjust the viewport based on geometry changes,
		// such as screen rotation
		gl.glViewport(0, 0, width, height);

		// make adjustments for screen ratio
		gl.glMatrixMode(GL10.GL_PROJECTION);
		gl.glLoadIdentity();
		// A 1080x1920 surface gives an aspect of 0.5625, so the sphere stays round.
		GLU.gluPerspective(gl, FOVY, (float) width / height, Z_NEAR, Z_FAR);
		gl.glMatrixMode(GL10.GL_MODELVIEW);
		gl.glLoadIdentity();
	}

	@Override
	public void onSurfaceCreated(GL10 gl, EGLConfig config) {
		// Runs again whenever the GL context is recreated, so the texture is reloaded then.
		mSphere.loadGLTexture(gl, mContext, pathImage);

		gl.glEnable(GL10.GL_TEXTURE_2D);	//Enable Texture Mapping
		gl.glShadeModel(GL10.GL_SMOOTH); 	//Enable Smooth Shading
		gl.glClearColor(CLEAR_RED, CLEAR_GREEN, CLEAR_BLUE, CLEAR_ALPHA);

		gl.glClearDepthf(1.0f); 			//Depth Buffer Setup
		gl.glEnable(GL10.GL_DEPTH_TEST); 	//Enables Depth Testing
		gl.glDepthFunc(GL10.GL_LEQUAL); 	//The Type Of Depth Testing To Do

		//Really Nice Perspective Calculations
		gl.glHint(GL10.GL_PERSPECTIVE_CORRECTION_HINT, GL10.GL_NICEST);
	}
}
