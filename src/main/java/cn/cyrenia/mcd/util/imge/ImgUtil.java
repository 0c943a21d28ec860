/*
 * Starts the gallery and camera activities and turns their results into files and bitmaps.
 * openCameraImage stores the target photo Uri in the static imageUriFromCamera, which stays set
 * until the next call, so the result handler can read the photo from it. compressFile runs
 * compressBywidth and then write. Every save method goes through write, which creates missing
 * parent directories and always closes the stream.
 */
package cn.cyrenia.mcd.util.imge;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import cn.cyrenia.ckj10800619.HQCHApplication;
import cn.cyrenia.mcd.util.FunctionPublic;
import cn.cyrenia.mcd.util.PublicUtil;

/**
 * 图片的选取、拍照、压缩与保存。请求码：拍照5001，相册5002，裁剪5003
 */
public class ImgUtil {

	/**
	 * The calling activity receives these codes in onActivityResult and uses them to tell the
	 * camera result from the gallery result.
	 */
	private static final int REQUEST_CAMERA = 5001;
	private static final int REQUEST_LOCAL = 5002;

	/** 拍照保存的位置 */
	public static Uri imageUriFromCamera;
	/** 裁剪结果的位置 */
	public static Uri cropImageUri;

	/** 打开相册选图 */
	public static void openLocalImage(Activity activity) {
		Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
		intent.setType("image/*");
		activity.startActivityForResult(intent, REQUEST_LOCAL);
	}

	/** 打开相机拍照，照片存到图片缓存目录 */
	public static void openCameraImage(Activity activity) {
		File dir = new File(HQCHApplication.baseImgCachePath);
		dir.mkdirs();
		// The millisecond timestamp gives each photo its own file name. mkdirs runs first so the
		// camera app can write into the directory.
		imageUriFromCamera = Uri.fromFile(new File(dir, System.currentTimeMillis() + ".jpg"));
		activity.startActivityForResult(takePhotoIntent(imageUriFromCamera), REQUEST_CAMERA);
	}

	public static Intent takePhotoIntent(Uri output) {
		Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		intent.putExtra(MediaStore.EXTRA_OUTPUT, output);
		return intent;
	}

	/** uri对应的文件路径 */
	public static String getPath(Context context, Uri uri) {
		// file URIs already carry the path. Other URIs are looked up through the media DATA
		// column, which gives null when the query returns no cursor or no row.
		if ("file".equals(uri.getScheme())) {
			return uri.getPath();
		}
		Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null);
		if (cursor == null) {
			return null;
		}
		try {
			return cursor.moveToFirst() ? cursor.getString(0) : null;
		} finally {
			cursor.close();
		}
	}

	public static Bitmap getBitmapFromUri(Uri uri, Context context) {
		InputStream in = null;
		try {
			in = context.getContentResolver().openInputStream(uri);
			return BitmapFactory.decodeStream(in);
		} catch (IOException e) {
			e.printStackTrace();
			return null;
		} finally {
			if (in != null) {
				try {
					in.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
	}

	/** 读取图片并缩小到不超过width宽，按quality重新压缩；读不到时为null */
	public static Bitmap compressBywidth(String path, int width, int quality) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		// The first pass reads only the dimensions and allocates no pixels.
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(path, options);
		options.inSampleSize = 1;
		// Doubles the sample size while halving once more would still leave the image at least
		// width wide. For 3000 px with width 640, the size goes 1, 2, 4 and stops, because 3000/8
		// = 375 is under 640, so the decode is about 750 px wide.
		while (options.outWidth / (options.inSampleSize * 2) >= width) {
			options.inSampleSize *= 2;
		}
		options.inJustDecodeBounds = false;
		Bitmap bitmap = BitmapFactory.decodeFile(path, options);
		if (bitmap == null) {
			return null;
		}
		if (bitmap.getWidth() > width) {
			// Keeps the aspect ratio: a 750 by 1000 decode at width 640 becomes 640 by 853, with
			// integer division dropping the fraction.
			int height = bitmap.getHeight() * width / bitmap.getWidth();
			bitmap = Bitmap.createScaledBitmap(bitmap, width, height, true);
		}
		if (quality < 100) {
			// Round-trips through JPEG at the given quality so the returned bitmap already carries
			// that loss; any transparency is lost here.
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
			byte[] data = out.toByteArray();
			bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
		}
		return bitmap;
	}

	/** 压缩图片文件（640宽）到compressedPath */
	public static File compressFile(String path, String compressedPath) throws IOException {
		// The size is fixed at 640 px wide and quality 80. write then stores the result at quality
		// 100, so only the earlier JPEG round trip lowers the quality.
		Bitmap bitmap = compressBywidth(path, 640, 80);
		if (bitmap == null) {
			throw new IOException("can not read " + path);
		}
		File file = new File(compressedPath);
		write(bitmap, file, compressedPath.toLowerCase().endsWith(".png") ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG);
		return file;
	}

	private static void write(Bitmap bitmap, File file, Bitmap.CompressFormat format) throws IOException {
		File parent = file.getParentFile();
		if (parent != null && !parent.exists()) {
			parent.mkdirs();
		}
		FileOutputStream out = new FileOutputStream(file);
		try {
			bitmap.compress(format, 100, out);
			out.flush();
		} finally {
			out.close();
		}
	}

	/** 保存到dir目录下的name文件，ext为".png"时存png，否则jpg；返回文件路径 */
	public static String saveMyBitmap(Bitmap bitmap, String dir, String name, String ext) throws IOException {
		File file = new File(dir, name);
		write(bitmap, file, ".png".equalsIgnoreCase(ext) ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG);
		return file.getAbsolutePath();
	}

	/** 保存为png文件filePath，并让媒体库扫描它（加入相册） */
	public static void saveMyBitmap(Bitmap bitmap, String filePath, String name, Context context) throws IOException {
		// Always writes PNG, whatever extension filePath has, then asks the media scanner to add
		// the file so gallery apps can see it.
		write(bitmap, new File(filePath), Bitmap.CompressFormat.PNG);
		MediaScannerConnection.scanFile(context, new String[] { filePath }, null, null);
	}

	/** 保存为jpg，返回文件路径 */
	public static String saveMyBitmap4Path(Bitmap bitmap, String dir, String name) throws IOException {
		return saveMyBitmap(bitmap, dir, name, ".jpg");
	}

	/** 圆角纯色背景 */
	public static Drawable getRoundColorBg(String color) {
		GradientDrawable drawable = new GradientDrawable();
		drawable.setCornerRadius(PublicUtil.dip2px(4));
		drawable.setColor(FunctionPublic.convertColor(color));
		return drawable;
	}
}
