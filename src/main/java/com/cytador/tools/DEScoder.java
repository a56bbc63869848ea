/*
 * Encrypts a string with DES in ECB mode with PKCS5 padding under a fixed built-in key. The result
 * is Base64 on one line; any failure is rethrown as an IllegalStateException.
 */
package com.cytador.tools;

import android.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * DES 加密（手机号等），密钥与服务端相同
 */
public class DEScoder {

    private static final String KEY = "TikTDes8";

    public static String encrypt(String plain) {
        try {
            Cipher cipher = Cipher.getInstance("DES/ECB/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(KEY.getBytes("US-ASCII"), "DES"));
            // The plain text is encoded as UTF-8 so non-ASCII input, such as Chinese text,
            // encrypts consistently. NO_WRAP keeps the Base64 output free of line breaks.
            return Base64.encodeToString(cipher.doFinal(plain.getBytes("UTF-8")), Base64.NO_WRAP);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
