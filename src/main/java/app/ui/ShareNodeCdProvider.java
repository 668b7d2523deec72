/*
 * Provider behind BtmConfig.shareNodeCD: it returns the share-node map from the static depend, or
 * an empty map when depend is unset or returns null.
 */
package app.ui;

import java.util.Map;

import kotlin.jvm.functions.Function0;

public final class ShareNodeCdProvider extends Lambda implements Function0 {
    public ShareNodeCdProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        BtmDepend depend = BtmConfig.depend;
        Map<String, String> cd = depend != null ? depend.getShareNodeCd() : null;
        if (cd == null) {
            cd = MapUtilsKt.emptyMap();
        }
        return cd;
    }
}
