/*
 * Binds a subscription space feed row. The feature introduction area gets a rounded background in
 * a theme-resolved color. The price area text is one of two strings, chosen by whether the view
 * model reports the user as subscribed. Both views are looked up by id on every bind and skipped
 * when absent.
 */
package app.ui;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import com.bytedance.android.livesdk.comp.impl.subscription.business.perks.subspace.feed.vm.SubSpaceFeedVM;
import com.ss.android.ugc.tiktok.lite.R;

public final class SubSpaceFeedViewHolder extends SpaceViewHolder {

    public final View rootView;
    public final SubSpaceFeedVM vm;

    public SubSpaceFeedViewHolder(View rootView, SubSpaceFeedVM vm) {
        super(rootView);
        this.rootView = rootView;
        this.vm = vm;
    }

    @Override
    public void bind(SpaceItem item, ExtraParamMarker extra) {
        View featureIntroductionArea = rootView.findViewById(R.id.k9_);
        if (featureIntroductionArea != null) {
            int minusColor = ThemeAttributeResolver.resolveAttr(
                    R.attr.eqz,
                    rootView.getContext()
            );
            // A 0 dp stroke converts to 0 px, so the drawable has no visible border, while the 8
            // dp radius is converted to pixels and truncated to an int.
            int strokeWidth = (int) DisplayUtils3.dpToPx(0.0f);
            int radius = (int) DisplayUtils3.dpToPx(8.0f);

            Drawable background = PrivilegeExtKt.createRoundedDrawable(
                    radius,
                    minusColor,
                    0,
                    strokeWidth
            );
            featureIntroductionArea.setBackground(background);
        }

        TextView marketingPriceArea = rootView.findViewById(R.id.x9q);
        if (marketingPriceArea != null) {
            String stringResource = DisplayUtils3.getStringResource(
                    vm.isSubscribed() ? R.string.xp6 : R.string.t8w
            );
            marketingPriceArea.setText(stringResource);
        }
    }
}
