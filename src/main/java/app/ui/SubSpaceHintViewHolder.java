/*
 * Binds a subscription space hint row. The feature introduction area gets a rounded, theme-colored
 * background built from the same arguments as the feed row. The price area gets one fixed string,
 * so unlike the feed holder its text never depends on subscription state.
 */
package app.ui;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import com.ss.android.ugc.tiktok.lite.R;

public final class SubSpaceHintViewHolder extends SpaceCommentLegacyHolder {

    public final View rootView;

    public SubSpaceHintViewHolder(View rootView) {
        super(rootView);
        this.rootView = rootView;
    }

    @Override
    public void bind(CommentEntry item, ExtraParamMarker extra) {
        View featureIntroductionArea = rootView.findViewById(R.id.k9_);
        if (featureIntroductionArea != null) {
            int minusColor = ThemeAttributeResolver.resolveAttr(
                    R.attr.eqz,
                    rootView.getContext()
            );
            // Sizes are converted from dp on each bind, so they follow the device density, and the
            // radius is truncated to a whole pixel count.
            int strokeWidth = (int) DisplayUtils3.dpToPx(0.0f);
            int radius = (int) DisplayUtils3.dpToPx(8.0f);

            Drawable background = PGCPrivilegeExtKt.createRoundedDrawable(
                    radius,
                    minusColor,
                    0,
                    strokeWidth
            );
            featureIntroductionArea.setBackground(background);
        }

        TextView marketingPriceArea = (TextView)
                rootView.findViewById(R.id.x9q);
        if (marketingPriceArea != null) {
            String stringResource = DisplayUtils3.getStringResource(
                    R.string.t8w
            );
            marketingPriceArea.setText(stringResource);
        }
    }
}
