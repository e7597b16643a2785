/*
 * Requests the camera permission, tagging the request with code 322 to tell its result apart.
 */
package com.ralnevel.jianzhubaba.permission;

import android.Manifest;

import java.io.Serializable;

public class CameraPermissions extends AllPermissions implements Serializable {
    public CameraPermissions() {
        permissions = new String[]{Manifest.permission
                .CAMERA};
        code = 322;
    }
}
