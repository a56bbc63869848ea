/*
 * Checks that DEScoder.encrypt returns Base64 of DES/ECB/PKCS5 ciphertext that the JDK cipher,
 * given the key's ASCII bytes, decrypts back to the original phone number.
 */
package com.cytador.tools;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class DEScoderTest {

    @Test
    public void encryptedPhoneDecryptsBackWithTheSharedKey() throws Exception {
        String sent = DEScoder.encrypt("13800000000");
        Cipher cipher = Cipher.getInstance("DES/ECB/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec("TikTDes8".getBytes("US-ASCII"), "DES"));
        assertEquals("13800000000", new String(cipher.doFinal(Base64.getDecoder().decode(sent)), "UTF-8"));
    }
}
