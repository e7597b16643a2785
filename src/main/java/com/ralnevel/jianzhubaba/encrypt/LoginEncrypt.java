/*
 * Hashes a password and derives an eight-character login signature from a keyword plus that hash.
 */
package com.ralnevel.jianzhubaba.encrypt;

public class LoginEncrypt {

    private String sign,passwdmd5;


    public LoginEncrypt(String keyword, String passwd){
        passwdmd5 = MyMD5.md5(passwd).toLowerCase();
        String signtext = MyMD5.md5("dezhi"+keyword+passwdmd5);
        signtext=signtext.toLowerCase();
        // Keeps only the last eight characters of the lowercased digest.
        sign=signtext.substring(signtext.length()-8);
    }

    public String getSign() {
        return sign;
    }

    public String getPasswdmd5() {
        return passwdmd5;
    }
}
