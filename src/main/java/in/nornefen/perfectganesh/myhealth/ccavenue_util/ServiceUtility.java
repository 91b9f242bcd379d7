/*
 * Helpers for the payment flow: a bounded random integer and RSA encryption of request text.
 */
package in.nornefen.perfectganesh.myhealth.ccavenue_util;

import android.util.Base64;

import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;
import java.util.Random;

import javax.crypto.Cipher;

public class ServiceUtility {

	/**
	 * Returns a value from min to max inclusive. For min 1 and max 10 it computes nextInt(10) + 1,
	 * which gives 1 to 10.
	 */
	public static int randInt(int min, int max) {
		return new Random().nextInt((max - min) + 1) + min;
	}

	/**
	 * key must be a Base64 X.509 public key. The text is encrypted with PKCS#1 v1.5 padding and
	 * returned as single-line Base64. RSA limits the plaintext to the key size in bytes minus 11,
	 * for example 245 bytes for a 2048-bit key.
	 */
	public static String encrypt(String plainText, String key) throws Exception {
		PublicKey publicKey = KeyFactory.getInstance("RSA").generatePublic(
				new X509EncodedKeySpec(Base64.decode(key, Base64.DEFAULT)));
		Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
		cipher.init(Cipher.ENCRYPT_MODE, publicKey);
		return Base64.encodeToString(cipher.doFinal(plainText.getBytes("UTF-8")),
				Base64.NO_WRAP);
	}
}
