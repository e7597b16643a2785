package com.ralnevel.jianzhubaba.utils;

import androidx.core.content.FileProvider;

/**
 * Bugly 分包配置
 */
public class BuglyFileProvider extends FileProvider {
}
