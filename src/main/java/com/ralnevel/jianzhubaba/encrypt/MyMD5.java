/*
 * Hashes a string's UTF-8 bytes with MD5 and returns the 16-byte digest as 32 lowercase hex
 * characters, treating null like the empty string.
 */
package com.ralnevel.jianzhubaba.encrypt;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * MD5 摘要 (32 位小写十六进制)
 */
public class MyMD5 {

    public static String md5(String text) {
        if (text == null) {
            // null and "" therefore give the same digest.
            text = "";
        }
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] bytes = digest.digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder builder = new StringBuilder(bytes.length * 2);
            for (byte b : bytes) {
                // Masking stops sign extension; for example, byte -1 alone gives "ffffffff", while
                // -1 & 0xff is 255, which gives "ff".
                String hex = Integer.toHexString(b & 0xff);
                // Pads single-digit bytes, for example 0x0a becomes "0a", so each byte gives two
                // characters and the total is 32.
                if (hex.length() == 1) {
                    builder.append('0');
                }
                builder.append(hex);
            }
            return builder.toString();
        } catch (NoSuchAlgorithmException e) {
            // Rethrown unchecked, so callers need no try/catch.
            throw new IllegalStateException("MD5 not supported", e);
        }
    }
}
