/*
 * Maps channel keys to channel APIs and builds panel items from them. Static setup first registers
 * every IChannelApi the protocol registry returns, under its own key. Then reload puts a
 * ShareChannelService for each host channel info, replacing any registered API with the same key.
 * createChannel reloads when the info list is null or empty; dispatchChannel hands a built item to
 * a request builder.
 */
package app.ui;

import com.bytedance.provider.impl.GScope;
import com.ss.android.ugc.aweme.channel.share.model.IChannelApi;
import com.ss.android.ugc.aweme.channel.share.model.ShareChannelService;
import com.ss.android.ugc.aweme.share.base.model.ShareChannelInfo;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class ShareChannelRegistry {

    public static final ShareChannelRegistry INSTANCE = new ShareChannelRegistry();

    public static final Map<String, IChannelApi> apis = new LinkedHashMap<>();
    public static List<ShareChannelInfo> channelInfos = new ArrayList<>();

    static {
        List registry = ProtocolRegistry.getAll(GScope.LL, IChannelApi.class);
        // A null result from the protocol registry is treated as no APIs.
        List apiList = registry == null ? new ArrayList() : registry;

        Iterator iterator = apiList.iterator();
        while (iterator.hasNext()) {
            IChannelApi api = (IChannelApi) iterator.next();
            // A later API with the same key replaces an earlier one.
            apis.put(api.getChannelKey(), api);
        }

        INSTANCE.getClass();
        reload();
    }

    public static void reload() {
        // The host's list replaces channelInfos on every reload, even when that list is null or
        // empty.
        List<ShareChannelInfo> infos = ShareGlobals.channelHost.getChannelInfos();
        channelInfos = infos;

        if (infos != null && !infos.isEmpty()) {
            List<ShareChannelInfo> currentInfos = channelInfos;
            if (currentInfos != null) {
                List mapped = new ArrayList(CollectionUtils2.collectionSizeOrDefault(currentInfos, 10));

                Iterator iterator = currentInfos.iterator();
                while (iterator.hasNext()) {
                    Object info = iterator.next();
                    ShareChannelInfo channelInfo = (ShareChannelInfo) info;
                    // put replaces any API already stored under this key. Host infos therefore
                    // override the protocol-registered APIs.
                    mapped.add(apis.put(
                        channelInfo.channelKey,
                        new ShareChannelService(channelInfo)
                    ));
                }
            }
        }
    }

    public static PanelItem createChannel(String channelKey, ChannelContext context) {
        List infos = channelInfos;

        // While the host returns no infos, every call triggers another reload.
        if (infos == null || infos.isEmpty()) {
            reload();
        }

        LinkedHashMap apiMap = (LinkedHashMap) apis;
        IChannelApi api = (IChannelApi) apiMap.get(channelKey);

        PanelItem result;
        if (api != null) {
            // The API may return null, and the list builder then substitutes the copy fallback.
            result = api.getChannel(context);
        } else {
            result = null;
        }

        return result;
    }

    public static boolean dispatchChannel(String channelKey, ChannelContext context, ShareRequestBuilder3 builder) {
        LinkedHashMap apiMap = (LinkedHashMap) apis;
        IChannelApi api = (IChannelApi) apiMap.get(channelKey);
        boolean dispatched;

        // Unlike createChannel, this never reloads. It returns true only when an API exists and
        // builds a non-null item, which is then passed to builder.accept.
        if (api != null) {
            PanelItem channel = api.getChannel(context);

            if (channel != null) {
                builder.accept(channel);
                dispatched = true;
            } else {
                dispatched = false;
            }
        } else {
            dispatched = false;
        }

        return dispatched;
    }
}
