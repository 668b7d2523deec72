/*
 * Vertical LinearLayout that inflates a layout into itself and takes its parent's full width with
 * wrap-content height. setTagName sets the text of one TextView found in that layout.
 */
package app.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ss.android.ugc.tiktok.lite.R;

public final class TagView extends LinearLayout {
    public final TextView tagText;

    public TagView(Context context) {
        super(context, null, 0);
        LayoutInflater inflater = ViewUtils5.getLayoutInflater(context);
        View child = ViewUtils5.inflateInto(R.layout.i6g, inflater, this);
        this.setOrientation(1);
        // -1 and -2 are the standard MATCH_PARENT and WRAP_CONTENT values.
        LayoutParams params = new LayoutParams(-1, -2);
        ViewAttachTracker.track(this);
        this.setLayoutParams(params);
        // Looked up in the inflated child; if the id is absent, tagText is null.
        View tag = child.findViewById(R.id.zlt);
        this.tagText = (TextView)tag;
    }

    public void setTagName(String value) {
        TextView textView = this.tagText;
        // When tagText is null, the call does nothing instead of throwing.
        if (textView != null) {
            textView.setText(value);
        }
    }
}
