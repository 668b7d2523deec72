/*
 * Exposes the injected sticker component to others as a StickerApiImpl built from its repository,
 * animator state and a check lambda that is evaluated on each call, not at construction.
 */
package app.ui

import com.ss.android.ugc.aweme.sticker.StickerApiImpl
import com.ss.android.ugc.gamora.recorder.sticker.sticker_core.StickerApiComponent
import com.ss.android.ugc.tiktok.lite.R

/**
 * Sticker API 对应的持有方
 */
class StickerApiHolder(override val diContainer: DiContainer) : BaseComponent3(), ApiComponentOwner {

    private val stickerApi: StickerApiComponent by DiProvider.inject(diContainer, StickerApiComponent::class.java, null)

    /**
     * Wrapped lazily so isInitialized can tell whether the adapter was ever requested through it.
     */
    private val lazyFirst: LazyValue = LazyFactory2.create { stickerApi.getAdapter() }
    private val lazySecond: LazyValue = LazyFactory2.create { stickerApi.getRecyclerView() }

    override val apiComponent: ApiComponent = StickerApiImpl(
        stickerApi.getRepository(),
        stickerApi.getAnimator().getState(),
        {
            // A destroyed lifecycle always yields false.
            if (this.getLifeCycleDispatcher().isDestroy()) {
                false
            } else {
                // Before both lazies are forced, returns true without touching the views;
                // afterwards, true only when the recycler's tag differs from the adapter's
                // identity hash, with a missing tag counting as 0.
                if (lazyFirst.isInitialized() && lazySecond.isInitialized()) {
                    val adapter = stickerApi.getAdapter()
                    val recyclerView = stickerApi.getRecyclerView()
                    val hashcode = System.identityHashCode(adapter)
                    val tag = recyclerView.getTag(R.id.aq5) ?: 0
                    hashcode != tag
                } else {
                    true
                }
            }
        }
    )
}
