// Stand-in for AndRatingBar's per.wsj.library.AndRatingBar (styled RatingBar; not served by Maven).
// The app uses only RatingBar's own setRating/setIsIndicator, so it is a plain RatingBar.
package per.wsj.library;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RatingBar;

public class AndRatingBar extends RatingBar {

    public AndRatingBar(Context context) {
        super(context);
    }

    public AndRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
