/*
 * Requests fine location access through the AllPermissions flow, with results tagged by request
 * code 323.
 */
package com.ralnevel.jianzhubaba.permission;

import android.Manifest;

import java.io.Serializable;

public class LocationPermissions extends AllPermissions implements Serializable {

    //初始化状态
    public LocationPermissions() {
        permissions = new String[]{Manifest.permission
                .ACCESS_FINE_LOCATION};
        code = 323;
    }

}
