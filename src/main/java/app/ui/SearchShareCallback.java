/*
 * A share-panel callback for search-result sharing. It reports one analytics event when a share
 * through a panel item succeeds, and every other hook does nothing. The searchId is fixed at
 * construction by SearchShareLauncher and is attached to that event.
 */
package app.ui;

import android.content.Context;
import android.view.View;

import com.ss.android.ugc.aweme.share.base.model.BaseSharePackage;

import java.util.List;

import kotlin.Unit;

public final class SearchShareCallback implements SharePanelCallback {

    public final String searchId;

    @Override
    public final void onShareItemsLoaded(Context context, BaseSharePackage sharePackage, List list) {
    }

    @Override
    public final void onSharePreview(Context context, BaseSharePackage sharePackage) {
    }

    @Override
    public final void onShareAction(Context context, BaseSharePackage sharePackage) {
    }

    @Override
    public final void onShareDismiss(Context context, BaseSharePackage sharePackage) {
    }

    @Override
    public final void onPanelBind(View view, SharePanelConfig panelConfig, SharePanelInfo panelInfo) {
    }

    /**
     * The searchId is stored as given; a null value is passed to the event helper unchanged.
     */
    public SearchShareCallback(String searchId) {
        this.searchId = searchId;
    }

    @Override
    public final void onItemSelected(Context context, BaseSharePackage sharePackage, SharePanelItem item) {
    }

    @Override
    public final void onShareResult(PanelItem panelItem, boolean success, BaseSharePackage sharePackage, Context context) {
        // Failed shares report nothing; only a true success flag leads to an event.
        if (success) {
            // The key of the chosen panel item identifies the channel and is sent as "platform".
            String channelId = panelItem.key();
            String id_track = searchId;
            ParamsBuilder paramsBuilder = new ParamsBuilder();
            paramsBuilder.putString("platform", channelId);
            SearchEventParams.attachSearchId(paramsBuilder, id_track);
            // The "share_search_result" event carries the platform and the attached search id, and
            // nothing about the package itself.
            EventReporter.trackEventAll("share_search_result", paramsBuilder.params);
        }
    }

    /**
     * Returns Unit at once, so under the coroutine convention the call completes without
     * suspending and the completion continuation is never resumed.
     */
    @Override
    public final Object onShareSuspend(Context context, BaseSharePackage sharePackage, PanelItem panelItem, SuspendContinuation completion) {
        Unit unit = Unit.INSTANCE;
        SuspendMarkers.coroutineSuspended();
        return unit;
    }
}
