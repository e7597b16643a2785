package androidx.viewbinding;

import android.view.View;

/** Stand-in for androidx.viewbinding:viewbinding (not served): the interface generated bindings implement. */
public interface ViewBinding {
    View getRoot();
}
