// Stand-in for BGAProgressBar (cn.bingoogolapple.progressbar): a small working replacement written from
// this project's callers. A horizontal, determinate ProgressBar (0..100 by default) whose reached part
// takes the colour given to setReachedColor.
package cn.bingoogolapple.progressbar;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.widget.ProgressBar;

public class BGAProgressBar extends ProgressBar {
    public BGAProgressBar(Context context) {
        this(context, null);
    }

    public BGAProgressBar(Context context, AttributeSet attrs) {
        // Its own XML attributes (mode, colours and sizes) are ignored here, while the library
        // reads them.
        super(context, attrs, android.R.attr.progressBarStyleHorizontal);
        setIndeterminate(false);
    }

    /** Colours the reached (filled) part of the bar. */
    public void setReachedColor(int reachedColor) {
        setProgressTintList(ColorStateList.valueOf(reachedColor));
    }
}
