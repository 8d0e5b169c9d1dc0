package com.evdador.adextraction.net;

import android.util.Base64;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Mac;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

public class Base64Utils2 {
    private static final String ENCODING = "UTF-8";
    private static final String MAC_NAME = "HmacSHA1";
    private static String accessKey = "";
    private static String secretKey = "";




    /**
     * 使用 HMAC-SHA1 签名方法对对encryptText进行签名
     *
     * @param encryptText 被签名的字符串
     * @param encryptKey  密钥
     * @return byte[]
     */
    private static byte[] hmacSHA1(String encryptText, String encryptKey) throws UnsupportedEncodingException,
            InvalidKeyException, NoSuchAlgorithmException {
        // Key and text are both turned into UTF-8 bytes before signing.
        byte[] data = encryptKey.getBytes(ENCODING);
        // 根据给定的字节数组构造一个密钥,第二参数指定一个密钥算法的名称
        SecretKey secretKey = new SecretKeySpec(data, MAC_NAME);
        // 生成一个指定 Mac 算法 的 Mac 对象
        Mac mac = Mac.getInstance(MAC_NAME);
        // 用给定密钥初始化 Mac 对象
        mac.init(secretKey);
        byte[] text = encryptText.getBytes(ENCODING);
        // 完成 Mac 操作
        byte[] ciphertext = mac.doFinal(text);
        // HMAC-SHA1 output is always 20 bytes.
        return ciphertext;
    }

    /**
     * URL 编码
     *
     * @param str 待编码的字符串
     * @return String，str 为 null 时 return ""
     */
    public static String getURLEncoderString(String str) {
        // URLEncoder uses form encoding, so "a b&c" becomes "a+b%26c".
        String result = "";
        if (str == null) {
            return "";
        }
        try {
            result = URLEncoder.encode(str, ENCODING);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 使用 HMAC-SHA1 签名后，用 Base64 编码成 URL 安全的字符串
     *
     * @param encryptText
     * @return String
     */
    public static String encodeToString(String encryptText, String AccessKey, String SecretKey) {
        // Any failure yields "" rather than a partial token.
        String access_token = "";
        try {
            byte[] hmacSHA1EncryptText = hmacSHA1(encryptText, SecretKey);
            // URL_SAFE uses - and _ in place of + and /. Without padding or line breaks the
            // 20-byte digest becomes 27 characters, so the token is AccessKey, a colon and 27
            // characters.
            String safeBase64Str = Base64.encodeToString(hmacSHA1EncryptText,
                    Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
            access_token = AccessKey + ":" + safeBase64Str;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return access_token;
    }

    /**
     * 解码
     *
     * 使用 Base64 解码
     * @param str
     * @return String，解码失败 return ""
     */
    public static String decodeToString(String str) {
        String result = "";
        try {
            // Input is read with the URL-safe alphabet, and the decoded bytes are turned into a
            // string with the platform default charset.
            result = new String(Base64.decode(str.getBytes(ENCODING), Base64.URL_SAFE));
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            e.printStackTrace();
        }
        return result;
    }


    /**
     * URL 解码
     *
     * @param str
     * @return String，str 为 null 时 return ""
     */
    public static String URLDecoderString(String str) {
        String result = "";
        if (null == str) {
            return "";
        }
        try {
            // Reverses getURLEncoderString, so "+" becomes a space.
            result = URLDecoder.decode(str, ENCODING);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return result;
    }

}
