package com.ralnevel.jianzhubaba.data;

/**
 * Describe:证书相关
 */

public class ReleaseCertificate  {
}
