/*
 * Requests external storage write access through the AllPermissions flow, with results tagged by
 * request code 321.
 */
package com.ralnevel.jianzhubaba.permission;

import android.Manifest;

import java.io.Serializable;

public class ReadWritePermissions extends AllPermissions implements Serializable {

    public ReadWritePermissions() {
        permissions = new String[]{Manifest.permission
                .WRITE_EXTERNAL_STORAGE};
        code = 321;
    }

}
