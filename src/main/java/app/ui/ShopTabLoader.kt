package app.ui

import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

object ShopTabLoader {

    val loaded = AtomicBoolean(false)

    @JvmStatic
    fun loadShopTabImmediately(topic: String?) {
        PaymentLogger.log("loadShopTabImmediately: $topic")

        val firstLoad = !loaded.get()
        // 已加载过时只响应特定场景
        if (!firstLoad && topic != "page_close_resume" && topic != "final_resume" && topic != "immediately_load") {
            return
        }
        // On a first load, only the caller that flips the flag from false to true posts the event, so concurrent
        // first calls post it once.
        if (!loaded.compareAndSet(false, true) && firstLoad) {
            return
        }
        TaskDispatcher.post(TabIconEvent(topic, firstLoad))
    }

    @JvmStatic
    fun loadShopTabDelayed(delayMilli: Long, topic: String) {
        // Each call starts a new main-thread scope tied to no lifecycle, so a pending delayed load
        // cannot be cancelled here.
        CoroutineScope(Dispatchers.Main).launch {
            delay(delayMilli)
            loadShopTabImmediately(topic)
        }
    }
}
