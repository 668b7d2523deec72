/*
 * Shows a title row in the mixed search feed: an icon, a text and an optional top divider, all
 * taken from the feed's custom content title info. The constructor finds the views, sets a no-op
 * click listener on the root and passes the shared card corner radius for two corner arguments of
 * the container. bindFeed fills the views and leaves them unchanged when the custom content or its
 * title info is null.
 */
package app.ui;

import android.view.View;

import com.bytedance.tux.icon.TuxIconView;
import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.aweme.search.pages.result.topsearch.core.model.SearchMixFeed;
import com.ss.android.ugc.tiktok.lite.R;

public final class SearchTitleViewHolder extends BaseMixFeedViewHolder {
    public final TuxIconView titleIcon;
    public final TuxTextView titleText;
    public final View dividerView;
    public final View containerView;

    public SearchTitleViewHolder(View view) {
        super(view);
        this.containerView = view.findViewById(R.id.k_q);
        this.titleIcon = (TuxIconView) view.findViewById(R.id.xbn);
        this.titleText = (TuxTextView) view.findViewById(R.id.xas);
        this.dividerView = view.findViewById(R.id.tre);
        ViewUtils5.setClickListener(NoOpClickListener16.INSTANCE, view);
        float f = CardSpacing.cornerRadius;
        CardCornerRadiusSetter.setCornerRadius(this.containerView, null, f, f, null, null);
    }

    @Override
    public final void bindFeed(SearchMixFeed searchMixFeed) {
        CustomContent customContent = searchMixFeed.getCustomContent();
        if (customContent != null) {
            IconCardInfo titleInfo = customContent.getTitleInfo();
            if (titleInfo != null) {
                this.titleIcon.setIconRes(titleInfo.getTitleIconRes());
                // The text is a string resource id resolved through the view's context, so an id
                // that does not exist throws Resources.NotFoundException.
                this.titleText.setText(this.titleText.getContext().getResources().getString(titleInfo.getTitleContentRes()));
                // 8 and 0 are View.GONE and View.VISIBLE; the divider is set on every bind so a
                // recycled holder does not keep the previous item's state.
                if (!titleInfo.getHasTopDivider()) {
                    ViewUtils5.setVisibility(8, this.dividerView);
                } else {
                    ViewUtils5.setVisibility(0, this.dividerView);
                }
            }
        }
    }
}
