/*
 * Rebuilds a StickerItem model from a stored sticker record made of a string id, a numeric type
 * and a StickerMeta, whose string map `extra` and comma-joined URL strings hold most of the
 * fields. toStickerItem takes one of two paths. If `extra` has social avatar ext info JSON, it
 * builds a social-avatar item and asks the social avatar service's sticker set for the matching
 * expression. Otherwise it builds a general item and adds each optional sub-item only when its
 * trigger key is present and parses. Equality, hashing and the string form all use the same three
 * constructor values.
 */
package app.ui

import com.ss.android.ugc.aweme.im.common.model.AIMojiStickerItem
import com.ss.android.ugc.aweme.im.common.model.DuoAvatarStickerItem
import com.ss.android.ugc.aweme.im.common.model.IMTypingRecommendationSAExtInfo
import com.ss.android.ugc.aweme.im.common.model.SocialAvatarStickerItem
import com.ss.android.ugc.aweme.im.common.model.StickerBase
import com.ss.android.ugc.aweme.im.common.model.StickerImage
import com.ss.android.ugc.aweme.im.common.model.StickerItem
import com.ss.android.ugc.aweme.im.common.model.StickerUserInfo
import com.ss.android.ugc.aweme.im.common.model.StickerVariantItem
import com.ss.android.ugc.aweme.im.common.model.SubOnlyStickerItem
import com.ss.android.ugc.aweme.im.common.model.ThirdPartyTenorExtInfo
import com.ss.android.ugc.aweme.im.common.model.ThirdpartyStickerItem
import com.ss.android.ugc.aweme.im.common.model.TypingRecommendationItem
import com.ss.android.ugc.aweme.im.common.model.VideoToStickerItem
import com.ss.android.ugc.aweme.im.sticker.api.IMStickerApi

/**
 * The id is kept as a string because it may carry an "sa:" prefix or be non-numeric. Numeric
 * conversion happens only in toStickerItem.
 */
class StickerEntity(
    val id: String,
    val stickerType: Int,
    val meta: StickerMeta
) {
    companion object {
        @JvmField
        val supportedStickerTypes: Set<Int> = ArrayUtils.toSet(arrayOf(StickerType5.STATIC.type, StickerType5.ANIMATED.type, StickerType5.AIMOJI_STICKER_STATIC.type))
    }

    /**
     * stickerSAEntryId is passed through unchanged on both paths. A null result can come only from
     * the social avatar path, when its JSON fails to parse or the id is not numeric. The general
     * path always returns an item, even if every parsed field comes out null.
     */
    fun toStickerItem(stickerSAEntryId: Long?): StickerItem? {
        // The presence of this key, not stickerType, decides which path is taken.
        val sAExtInfoJson = meta.extra?.get("sa_ext_info")
        // Social avatar stickers carry their ext info as JSON and an id that may be prefixed with "sa:"
        if (StringParser.isNotEmpty(sAExtInfoJson)) {
            // runCatching turns malformed JSON into null instead of throwing. The let below then
            // yields null, so the whole method returns null.
            val sAExtInfo = runCatching {
                GsonHelper2.fromJsonElement(sAExtInfoJson, IMTypingRecommendationSAExtInfo::class.java)
            }.getOrNull()
            return sAExtInfo?.let { saExtInfo ->
                val stickerId = id.substringAfter("sa:", id)
                // A non-numeric remainder drops the parsed ext info, and the method returns null.
                val parsedId = NumberParsingJvm.parseLongOrNull(stickerId)
                if (parsedId != null) {
                    // Scans the service's sticker list for the sticker whose base id equals the
                    // ext info's original sticker id. A null at any link, or no match, leaves this
                    // null, and orEmpty below turns that into an empty value.
                    val matchedExpression = IMStickerApi.instance
                        .getService()
                        .imSocialAvatarService
                        .getStickerSet(
                            null,
                            null
                        )
                        .asStickerSetEntry()
                        ?.stickerList
                        ?.firstOrNull { it.stickerBase?.id == saExtInfo.originalStickerId }
                        ?.socialAvatarInfo
                        ?.expression
                    // The type is forced to AIMOJI_STICKER_STATIC whatever this.stickerType is.
                    // thirdPartyStrId keeps the raw id, including any "sa:" prefix. The creator
                    // uid comes from the ext info, not from meta.creatorUid. Both image entries
                    // read the same "uri" key.
                    return StickerItem(
                        stickerBase = StickerBase(
                            id = parsedId,
                            normalImage = StickerImage(
                                uri = meta.extra?.get("uri"),
                                urlList = meta.normalUrls?.let {
                                    // URLs are stored as one comma-joined string, so "a,b" gives
                                    // [a, b]. An empty string gives a one-element list holding "",
                                    // not an empty list.
                                    it.split(",")
                                },
                                width = meta.extra?.get("normal_img_width")?.let { NumberParsingJvm.parseIntOrNull(it) },
                                height = meta.extra?.get("normal_img_height")?.let { NumberParsingJvm.parseIntOrNull(it) },
                                format = meta.extra?.get("normal_img_format")
                            ),
                            smallImage = StickerImage(
                                uri = meta.extra?.get("uri"),
                                urlList = meta.smallUrls?.let {
                                    it.split(",")
                                },
                                width = meta.extra?.get("small_img_width")?.let { NumberParsingJvm.parseIntOrNull(it) },
                                height = meta.extra?.get("small_img_height")?.let { NumberParsingJvm.parseIntOrNull(it) },
                                format = meta.extra?.get("small_img_format")
                            ),
                            stickerType = StickerType5.AIMOJI_STICKER_STATIC.type,
                            status = meta.extra?.get("status")?.let { NumberParsingJvm.parseIntOrNull(it) },
                            title = meta.extra?.get("title"),
                            thirdPartyStrId = id
                        ),
                        userInfo = StickerUserInfo(
                            uid = saExtInfo.creatorUid,
                            nickname = null,
                            avatarThumb = null
                        ),
                        stickerSAEntryId = stickerSAEntryId,
                        stickerSetId = saExtInfo.originalStickerSetId,
                        socialAvatarStickerItem = SocialAvatarStickerItem(
                            uid = saExtInfo.creatorUid,
                            expression = matchedExpression.orEmpty(),
                            elementType = null,
                            input = null,
                            prompt = null,
                            originStickerId = saExtInfo.originalStickerId
                        )
                    )
                } else {
                    // Reached when the id after the prefix does not parse as a Long.
                    null
                }
            }
        } else {
            // The numeric id is tried first, then the "int_sticker_id" extra. An id of "abc" with
            // int_sticker_id "42" gives 42. If both fail, the id is null, but the item is still
            // built.
            val stickerId = NumberParsingJvm.parseLongOrNull(id)
                ?: meta.extra?.get("int_sticker_id")?.let { NumberParsingJvm.parseLongOrNull(it) }
            // Each optional sub-item below is built only if its trigger key exists and, where
            // needed, parses. Sub-only needs sticker_sub_type, video-to-sticker needs
            // origin_video_user_id, duo avatar needs duo_avatar_uid_list, third party needs
            // source, and typing recommendation needs typing_recommendation_ic_id. A missing
            // blocked_actions key gives EmptyList2 rather than null.
            return StickerItem(
                stickerBase = StickerBase(
                    id = stickerId,
                    normalImage = StickerImage(
                        uri = meta.extra?.get("uri"),
                        urlList = meta.normalUrls?.let {
                            // Same comma-split rule as the social avatar path. A stored value of
                            // "" becomes a one-element list.
                            it.split(",")
                        },
                        width = meta.extra?.get("normal_img_width")?.let { NumberParsingJvm.parseIntOrNull(it) },
                        height = meta.extra?.get("normal_img_height")?.let { NumberParsingJvm.parseIntOrNull(it) },
                        format = meta.extra?.get("normal_img_format")
                    ),
                    smallImage = StickerImage(
                        uri = meta.extra?.get("uri"),
                        urlList = meta.smallUrls?.let {
                            // The small image uses the same "uri" key as the normal image. Only
                            // its URL list and size keys differ.
                            it.split(",")
                        },
                        width = meta.extra?.get("small_img_width")?.let { NumberParsingJvm.parseIntOrNull(it) },
                        height = meta.extra?.get("small_img_height")?.let { NumberParsingJvm.parseIntOrNull(it) },
                        format = meta.extra?.get("small_img_format")
                    ),
                    stickerType = stickerType,
                    status = meta.extra?.get("status")?.let { NumberParsingJvm.parseIntOrNull(it) },
                    title = meta.extra?.get("title"),
                    thirdPartyStrId = meta.extra?.get("third_party_str_id")
                ),
                userInfo = StickerUserInfo(
                    uid = meta.creatorUid,
                    nickname = meta.extra?.get("creator_nickname"),
                    avatarThumb = null
                ),
                stickerSetId = meta.stickerSetId,
                stickerSAEntryId = stickerSAEntryId,
                createSource = meta.extra?.get("create_source")?.let { NumberParsingJvm.parseIntOrNull(it) },
                subOnlyItem = meta.extra?.get("sticker_sub_type")
                    ?.let { NumberParsingJvm.parseIntOrNull(it) }
                    ?.let { stickerSubType ->
                        SubOnlyStickerItem(
                            stickerSubType = stickerSubType,
                            tierId = meta.extra?.get("tier_id")
                        )
                    },
                videoToStickerItem = meta.extra?.get("origin_video_user_id")
                    ?.let { NumberParsingJvm.parseLongOrNull(it) }
                    ?.let { ownerUid ->
                        VideoToStickerItem(
                            videoToStickerOwnerUid = ownerUid,
                            videoToStickerId = meta.extra?.get("origin_video_id")?.let { NumberParsingJvm.parseLongOrNull(it) }
                        )
                    },
                aiMojiStickerItem = meta.extra?.get("aimoji_type")?.takeIf { it == "0" }
                    ?.let { aiMojiType ->
                        AIMojiStickerItem(
                            saOwnerUid = meta.extra?.get("sa_owner_uid")?.let { NumberParsingJvm.parseLongOrNull(it) },
                            clientStrategy = ListUtils17.firstOrNull(aiMojiType.split(","))
                        )
                    },
                socialAvatarStickerItem = meta.extra?.get("aimoji_type")?.takeIf { it == "1" }?.let {
                    // aimoji_type must be exactly "1" here and exactly "0" for the AIMoji sub-item
                    // above. So at most one of the two is set, and a value such as "1,2" matches
                    // neither. Duo avatar uids go through mapNotNull, so entries that parse to
                    // null are dropped instead of failing the list.
                    SocialAvatarStickerItem(
                        uid = meta.extra?.get("sa_owner_uid")?.let { NumberParsingJvm.parseLongOrNull(it) },
                        expression = meta.extra?.get("expressions")?.let { it.split(",") }
                            ?.let { ListUtils17.firstOrNull(it) },
                        elementType = meta.extra?.get("sa_element_type")?.let { NumberParsingJvm.parseIntOrNull(it) },
                        input = meta.extra?.get("sa_input"),
                        prompt = meta.extra?.get("sa_prompt"),
                        originStickerId = meta.extra?.get("sa_origin_sticker_id")?.let { NumberParsingJvm.parseLongOrNull(it) }
                    )
                },
                duoAvatarStickerItem = meta.extra?.get("duo_avatar_uid_list")?.let { list ->
                    DuoAvatarStickerItem(
                        uidList = list.split(",")
                            .mapNotNull { NumberParsingJvm.parseLongOrNull(it) },
                        expression = meta.extra?.get("duo_avatar_expression")
                    )
                },
                thirdPartyStickerItem = meta.extra?.get("source")?.let { NumberParsingJvm.parseIntOrNull(it) }?.let { source ->
                    ThirdpartyStickerItem(
                        source = source,
                        tenorExtInfo = meta.extra?.get("third_party_str_id")?.let { ThirdPartyTenorExtInfo(it, null) }
                    )
                },
                stickerVariant = meta.extra?.get("sticker_variant")?.let { NumberParsingJvm.parseIntOrNull(it) },
                stickerVariantItemsJson = meta.extra?.get("sticker_variant_items")?.let { variantsJson ->
                    runCatching {
                        // Variant JSON is read as an array and converted to a list. runCatching
                        // limits a bad value to a null here, and the rest of the item is still
                        // built. Blocked action codes that BlockedAction.fromCode maps to null are
                        // removed by mapNotNull.
                        ArrayUtils.toList(
                            GsonHelper2.fromJsonElement(
                                variantsJson,
                                Array<StickerVariantItem>::class.java
                            )
                        )
                    }.getOrNull()
                },
                blockActions = meta.extra?.get("blocked_actions")?.let { actions ->
                    actions.split(",").mapNotNull { action ->
                        BlockedAction.fromCode(NumberParsingJvm.parseIntOrNull(action))
                    }
                } ?: EmptyList2,
                typingRecommendationSAExtInfo = meta.extra?.get("typing_recommendation_ic_id")
                    ?.let { NumberParsingJvm.parseLongOrNull(it) }
                    ?.let { TypingRecommendationItem(typingRecommendationIcId = it) }
            )
        }
    }

    /**
     * The identity check short-circuits. Otherwise the other object must be a StickerEntity with
     * equal id, stickerType and meta, so meta comparison rests on StickerMeta's own equals.
     */
    override fun equals(other: Any?): Boolean {
        return if (this === other) {
            true
        } else other is StickerEntity && (id == other.id && stickerType == other.stickerType && meta == other.meta)
    }

    override fun hashCode(): Int {
        // Combines the same three fields used by equals, which keeps equal entities hashing alike.
        // Int arithmetic wraps on overflow. For example, id hash 10, type 2 and meta hash 5 give
        // (10*31+2)*31+5 = 9677.
        return (id.hashCode() * 31 + stickerType.hashCode()) * 31 + meta.hashCode()
    }

    override fun toString(): String {
        // Produces "StickerEntity(id=…, stickerType=…, meta=…)", with meta rendered through its
        // own toString.
        return StringBuilderUtils.build(
            StringBuilderUtils.newBuilder().append("StickerEntity(id=").append(id).append(", stickerType=").append(
                stickerType
            )
                .append(", meta=").append(meta).append(')')
        )
    }
}
