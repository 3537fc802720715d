/*
 * Encrypts and decrypts strings with AES in CBC mode with PKCS5 padding, using a fixed key and a
 * fixed IV, and carries ciphertext as Base64 without line breaks. encode turns UTF-8 text into
 * Base64 ciphertext and decode reverses the steps. Both log any failure and return their input
 * unchanged.
 */
package com.tallalix.swipedownsearch.utils;

import android.util.Base64;
import android.util.Log;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class AESUtils {
    //加解密格式
    public static String transformation = "AES/CBC/PKCS5PADDING";

    //密钥（填16、24、32位字符）
    public static String secretKey = "AES_SECRET_KEY_PLACEHOLDER_32BYT";

    //向量
    public static String iv = "uYfHR3ydBBnnI&K0";

    /**
     * 解密
     *
     * @param content 待解密的内容
     */
    public static String decode(String content) {
        try {
            /*
             * 1、通过getBytes方法把字符串secretKey转换成一串字节数组
             * 2、在根据字节数组生成AES密钥
             * 3、AES的具体实现算法(加密算法/加密模式/补码方式)，采用密钥长度、加密模式、算法填充组合起来
             */
            SecretKeySpec key = new SecretKeySpec(secretKey.getBytes("UTF-8"), transformation);
            // 传递给加密算法
            Cipher cipher = Cipher.getInstance(transformation);
            // The IV must be exactly 16 bytes, the AES block size, or init throws and decode falls
            // back to returning the input.
            IvParameterSpec iv1 = new IvParameterSpec(iv.getBytes("UTF-8"));
            cipher.init(Cipher.DECRYPT_MODE, key, iv1);

            // 解析经过Base64加密后的密文，并生成密文字节数组
            byte[] base64 = Base64.decode(content, Base64.NO_WRAP);
            byte[] bytes = cipher.doFinal(base64);

            // 生成解密后的字符串
            String res = new String(bytes);

            return res;
        } catch (Exception e) {
            Log.e("wfh", "AESUtils decode error:" + e.getMessage());
        }

        // Reached only after an exception, so a bad key, a bad IV or input that is not valid
        // ciphertext comes back as the same string.
        return content;
    }

    /**
     * 加密
     *
     * @param content 待加密的内容
     */
    public static String encode(String content) {
        try{
            SecretKeySpec key = new SecretKeySpec(secretKey.getBytes("UTF-8"), transformation);
            Cipher cipher = Cipher.getInstance(transformation);
            IvParameterSpec params = new IvParameterSpec(iv.getBytes(StandardCharsets.UTF_8));
            cipher.init(Cipher.ENCRYPT_MODE, key, params);
            // PKCS5 padding rounds the data up to a multiple of 16 bytes: the six bytes of
            // "123456" become one 16-byte block, which Base64 writes as 24 characters ending in
            // two padding signs.
            byte[] bytes = cipher.doFinal(content.getBytes("UTF-8"));
            String base64 = Base64.encodeToString(bytes, Base64.NO_WRAP);
            return base64;
        }catch (Exception e){
            Log.e("wfh", "AESUtils encrypt error:" + e.getMessage());
        }

        return content;
    }

    /**
     * Logs the result of encrypting a sample and of decrypting a fixed Base64 string, as a manual
     * check of both directions.
     */
    public static void test(){
        String src = "123456";

        String res = encode(src);
        Log.e("wfh", "加密结果：" + res);

        String  src2 = "aY81actATrgP2mFfKxI32w==";
        res = decode(src2);
        Log.e("wfh", "解密结果：" + res);
    }
}
