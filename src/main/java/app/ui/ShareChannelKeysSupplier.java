/*
 * Maps the channel host's current channel infos to their keys in order, or returns null when the
 * host has none. ShareLazyValues wraps it to provide the remote keys that ShareChannelListBuilder
 * appends.
 */
package app.ui;

import com.ss.android.ugc.aweme.share.base.model.ShareChannelInfo;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.functions.Function0;

public final class ShareChannelKeysSupplier extends LambdaBase implements Function0 {

    public ShareChannelKeysSupplier() {
        super(0);
    }

    @Override
    public final Object invoke() {
        // Reads the host directly, unlike ChannelKeyListSupplier, which reads ShareChannelCache.
        List<ShareChannelInfo> infos = ShareGlobals.channelHost.getChannelInfos();
        ArrayList keys;

        if (infos != null) {
            ArrayList mapped = new ArrayList(CollectionUtils2.collectionSizeOrDefault(infos, 10));

            Iterator iterator = infos.iterator();
            while (iterator.hasNext()) {
                ShareChannelInfo info = (ShareChannelInfo) iterator.next();
                // One key per info, so duplicate keys from the host are kept.
                String key = info.channelKey;
                mapped.add(key);
            }

            keys = mapped;
        } else {
            keys = null;
        }

        return keys;
    }
}
