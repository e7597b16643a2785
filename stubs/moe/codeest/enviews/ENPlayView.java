// Stand-in for ENViews' moe.codeest.enviews.ENPlayView (animated play/pause button view; not served by Maven).
// The app only binds it from a layout, so it is a plain View.
package moe.codeest.enviews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class ENPlayView extends View {

    public ENPlayView(Context context) {
        super(context);
    }

    public ENPlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
