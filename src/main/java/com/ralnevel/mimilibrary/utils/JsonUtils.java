/*
 * Reads a whole asset file as UTF-8 text and returns it as one string.
 */
package com.ralnevel.mimilibrary.utils;

import android.content.Context;
import android.content.res.AssetManager;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

/**
 * JSON 文件读取
 */
public class JsonUtils {

    /**
     * 读取 assets 目录下的 json 文件
     *
     * @param fileName assets 中的文件名, 如 "city.json"
     * @return 文件内容, 读取失败返回空字符串
     */
    public static String getJson(Context context, String fileName) {
        StringBuilder stringBuilder = new StringBuilder();
        AssetManager assetManager = context.getAssets();
        try (BufferedReader bf = new BufferedReader(new InputStreamReader(assetManager.open(fileName), StandardCharsets.UTF_8))) {
            String line;
            while ((line = bf.readLine()) != null) {
                // readLine drops the line breaks and none are added back, so the lines are joined
                // with no separator; JSON parsing does not need them.
                stringBuilder.append(line);
            }
        } catch (IOException e) {
            // A missing file or a read error is only printed. Whatever was read before the failure
            // is still returned, which is empty if opening the file failed.
            e.printStackTrace();
        }
        return stringBuilder.toString();
    }
}
