/*
 * Single-method callback that receives result data as a Bundle on success.
 */
package com.ralnevel.jianzhubaba.fragment;

import android.os.Bundle;

public interface FragmentCallBack {

    void succeed(Bundle data);
}
