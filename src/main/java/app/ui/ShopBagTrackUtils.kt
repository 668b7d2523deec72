/*
 * Builds the shopping-list tracking JSON, merges it into a kit view's global props, and checks
 * whether two schemas point at the same room. injectTrackParams calls buildTrackParams with reuse
 * fixed to true. It then copies the schema's query parameters into the view's existing queryItems
 * map and pushes shopping_list_datas, queryItems and, on a first show, useReuse.
 */
package app.ui

import com.bytedance.mt.protector.impl.UriProtector
import com.ss.android.ugc.aweme.ecommercelive.common.infra.hotroom.HotRoomInfo
import java.util.concurrent.CancellationException
import org.json.JSONObject

object ShopBagTrackUtils {

    const val DEFAULT_VALUE = 0

    @JvmStatic
    fun buildTrackParams(
        roomId: Long?,
        startTime: Long,
        enterFrom: String,
        isFirstShow: Boolean,
        enableReuse: Boolean,
        extraParams: Map<*, *>?
    ): JSONObject {
        val shopBagData = JSONObject()
        shopBagData.put("start_click_time", startTime)
        var coroutine = enterFrom
        // An empty enterFrom falls back to "live_room", so enter_from is never blank.
        if (coroutine.isEmpty()) {
            coroutine = "live_room"
        }
        shopBagData.put("enter_from", coroutine)
        // is_first_click is the inverse of isFirstShow: a first show records "0", and a later one
        // records "1".
        val text = if (isFirstShow) "0" else "1"
        shopBagData.put("is_first_click", text)
        val str2 = if (enableReuse) "1" else "0"
        shopBagData.put("is_enable_reuse", str2)
        // A null extra map is stored as an empty string rather than left out.
        shopBagData.put("extra_track_params", extraParams ?: "")
        // A hot-room path is added only when the registry returns an entry for this room id.
        val hotRoomInfo: HotRoomInfo? = HotRoomRegistry.find(roomId?.toString())
        if (hotRoomInfo != null) {
            shopBagData.put("hot_live_room_path", JsonUtils3.toJson(hotRoomInfo))
        }
        return shopBagData
    }

    @JvmStatic
    fun injectTrackParams(
        schema: String,
        roomId: Long?,
        startTime: Long,
        enterFrom: String,
        isFirstShow: Boolean,
        queryItems: Map<*, *>?,
        kitView: KitView
    ) {
        val shopBagData = buildTrackParams(roomId, startTime, enterFrom, isFirstShow, true, queryItems)
        val props = kitView.getGlobalProps()
        val queryValue = props?.get("queryItems")
        var qs: MutableMap<String, Any?>? = null
        // The queryItems prop is reused only when it is a mutable map. Otherwise qs stays null,
        // the schema parameters are dropped and queryItems is not sent.
        if (TypeChecks.isMutableMap(queryValue)) {
            @Suppress("UNCHECKED_CAST")
            qs = queryValue as MutableMap<String, Any?>
        }

        // Copy the schema's query parameters into the existing query items
        val uri = UriProtector.parse(schema)
        val names = UriProtector.getQueryParameterNames(uri)
        if (names != null) {
            for (key in names) {
                val value = UriParamReader.getQueryParam(uri, key)
                // Schema values overwrite entries with the same key, and the existing map is
                // changed in place.
                if (value != null && qs != null) {
                    qs[key] = value
                }
            }
        }

        val propsBuilder = GlobalPropsBuilder<String, Any>()
        propsBuilder.put("shopping_list_datas", shopBagData)
        if (qs != null) {
            propsBuilder.put("queryItems", qs)
        }
        if (isFirstShow) {
            propsBuilder.put("useReuse", "1")
        }

        kitView.updateGlobalProps(propsBuilder.build())
    }

    @JvmStatic
    fun isSameRoom(schema1: String, schema2: String): Boolean {
        return try {
            val firstUri = UriProtector.parse(schema1)
            val secondUri = UriProtector.parse(schema2)

            val firstSurl = UriParamReader.getQueryParam(firstUri, "surl")
            val secondSurl = UriParamReader.getQueryParam(secondUri, "surl")
            val first = UriParamReader.getQueryParam(firstUri, "room_id")
            val second = UriParamReader.getQueryParam(secondUri, "room_id")

            // Both schemas must carry the same non-null surl and room_id. For example, room_id=5
            // in both but surl missing from one gives false.
            firstSurl != null && secondSurl != null && firstSurl == secondSurl && first != null && second != null && first == second
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            false
        }
    }
}
