/*
 * A two-argument callback for sharing an Aweme. When the pre-check succeeded and the panel item
 * accepts the share context, it tells the helper that the channel was shared. It then closes the
 * loading dialog for channels that ShareChannelFilter allows.
 */
package app.ui;

import android.content.Context;

import com.ss.android.ugc.aweme.share.improve.pkg.AwemeSharePackage;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ShareAwemeResultCallback extends LambdaBase implements Function2 {
    public final PanelItem pkg;
    public final Context context;
    public final AwemeShareHelper2 helper;
    public final AwemeSharePackage sharePackage;
    public final LoadingDialog3 loadingDialog;

    public ShareAwemeResultCallback(PanelItem pkg, Context context, AwemeShareHelper2 helper, AwemeSharePackage sharePackage, LoadingDialog3 loadingDialog) {
        super(2);
        this.pkg = pkg;
        this.context = context;
        this.helper = helper;
        this.sharePackage = sharePackage;
        this.loadingDialog = loadingDialog;
    }

    @Override
    public final Object invoke(Object ctxObj, Object success) {
        ShareContext6 context = (ShareContext6) ctxObj;
        if ((Boolean) success) {
            // No view provider is passed here, and the helper hears only of successful processing;
            // a failed check or rejection is not reported.
            if (pkg.canProcess(context, this.context, null)) {
                helper.onChannelShared(pkg, true, sharePackage, this.context);
            }
        }

        // The loading dialog is dismissed even when the share failed, as long as the channel
        // passes the filter.
        if (ShareChannelFilter.isAllowedChannel(pkg.key())) {
            CallbackInvoker2.dismiss(this.loadingDialog);
        }

        return Unit.INSTANCE;
    }
}
