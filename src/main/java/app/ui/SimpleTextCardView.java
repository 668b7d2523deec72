/*
 * Pill-shaped card with an image and two text lines. The constructor inflates the layout, caches
 * the children and sets 2 dp elevation with a 200 px radius. The static helper shows a text view
 * with a string, or hides it when the string is null or empty.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;

import androidx.cardview.widget.CardView;

import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.tiktok.lite.R;

public final class SimpleTextCardView extends CardView {
    public final AvatarImageView6 avatarView;
    public final TuxTextView titleView;
    public final TuxTextView subtitleView;

    public SimpleTextCardView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        ViewUtils5.inflate(ViewUtils5.getLayoutInflater(getContext()), R.layout.e7o, this, true);
        this.avatarView = (AvatarImageView6) findViewById(R.id.qd7);
        this.titleView = (TuxTextView) findViewById(R.id.qd9);
        this.subtitleView = (TuxTextView) findViewById(R.id.qd8);
        findViewById(R.id.qed);
        setCardElevation(DpConverter2.dp(2));
        setRadius(200.0f);
    }

    /**
     * Visibility 8 is GONE and 0 is VISIBLE, so "" hides the view and "A" shows "A". Hiding does
     * not clear the old text.
     */
    public static final void setTextOrHide(TuxTextView tuxTextView, String str) {
        if (str == null || str.length() == 0) {
            ViewUtils5.setVisibility(tuxTextView, 8);
            return;
        }
        tuxTextView.setText(str);
        ViewUtils5.setVisibility(tuxTextView, 0);
    }
}
