/*
 * Turns text into Base64 strings. The text's UTF-8 bytes are either encoded directly or first
 * passed through a_2.e together with a key and a byte array. Both methods return a fixed string on
 * failure instead of throwing.
 */
package com.belremex.africa.lite;

import android.util.Base64;

import i2.a_2;

import java.nio.charset.StandardCharsets;

import javax.crypto.spec.SecretKeySpec;

public class HashUtils {
    /**
     *  Base64 encoder
     */
    public static String encodeBase64(String input) {
        try {
            return Base64.encodeToString(input.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
        } catch (Exception e) {
            return "6322193667";
        }
    }

    public static String encryptAes(String input) {
        try {
            String algorithm = "AES";
            // The key comes from Activity_piyasa.KEY and the second array from
            // Activity_vergiler.ANAHTAR.
            byte[] key = Activity_piyasa.KEY;
            byte[] iv = Activity_vergiler.ANAHTAR;
            // Şifreleme işlemi
            byte[] encrypted = a_2.e(
                    new SecretKeySpec(key, algorithm),
                    iv,
                    input.getBytes(StandardCharsets.UTF_8)
            );

            // Sonuç Base64 ile döner
            return Base64.encodeToString(encrypted, Base64.NO_WRAP);
        } catch (Exception e) {

        }
        return "HATA";
    }
}
