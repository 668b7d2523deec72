/*
 * A no-argument function that fetches the IMShareCompleteEventApi implementation through
 * pluggableSpiForReal, for use as a lazy initializer.
 */
package app.ui;

import com.ss.android.ugc.aweme.framework.services.PluggableExtentionKt;
import com.ss.android.ugc.aweme.im.saas.host.api.share.IMShareCompleteEventApi;

import kotlin.jvm.functions.Function0;

public final class ShareCompleteEventApiLoader extends Lambda implements Function0 {
    public ShareCompleteEventApiLoader() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return PluggableExtentionKt.pluggableSpiForReal(IMShareCompleteEventApi.class);
    }
}
