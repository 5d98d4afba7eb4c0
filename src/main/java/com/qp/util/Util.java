/*
 * Static helpers for SDK code: null-tolerant conversion of objects to strings and numbers, MD5 hex
 * digests, UTF-8 encoding and decoding, query strings built from a map, a connectivity check, and
 * broadcast receiver registration on the Application. The methods share no state except that E
 * writes to the Android log only while sDebug is true, under sLogTag. Most helpers catch
 * conversion failures and return an empty string, zero or an empty array instead of throwing.
 */
package com.qp.util;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

@SuppressLint("NewApi")
public class Util {
    private static final String ENCODING_UTF8 = "UTF-8";

    /**
     * Public and mutable, so any caller can silence both E overloads at once; it starts true.
     */
    public static boolean sDebug = true;
    public static String sLogTag = "sdk_plugin";

    public static void E(String msg) {
        if (sDebug) {
            Log.e(sLogTag, msg);
        }
    }

    public static void E(String msg, Throwable th) {
        if (sDebug) {
            Log.e(sLogTag, msg, th);
        }
    }

    /**
     * 检查是否为空，如果为空返回“”
     *
     * @param obj
     * @return
     */
    public static String checkEmpty(Object obj) {
        // Null, and any object whose toString is null or empty, yield an empty string; anything
        // else yields its toString, so the result is never null.
        String result = "";
        if (obj == null) {
            result = "";
        } else {
            if (TextUtils.isEmpty(obj.toString())) {
                result = "";
            } else {
                result = obj.toString();
            }
        }
        return result;
    }

    /**
     * Whitespace is trimmed before parsing, so " 42 " gives 42; null gives 0, and text that is not
     * a decimal int, such as 4.2 or a value beyond the int range, prints a stack trace and also
     * gives 0.
     */
    public static int checkInt(Object obj) {
        int result = 0;
        if (obj != null) {
            try {
                result = Integer.valueOf(obj.toString().trim());
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    /**
     * 检查是否为空，如果为空返回null
     *
     * @param obj
     * @return
     */
    public static String checkNull(Object obj) {
        // Unlike checkEmpty, null or an empty toString yields the four-letter text null rather
        // than an empty string.
        String result = "";
        if (obj == null) {
            result = "null";
        } else {
            if (TextUtils.isEmpty(obj.toString())) {
                result = "null";
            } else {
                result = obj.toString();
            }
        }
        return result;
    }

    /**
     * 将md5的byte转换成String
     *
     * @param data
     * @return
     */
    private static String convertToHex(byte[] data) {
        // Writes two lowercase hex digits per byte in array order, so a 16-byte MD5 digest becomes
        // 32 characters.
        StringBuilder buf = new StringBuilder();
        for (int i = 0; i < data.length; i++) {
            // The mask drops the sign bits a negative byte gains when promoted to int, so byte
            // 0xFF gives a high nibble of 15, written as f.
            int halfbyte = (data[i] >>> 4) & 0x0F;
            // The do-while body runs twice, first for the high nibble and then, after halfbyte is
            // reloaded, for the low one; byte 0x3A yields 3 then a.
            int two_halfs = 0;
            do {
                if ((0 <= halfbyte) && (halfbyte <= 9))
                    buf.append((char) ('0' + halfbyte));
                else
                    buf.append((char) ('a' + (halfbyte - 10)));
                halfbyte = data[i] & 0x0F;
            } while (two_halfs++ < 1);
        }
        return buf.toString();
    }

    /**
     * 构建get获取的String
     *
     * @param obj
     * @return
     */
    public static String generateGetRequestBody(Object obj) {
        // Only a HashMap produces output; null or any other type gives an empty string. Keys are
        // appended unencoded while values go through String.valueOf and UTF-8 URL encoding, so a
        // null value is sent as null, and a map of a to 1 and b to "x y" gives a=1&b=x+y in the
        // map's iteration order.
        String result = "";
        if (obj == null) {
            result = "";
            return result;
        }

        if (obj instanceof HashMap) {
            @SuppressWarnings("unchecked")
            HashMap<String, Object> map = (HashMap<String, Object>) obj;
            Iterator<String> iterator = map.keySet().iterator();
            StringBuffer sb = new StringBuffer();
            try {
                while (iterator.hasNext()) {
                    String key = iterator.next();
                    Object value  = map.get(key);
                    sb.append(key + "=" + URLEncoder.encode(String.valueOf(value), ENCODING_UTF8) + "&");
                }
            } catch (Exception e) {
                e.printStackTrace();
                return "";
            }
            // 去掉末尾的“&”，空map返回“”
            result = sb.length() > 0 ? sb.substring(0, sb.length() - 1) : "";
        } else {
            result = "";
        }
        return result;
    }

    /**
     * 生成Long的值，如果String为空，则为0
     *
     * @param str
     * @return
     */
    public static long getLong(String str) {
        // Null, or text such as 12a, gives 0 without any logging, while " 7 " gives 7.
        long result = 0;
        try {
            if (str != null) {
                result = Long.parseLong(str.trim());
            }
        } catch (NumberFormatException e) {
        }
        return result;
    }

    /**
     * md5码的转换
     *
     * @param utf
     * @return
     */
    public static String getMD5(String utf) {
        // Hashes the UTF-8 bytes of the text and returns 32 lowercase hex characters from
        // convertToHex; an empty string is returned if the algorithm or encoding is unavailable.
        byte[] bytes;
        try {
            bytes = utf.getBytes("utf8");// 将字符串数据转换成字节数组形式
            MessageDigest md = java.security.MessageDigest.getInstance("MD5");// 获取MD5类的实例对象
            md.update(bytes, 0, bytes.length); // 更新摘要
            bytes = md.digest(); // 获取结果后将它赋给字节数组
            return convertToHex(bytes);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return "";
    }

    public static byte[] getUTF8Bytes(String str) {
        if (str == null)
            return new byte[0];
        try {
            return str.getBytes(ENCODING_UTF8);
        } catch (java.io.UnsupportedEncodingException uee) {
            // Sure this encoding is available
        }
        // Fallback: DataOutputStream.writeUTF writes a two-byte length prefix and then modified
        // UTF-8, so the first two bytes are dropped; modified UTF-8 differs from standard UTF-8
        // only for NUL and characters outside the Basic Multilingual Plane.
        try {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            DataOutputStream dos = new DataOutputStream(baos);
            dos.writeUTF(str);
            byte[] junk = baos.toByteArray();
            baos.close();
            dos.close();
            byte[] ret = new byte[junk.length - 2];
            System.arraycopy(junk, 2, ret, 0, ret.length);
            return ret;
        } catch (java.io.IOException ioe) {
        }
        // Reached only if both encodings fail, so callers always get a non-null array.
        return new byte[0];
    }

    public static String getUTF8String(byte[] c) {
        if (c == null)
            return "";
        return getUTF8String(c, 0, c.length);
    }

    public static String getUTF8String(byte[] c, int offset, int count) {
        String result = "";
        try {
            if (c == null) {
                result = "";
            } else {
                result = new String(c, offset, count, ENCODING_UTF8);
            }
        } catch (UnsupportedEncodingException e) {
            result = "";
        }
        return result;
    }

    public static boolean isEmpty(String v) {
        return v == null || v.isEmpty();
    }

    /**
     * @param context
     * @return boolean
     * @Title: isNetworkAvailable
     * @Description: 检查网络是否可用
     */
    public static boolean isNetworkAvailable(Context context) {
        boolean available = false;
        ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivity == null) {
            E("couldn't get connectivity manager");
        } else {
            // True as soon as any reported network is in the CONNECTED state; a null array or one
            // with no connected entry leaves the result false.
            NetworkInfo[] netInfos = connectivity.getAllNetworkInfo();
            if (netInfos != null) {
                for (NetworkInfo netInfo : netInfos) {
                    if (netInfo.getState() == NetworkInfo.State.CONNECTED) {
                        available = true;
                        break;
                    }
                }
            }
        }

        return available;
    }

    /**
     * 在 application 上注册接收这些 action 的广播
     */
    public static void register_broadcast(Application application, BroadcastReceiver receiver, List<String> actions) {
        // All actions share one filter, so the receiver fires for any of them; the same receiver
        // instance must later be passed to un_register_broadcast.
        IntentFilter filter = new IntentFilter();
        for (String action : actions) {
            filter.addAction(action);
        }
        application.registerReceiver(receiver, filter);
    }

    public static void un_register_broadcast(Application application, BroadcastReceiver receiver) {
        // Android throws IllegalArgumentException if this receiver is not currently registered on
        // the application, so each call should follow exactly one register_broadcast.
        application.unregisterReceiver(receiver);
    }
}
