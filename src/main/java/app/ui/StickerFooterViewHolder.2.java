/*
 * Holder for the list footer that sizes and fills its view from a StickerFooterModel's load
 * status. onBindItem sets the footer text when a text resource is given. For LOADING or ERROR it
 * gives the root full width, a 56dp height and a 75dp bottom margin, showing the loading view
 * while loading and the text on error. Any other status collapses the root to zero size and hides
 * both children.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ss.android.ugc.aweme.sticker.pagination.StickerFooterModel;
import com.ss.android.ugc.tiktok.lite.R;

public final class StickerFooterViewHolder<T> extends BaseViewHolder13<T> {
    public final View loadingView;
    public final View rootView;
    public final TextView footerText;

    public StickerFooterViewHolder(View itemView) {
        super(itemView);
        this.rootView = itemView;
        this.loadingView = itemView.findViewById(R.id.kng);
        this.footerText = itemView.findViewById(R.id.kms);
    }

    @Override
    public final void onBindItem(int extraType, Object data) {
        // Data that is not a footer model leaves the view as it was last bound.
        if (!(data instanceof StickerFooterModel)) return;

        ViewGroup.MarginLayoutParams lp =
                (ViewGroup.MarginLayoutParams) rootView.getLayoutParams();

        StickerFooterModel footer = (StickerFooterModel) data;

        Integer textRes = footer.getTextRes();
        // With no text resource, the text from the previous bind stays in place.
        if (textRes != null) {
            footerText.setText(rootView.getContext().getText(textRes));
        }

        LoadState62 status = footer.getStatus();
        if (status == LoadState62.LOADING || footer.getStatus() == LoadState62.ERROR) {
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            lp.height = DisplayUtils.dpToPx(56.0, rootView.getContext());
            lp.bottomMargin = DisplayUtils.dpToPx(75.0, rootView.getContext());
            ViewUtils5.setLayoutParams(rootView, lp);

            ViewUtils5.setLayoutParams(rootView, lp);
            if (footer.getStatus() == LoadState62.LOADING) {
                ViewUtils5.setViewVisibility(footerText, View.GONE);
                ViewUtils5.setVisibility(View.VISIBLE, loadingView);
            } else {
                ViewUtils5.setViewVisibility(footerText, View.VISIBLE);
                ViewUtils5.setVisibility(View.GONE, loadingView);
            }
        } else {
            // A zero width, height and margin make the footer slot take no space, while the root
            // itself stays visible.
            lp.width = 0;
            lp.height = 0;
            lp.bottomMargin = 0;
            ViewUtils5.setLayoutParams(rootView, lp);

            ViewUtils5.setViewVisibility(footerText, View.GONE);
            ViewUtils5.setVisibility(View.GONE, loadingView);
        }
    }
}
