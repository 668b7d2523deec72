/*
 * A recorder component that calls the commerce sticker service's onShootPause whenever the bottom
 * tab index changes and whenever the component pauses. onCreate sets this up. It bridges the
 * bottom tab LiveData into a shared flow and lets any EffectPanelView bind that flow. It then
 * starts a collector that calls onAction for each emission and attaches this component to the
 * EventHost. The sticker service is looked up lazily. The ShortVideoContext and bottom tab
 * component are injected and may be null.
 */
package app.ui

import androidx.lifecycle.lifecycleScope
import app.effect.panel.EffectPanelView
import com.ss.android.ugc.aweme.commerce.tools.sticker.service.ICommerceToolsStickerService
import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext
import com.ss.android.ugc.gamora.recorder.bottom.BottomTabApiComponent
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

class ShootStickerFragment(
    private val diContainer: DiContainer,
) : BaseComponent(),
    ShootStickerApiComponent,
    DiOwner {

    private val stickerService: ICommerceToolsStickerService? by lazy {
        ICommerceToolsStickerService.commerceToolsStickerService
    }

    /**
     * When this injection gives null, onAction returns without calling the sticker service.
     */
    private val shortVideoContext: ShortVideoContext? by diContainer.inject(ShortVideoContext::class.java, null)

    private val bottomTabApiComponent: BottomTabApiComponent? by diContainer.inject(BottomTabApiComponent::class.java, null)

    /**
     * No replay, so an index change emitted while nothing is collecting is not delivered. The extra
     * buffer slot lets tryEmit succeed without suspending while a collector is subscribed.
     */
    private val bottomTabIndexSubject = MutableSharedFlow<BottomTabIndexChange>(extraBufferCapacity = 1)

    private fun observeBottomTabs() {
        // Runs the callback for the EffectPanelView found in the registry, handing it the same
        // shared flow this component emits into.
        diContainer.find(RegistryEntry::class.java, null)
            .observe(EffectPanelView::class.java) { view ->
                view.bindBottomTabIndexFlow(bottomTabIndexSubject)
            }
    }

    /**
     * The same object typed as its API interface. Both getSelf and getApiComponent return it.
     */
    private val self: ShootStickerApiComponent = this

    private fun launchInitJob() {
        lifecycleScope.launch {
            // The collector stays active for as long as lifecycleScope. Every emission triggers
            // onAction, whatever the index value is.
            bottomTabIndexSubject.collect {
                onAction()
            }
        }
    }

    private fun observeStickerEvents() {
        diContainer.find(RegistryEntry::class.java, null)
            .observe(EventHost::class.java) { host ->
                host.attach(this)
            }
    }

    override fun onAction() {
        val context = shortVideoContext ?: return
        stickerService?.onShootPause(context)
    }

    fun getSelf(): ShootStickerApiComponent = self

    override fun getApiComponent(): ApiComponent = self

    override fun getDiContainer(): DiContainer = diContainer

    override fun onCreate() {
        super.onCreate()

        // The bridge is registered before the collector is launched below. Changes that arrive
        // before the collector subscribes are dropped by tryEmit.
        bottomTabApiComponent?.getBottomTabIndexChangeEvent()?.observe(this) {
            bottomTabIndexSubject.tryEmit(it)
        }

        observeBottomTabs()
        launchInitJob()
        observeStickerEvents()
    }

    override fun onPause() {
        super.onPause()

        // Pausing triggers the same sticker shoot pause as a bottom tab change.
        onAction()
    }
}
