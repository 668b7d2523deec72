/*
 * Starts three resource fetches from the mt_dm_streak_common_resource channel, between a trace
 * begin and end: the restore animation for light, then for dark, then the egg share panel
 * animation. Each request runs only if the helper's forest value is non-null when read. Each hands
 * the helper-built callback its own integer, 1, 2 and 3 in that order.
 */
package app.ui

import com.bytedance.forest.model.RequestParams
import kotlin.jvm.internal.AwS594S0100000_32

class StreakFetchResourceJob(private val helper: StreakGeckoResHelper) : suspend (Any?) -> Unit {

    override suspend fun invoke(receiver: Any?) {
        TraceSection.begin("StreakDefaultGeckoResHelper@51ca.fetchResource\$1")

        helper.forest.value?.let { forestVal ->
            val requestParams = RequestParams()
            requestParams.onlyLocal = true
            requestParams.disableBuiltin = true
            requestParams.disableCdn = true

            requestParams.resourceScene = ResourceScene.OTHER
            requestParams.enableRequestReuse = true
            requestParams.enableMemoryCache = true
            requestParams.enableCDNCache = true

            requestParams.channel = "mt_dm_streak_common_resource"
            // Unlike the init job's requests, none of these set disableGeckoUpdate.
            requestParams.bundle = "/dm_friends_restore/social_dm_friends_restore_Light.json"

            forestVal.fetchResourceAsync("", requestParams, AwS594S0100000_32(helper, 1))
        }

        helper.forest.value?.let { forestVal ->
            val requestParams = RequestParams()
            // Unlike the light request, disableCdn is not set here.
            requestParams.onlyLocal = true
            requestParams.disableBuiltin = true

            requestParams.resourceScene = ResourceScene.OTHER
            requestParams.enableRequestReuse = true
            requestParams.enableMemoryCache = true
            requestParams.enableCDNCache = true

            requestParams.channel = "mt_dm_streak_common_resource"
            requestParams.bundle = "/dm_friends_restore/social_dm_friends_restore_Dark.json"

            forestVal.fetchResourceAsync("", requestParams, AwS594S0100000_32(helper, 2))
        }

        helper.forest.value?.let { forestVal ->
            val requestParams = RequestParams()
            // This request sets neither onlyLocal nor disableCdn, so it has the fewest
            // restrictions of the three.
            requestParams.disableBuiltin = true

            requestParams.resourceScene = ResourceScene.OTHER
            requestParams.enableRequestReuse = true
            requestParams.enableMemoryCache = true
            requestParams.enableCDNCache = true

            requestParams.channel = "mt_dm_streak_common_resource"
            requestParams.bundle = "/egg_share_panel_animation.json"

            forestVal.fetchResourceAsync("", requestParams, AwS594S0100000_32(helper, 3))
        }

        TraceSection.end("StreakDefaultGeckoResHelper@51ca.fetchResource\$1")
    }
}
