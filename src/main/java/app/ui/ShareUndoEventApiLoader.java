/*
 * A no-argument function that fetches the IMShareUndoEventApi implementation through
 * pluggableSpiForReal, for use as a lazy initializer.
 */
package app.ui;

import com.ss.android.ugc.aweme.framework.services.PluggableExtentionKt;
import com.ss.android.ugc.aweme.im.saas.host.api.share.IMShareUndoEventApi;

import kotlin.jvm.functions.Function0;

public final class ShareUndoEventApiLoader extends Lambda implements Function0 {
    public ShareUndoEventApiLoader() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return PluggableExtentionKt.pluggableSpiForReal(IMShareUndoEventApi.class);
    }
}
