/*
 * Builds sticker message templates and their string parameter maps from set stickers, store
 * sticker items and video stickers. A template builder picks an image component and builds a
 * parameter map under "a:"-prefixed and preview keys. It wraps that map in a BaseRequestComponent
 * and returns a StickerTemplate that also carries the caller's attachment and header components.
 * The parameter maps write absent values as empty strings or as 0, depending on the method. The
 * remaining service members answer with empty bodies, null, false, an empty map or their input
 * unchanged.
 */
package app.ui;

import android.content.Context;

import com.bytedance.im.core.common.statusmsg.BusinessCommandMessage;
import com.bytedance.im.core.proto.ReferenceInfo;
import com.ss.android.ugc.aweme.base.model.UrlModel;
import com.ss.android.ugc.aweme.im.common.model.SetSticker;
import com.ss.android.ugc.aweme.im.common.model.StickerBase;
import com.ss.android.ugc.aweme.im.common.model.StickerImage;
import com.ss.android.ugc.aweme.im.common.model.StickerItem;
import com.ss.android.ugc.aweme.im.common.model.StickerSubType;
import com.ss.android.ugc.aweme.im.common.model.StickerUrlStruct;
import com.ss.android.ugc.aweme.im.common.model.StickerUserInfo;
import com.ss.android.ugc.aweme.im.common.model.VideoSticker;
import com.ss.android.ugc.aweme.im.common.model.VideoToStickerItem;
import com.ss.android.ugc.aweme.im.message.content.BaseHeader;
import com.ss.android.ugc.aweme.im.message.content.TextReactAttachment;
import com.ss.android.ugc.aweme.im.message.template.card.StickerTemplate;
import com.ss.android.ugc.aweme.im.message.template.component.AttachmentComponent;
import com.ss.android.ugc.aweme.im.message.template.component.BaseHeaderComponent;
import com.ss.android.ugc.aweme.im.message.template.component.BaseRequestComponent;
import com.ss.android.ugc.aweme.im.message.template.component.ImageComponent;
import com.ss.android.ugc.aweme.im.message.template.component.QueryDataComponent;
import com.ss.android.ugc.aweme.im.message.template.component.ResolutionComponent;
import com.ss.android.ugc.aweme.im.message.template.component.UserInfoComponent;
import com.ss.android.ugc.aweme.im.message.template.data.QuoteMode;
import com.ss.android.ugc.aweme.im.strategy.businessconfig.PreshownStickerItem;

import java.util.List;
import java.util.Map;

import kotlin.Pair;

import okio.ByteString;

public final class StickerTemplateFactory implements StickerTemplateService {

    public static final StickerTemplateFactory INSTANCE = new StickerTemplateFactory();

    /**
     * The image is chosen by sticker type. ANIMATED reads the animated URL, while STATIC,
     * AIMOJI_STICKER_STATIC and STREAK_STICKER read the static URL; in both cases the
     * mid-resolution UrlModel supplies the uri and url list.
     */
    @Override
    public final StickerTemplate buildSetStickerTemplate(SetSticker setSticker, Context context, AttachmentComponent attachmentComponent, String s, BaseHeaderComponent baseHeaderComponent) {
        ImageComponent imageComponent;
        Integer sType;
        if (setSticker == null) {
            sType = null;
        } else {
            sType = setSticker.getStickerType();
        }

        StickerType animatedType = StickerType.ANIMATED;
        StickerUrlStruct stickerUrlStruct;
        // A null setSticker gives a null sType, so it fails this test and the test at the static
        // branch, and ends at the grey placeholder.
        if (sType != null && sType.intValue() == animatedType.getType()) {
            String first;
            stickerUrlStruct = setSticker.getAnimateUrl();
            if (stickerUrlStruct != null) {
                UrlModel midResolutionUrl = stickerUrlStruct.getMidResolutionUrl();
                if (midResolutionUrl != null) {
                    first = midResolutionUrl.getUri();
                } else {
                    first = null;
                }
            } else {
                first = null;
            }

            stickerUrlStruct = setSticker.getAnimateUrl();
            List<String> second = null;
            if (stickerUrlStruct != null) {
                UrlModel midResolutionUrl = stickerUrlStruct.getMidResolutionUrl();
                if (midResolutionUrl != null) {
                    second = midResolutionUrl.getUrlList();
                }
            }
            // A missing url list becomes an empty list, so the image component never gets a null
            // list, though its uri may still be null.
            if (second == null) {
                second = EmptyList.INSTANCE;
            }

            ImageComponent imageComponent1 = new ImageComponent(second, first,  null, null, null, 60);
            imageComponent = imageComponent1;
        } else {
            StickerType staticType = StickerType.STATIC;
            // A null type, or one matching none of the three static kinds, uses the grey
            // placeholder image.
            if (sType == null || (sType.intValue() != staticType.getType() && sType.intValue() != StickerType.AIMOJI_STICKER_STATIC.getType() && sType.intValue() != StickerType.STREAK_STICKER.getType())) {
                imageComponent = ImageComponentDefaults.getGreyPlaceholder();
            } else {
                String first = null;
                stickerUrlStruct = setSticker.getStaticUrl();
                if (stickerUrlStruct != null) {
                    UrlModel midResolutionUrl = stickerUrlStruct.getMidResolutionUrl();
                    if (midResolutionUrl != null) {
                        first = midResolutionUrl.getUri();
                    }
                }

                stickerUrlStruct = setSticker.getStaticUrl();
                List<String> second = null;
                if (stickerUrlStruct != null) {
                    UrlModel midResolutionUrl = stickerUrlStruct.getMidResolutionUrl();
                    if (midResolutionUrl != null) {
                        second = midResolutionUrl.getUrlList();
                    }
                }

                if (second == null) {
                    second = EmptyList.INSTANCE;
                }

                ImageComponent imageComponent1 = new ImageComponent(second, first,  null, null, null, 60);
                imageComponent = imageComponent1;
            }
        }

        StickerTemplate stickerTemplate;
        // A null setSticker yields a template with no components, discarding the placeholder
        // chosen above. Only a non-null setSticker reaches buildSetStickerParams, which
        // dereferences it.
        if (setSticker == null) {
            stickerTemplate = new StickerTemplate(null, null, null, 0, 0, null, null, null, null, null, null, null, 32767);
        } else {
            BaseRequestComponent component = new BaseRequestComponent(
                    new QueryDataComponent(null, buildSetStickerParams(setSticker, attachmentComponent),  1));
            stickerTemplate = new StickerTemplate(imageComponent, null, null, 0, 0, null, null, null, attachmentComponent, null, component, baseHeaderComponent, 22014);
        }

        return stickerTemplate;
    }

    /**
     * Every link from stickerItem to its base, image, user info and video info may be null, and
     * each is checked before use.
     */
    @Override
    public final StickerTemplate buildStickerItemTemplate(StickerItem stickerItem, Context context, AttachmentComponent attachmentComponent, String s, BaseHeaderComponent baseHeaderComponent) {
        StickerImage image = null;
        if (stickerItem != null) {
            StickerBase imageBase = stickerItem.getStickerBase();
            if (imageBase != null) {
                image = imageBase.getImage();
            }
        }

        String uri = null;
        List<String> urlList = null;
        Integer imageWidth = null;
        Integer imageHeight = null;
        if (image != null) {
            uri = image.getUri();
            urlList = image.getUrlList();
            imageWidth = image.getWidth();
            imageHeight = image.getHeight();
        }
        if (urlList == null) {
            urlList = EmptyList.INSTANCE;
        }
        // Missing dimensions fall back to 1x1
        int width = imageWidth != null ? imageWidth : 1;
        int height = imageHeight != null ? imageHeight : 1;
        // For example, an image reporting width 300 and a null height gives a 300x1 resolution.
        ResolutionComponent resolutionComponent = new ResolutionComponent(width, height);
        ImageComponent imageComponent = new ImageComponent(urlList, uri, resolutionComponent, null, null, 52);

        final ParamsBuilder paramsBuilder = new ParamsBuilder();
        // a:sticker_id and a:sticker_type are only put when present, while a:sticker_set_id and
        // a:sticker_creator_user_id are always put, as "0" when absent.
        if (stickerItem != null) {
            StickerBase base = stickerItem.getStickerBase();
            if (base != null) {
                Long id = base.getId();
                if (id != null) {
                    paramsBuilder.put("a:sticker_id", String.valueOf(id.longValue()));
                }
            }
        }

        long setId = 0L;
        if (stickerItem != null) {
            Long itemSetId = stickerItem.getSetId();
            if (itemSetId != null) {
                setId = itemSetId;
            }
        }
        paramsBuilder.put("a:sticker_set_id", String.valueOf(setId));

        long creatorUid = 0L;
        if (stickerItem != null) {
            StickerUserInfo userInfo = stickerItem.getUserInfo();
            if (userInfo != null) {
                Long uid = userInfo.getCreatorUid();
                if (uid != null) {
                    creatorUid = uid;
                }
            }
        }

        paramsBuilder.put("a:sticker_creator_user_id", String.valueOf(creatorUid));
        if (stickerItem != null) {
            StickerBase base2 = stickerItem.getStickerBase();
            if (base2 != null) {
                Integer type = base2.getStickerType();
                if (type != null) {
                    paramsBuilder.put("a:sticker_type", String.valueOf(type.intValue()));
                }
            }
        }

        // These three preview keys take the same fixed values in buildSetStickerParams and
        // buildVideoStickerParams.
        paramsBuilder.put("sender_preview", "avatars_in_dm_notif_sender_side");
        paramsBuilder.put("receiver_preview", "avatars_in_dm_notif_recipient_side");
        paramsBuilder.put("quote_preview", "im_big_emoji_msg_hint");
        if (stickerItem != null) {
            // a:origin_video_id is put whenever video info exists, as an empty string if it has no
            // original video id; without video info the key is absent.
            VideoToStickerItem videoInfo = stickerItem.getVideoStickerInfo();
            if (videoInfo != null) {
                Long videoId = videoInfo.getOriginalVideoId();
                String idStr;
                if (videoId != null) {
                    idStr = videoId.toString();
                } else {
                    idStr = "";
                }
                paramsBuilder.put("a:origin_video_id", idStr);
            }

            StickerBase base3 = stickerItem.getStickerBase();
            if (base3 != null) {
                String title = base3.getTitle();
                if (title != null) {
                    paramsBuilder.put("a:sticker_title", title);
                }
            }
        }

        Map params = paramsBuilder.build();

        // The user info falls back to creator id -1 and an empty nickname. So an item with no user
        // info gets "0" in the params above but -1 here, the same value getUnknownId returns.
        long creatorId = -1L;
        String creatorNickname = "";
        if (stickerItem != null) {
            StickerUserInfo creatorInfo = stickerItem.getUserInfo();
            if (creatorInfo != null) {
                Long uid = creatorInfo.getCreatorUid();
                if (uid != null) {
                    creatorId = uid;
                }
                String nickname = creatorInfo.getCreatorNickname();
                if (nickname != null) {
                    creatorNickname = nickname;
                }
            }
        }
        UserInfoComponent userInfoComponent = new UserInfoComponent(creatorId, creatorNickname, 4);
        BaseRequestComponent requestComponent = new BaseRequestComponent(new QueryDataComponent(null, params, 1));
        return new StickerTemplate(imageComponent, userInfoComponent, null, 0, 0, null, null, null, attachmentComponent, null, requestComponent, baseHeaderComponent, 22010);
    }

    /**
     * Ignores stickerItem and returns whatever a ParamsBuilder with nothing put into it builds.
     */
    @Override
    public final Map buildStickerItemParams(StickerItem stickerItem) {
        return new ParamsBuilder().build();
    }

    /**
     * Returns nine entries built from setSticker. setSticker must be non-null, which
     * buildSetStickerTemplate ensures by calling this only in its non-null branch.
     */
    @Override
    public final Map<String, String> buildSetStickerParams(SetSticker setSticker, AttachmentComponent attachmentComponent) {
        // Absent ids and type become empty strings here, not "0" as in buildStickerItemTemplate.
        Long stickerId = setSticker.getStickerId();
        String stickerIdStr;
        if (stickerId != null) {
            stickerIdStr = stickerId.toString();
        } else {
            stickerIdStr = "";
        }

        Long setId = setSticker.getSetId();
        String setIdStr;
        if (setId != null) {
            setIdStr = setId.toString();
        } else {
            setIdStr = "";
        }

        Long authorUid = setSticker.getAuthorUid();
        String authorUidStr;
        if (authorUid != null) {
            authorUidStr = authorUid.toString();
        } else {
            authorUidStr = "";
        }

        String stickerTypeStr;
        Integer stickerType = setSticker.getStickerType();
        if (stickerType != null) {
            stickerTypeStr = stickerType.toString();
        } else {
            stickerTypeStr = "";
        }

        StickerSubType stickerSubType = setSticker.getStickerSubType();
        // The sub type is sent as its enum ordinal. A null sub type reaches String.valueOf as a
        // null Integer and gives the text "null", not an empty string.
        String subTypeStr = String.valueOf(stickerSubType != null ? Integer.valueOf(stickerSubType.ordinal()) : null);
        String tierIdStr = String.valueOf(setSticker.getTierId());

        return Maps.mapOfPairs(new Pair[]{
                new Pair<>("a:sticker_id", stickerIdStr),
                new Pair<>("a:sticker_set_id", setIdStr),
                new Pair<>("a:sticker_creator_user_id", authorUidStr),
                new Pair<>("a:sticker_type", stickerTypeStr),
                new Pair<>("sender_preview", "avatars_in_dm_notif_sender_side"),
                new Pair<>("receiver_preview", "avatars_in_dm_notif_recipient_side"),
                new Pair<>("quote_preview", "im_big_emoji_msg_hint"),
                new Pair<>("a:sticker_sub_type", subTypeStr),
                new Pair<>("a:tier_id", tierIdStr)
        });
    }

    /**
     * Sentinel -1, matching the creator id buildStickerItemTemplate uses when no uid is known.
     */
    @Override
    public final long getUnknownId() {
        return -1L;
    }

    /**
     * Builds nine entries, with the video sticker id under a:sticker_id. Each absent value,
     * including a null enterFrom or enterMethod, becomes an empty string, and the three preview
     * keys take the same fixed values as the other builders.
     */
    @Override
    public final Map<String, String> buildVideoStickerParams(VideoSticker videoSticker, String enterFrom, String enterMethod) {
        String videoId = null;
        String videoIdStr = null;
        String str = null;
        String enterMethodStr = null;
        Long videoStickerId = videoSticker.getVideoStickerId();
        if (videoStickerId != null) {
            videoIdStr = videoStickerId.toString();
        } else {
            videoIdStr = "";
        }

        Long originVideoId = videoSticker.getOriginVideoId();
        if (originVideoId != null) {
            videoId = originVideoId.toString();
        } else {
            videoId = "";
        }

        Integer stickerType = videoSticker.getStickerType();
        if (stickerType != null) {
            str = stickerType.toString();
        } else {
            str = "";
        }

        Long creatorUid = videoSticker.getCreatorUid();
        String creatorUidStr;
        if (creatorUid != null) {
            creatorUidStr = creatorUid.toString();
        } else {
            creatorUidStr = "";
        }

        String enterFromStr;
        if (enterFrom != null) {
            enterFromStr = enterFrom;
        } else {
            enterFromStr = "";
        }

        if (enterMethod != null) {
            enterMethodStr = enterMethod;
        } else {
            enterMethodStr = "";
        }

        return Maps.mapOfPairs(new Pair[]{
                new Pair<>("a:sticker_id", videoIdStr),
                new Pair<>("a:origin_video_id", videoId),
                new Pair<>("a:sticker_type", str),
                new Pair<>("a:sticker_creator_user_id", creatorUidStr),
                new Pair<>("enter_from", enterFromStr),
                new Pair<>("enter_method", enterMethodStr),
                new Pair<>("sender_preview", "avatars_in_dm_notif_sender_side"),
                new Pair<>("receiver_preview", "avatars_in_dm_notif_recipient_side"),
                new Pair<>("quote_preview", "im_big_emoji_msg_hint")
        });
    }

    /**
     * Empty body; the item is not read.
     */
    @Override
    public final void processStickerItem(StickerItem stickerItem) {
    }

    /**
     * Empty body; sent messages are not observed here.
     */
    @Override
    public final void onMessageSent(ChatMessage chatMessage) {
    }

    /**
     * Returns urlModel unchanged; s is not read.
     */
    @Override
    public final UrlModel resolveUrlModel(UrlModel urlModel, String s) {
        return urlModel;
    }

    /**
     * Empty body, so no message is built or sent and messageEventListener is never called.
     */
    @Override
    public final void handleVideoStickerSend(VideoSticker videoSticker, String s, ValueHolder valueHolder, Map<String, String> linkedHashMap, Map<String, String> linkedHashMap2, ByteString byteString, MessageEventListener messageEventListener, MessageBuilder messageBuilder, Context context, QuoteMode quoteMode, BaseHeaderComponent baseHeaderComponent) {
    }

    /**
     * Empty body; builder and sendListener are never called.
     */
    @Override
    public final void handleStickerSend(Context context, MessageBuilder builder, MessageEventListener sendListener, com.bytedance.im.core.proto.ReferenceInfo referenceInfo, ValueHolder valueHolder, StickerItem stickerItem, StickerParamExtra stickerParamExtra, AttachmentComponent component, BaseHeaderComponent header, String simType, Map simBusiness, Map transInfoExtra, ByteString contactListExtra, boolean withStickerBelongType) {
    }

    /**
     * Empty body; nothing is sent for the set sticker.
     */
    @Override
    public final void handleSetStickerSend(Context context, MessageBuilder builder, MessageEventListener sendListener, com.bytedance.im.core.proto.ReferenceInfo referenceInfo, ValueHolder valueHolder, SetSticker setSticker, AttachmentComponent component, BaseHeaderComponent header, String simType, Map simBusiness, Map transInfoExtra, ByteString contactListExtra, boolean withStickerBelongType) {
    }

    /**
     * Empty body; no quote message is built.
     */
    @Override
    public final void handleQuoteSend(MixedStickerItem mixedStickerItem, String s, CustomStickerEnterMethod enterMode, String text, Map enterMethod, Map enterFrom, ByteString quoteMessageUuid, MessageEventListener messageEventListener, MessageBuilder quoteInfo, QuoteMode quoteMode, TextReactAttachment textReactExtra, BaseHeader referenceInfo) {
    }

    /**
     * Business commands are ignored.
     */
    @Override
    public final void onBusinessCommand(BusinessCommandMessage businessCmd) {
    }

    /**
     * Always null, so callers get no preshown text.
     */
    @Override
    public final String getPreshownStickerText(PreshownStickerItem preshownSticker) {
        return null;
    }

    /**
     * Empty body; the shown preshown sticker is not recorded or sent.
     */
    @Override
    public final void onPreshownStickerShown(PreshownStickerItem preshownSticker, String session, Map stats, MessageBuilder builder, Context context, com.bytedance.im.core.proto.ReferenceInfo referenceInfo) {
    }

    /**
     * Empty body; the query is not used.
     */
    @Override
    public final void onStickerSearch(String query) {
    }

    /**
     * Empty body; nothing is recorded for the sent sticker.
     */
    @Override
    public final void onStickerSent(HostActivity hostActivity, StickerItem stickerItem, String sessionId, Integer stickerTabPosition, String enterMethod) {
    }

    /**
     * Returns an empty map whatever the inputs, unlike buildSetStickerParams and
     * buildVideoStickerParams, which always include the preview keys.
     */
    @Override
    public final Map<String, String> buildStickerTypeParams(Integer stickerType, Long stickerId, Long authorUid) {
        return Maps.emptyMap();
    }

    /**
     * Always null; buildAimojiDetailSheetSource turns a null id into 0.
     */
    @Override
    public final Long getTemplateStickerId(StickerTemplate template) {
        return null;
    }

    /**
     * Always null; with null extra data, buildAimojiDetailSheetSource takes only the material id
     * from the mix studio component.
     */
    @Override
    public final SATypingRecommendationExtraData getExtraData(StickerTemplate template) {
        return null;
    }

    /**
     * Reports every template, including null, as not valid.
     */
    @Override
    public final boolean isStickerValid(StickerTemplate template) {
        return false;
    }
}
