/*
 * Kotlin zero-argument callback for the search game info card. It first clears the action button's
 * loading state. Then, if the card's host has a fragment, it shows a toast with a cross icon
 * tinted -1 and string R.string.x7c, with its width capped from the card's root view. No event is
 * reported.
 */
package app.ui;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.bytedance.android.livesdk.comp.impl.game.partnership.mixlayout.business.card.search.gameinfo.SearchGameInfoCard;
import com.ss.android.ugc.tiktok.lite.R;

public final class SearchCardErrorToastAction extends LambdaBase implements kotlin.jvm.functions.Function0<kotlin.Unit> {
    public final SearchGameInfoCard card;

    public SearchCardErrorToastAction(SearchGameInfoCard card) {
        super(0);
        this.card = card;
    }

    @Override
    public final kotlin.Unit invoke() {
        // The button is reset before the fragment check, so its loading state clears even when no
        // toast can be shown.
        TuxButton continueButton = this.card.actionButton;
        if (continueButton != null) {
            continueButton.setLoading(false);
        }
        Fragment fragment = this.card.mixContext.getHost().getFragment();
        // A null fragment skips the toast silently.
        if (fragment != null) {
            AbsBaseMixCard baseCard = this.card;
            ToastBuilder6 builder = new ToastBuilder6(fragment);
            builder.setIcon(R.raw.icon_x_mark_circle_fill);
            builder.setIconColor(-1);
            builder.setMessage(R.string.x7c);
            View rootView = baseCard.rootView;
            int rootWidth = rootView != null ? rootView.getWidth() : 0;
            float width = DisplayUtils3.px2dp(rootWidth);
            int maxWidth = (int) width;
            // For example, a 412.5 dp root view gives 412 - 58 = 354 as the max width.
            builder.params.config.maxWidth = maxWidth - 58;
            builder.show();
        }
        return kotlin.Unit.INSTANCE;
    }
}
