/*
 * Holds the avatars and labels of a styled list item, looked up once from the item view. The title
 * gets a weight-700 typeface made at its current text size. The first and second labels get
 * different background drawables for left-to-right and right-to-left layouts.
 */
package app.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ss.android.ugc.tiktok.lite.R;

public final class StyledItemViewHolder2 extends RecyclerView.ViewHolder {
    public final TitleTextView bottomLabel;
    public final TitleTextView firstLabel;
    public final AvatarView7 leftIcon;
    public final AvatarView7 rightIcon;
    public final TitleTextView secondLabel;
    public final TitleTextView subtitleView;
    public final TitleTextView titleView;

    public StyledItemViewHolder2(View view) {
        super(view);
        this.leftIcon = (AvatarView7) view.findViewById(R.id.rq2);
        this.rightIcon = (AvatarView7) view.findViewById(R.id.rq3);
        this.subtitleView = (TitleTextView) view.findViewById(R.id.rq5);
        TitleTextView titleTextView = (TitleTextView) view.findViewById(R.id.epj);
        this.titleView = titleTextView;
        if (titleTextView != null) {
            // The style argument 2 is Typeface.ITALIC, requested on top of the weight-700 face
            // built from the title's current size.
            titleTextView.setTypeface(TextStyleHelper.createTypeface(titleTextView.getTextSize(), 700, AppThreadUtils.getAppContext()), 2);
        }
        this.firstLabel = (TitleTextView) view.findViewById(R.id.olq);
        this.secondLabel = (TitleTextView) view.findViewById(R.id.kjd);
        this.bottomLabel = (TitleTextView) view.findViewById(R.id.rq1);
        // Each label is null-checked on its own, so a layout missing one label still styles the
        // other. The returns only end the constructor after the second label has been handled.
        if (!ResourceUtils4.isRtl()) {
            TitleTextView titleTextView2 = this.firstLabel;
            if (titleTextView2 != null) {
                titleTextView2.setBackgroundResource(R.drawable.f13);
            }
            TitleTextView titleTextView3 = this.secondLabel;
            if (titleTextView3 != null) {
                titleTextView3.setBackgroundResource(R.drawable.f11);
                return;
            }
            return;
        }
        TitleTextView titleTextView4 = this.firstLabel;
        if (titleTextView4 != null) {
            titleTextView4.setBackgroundResource(R.drawable.f14);
        }
        TitleTextView titleTextView5 = this.secondLabel;
        if (titleTextView5 != null) {
            titleTextView5.setBackgroundResource(R.drawable.f12);
        }
    }
}
