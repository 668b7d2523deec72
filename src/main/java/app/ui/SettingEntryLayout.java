/*
 * Custom ConstraintLayout that inflates R.layout.ym into itself and shows a string through the
 * ItemTextView with id yne, using setTextWithChevron.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.ss.android.ugc.tiktok.lite.R;

public class SettingEntryLayout extends ConstraintLayout {
    public final ItemTextView textView;

    public SettingEntryLayout(Context context, AttributeSet attrs) {
        // Passes 0 as defStyleAttr, so no default style attribute applies.
        this(context, attrs, 0);
    }

    public SettingEntryLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        ViewGroup.inflate(context, R.layout.ym, this);
        this.textView = this.findViewById(R.id.yne);
    }
    public final void setContent(String text) {
        // findViewById gives null when the inflated layout lacks that id, and setContent then does
        // nothing.
        if (this.textView != null) {
            this.textView.setTextWithChevron(text);
        }
    }
}
