// Stand-in for ENViews' moe.codeest.enviews.ENDownloadView (animated loading/download indicator view; not served by Maven).
// The app only binds it from a layout, so it is a plain View.
package moe.codeest.enviews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class ENDownloadView extends View {

    public ENDownloadView(Context context) {
        super(context);
    }

    public ENDownloadView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
