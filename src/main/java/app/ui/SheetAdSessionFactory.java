/*
 * Builds the AdLandingModel for a sheet landing page from the handler's page state. It writes
 * refer, enter scene and alpha loading scene into the page's AdlpExtraModel. It then copies the
 * navigation, swipe, back-press and keep-alive options from a positioned sheet state into a
 * PopUpConfig, and returns that config with the title, raw ad, prefetch flag and the given sheet
 * config.
 */
package app.ui;

import com.ss.android.ugc.aweme.commercialize.hybrid.api.web.model.AdlpExtraModel;
import com.ss.android.ugc.aweme.feed.model.AwemeRawAd;

public final class SheetAdSessionFactory {
    public static AdLandingModel create(IabLandingHandler state, TuxSheetConfig sheetConfig) {
        SheetState sheetState = state.pageState.sheetState;
        // Only PositionedSheetState carries the pop-up options; any other sheet state leaves them
        // at their false defaults.
        PositionedSheetState positionedState = sheetState instanceof PositionedSheetState
            ? (PositionedSheetState) sheetState
            : null;

        String title = state.pageState.title;
        Object raw = state.pageState.source.rawAd;
        // A raw ad of another type is passed on as null.
        AwemeRawAd adRaw = raw instanceof AwemeRawAd ? (AwemeRawAd) raw : null;
        boolean prefetched = state.pageState.prefetched;

        // The extra model is changed in place, so the handler's page state also sees the new refer
        // and scenes.
        AdlpExtraModel extra = state.pageState.extraModel;
        extra.setRefer((String) state.referHolder.getValue());
        // Without a positioned state, enter scene and alpha loading scene are both set to null.
        extra.setEnterScene(positionedState == null ? null : positionedState.enterScene);
        extra.setAlphaLoadingEffectiveScene(positionedState == null ? null : positionedState.alphaLoadingScene);

        String subtitle = state.pageState.subtitle;
        boolean hideNavigation = false;
        boolean swipeEnabled = false;
        Boolean allowBackPress = Boolean.FALSE;
        boolean keepAlive = false;
        if (positionedState != null) {
            hideNavigation = positionedState.hideNavigation;
            swipeEnabled = positionedState.swipeEnabled;
            allowBackPress = positionedState.allowBackPress;
            keepAlive = positionedState.keepAlive;
        }

        // Here the subtitle goes in the second slot. The fallback factory leaves that slot null
        // and passes the subtitle later, next to the limit.
        PopUpConfig popUpConfig = new PopUpConfig(
            Boolean.TRUE,
            subtitle,
            Boolean.FALSE,
            hideNavigation,
            swipeEnabled,
            Boolean.TRUE,
            allowBackPress,
            null,
            null,
            null,
            false,
            false,
            false,
            keepAlive,
            null,
            Boolean.FALSE
        );

        return new AdLandingModel(title, adRaw, extra, prefetched, sheetConfig, popUpConfig);
    }

}
