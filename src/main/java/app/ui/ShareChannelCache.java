/*
 * Static store for share channel infos, a channel-key-to-drawable icon map filled by
 * ChannelIconCallback, and a lazily derived list of channel keys.
 */
package app.ui;

import android.graphics.drawable.Drawable;

import com.ss.android.ugc.aweme.share.base.model.ShareChannelInfo;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class ShareChannelCache {

    public static List<ShareChannelInfo> channelInfos;
    public static final Map<String, Drawable> iconDrawables = new LinkedHashMap<>();

    public static final DeferredValue2 channelKeysLazy = LazyFactory2.lazy(
        new ChannelKeyListSupplier()
    );
}
