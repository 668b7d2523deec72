/*
 * No-argument callback that opens a share panel with the activity, source page, share context,
 * channel and id captured at construction.
 */
package app.ui;

import com.ss.android.ugc.aweme.common.BaseShareContext;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SharePanelAction extends LambdaBase implements Function0 {
    public final HostActivity activity;
    public final String sourcePage;
    public final BaseShareContext shareContext;
    public final String shareChannel;
    public final String shareId;

    public SharePanelAction(HostActivity activity, String sourcePage, ShareParams shareParams, String shareChannel, String shareId) {
        super(0);
        this.activity = activity;
        this.sourcePage = sourcePage;
        // The ShareParams argument is kept as a BaseShareContext.
        this.shareContext = shareParams;
        this.shareChannel = shareChannel;
        this.shareId = shareId;
    }

    @Override
    public final Object invoke() {
        // Each invoke opens the panel again with the same stored values and returns Unit.
        SharePanelHelper.showSharePanel(this.activity, this.sourcePage, this.shareContext, this.shareChannel, this.shareId);
        return Unit.INSTANCE;
    }
}
