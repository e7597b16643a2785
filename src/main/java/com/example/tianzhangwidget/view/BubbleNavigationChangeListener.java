/*
 * Single-method callback interface that receives a View together with an integer position.
 */
package com.example.tianzhangwidget.view;

import android.view.View;

public interface BubbleNavigationChangeListener {

    void onNavigationChanged(View view, int position);
}
