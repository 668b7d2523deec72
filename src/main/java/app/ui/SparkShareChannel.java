/*
 * Handles share bottom-sheet callbacks for a Spark page and reports chosen channels to its
 * SparkShareBusiness. When a share is sent, the channel's key is reported, and a copy-link action
 * is reported as "copy". onChannelSelected calls SuspendHelper.prepare and returns Unit. The other
 * callbacks are empty.
 */
package app.ui;

import android.content.Context;
import android.view.View;

import com.ss.android.ugc.aweme.share.base.model.BaseSharePackage;
import com.ss.android.ugc.aweme.spark.business.AbsSparkShareBusiness;
import com.ss.android.ugc.aweme.spark.business.SparkShareBusiness;

import java.util.List;

import kotlin.Unit;

public final class SparkShareChannel implements app.ui.BottomSheetCallback2 {

    /**
     * Receives every channel report; it is fixed at construction.
     */
    public final SparkShareBusiness business;

    @Override
    public Object onChannelSelected(Context context, BaseSharePackage sharePackage, app.ui.PanelItem channel, app.ui.ResumeCallback continuation) {
        Unit unit = Unit.INSTANCE;
        // prepare runs before Unit is returned, and the continuation is not used.
        app.ui.SuspendHelper.prepare();
        return unit;
    }
    @Override
    public void onItemsUpdated(Context context, BaseSharePackage sharePackage, List items) {
    }
    @Override
    public void onEnd(Context context, BaseSharePackage sharePackage) {
    }
    @Override
    public void onStart(Context context, BaseSharePackage sharePackage) {
    }
    @Override
    public void onPrepare(Context context, BaseSharePackage sharePackage) {
    }
    @Override
    public void onItemBound(View view, app.ui.ProductListState2 item, app.ui.SharePanelInfo2 panelInfo) {
    }
    @Override
    public void onShareSent(app.ui.PanelItem channel, boolean success, BaseSharePackage sharePackage, Context context) {
        SparkShareBusiness business = this.business;
        app.ui.PanelItem channelRef = channel;
        // The channel's key() string is reported without checking the success flag, so failed
        // sends are reported too.
        String methodResultStr = channelRef.key();
        business.reportShareChannel(methodResultStr);
    }
    @Override
    public void onActionClick(Context context, BaseSharePackage sharePackage, app.ui.SharePanelItem action) {
        // Only CopyLinkTask actions are reported, always under the fixed name "copy"; other action
        // types are ignored.
        if (action instanceof app.ui.CopyLinkTask) {
            AbsSparkShareBusiness bizAbs = business;
            bizAbs.reportShareChannel("copy");
        }
    }

    public SparkShareChannel(SparkShareBusiness business) {
        this.business = business;
    }

}
