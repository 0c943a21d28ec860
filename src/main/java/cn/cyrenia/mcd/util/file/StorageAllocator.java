/*
 * Returns the absolute path of the device's primary external storage directory.
 */
package cn.cyrenia.mcd.util.file;

import android.os.Environment;

/**
 * 外部存储位置
 */
public class StorageAllocator {

	public static String getExternalStoragePath() {
		return Environment.getExternalStorageDirectory().getAbsolutePath();
	}
}
