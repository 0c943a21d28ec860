/*
 * Draws a textured Ball720 sphere for a Self720View with OpenGL ES 1.0. onSurfaceCreated sets GL
 * state, loads the view's texture and builds the ball, and onDrawFrame depends on that ball.
 * onSurfaceChanged records the width on the view and sets a 90 degree perspective projection. Each
 * frame scales the model by the view's scale factors and mirrors it on all three axes before
 * drawing.
 */
package unnamed;

import android.opengl.GLSurfaceView;
import android.opengl.GLU;

import cn.cyrenia.vertify.activity.free.self.Ball720;
import cn.cyrenia.vertify.activity.free.self.Self720View;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * 均匀上色 渲染
 * 
 */
public final class Self720Renderer implements GLSurfaceView.Renderer {
	final Self720View view;

	private Self720Renderer(Self720View self720view2) {
		view = self720view2;
	}

	public Self720Renderer(Self720View self720view2,
			Self720FlingThread state720flingthread) {
		this(self720view2);
	}

	@Override
	public final void onDrawFrame(GL10 gl) {
		gl.glClear(GL10.GL_COLOR_BUFFER_BIT | GL10.GL_DEPTH_BUFFER_BIT);
		gl.glMatrixMode(GL10.GL_MODELVIEW);
		gl.glLoadIdentity();
		gl.glScalef(Self720View.getScaleX(view), Self720View.getScaleY(view), 1);// 先缩放
		gl.glScalef(-1, -1, -1);
		ball.drawSelf(gl);
	}

	@Override
	public final void onSurfaceChanged(GL10 gl, int width, int height) {
		Self720View.setViewWidth(view, width);// 记录宽度
		gl.glViewport(0, 0, width, height);
		gl.glMatrixMode(GL10.GL_PROJECTION);
		gl.glLoadIdentity();
		// The float cast keeps the aspect ratio fractional: 1080 by 1920 gives 0.5625, not 0.
		GLU.gluPerspective(gl, 90, (float) width / height, 0.1F, 10F);
		gl.glMatrixMode(GL10.GL_MODELVIEW);
		gl.glLoadIdentity();
	}

	@Override
	public final void onSurfaceCreated(GL10 gl, EGLConfig eglconfig) {
		gl.glDisable(GL10.GL_DITHER);
		gl.glHint(GL10.GL_PERSPECTIVE_CORRECTION_HINT, GL10.GL_FASTEST);
		gl.glClearColor(0, 0, 0, 0);
		gl.glShadeModel(GL10.GL_SMOOTH);
		gl.glEnable(GL10.GL_DEPTH_TEST);
		gl.glEnable(GL10.GL_CULL_FACE);
		view.earthTextureId = view.initTexture(gl, Self720View.getEarthResId(view));
		ball = new Ball720(12, view.earthTextureId);
		ball.increaseX(180f);
	}

	/**
	 * Null until onSurfaceCreated runs; Self720RotateTask changes its rotation between frames.
	 */
	public Ball720 ball;

}
