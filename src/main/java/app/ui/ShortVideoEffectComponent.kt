/*
 * A short-video effect component that forwards sticker API and stream calls to its constructor
 * delegates. It tracks a one-time pinned effect taken from the creative model. It launches
 * coroutine jobs in its lifecycle scope for idle reporting on creation and on each apply.
 */
package app.ui

import X._0RIO
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch

class ShortVideoEffectComponent(

    private val parentComponent: StickerApiProvider2,
    private val streamProvider: StickerStreamProvider,
    override val diContainer: DiContainer
) : BaseComponent2<SlideSlipApi>(), SlideSlipApi, DiContainerOwner, StickerApiProvider2 by parentComponent,
    StickerStreamProvider by streamProvider {

    override val apiComponent: SlideSlipApi = this
    val pinnedEffectId: String = shortVideoContext.creativeModel.feedPropPinModel.effectId
    /**
     * Only a non-empty pinned ID starts out pending, so an empty ID never lets consumePending
     * return true.
     */
    var hasPendingPin: Boolean = pinnedEffectId.isNotEmpty()
    val pendingEffectIds: MutableList<String> = mutableListOf()

    val mobApi: MobApiDelegate by diContainer.injectMobSessionApi(MobApiDelegate::class.java, null)

    override fun onCreate() {
        super.onCreate()
        lifecycleScope.launch(_0RIO.LIZ, CoroutineStart.DEFAULT, SlideSlipIdleReportingCollector(this))
    }

    // Returns true only once, for the first request of the pinned effect
    fun consumePending(effectId: String?): Boolean {
        // With pinned "e1", a call with "e1" returns true and clears the flag, and a second call
        // with "e1" returns false.
        if (hasPendingPin && effectId == pinnedEffectId) {
            hasPendingPin = false
            return true
        }
        return false
    }

    override fun apply(items: Collection<SlideSlipItem>, indices: Iterable<Int>) {
        // The items are copied into a new list before the job launches, so the job works on that
        // snapshot rather than on the caller's collection.
        val list = items.toList()
        lifecycleScope.launch(
            _0RIO.LIZ,
            CoroutineStart.DEFAULT,
            IdleReportEmitJob(list, this, indices)
        )
    }

    companion object {
        const val DEFAULT_LIMIT: Int = 8
    }
}
