/*
 * Draws a panorama on the inside of a textured sphere with OpenGL and renders a frame only on
 * request. A drag rotates the renderer's ball at once. A fling instead stores a rotation per step
 * and a time window in fields that Self720FlingThread and the renderer read through the static
 * accessors. initTexture uploads the configured image, or the built-in one, as the sphere's
 * texture.
 */
package cn.cyrenia.vertify.activity.free.self;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.opengl.GLSurfaceView;
import android.opengl.GLUtils;
import android.os.Handler;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Interpolator;
import android.widget.ScrollView;

import cn.cyrenia.ckj10800619.HQCHApplication;
import cn.cyrenia.ckj10800619.R;
import cn.cyrenia.mcd.vo.free.Self720ItemVo;
import cn.cyrenia.vertify.activity.ISelfView;

import javax.microedition.khronos.opengles.GL10;

import unnamed.Self720FlingThread;
import unnamed.Self720Renderer;

/**
 * 【自定义模板】 720 全景：在球内看全景图（data_pic，没有时用内置图），拖动旋转，快速滑动后惯性旋转
 */
public class Self720View extends GLSurfaceView implements ISelfView {
	private static final long FLING_TIME = 1000;// 惯性旋转的时长（毫秒）
	private Self720ItemVo itemVo;
	private ScrollView scrollLayout;
	private Self720Renderer renderer;
	private GestureDetector gestureDetector;
	public Handler handler = new Handler();
	public int earthTextureId;
	/**
	 * The fallback image id, exposed through getEarthResId.
	 */
	private int earthResId = R.drawable.panorama_720;
	private float viewScaleX = 1f;
	private float viewScaleY = 1f;
	private int viewWidth;
	private long startTime;
	private long endTime;
	private Interpolator interpolator = new AccelerateInterpolator();
	private float deltaX;
	private float deltaY;
	private boolean rotating;

	// 供渲染器与惯性线程读写
	public static long getStartTime(Self720View view) {
		return view.startTime;
	}

	public static long getEndTime(Self720View view) {
		return view.endTime;
	}

	public static Interpolator getInterpolator(Self720View view) {
		return view.interpolator;
	}

	public static float getDeltaX(Self720View view) {
		return view.deltaX;
	}

	public static float getDeltaY(Self720View view) {
		return view.deltaY;
	}

	public static void setRotating(Self720View view, boolean rotating) {
		view.rotating = rotating;
	}

	public static Self720Renderer getRenderer(Self720View view) {
		return view.renderer;
	}

	public static float getScaleX(Self720View view) {
		return view.viewScaleX;
	}

	public static float getScaleY(Self720View view) {
		return view.viewScaleY;
	}

	public static void setViewWidth(Self720View view, int width) {
		view.viewWidth = width;
	}

	public static int getEarthResId(Self720View view) {
		return view.earthResId;
	}

	public Self720View(Context context, Self720ItemVo itemVo, ScrollView scrollLayout) {
		super(context);
		this.itemVo = itemVo;
		this.scrollLayout = scrollLayout;
		init();
	}

	@Override
	public void init() {
		renderer = new Self720Renderer(this, null);
		setRenderer(renderer);
		// Frames are drawn only on requestRender, so every change to the ball's angles must be
		// followed by one.
		setRenderMode(RENDERMODE_WHEN_DIRTY);
		gestureDetector = new GestureDetector(getContext(), new GestureDetector.SimpleOnGestureListener() {
			@Override
			public boolean onDown(MotionEvent e) {
				endTime = 0;// 停止惯性旋转
				return true;
			}

			@Override
			public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
				// renderer.ball is null until the renderer has built it, so earlier touches are
				// ignored.
				if (renderer.ball != null) {
					// distanceX is the previous position minus the current one, so moving left
					// gives a positive angle. Example: a 540 px drag on a 1080 px wide view turns
					// 90 degrees.
					renderer.ball.increaseX(distanceX * degreePerPixel());
					renderer.ball.increaseY(-distanceY * degreePerPixel());
					requestRender();
				}
				return true;
			}

			@Override
			public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
				// rotating is written only through setRotating; it stops a second fling from
				// starting another thread while one is running.
				if (renderer.ball != null && !rotating) {
					// 每 16 毫秒一步的旋转量
					deltaX = velocityX * 0.016f * degreePerPixel();
					// Example: 3000 px/s on a 1080 px wide view gives 3000 * 0.016 * 0.1667 = 8
					// degrees per step.
					deltaY = velocityY * 0.016f * degreePerPixel();
					startTime = System.currentTimeMillis();
					// The inertia window lasts FLING_TIME, from startTime to endTime.
					endTime = startTime + FLING_TIME;
					new Self720FlingThread(Self720View.this).start();
				}
				return true;
			}
		});
	}

	/**
	 * 横向拖过整个宽度转 180 度
	 */
	private float degreePerPixel() {
		// Prefers the width set through setViewWidth, then the view's own width, and never uses
		// less than 1, so an unsized view cannot divide by zero.
		return 180f / Math.max(viewWidth > 0 ? viewWidth : getWidth(), 1);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// 手指在全景上时页面不滚动
		if (scrollLayout != null) {
			// The request is lifted on ACTION_UP, so the page can scroll again once the finger
			// leaves.
			scrollLayout.requestDisallowInterceptTouchEvent(event.getAction() != MotionEvent.ACTION_UP);
		}
		gestureDetector.onTouchEvent(event);
		// Always consumes the event, so the rest of the gesture keeps arriving here.
		return true;
	}

	/**
	 * 生成纹理：优先用配置的全景图，没有时用 resId 的图
	 */
	public int initTexture(GL10 gl, int resId) {
		int[] textures = new int[1];
		gl.glGenTextures(1, textures, 0);
		gl.glBindTexture(GL10.GL_TEXTURE_2D, textures[0]);
		gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MIN_FILTER, GL10.GL_LINEAR);
		gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MAG_FILTER, GL10.GL_LINEAR);
		// Clamping stops linear filtering from blending the image's left and right edges at the
		// seam.
		gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_WRAP_S, GL10.GL_CLAMP_TO_EDGE);
		gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_WRAP_T, GL10.GL_CLAMP_TO_EDGE);
		Bitmap bitmap = null;
		if (itemVo.getData_pic() != null) {
			// BitmapFactory returns null when the cached file is missing or cannot be decoded, and
			// that triggers the fallback below.
			bitmap = BitmapFactory.decodeFile(HQCHApplication.cacheUtil.generatePath(itemVo.getData_pic()));
		}
		if (bitmap == null) {
			bitmap = BitmapFactory.decodeResource(getResources(), resId);
		}
		GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0, bitmap, 0);
		// texImage2D has copied the pixels into the texture, so the bitmap can be recycled at
		// once.
		bitmap.recycle();
		return textures[0];
	}

	@Override
	public void onDestroy() {
		// Zeroing endTime closes the inertia window.
		endTime = 0;
	}

	@Override
	public boolean isOnMethod() {
		return true;
	}
}
