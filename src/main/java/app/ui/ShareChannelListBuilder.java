/*
 * Builds the ordered list of share panel channels for the given content types. It starts from a
 * fixed key order, appends the remote keys from ShareLazyValues and ends with copy. It then
 * removes keys whose content needs are not met and asks ShareChannelRegistry to build each
 * remaining key. A key the registry cannot build is replaced by the copy entry from
 * ShareFallbackChannels, or dropped if that entry is absent.
 */
package app.ui;

import com.ss.android.ugc.aweme.share.base.model.ShareContentType;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

public final class ShareChannelListBuilder {

    public static final int DEFAULT_FLAG = 0;

    public static List buildChannelList(ShareContentType[] contentTypes, ChannelContext context) {
        // Null content types stay null, which later counts as offering neither a link nor media,
        // so both exclusion sets apply.
        List types = contentTypes != null ? ArrayUtils.asList(contentTypes) : null;
        ArrayList result = new ArrayList();
        ArrayList orderedKeys = new ArrayList();
        ArrayList excluded = new ArrayList();

        // Built-in keys come first, in this fixed order beginning with more.
        orderedKeys.add("more");
        orderedKeys.add("snapchat");
        orderedKeys.add("instagram");
        orderedKeys.add("instagram_story");
        orderedKeys.add("whatsapp_business");
        orderedKeys.add("whatsapp_status");
        orderedKeys.add("kakao_story");
        orderedKeys.add("facebook");
        orderedKeys.add("facebook_lite");
        orderedKeys.add("facebook_group");
        orderedKeys.add("messenger");
        orderedKeys.add("messenger_lite");
        orderedKeys.add("sms");
        orderedKeys.add("google_messages");
        orderedKeys.add("twitter");
        orderedKeys.add("viber");
        orderedKeys.add("vk");
        orderedKeys.add("whatsapp");
        orderedKeys.add("line");
        orderedKeys.add("band");
        orderedKeys.add("email");
        orderedKeys.add("imgur");
        orderedKeys.add("kakaotalk");
        orderedKeys.add("zalo");
        orderedKeys.add("telegram");
        orderedKeys.add("reddit");
        orderedKeys.add("discord");

        List remoteKeys = (List) ShareLazyValues.lazyChannelKeys.getValue();
        // Remote keys are appended without removing duplicates. A key present both here and
        // remotely appears twice and yields two channels.
        boolean remoteEmpty = remoteKeys == null || remoteKeys.isEmpty();

        if (!remoteEmpty) {
            List list1 = new ArrayList(CollectionUtils2.collectionSizeOrDefault(remoteKeys, 10));

            for (Object item : remoteKeys) {
                list1.add(Boolean.valueOf(orderedKeys.add(item)));
            }
        }

        // copy is added after the remote keys, so it is the last key unless a rule excludes it.
        orderedKeys.add("copy");

        // Channels that need a link are dropped when LINK is not offered
        if (types == null || !types.contains(ShareContentType.LINK)) {
            List linkRuleKeys = ChannelContentRules.LINK_RULE_KEYS;
            List list2 = new ArrayList(CollectionUtils2.collectionSizeOrDefault(linkRuleKeys, 10));

            for (Object item : linkRuleKeys) {
                list2.add(Boolean.valueOf(excluded.add(item)));
            }
        }

        // Channels that need media are dropped when no photo or video is offered
        if (types == null || !types.contains(ShareContentType.PHOTO) && !types.contains(ShareContentType.PHOTOS) && !types.contains(ShareContentType.VIDEO)) {
            // For example, with content types {LINK} only, the link rule is skipped, but
            // PHOTO_RULE_KEYS are excluded because none of PHOTO, PHOTOS or VIDEO is present.
            List photoRuleKeys = ChannelContentRules.PHOTO_RULE_KEYS;
            List list3 = new ArrayList(CollectionUtils2.collectionSizeOrDefault(photoRuleKeys, 10));

            for (Object item : photoRuleKeys) {
                list3.add(Boolean.valueOf(excluded.add(item)));
            }
        }

        ArrayList finalKeys = new ArrayList();
        Iterator iterator = orderedKeys.iterator();

        while (iterator.hasNext()) {
            Object key = iterator.next();
            // Filtering keeps the order and drops every occurrence of an excluded key.
            if (!excluded.contains(key)) {
                finalKeys.add(key);
            }
        }

        ArrayList channels = new ArrayList(CollectionUtils2.collectionSizeOrDefault(finalKeys, 10));
        Iterator chanIterator = finalKeys.iterator();

        while (chanIterator.hasNext()) {
            String key = (String) chanIterator.next();
            ShareChannelRegistry registryInstance = ShareChannelRegistry.INSTANCE;
            registryInstance.getClass();
            // The registry may reload its channel infos during this call if its list is null or
            // empty.
            Object channel = ShareChannelRegistry.createChannel(key, context);

            Boolean added;
            if (channel == null) {
                ShareFallbackChannels fallbackInstance = ShareFallbackChannels.INSTANCE;
                fallbackInstance.getClass();
                // Each unbuildable key adds the copy fallback, so copy can appear several times in
                // the result.
                Object fallback = ((LinkedHashMap) ShareFallbackChannels.CHANNELS).get("copy");
                if (fallback == null) {
                    added = null;
                } else {
                    added = Boolean.valueOf(result.add(fallback));
                }
            } else {
                added = Boolean.valueOf(result.add(channel));
            }

            channels.add(added);
        }

        return result;
    }
}
