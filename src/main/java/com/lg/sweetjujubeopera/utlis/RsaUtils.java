/*
 * Base64 helpers plus RSA encryption in PKCS#1 v1.5 mode with a base64-encoded X.509 public key.
 * encryptWithPublicKey splits the input into chunks of at most MAX_ENCRYPT_BLOCK bytes, encrypts
 * each with its own doFinal, and concatenates the cipher blocks.
 */
package com.lg.sweetjujubeopera.utlis;

import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

public class RsaUtils {


    private static final int MAX_ENCRYPT_BLOCK = 117;

    public static byte[] decodeBase64(String base64) throws Exception {
        return Base64.decode(base64, Base64.DEFAULT);
    }

    public static String encodeBase64(byte[] bytes) throws Exception {
        // NO_WRAP keeps the output on a single line with no line breaks.
        return Base64.encodeToString(bytes, Base64.NO_WRAP);
    }

    /**
     *  公钥加密
     *  @return byte[] 加密数据
     */
    public static byte[] encryptWithPublicKey(byte[] data, String key) throws Exception {
        byte[] keyBytes = decodeBase64(key);

        X509EncodedKeySpec x509EncodedKeySpec = new X509EncodedKeySpec(keyBytes);

        KeyFactory keyFactory = KeyFactory.getInstance("RSA");
        PublicKey publicKey = keyFactory.generatePublic(x509EncodedKeySpec);
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1PADDING");
        cipher.init(Cipher.ENCRYPT_MODE, publicKey);
        int inputLen = data.length;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int offSet = 0;
        byte[] cache_data;
        int i = 0;

        // The offset is recomputed as chunk count times 117: 300 bytes give chunks of 117, 117 and
        // 66 at offsets 117, 234 and 351, and empty input yields an empty array.
        while (inputLen - offSet > 0) {
            // 对数据分段加密
            if (inputLen - offSet > MAX_ENCRYPT_BLOCK) {
                cache_data = cipher.doFinal(data, offSet, MAX_ENCRYPT_BLOCK);
            } else {
                cache_data = cipher.doFinal(data, offSet, inputLen - offSet);
            }
            out.write(cache_data, 0, cache_data.length);
            offSet = ++i * MAX_ENCRYPT_BLOCK;
        }
        byte[] encryData = out.toByteArray();
        out.close();

        return encryData;
    }

}
