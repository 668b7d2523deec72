/*
 * Adds a builder that copies every share getter into a new ShareInfoModel in one pass.
 */
package app.ui;

public abstract class ShareInfoBase2 extends ShareContentBase {
    public final ShareInfoModel buildShareInfo() {
        // Each getter is called once, in this order, so a subclass getter that throws stops the
        // build at that point.
        ShareInfoModel shareInfoModel = new ShareInfoModel();
        shareInfoModel.createdSource = getShareSource();
        shareInfoModel.thumbUrl = getThumbUrl();
        shareInfoModel.title = getShareTitle();
        shareInfoModel.battleId = getShareDesc();
        shareInfoModel.battleStarted = getShareUrl();
        shareInfoModel.contentTypes = getContentTypes();
        shareInfoModel.getGiftOnlyFlagLimit = getShareModel();
        shareInfoModel.battleSetting = getBundle();
        return shareInfoModel;
    }
}
