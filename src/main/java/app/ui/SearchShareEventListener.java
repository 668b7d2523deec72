/*
 * A share event listener for search sharing that acts on a single event. When a share is canceled,
 * it reports a "share_video" analytics event tagged with the search id. Every other callback is
 * empty.
 */
package app.ui;

import android.app.Dialog;

import com.ss.android.ugc.aweme.share.base.model.BaseSharePackage;

import java.util.HashMap;

public final class SearchShareEventListener implements ShareEventListener {

    public final String searchId;

    /**
     * The search id comes from SearchShareLauncher, which passes the search's track info.
     */
    public SearchShareEventListener(String searchId) {
        this.searchId = searchId;
    }

    @Override
    public final void onPanelOpened() {
    }

    @Override
    public final void onPanelClosed() {
    }

    @Override
    public final void onShareEvent(HashMap<String, String> params) {
    }

    @Override
    public final void onShareSheetEvent(HashMap<String, String> params) {
    }

    @Override
    public final void onShareChannelEvent(HashMap<String, String> params) {
    }

    @Override
    public final void onSharePrepared(BaseSharePackage sharePackage) {
    }

    @Override
    public final void onShareStart(BaseSharePackage sharePackage) {
    }

    @Override
    public final void onShareSuccess(BaseSharePackage sharePackage) {
    }

    @Override
    public final void onShareFailed(BaseSharePackage sharePackage, String reason) {
    }

    /**
     * Only the search id is attached; the canceled package and the channel are not recorded.
     */
    @Override
    public final void onShareCanceled(BaseSharePackage sharePackage) {
        ParamsBuilder paramsBuilder = new ParamsBuilder();
        SearchEventParams.attachSearchId(paramsBuilder, searchId);
        // The event name is "share_video" even though this listener is used for search shares.
        EventReporter.trackEventAll("share_video", paramsBuilder.params);
    }

    @Override
    public final void onDialogShown(Dialog dialog) {
    }

    @Override
    public final void onDialogDismissed(Dialog dialog) {
    }
}
