/*
 * Stores a serializable object in the default SharedPreferences as Base64 text under a given key,
 * and rebuilds it from that key later. saveObject serializes the object into a byte buffer with
 * ObjectOutputStream, Base64-encodes the bytes and commits the string. getObject reads the string
 * back, decodes it and deserializes it. The two methods share only the context's default
 * preferences file, so a key must be saved before it can be read back as anything other than null.
 */
package com.ralnevel.mimilibrary.myphotoselector.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * <<序列化 把对象转成Base64字符串保存>>
 */

public class ReadTheObject {

    /**
     * 对象保存到SP中
     * object  要保存的对象
     * objName 要保存的key名
     */
    public static boolean saveObject(String objName, Object object, Context context) {
        // A null object stores nothing and returns false, so any earlier value under the key stays
        // in place.
        if(object==null ){
            return false;
        }
        // Stays false unless commit succeeds, so a serialization failure also returns false.
        boolean flag = false;
        //序列化保存
        SharedPreferences saveTierProgress = PreferenceManager.getDefaultSharedPreferences(context);
        // 实例化一个ByteArrayOutputStream对象，用来装载序列化后的字节数据。
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        ObjectOutputStream objectOutputStream = null;
        try {
            // If the object is not Serializable, writeObject throws NotSerializableException,
            // which is an IOException and is caught below.
            objectOutputStream = new ObjectOutputStream(byteArrayOutputStream);
            // 然后将对象写入ObjectOutputStream
            objectOutputStream.writeObject(object);
            // 最后，用Base64.encode将字节数据转换成Base64编码保存在String中
            String string = new String(Base64.encode(byteArrayOutputStream.toByteArray(), Base64.DEFAULT));
            // commit writes synchronously and returns whether the value reached storage.
            flag=saveTierProgress.edit().putString(objName, string).commit();
        } catch (IOException e1) {
            e1.printStackTrace();
        } finally {
            try {
                // The stream is still null if its constructor threw, so it is closed only when it
                // exists.
                if(objectOutputStream!=null) {
                    objectOutputStream.close();
                }
                byteArrayOutputStream.close();
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        }
        return flag;
    }

    /**
     * 获取保存的对象
     * objName 保存时用的key名
     */
    public static Object getObject(String objName, Context context) {
        //获取SharedPreferences
        SharedPreferences saveTierProgress = PreferenceManager.getDefaultSharedPreferences(context);
        // 拿到保存的Base64字符串
        String string = saveTierProgress.getString(objName, "");
        // 将string转换为字节数组
        byte[] base64Bytes = Base64.decode(string.getBytes(), Base64.DEFAULT);
        // 实例化一个把字节数组装入内存的输入流
        ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(base64Bytes);
        // 实例化 objectInput Stream，用来还原java对象

        ObjectInputStream objectInputStream = null;
        // Stays null on any read failure, and that null is what callers receive.
        Object object = null;
        try {
            // A missing key gives an empty string and zero decoded bytes, so this constructor
            // throws for lack of a stream header and the method returns null.
            objectInputStream = new ObjectInputStream(byteArrayInputStream);
            // 从 objectInputStream 对象中读取数据并还原指定的java对象。
            object = objectInputStream.readObject();
        } catch (Exception e) {
            // 读取失败时返回 null
        } finally {
            try {
                if(objectInputStream!=null) {
                    objectInputStream.close();
                }
                byteArrayInputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // 返回保存的对象。
        return object;
    }


}
