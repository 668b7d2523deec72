/*
 * Bottom dialog whose texts depend on a type fixed at construction. onCreate looks up the title,
 * icon, subtitle and action views and makes the icon clickable. It then fills the views by type:
 * type 1 sets all three texts and shows the action view, and type 2 sets the title and subtitle
 * and hides the action view. Any other type leaves the layout's defaults untouched.
 */
package app.ui;

import Y.ViewClickListener;

import android.content.Context;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.ss.android.ugc.tiktok.lite.R;

public final class StatusPopup extends BaseBottomDialog {
    public ImageView iconView;

    public ScalableTextView2 actionView;

    public ScalableTextView2 subtitleView;

    public ScalableTextView2 titleView;

    /**
     * Selects which set of strings onCreate shows; only the values 1 and 2 change the content.
     */
    public final int type;

    @Override
    public int getLayoutRes() {
        return R.layout.g85;
    }

    public StatusPopup(Context context, int i) {
        super(context);
        this.type = i;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.titleView = (ScalableTextView2) findViewById(R.id.snc);
        this.iconView = (ImageView) findViewById(R.id.sn9);
        this.subtitleView = (ScalableTextView2) findViewById(R.id.sna);
        this.actionView = (ScalableTextView2) findViewById(R.id.snb);
        // Each lookup may return null, so every view is checked before it is used.
        ImageView imageView = this.iconView;
        if (imageView != null) {
            ViewUtils5.setOnClickListener(imageView, new ViewClickListener(this, 164));
        }
        int i = this.type;
        // Type 1 is handled in the else branch. For example, type 2 reaches the inner if, while
        // type 3 skips both branches.
        if (i != 1) {
            if (i == 2) {
                TextView textView = this.titleView;
                if (textView != null) {
                    textView.setText(DisplayUtils3.getStringResource(R.string.nhs));
                }
                TextView textView2 = this.subtitleView;
                if (textView2 != null) {
                    textView2.setText(DisplayUtils3.getStringResource(R.string.nhf));
                }
                ScalableTextView2 scalableTextView2 = this.actionView;
                if (scalableTextView2 != null) {
                    ViewHider.hide(scalableTextView2);
                }
            }
        } else {
            TextView textView3 = this.titleView;
            if (textView3 != null) {
                textView3.setText(DisplayUtils3.getStringResource(R.string.nhg));
            }
            TextView textView4 = this.subtitleView;
            if (textView4 != null) {
                textView4.setText(DisplayUtils3.getStringResource(R.string.nhd));
            }
            // The action view is treated as a plain TextView in order to set its text.
            TextView textView5 = this.actionView;
            if (textView5 != null) {
                textView5.setText(DisplayUtils3.getStringResource(R.string.nhe));
            }
            ScalableTextView2 scalableTextView22 = this.actionView;
            if (scalableTextView22 != null) {
                // A visibility of 0 is View.VISIBLE, which undoes any earlier hiding.
                ViewVisibility4.setVisibility(0, scalableTextView22);
            }
        }
    }
}
