/*
 * Declares the ImageCropping class, which has no fields or methods.
 */
package com.ralnevel.jianzhubaba.Image;

public class ImageCropping {
}
