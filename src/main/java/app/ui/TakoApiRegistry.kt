package app.ui

import com.ss.android.ugc.aweme.tako.ccl.net.TakoApi
import com.ss.android.ugc.aweme.tako.ccl.net.TakoMessageApiDefault
import kotlin.jvm.internal.AFwS196S0000000_19

/**
 * Holds the Tako APIs and the bot list. When the runtime's api fix is enabled they
 * come from the lazy values below and each creation is reported under
 * "stage_create_api_fix"; otherwise the default API and an empty list are used.
 */
object TakoApiRegistry {
    @JvmField
    val apiLazyA: DeferredValue2<Any> = LazyFactory2.lazyOf(AFwS196S0000000_19.`get$arr$`(687))

    @JvmField
    val apiLazyB: DeferredValue2<Any> = LazyFactory2.lazyOf(AFwS196S0000000_19.`get$arr$`(689))

    @JvmField
    val apiLazyC: DeferredValue2<Any> = LazyFactory2.lazyOf(AFwS196S0000000_19.`get$arr$`(688))

    @JvmField
    var primaryApi: TakoApi

    @JvmField
    var fallbackApi: TakoApi

    @JvmField
    var botList: List<TakoDynamicHostApi>

    init {
        val runtime = MessageRuntime.runtime
        primaryApi = if (runtime.store.apiFixEnabled) {
            val api = apiLazyA.value as TakoApi
            runtime.sink.reporter?.invoke(false, "stage_create_api_fix", false, null)
            api
        } else {
            TakoMessageApiDefault
        }
        fallbackApi = if (runtime.store.apiFixEnabled) {
            val api = apiLazyC.value as TakoApi
            runtime.sink.reporter?.invoke(true, "stage_create_api_fix", false, null)
            api
        } else {
            TakoMessageApiDefault
        }
        botList = if (runtime.store.apiFixEnabled) {
            runtime.sink.reporter?.invoke(true, "stage_create_api_fix", false, null)
            BotListHolder.lazyBotList.value as List<TakoDynamicHostApi>
        } else {
            ArrayList()
        }
    }
}
