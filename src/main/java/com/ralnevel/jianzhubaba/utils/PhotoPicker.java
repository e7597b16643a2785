/*
 * Empty FileProvider subclass; all file sharing comes from FileProvider itself.
 */
package com.ralnevel.jianzhubaba.utils;

import androidx.core.content.FileProvider;

public class PhotoPicker  extends FileProvider {
}
