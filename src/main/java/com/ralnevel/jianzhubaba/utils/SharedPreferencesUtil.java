/*
 * Wraps one SharedPreferences file in static helpers that read and write primitives, strings and
 * whole serialised objects. init stores the application context and, optionally, the file name.
 * The preferences object is opened lazily on the first read or write and then reused, so init must
 * run before any other call. Every write goes through commit, which writes synchronously on the
 * calling thread. The public String fields are key names shared with callers.
 */
package com.ralnevel.jianzhubaba.utils;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

public class SharedPreferencesUtil {
    /**
     * Holds the application context, so keeping it in a static field does not keep an activity
     * alive.
     */
    private static Context mContext;
    /**
     * Opened once by lazyInit and shared by every accessor.
     */
    private static SharedPreferences msp;
    //默认存储xml名称
    private static String mName = "shared_preferences_data";
    public static String SEARCH_HISTORY_SBZl = "SEARCH_HISTORY_SBZl";
    public static String SEARCH_HISTORY_SBZl_JXLX = "SEARCH_HISTORY_SBZl_JXLX";
    public static String SEARCH_HISTORY_SERVICE = "SEARCH_HISTORY_SERVICE";
    public static String TokenError = "TokenError";
    public static String isShowLogin = "isShowLogin";
    public static String userId = "userId";
    public static String Longitude = "Longitude";
    public static String Latitude = "Latitude";
    public static String isTyYs = "isTyYs";

    public static void init(Application context) {
        mContext = context.getApplicationContext();
    }

    /**
     * Sets the file name after the context, and takes effect only if called before the first read
     * or write.
     */
    public static void init(Application context, String name) {
        init(context);
        mName = name;
    }

    /**
     * Synchronized so that two threads racing on first access open the preferences only once. It
     * throws NullPointerException if init was never called, because mContext is still null.
     */
    private static synchronized void lazyInit() {
        if (msp == null) {
            msp = mContext.getSharedPreferences(mName, Context.MODE_PRIVATE);
        }
    }


    /*********************************************************
     * 这里提供一些基本类型的存取操作.
     * 根据具体需要自行添加其它类型的读写器
     *
     * int
     *************************************************/
    public static int getInt(String key, int defValue) {
        lazyInit();
        return msp.getInt(key, defValue);
    }

    public static void saveInt(String key, int value) {
        lazyInit();
        msp.edit().putInt(key, value).commit();
    }

    /*************************************************
     * Long
     *************************************************/
    public static long getLong(String key, long defValue) {
        lazyInit();
        return msp.getLong(key, defValue);
    }

    public static void saveLong(String key, long value) {
        lazyInit();
        msp.edit().putLong(key, value).commit();
    }

    /*************************************************
     * String
     *************************************************/
    public static String getString(String key, String defValue) {
        lazyInit();
        return msp.getString(key, defValue);
    }

    public static void saveString(String key, String value) {
        // A null value is ignored rather than stored, so any existing entry stays unchanged; use
        // clearOne to remove a key.
        if (value == null) {
            return;
        }
        lazyInit();
        msp.edit().putString(key, value).commit();
    }

    /*************************************************
     * Boolean
     *************************************************/
    public static boolean getBoolean(String key, boolean defValue) {
        lazyInit();
        return msp.getBoolean(key, defValue);
    }

    public static void saveBoolean(String key, boolean value) {
        lazyInit();
        msp.edit().putBoolean(key, value).commit();
    }

    /*************************************************
     * Float
     *************************************************/
    public static float getFloat(String key, float defValue) {
        lazyInit();
        return msp.getFloat(key, defValue);
    }

    public static void saveFloat(String key, float value) {
        lazyInit();
        msp.edit().putFloat(key, value).commit();
    }

    /**
     * 保存object对象
     */
    public static boolean saveObject(String key, Object obj) {
        // Returns false for a null object, for a write failure, or when commit reports failure,
        // and true only when the encoded string was committed. The object must be Serializable;
        // otherwise writeObject throws NotSerializableException, which is caught as an
        // IOException.
        if (obj == null) {
            return false;
        }
        boolean result = false;
        lazyInit();
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        ObjectOutputStream objectOutputStream = null;
        try {
            objectOutputStream = new ObjectOutputStream(byteArrayOutputStream);
            objectOutputStream.writeObject(obj);
            // The serialised bytes are stored as Base64 text because SharedPreferences holds
            // strings, not byte arrays.
            String str_Base64 = new String(Base64.encode(byteArrayOutputStream.toByteArray(), Base64.DEFAULT));
            result = msp.edit().putString(key, str_Base64).commit();

        } catch (IOException e) {
            e.printStackTrace();

        } finally {
            try {
                if (objectOutputStream != null) {
                    objectOutputStream.close();
                }
                byteArrayOutputStream.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
            // 返回放在finally中，其它异常也不抛出
            return result;
        }
    }

    /**
     * 获取一个对象
     */
    public static Object getObject(String key) {
        lazyInit();
        // A missing key yields an empty string, which decodes to no bytes. The stream header then
        // cannot be read and the method returns null, just as it does for corrupt data or an
        // unknown class.
        String str_ObjectBase64 = msp.getString(key, "");
        byte[] byte_Base64 = Base64.decode(str_ObjectBase64.getBytes(), Base64.DEFAULT);
        ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(byte_Base64);
        ObjectInputStream objectInputStream = null;
        Object obj = null;
        try {
            objectInputStream = new ObjectInputStream(byteArrayInputStream);
            // Callers must cast the result to the type that was saved under this key.
            obj = objectInputStream.readObject();

        } catch (Exception e) {

        } finally {
            try {
                if (objectInputStream != null) {
                    objectInputStream.close();
                }
                byteArrayInputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return obj;
    }

    /**
     * 清除所有数据
     */
    public static void clear() {
        lazyInit();
        // Removes every key in this file, including the user and location entries named above.
        msp.edit().clear().commit();
    }

    /**
     * 清除指定key的数据
     */
    public static void clearOne(String key) {
        lazyInit();
        msp.edit().remove(key).commit();
    }


}
