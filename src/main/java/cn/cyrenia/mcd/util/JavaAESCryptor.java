/*
 * Converts text to and from Base64 AES ciphertext. Both public methods return null when KEY is
 * null, when the input is null, or when the cipher step throws, so callers only ever check for
 * null.
 */
package cn.cyrenia.mcd.util;

import android.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES（ECB/PKCS5Padding，Base64文本）。密钥随官方客户端发布，不在本工程中：
 * 没有密钥时加解密都返回null。
 */
public class JavaAESCryptor {

	private static final byte[] KEY = null;

	/**
	 * Both directions share this method, and the mode picks the output form: Base64 without line
	 * breaks for encryption, UTF-8 text for decryption, so the pair round-trips a string.
	 */
	private static String crypt(int mode, byte[] data) throws Exception {
		Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
		cipher.init(mode, new SecretKeySpec(KEY, "AES"));
		byte[] result = cipher.doFinal(data);
		return mode == Cipher.ENCRYPT_MODE ? Base64.encodeToString(result, Base64.NO_WRAP) : new String(result, "utf-8");
	}

	/** 解密Base64密文，失败返回null */
	public static String decrypt2Str(String encrypted) {
		if (KEY == null || encrypted == null) {
			return null;
		}
		try {
			return crypt(Cipher.DECRYPT_MODE, Base64.decode(encrypted, Base64.DEFAULT));
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	/** 加密为Base64文本，失败返回null */
	public static String encrypt2Str(String plain) {
		if (KEY == null || plain == null) {
			return null;
		}
		try {
			return crypt(Cipher.ENCRYPT_MODE, plain.getBytes("utf-8"));
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}
}
