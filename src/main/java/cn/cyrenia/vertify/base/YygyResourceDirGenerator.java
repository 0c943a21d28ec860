/*
 * Builds local storage paths, keeping one cached instance per appId. Each instance resolves
 * folders under ROOT_DIR/appId on external storage and creates them when they are first asked for.
 */
package cn.cyrenia.vertify.base;

import cn.cyrenia.ckj10800619.YYGYContants;
import cn.cyrenia.mcd.util.file.StorageAllocator;

import java.io.File;
import java.util.HashMap;

/**
 * 本地资源目录：&lt;外部存储&gt;/yygy/&lt;appId&gt;/
 */
public class YygyResourceDirGenerator {

	/**
	 * Guarded by the synchronized getInstance; entries are never removed, so each distinct appId
	 * keeps one instance for the life of the process.
	 */
	private static HashMap<String, YygyResourceDirGenerator> instances = new HashMap<String, YygyResourceDirGenerator>();

	private String appId;

	private YygyResourceDirGenerator(String appId) {
		this.appId = appId;
	}

	public static synchronized YygyResourceDirGenerator getInstance(String appId) {
		YygyResourceDirGenerator generator = instances.get(appId);
		if (generator == null) {
			generator = new YygyResourceDirGenerator(appId);
			instances.put(appId, generator);
		}
		return generator;
	}

	/** yygy根目录，以分隔符结尾 */
	public String getyygyPath() {
		// Computed anew on each call, so it follows whatever path StorageAllocator reports at that
		// moment.
		return StorageAllocator.getExternalStoragePath() + File.separator + YYGYContants.ROOT_DIR + File.separator;
	}

	/** 资源目录下的子目录（不存在时创建），以分隔符结尾 */
	public String getFoldPath(String foldName) {
		// With appId abc and foldName img, this yields <root>/ROOT_DIR/abc/img/; appId can be
		// appended directly because getyygyPath already ends with a separator.
		File fold = new File(getyygyPath() + appId, foldName);
		if (!fold.exists()) {
			// This also creates missing parents, and the path is returned whether or not creation
			// succeeded.
			fold.mkdirs();
		}
		return fold.getAbsolutePath() + File.separator;
	}
}
