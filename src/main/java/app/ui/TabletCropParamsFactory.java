/*
 * Builds TabletCropParams from the feed context by copying the three tablet crop fields out of
 * awemeExtraParams. The secondary and tertiary builders return null, so this type supplies only
 * one params object.
 */
package app.ui;

public final class TabletCropParamsFactory implements MobParamsProvider {
    @Override
    public EventParam3 buildParams(FeedParamContext params) {
        TabletCropParams tabletCropParams = new TabletCropParams();
        AwemeExtraParams2 awemeExtraParams = params.awemeExtraParams;
        // When awemeExtraParams is null, all three fields stay null, but a params object is still
        // returned.
        tabletCropParams.isTabletCrop = awemeExtraParams != null ? awemeExtraParams.isTabletCrop : null;
        tabletCropParams.tabletCropRatio = awemeExtraParams != null ? awemeExtraParams.tabletCropRatio : null;
        tabletCropParams.tabletBackgroundColorChanged = awemeExtraParams != null ? awemeExtraParams.tabletBackgroundColorChanged : null;
        return tabletCropParams;
    }

    @Override
    public EventParam3 buildSecondaryParams(FeedParamContext params) {
        return null;
    }

    @Override
    public EventParam3 buildTertiaryParams(FeedParamContext params) {
        return null;
    }
}
