/*
 * Reads whole text files into memory and empties directories. Failures are printed and then turn
 * into a null result, or are simply skipped.
 */
package cn.cyrenia.mcd.util.file;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * 存储卡文件读写
 */
public class SDFileUtils {

	/** 读取utf-8文本文件，失败返回null */
	public static String readFileSD(File file) {
		InputStream in = null;
		try {
			in = new FileInputStream(file);
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
			int len;
			while ((len = in.read(buffer)) != -1) {
				out.write(buffer, 0, len);
			}
			// The bytes are collected first and decoded once, so a multi-byte UTF-8 character
			// split across two 4096-byte reads stays intact.
			return out.toString("utf-8");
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

	public static String readFileSD(String path) {
		return readFileSD(new File(path));
	}

	/** 删除目录下的文件，保留目录本身 */
	public static void clearFoldeFile(String foldPath) {
		File[] files = new File(foldPath).listFiles();
		if (files == null) {
			return;
		}
		for (File file : files) {
			if (file.isDirectory()) {
				// Subdirectories are emptied first because File.delete fails on a directory that
				// is not empty.
				clearFoldeFile(file.getAbsolutePath());
			}
			file.delete();
		}
	}
}
