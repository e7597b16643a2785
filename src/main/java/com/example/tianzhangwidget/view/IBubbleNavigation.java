/*
 * Contract for a position-indexed navigation widget: set and read the active item, set a badge
 * string per position, register a change listener and set a typeface.
 */
package com.example.tianzhangwidget.view;

import android.graphics.Typeface;

public interface IBubbleNavigation {

    void setCurrentActiveItem(int position);

    int getCurrentActiveItemPosition();

    void setBadgeValue(int position, String value);

    void setNavigationChangeListener(BubbleNavigationChangeListener listener);

    void setTypeface(Typeface typeface);
}
