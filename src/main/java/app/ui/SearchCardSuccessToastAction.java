/*
 * Kotlin zero-argument callback for the search game info card. It clears the action button's
 * loading state. Then, if the host has a fragment, it shows a tick-icon toast tinted by attribute
 * R.attr.c76, with its width capped from the card's root view. The flag fixed at construction only
 * selects the message: R.string.vcl when true and R.string.vcv when false. No event is reported.
 */
package app.ui;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.bytedance.android.livesdk.comp.impl.game.partnership.mixlayout.business.card.search.gameinfo.SearchGameInfoCard;
import com.ss.android.ugc.tiktok.lite.R;

public final class SearchCardSuccessToastAction extends LambdaBase implements kotlin.jvm.functions.Function0<kotlin.Unit> {
    public final SearchGameInfoCard card;
    /**
     * Set once in the constructor, this flag picks the message string, not whether a toast
     * appears.
     */
    public final boolean success;

    public SearchCardSuccessToastAction(SearchGameInfoCard card,
                                        boolean success) {
        super(0);
        this.card = card;
        this.success = success;
    }

    @Override
    public final kotlin.Unit invoke() {
        // Loading is cleared before the branch, so it clears in both cases and even when no
        // fragment exists.
        TuxButton continueButton = this.card.actionButton;
        if (continueButton != null) {
            continueButton.setLoading(false);
        }
        boolean success = this.success;
        if (success) {
            AbsBaseMixCard baseCard = this.card;
            // The fragment is looked up anew on each invoke. If it is null, the toast is skipped
            // without any error.
            Fragment fragment = baseCard.mixContext.getHost().getFragment();
            if (fragment != null) {
                ToastBuilder6 builder = new ToastBuilder6(fragment);
                builder.setMessage(R.string.vcl);
                builder.setIcon(R.raw.icon_tick_circle_fill);
                builder.setIconColorAttr(R.attr.c76);
                View rootView = baseCard.rootView;
                int rootWidth = rootView != null ? rootView.getWidth() : 0;
                float width = DisplayUtils3.px2dp(rootWidth);
                int maxWidth = (int) width;
                // Truncate first, then subtract: 300.9 dp becomes 300, giving a max width of 242.
                builder.params.config.maxWidth = maxWidth - 58;
                builder.show();
            }
        } else {
            AbsBaseMixCard baseCard = this.card;
            Fragment fragment = baseCard.mixContext.getHost().getFragment();
            if (fragment != null) {
                ToastBuilder6 builder = new ToastBuilder6(fragment);
                builder.setMessage(R.string.vcv);
                builder.setIcon(R.raw.icon_tick_circle_fill);
                builder.setIconColorAttr(R.attr.c76);
                View rootView = baseCard.rootView;
                int rootWidth = rootView != null ? rootView.getWidth() : 0;
                float width = DisplayUtils3.px2dp(rootWidth);
                int maxWidth = (int) width;
                // This uses the same width rule as the true branch, so both messages get identical
                // sizing.
                builder.params.config.maxWidth = maxWidth - 58;
                builder.show();
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
