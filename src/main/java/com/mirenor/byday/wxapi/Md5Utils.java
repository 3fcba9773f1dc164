/*
 * Computes the lowercase hex MD5 of a byte array as 32 characters, or returns null if the digest
 * cannot be obtained.
 */
package com.mirenor.byday.wxapi;

import java.security.MessageDigest;

public class Md5Utils {
    private Md5Utils() {
        super();
    }

    public static String md5Hex(byte[] data) {
        char[] hexDigits = new char[]{'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};
        MessageDigest digest;
        try {
            digest = MessageDigest.getInstance("MD5");
            digest.update(data);
            byte[] hash = digest.digest();
            char[] hexChars = new char[hash.length * 2];
            int i = 0;
            int pos = 0;
            // 每个字节拆成高低两个十六进制字符
            while (i < hash.length) {
                // The signed byte widens to an int, and masking with 15 keeps one nibble. So byte
                // -89 (0xA7) gives 10 and then 7, written "a7".
                int value = hash[i];
                int next = pos + 1;
                hexChars[pos] = hexDigits[value >>> 4 & 15];
                pos = next + 1;
                hexChars[next] = hexDigits[value & 15];
                ++i;
            }
            return new String(hexChars);
        } catch (Exception e) {
            return null;
        }
    }
}
