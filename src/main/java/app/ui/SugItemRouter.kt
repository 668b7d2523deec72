/*
 * Converts source entities and reference strings into avatar items and sheet items, and opens a
 * chosen reference item. selectItems turns 1-based reference strings into picks from the source
 * list and hands them to toSheetItems, which pairs video sources with loaded feed items and web
 * sources with their documents. openItem then routes by item kind. A video item goes to a detail
 * page after a one-item model is placed in FeedViewModelHolder. A web link opens a third-party
 * page URI carrying tracking JSON, and a product opens its own URL with track params.
 */
package app.ui

import android.content.Context
import android.os.Bundle
import com.bytedance.mt.protector.impl.UriProtector
import com.bytedance.mt.protector.impl.string2number.CastIntegerProtector
import com.bytedance.router.SmartRoute
import com.bytedance.router.SmartRouter
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.appendMobParam
import com.ss.android.ugc.aweme.search.pages.result.common.reflist.search.model.RefSource
import com.ss.android.ugc.aweme.search.pages.result.pov.model.SourceFromEntities
import com.ss.android.ugc.tiktok.lite.R
import org.json.JSONException
import org.json.JSONObject

object SugItemRouter {

    /**
     * Returns an empty list when the entity list is null. Entities of a type other than 1, 2 or 3
     * add nothing. Types 1 and 2 get the shared default thumbnail, or an empty string when it is
     * null.
     */
    @JvmStatic
    fun buildAvatarItems(entities: SourceFromEntities): List<AvatarItem> {
        val list = entities.entityList ?: return emptyList()
        val result = mutableListOf<AvatarItem>()
        for (entity in list) {
            when (entity.type) {
                1 -> {
                    // A user entity uses its avatar URL, with the default-avatar icon at 16 dp as
                    // the fallback drawable.
                    val url = entity.userAvatar
                    val defAvatar = entities.defaultThumbnailUrl ?: ""
                    result.add(
                        AvatarItem(
                            url, defAvatar, IconDrawableBuilder().apply {
                                iconRes = R.raw.icon_color_default_avatar
                                width = 16.dp.pixel
                                height = 16.dp.pixel
                            }
                        )
                    )
                }

                2 -> {

                    // A web entity uses its page icon, or an empty string when there is none.
                    val url = entity.web?.webIcon ?: ""
                    val defAvatar = entities.defaultThumbnailUrl ?: ""
                    result.add(
                        AvatarItem(
                            url, defAvatar,
                            if (ShowNewAnswerEarthIcon.value) {
                                // The flag picks a tinted 16 dp earth icon; otherwise a 12 dp link
                                // icon with a different tint attribute is used.
                                IconDrawableBuilder().apply {
                                    iconRes = R.raw.icon_earth_w_fill
                                    width = 16.dp.pixel
                                    height = 16.dp.pixel
                                    tintAttr = R.attr.a0z
                                }
                            } else IconDrawableBuilder().apply {
                                iconRes = R.raw.icon_link
                                width = 12.dp.pixel
                                height = 12.dp.pixel
                                tintAttr = R.attr.a0t
                            }
                        )
                    )
                }

                3 -> {
                    // A type 3 entity gets a blank placeholder with no default thumbnail and no
                    // fallback icon.
                    result.add(AvatarItem("", null, null))
                }

            }
        }
        return result
    }


    /**
     * Each item gets its 0-based position in pick and the full pick size as total. Both are taken
     * before nulls are filtered, so positions can skip. Example: three picks where the middle web
     * source has no document yield items at positions 0 and 2, both with total 3.
     */
    @JvmStatic
    fun toSheetItems(
        pick: List<RefSource>, awemes: List<Aweme>?
    ): List<RenderItem<*>> {
        return pick.mapIndexed { pickIndex, item ->
            when (item.type) {
                1 -> {
                    // A video source with no feed item of the same aid becomes null and is
                    // filtered out.
                    awemes?.find { it.aid == item.awemeId }?.let {
                        AwemeReferenceItem(pickIndex, pick.size, it)
                    }
                }

                2 -> {
                    item.webDoc?.let { webDoc ->
                        WebLinkReferenceItem(
                            webTitle = webDoc.webTitle,
                            index = pickIndex,
                            total = pick.size,
                            webName = webDoc.webName,
                            webSummary = webDoc.webSummary,
                            link = webDoc.webLink,
                            webIcon = webDoc.webIcon,
                        )
                    }
                }

                else -> null
            }
        }.filterNotNull()
    }

    /**
     * Returns null when the reference list is null or when any step throws. The indices are passed
     * as a set, so a repeated reference such as "2", "2" selects its source once.
     */
    @JvmStatic
    fun selectItems(
        sourceFromItems: List<RefSource>,
        sourceReferences: List<CharSequence>?,
        awemes: List<Aweme>?
    ): List<RenderItem<*>>? {
        return try {
            // References are 1-based; out-of-range ones are dropped.
            val indices = sourceReferences?.mapNotNull {
                // Example with two sources: references "1" and "3" give indices 0 and 2. Index 2
                // is outside 0..1 and is dropped, leaving {0}.
                val index = CastIntegerProtector.parseInt(it.toString()) - 1
                index.takeIf { index in sourceFromItems.indices }
            }?.toSet()
            val picks = indices?.let { sources ->
                CollectionUtils.pickIndices(sources, sourceFromItems)
            }
            picks?.let {
                toSheetItems(it, awemes)
            }
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Item kinds other than the three handled here do nothing. A null context skips opening,
     * although the web-link branch still builds its URI first.
     */
    @JvmStatic
    fun openItem(item: ItemEventParams, context: Context?, sheetParams: SheetParams?) {
        when (item) {
            is AwemeReferenceItem -> {
                context?.let {

                    // This return leaves openItem entirely when the item holds no feed item.
                    val aweme = item.aweme ?: return
                    val extraParams = sheetParams?.extraParams
                    val source = extraParams?.get("enter_from")
                    // The cache check on the enter_from extra decides which enter_from value is
                    // set, and whether the reference layer is set.
                    val hasRecord = TakoServiceDelegate.delegate.hasCache(source)
                    val bundle = Bundle()
                    bundle.putStringToBundle("id", aweme.aid)
                    if (hasRecord) {
                        bundle.putStringToBundle("enter_from", "from_chat_inner_cell")
                        bundle.putStringToBundle("tikbot_layer", "reference_layer")
                    } else {
                        bundle.putStringToBundle("enter_from", "from_no_request")
                    }
                    // Non-empty extras are written after these defaults, so an extra enter_from is
                    // the last value put under that key.
                    extraParams?.forEach { (key, value) ->
                        if (StringParser.isNotEmpty(value)) {
                            bundle.putStringToBundle(key, value)
                        }
                    }

                    val isPage = extraParams?.get("is_page")
                    val searchType = extraParams?.get("search_type")
                    val model = SearchAwemeModel()
                    // is_page and search_type are passed to the feed item's mob params as read
                    // from the extras, even when absent.
                    aweme.appendMobParam("is_page", isPage)
                    aweme.appendMobParam("search_type", searchType)
                    model.setAwemeList(listOf(aweme))
                    model.feedInfo = aweme.fromAweme()
                    // The holder is set before the route opens, so it already holds this one-item
                    // model when the detail route starts.
                    FeedViewModelHolder.feedViewModel = model

                    val route = SmartRoute(it)
                    route.withParam(bundle)
                    route.withUrl("//aweme/detail")
                    route.open()
                }
            }

            is WebLinkReferenceItem -> {
                val link = item.link
                val extraParams = sheetParams?.extraParams
                val source = extraParams?.get("enter_from")
                val hasRecord = TakoServiceDelegate.delegate.hasCache(source)
                // With a cached record, the page gets custom stay, click and close event keys.
                // Without one, this object stays empty and the tracking object below gets
                // page_type web_rag instead.
                val businessEventKeys = JSONObject().apply {
                    if (hasRecord) {
                        put("business_event_keys_stay_time", "tikbot_webpage_stay_time")
                        put("business_event_keys_button_click", "tikbot_webpage_button_click")
                        put("business_event_keys_close", "tikbot_webpage_close")
                    }
                }
                val businessEventTracking = JSONObject().apply {
                    if (!hasRecord) {
                        put("page_type", "web_rag")
                    }
                    // Non-empty extras are added after page_type, so an extra named page_type
                    // replaces it.
                    putNonEmpty(this, extraParams)
                }

                // click_time is the current time in milliseconds, taken while the URI is built.
                val uri =
                    UriProtector.parse("aweme://search_third_party/").buildUpon()
                        .appendQueryParameter("url", link)
                        .appendQueryParameter(
                            "business_event_tracking", businessEventTracking.toJsonString()
                        )
                        .appendQueryParameter(
                            "business_event_keys", businessEventKeys.toJsonString()
                        )
                        .appendQueryParameter(
                            "click_time",
                            System.currentTimeMillis().toString()
                        )

                // Only with a record, five known keys are copied when their value is non-null,
                // including empty strings. Most are renamed, e.g. message_id becomes
                // tako_message_id, while sub_process_id keeps its name. Other keys are ignored.
                if (hasRecord) {
                    val info = JSONObject()
                    extraParams?.forEach { (key, value) ->
                        value?.let {
                            when (key) {
                                "message_id" -> info.put("tako_message_id", it)
                                "process_id" -> info.put("tako_process_id", it)
                                "sub_process_id" -> info.put("sub_process_id", it)
                                "enter_from" -> info.put("tako_enter_from", it)
                                "enter_method" -> info.put("tako_enter_method", it)
                            }
                        }
                    }
                    // This appends to the same builder, so the parameter is part of the URI built
                    // below.
                    uri.appendQueryParameter(
                        "report_event_tracking", info.toJsonString()
                    )
                }



                context?.let {
                    SmartRouter.buildRoute(it, uri.build().toString()).open()
                }
            }

            is ReferenceProductRenderItem -> {
                val url = item.url
                val extraParams = sheetParams?.extraParams

                // Nothing opens without a context or when the URL is null or empty.
                if (context != null && StringParser.isNotEmpty(url) && url != null) {
                    val trackParams = JSONObject().apply {
                        putNonEmpty(this, extraParams)
                    }
                    val uri =
                        UriProtector.parse(url).buildUpon()
                            .appendQueryParameter("trackParams", trackParams.toJsonString())
                            .toString()
                    SmartRouter.buildRoute(context, uri).open()
                }

            }

        }
    }

    /**
     * Copies only entries whose values pass StringParser.isNotEmpty, and a null map adds nothing.
     * JSONObject.put replaces any existing value under the same key.
     */
    @Throws(JSONException::class)
    @JvmStatic
    fun putNonEmpty(obj: JSONObject, map: Map<String, String?>?) {
        map?.forEach { (key, value) ->
            if (StringParser.isNotEmpty(value)) {
                obj.put(key, value)
            }
        }
    }


}
