package com.tencent.ysdk.libware.util;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * Stand-in for the SDK's hashing helper (the SDK is not rebuilt): the MD5 of a string, as hex.
 */
public class e {
	public static String b(String value) {
		try {
			byte[] digest = MessageDigest.getInstance("MD5").digest(value.getBytes(StandardCharsets.UTF_8));
			return String.format("%032x", new BigInteger(1, digest));
		} catch (Exception ex) {
			throw new IllegalStateException(ex);
		}
	}
}
