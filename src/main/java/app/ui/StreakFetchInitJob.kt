/*
 * Starts two resource fetches, a light and a dark lottie bundle from the same channel, between a
 * trace begin and end. Each request is skipped if the helper's forest value is null at that
 * moment. Each passes a callback built from the helper with its own integer, 4 for light and 5 for
 * dark, so the two callbacks differ only by that number.
 */
package app.ui

import com.bytedance.forest.model.RequestParams
import kotlin.jvm.internal.AwS594S0100000_32

class StreakFetchInitJob(private val helper: StreakGeckoResHelper) : suspend (Any?) -> Unit {

    override suspend fun invoke(receiver: Any?) {
        TraceSection.begin("StreakDefaultGeckoResHelper@51ca.init\$1")

        // forest.value is read again for each request, so the two requests can see different
        // values.
        helper.forest.value?.let { forestVal ->
            val requestParams = RequestParams()
            requestParams.onlyLocal = true
            requestParams.disableBuiltin = true
            requestParams.disableCdn = true

            requestParams.resourceScene = ResourceScene.OTHER
            requestParams.enableRequestReuse = true
            requestParams.enableMemoryCache = true
            requestParams.enableCDNCache = true

            requestParams.channel = "chat_ambient_animation_resource"
            requestParams.bundle = "/dm_streaks_active_fire/social_dm_friends_flame_tux_light_lottie.json"
            requestParams.disableGeckoUpdate = true

            forestVal.fetchResourceAsync("", requestParams, AwS594S0100000_32(helper, 4))
        }

        helper.forest.value?.let { forestVal ->
            val requestParams = RequestParams()
            requestParams.onlyLocal = true
            // Same settings as the light request, except that disableCdn is not set.
            requestParams.disableBuiltin = true

            requestParams.resourceScene = ResourceScene.OTHER
            requestParams.enableRequestReuse = true
            requestParams.enableMemoryCache = true
            requestParams.enableCDNCache = true

            requestParams.channel = "chat_ambient_animation_resource"
            requestParams.bundle = "/dm_streaks_active_fire/social_dm_friends_flame_tux_dark_lottie.json"
            requestParams.disableGeckoUpdate = true

            forestVal.fetchResourceAsync("", requestParams, AwS594S0100000_32(helper, 5))
        }

        TraceSection.end("StreakDefaultGeckoResHelper@51ca.init\$1")
    }
}
