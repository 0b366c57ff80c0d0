/*
 * getEnAesBase64 turns the text into UTF-8 bytes, encrypts them with a cipher that cipher() builds
 * for that call, and Base64-encodes the result.
 */
package com.evtevik.feichangyunke.code;

import android.util.Base64;

import com.evtevik.feichangyunke.utils.MLog;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES 加解密，用于以 data 字段整体加密上传的请求（OkGoUtils.request(JSONObject)）。
 * 算法 AES/CBC/PKCS5Padding，密钥与向量都是固定的 16 字节 UTF-8 文字：
 * KEY = "fcyk@AesKey#2024"，IV = "fcyk@AesIv#20240"。密文用 Base64（NO_WRAP）编码。
 * 后台（及其替身）用同样的 KEY / IV 解密。
 */
public class AesEncryptionUtil {

    public static final String KEY = "fcyk@AesKey#2024";
    public static final String IV = "fcyk@AesIv#20240";
    private static final String TRANSFORMATION = "AES/CBC/PKCS5Padding";

    /** 加密后 Base64 编码；失败时返回 null */
    public static String getEnAesBase64(String content) {
        try {
            // A null content throws inside the try and the method then returns null. PKCS5 pads to
            // whole 16-byte blocks: 5 bytes in give 16 out and 24 Base64 characters, and 20 bytes
            // in give 32 out and 44 characters.
            byte[] out = cipher(Cipher.ENCRYPT_MODE).doFinal(content.getBytes(StandardCharsets.UTF_8));
            return Base64.encodeToString(out, Base64.NO_WRAP);
        } catch (Exception e) {
            MLog.e("getEnAesBase64: " + e);
            return null;
        }
    }

    /**
     * A new Cipher per call means no cipher state is kept between calls. The key and IV bytes come
     * from their UTF-8 text, 16 bytes each, which makes this AES-128.
     */
    private static Cipher cipher(int mode) throws Exception {
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        cipher.init(mode, new SecretKeySpec(KEY.getBytes(StandardCharsets.UTF_8), "AES"),
                new IvParameterSpec(IV.getBytes(StandardCharsets.UTF_8)));
        return cipher;
    }
}
