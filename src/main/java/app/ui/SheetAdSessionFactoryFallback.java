/*
 * Builds an AdLandingModel from a LynxLandingHandler. The first model argument is the handler's
 * lazyUrl value, not a title. Refer is written into the page's shared AdlpExtraModel, and the
 * PopUpConfig takes subtitle and limit in later slots while its second slot stays null.
 */
package app.ui;

import com.ss.android.ugc.aweme.commercialize.hybrid.api.web.model.AdlpExtraModel;
import com.ss.android.ugc.aweme.feed.model.AwemeRawAd;

public final class SheetAdSessionFactoryFallback {
    public static AdLandingModel create(LynxLandingHandler state, TuxSheetConfig name) {
        SheetState sheetState = state.pageState.sheetState;
        PositionedSheetState positioned = sheetState instanceof PositionedSheetState
            ? (PositionedSheetState) sheetState
            : null;

        String url = (String) state.lazyUrl.getValue();
        Object raw = state.pageState.source.rawAd;
        AwemeRawAd adRaw = raw instanceof AwemeRawAd ? (AwemeRawAd) raw : null;
        boolean prefetched = state.pageState.prefetched;

        // Unlike SheetAdSessionFactory, this does not touch enter scene or alpha loading scene, so
        // whatever the extra model already holds stays.
        AdlpExtraModel extra = state.pageState.extraModel;
        extra.setRefer((String) state.referHolder.getValue());

        boolean hideNavigation = false;
        boolean swipeEnabled = false;
        Boolean allowBackPress = Boolean.FALSE;
        boolean keepAlive = false;

        // Without a positioned sheet state, hide-navigation, swipe and keep-alive stay false and
        // back press stays Boolean.FALSE.
        if (positioned != null) {
            hideNavigation = positioned.hideNavigation;
            swipeEnabled = positioned.swipeEnabled;
            allowBackPress = positioned.allowBackPress;
            keepAlive = positioned.keepAlive;
        }

        PopUpConfig config = new PopUpConfig(
                Boolean.TRUE,
                null,
                Boolean.FALSE,
                hideNavigation,
                swipeEnabled,
                Boolean.TRUE,
                allowBackPress,
                null,
                state.pageState.subtitle,
                state.pageState.limit,
                false,
                false,
                false,
                keepAlive,
                null,
                Boolean.FALSE
        );
        return new AdLandingModel(url, adRaw, extra, prefetched, name, config);
    }

}
