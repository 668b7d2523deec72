/*
 * A no-argument function that fetches the IMShareSendingEventApi implementation through
 * pluggableSpiForReal, for use as a lazy initializer.
 */
package app.ui;

import com.ss.android.ugc.aweme.framework.services.PluggableExtentionKt;
import com.ss.android.ugc.aweme.im.saas.host.api.share.IMShareSendingEventApi;

import kotlin.jvm.functions.Function0;

public final class ShareSendingEventApiLoader extends Lambda implements Function0 {
    public ShareSendingEventApiLoader() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return PluggableExtentionKt.pluggableSpiForReal(IMShareSendingEventApi.class);
    }
}
