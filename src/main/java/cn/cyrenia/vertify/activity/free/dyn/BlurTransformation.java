/*
 * Picasso transformation that blurs an image by shrinking it eightfold and then scaling it back to
 * its original size with filtering.
 */
package cn.cyrenia.vertify.activity.free.dyn;

import android.content.Context;
import android.graphics.Bitmap;

import com.squareup.picasso.Transformation;

/**
 * 店铺头部背景的模糊效果：缩小后再放大
 */
public class BlurTransformation implements Transformation {

	private static final int SCALE = 8;

	public BlurTransformation(Context context) {
	}

	@Override
	public Bitmap transform(Bitmap source) {
		// For example, 1000x600 becomes 125x75. Math.max keeps each side at least 1 for very small
		// images.
		Bitmap small = Bitmap.createScaledBitmap(source, Math.max(1, source.getWidth() / SCALE),
				Math.max(1, source.getHeight() / SCALE), true);
		Bitmap result = Bitmap.createScaledBitmap(small, source.getWidth(), source.getHeight(), true);
		// Both guards skip recycling when createScaledBitmap hands back the same instance, so the
		// returned bitmap is never recycled.
		if (small != result) {
			small.recycle();
		}
		if (source != result) {
			source.recycle();
		}
		return result;
	}

	@Override
	public String key() {
		// The cache key is "blur8" and changes with SCALE.
		return "blur" + SCALE;
	}
}
