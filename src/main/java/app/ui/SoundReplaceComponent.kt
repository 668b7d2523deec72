/*
 * Handles bottom-bar clicks for sound replacement and speed editing. onCreate subscribes to the
 * bar's item click events. onBottomItemClick acts only on those two item types, and only while the
 * current edit model is not locked. observeReplaceMusicClick is a separate entry point that
 * installs a replace-music listener on the bar and watches the event hub for a disable event.
 */
package app.ui

import Y.AObserverS172S0200000_8
import Y.AObserverS195S0100000_8
import Y.ARunnableS74S0200000_8
import android.content.Context
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.gamora.editorpro.datastore.EditModelProvider

class SoundReplaceComponent(
    override val diContainer: DiContainer
) : LazyStateHolder(diContainer), PanelMarker2, DiContainerOwner {

    val bottomBarApi: BottomBarApiComponent by DiInjector.inject(diContainer, BottomBarApiComponent::class.java, null)
    val context: Context by DiInjector.inject(diContainer, Context::class.java, null)

    val selfApi: PanelMarker2
        get() = this

    override val apiComponent: ComponentMarker
        get() = selfApi


    fun observeReplaceMusicClick() {
        bottomBarApi.setItemListener(ReplaceMusicListener(this@SoundReplaceComponent))
        // This holder goes to the observer created below, which keeps its reference after this
        // method returns.
        val disableIcons = ValueBox<Any?>()
        val store = state?.eventHub()
        // Nothing is observed when the scene state or its event hub is null.
        store?.liveData("event_click_disable_replace_music_with_loop")?.observe(
                this@SoundReplaceComponent,
                AObserverS172S0200000_8(
                    this, disableIcons, 15
                )
            )
    }

    /**
     * The model is read again on each access. When the flag is off, or the provider holds no
     * model, a new empty model is used for the lock check.
     */
    private val editModel: VideoPublishEditModel
        get() = if (FeatureFlags.editModelProviderEnabled) {
            EditModelProvider.instance().editModel ?: VideoPublishEditModel()
        } else VideoPublishEditModel()

    override fun onCreate() {
        super.onCreate()
        bottomBarApi.itemClickEvent()
            .observe(this, AObserverS195S0100000_8(this, 154))
    }

    /**
     * Any other type matches no branch and is ignored. The work is posted to the recycler view,
     * not run here, and it is skipped when the bar view or its recycler view is null.
     */
    fun onBottomItemClick(type: String) {
        when (type) {
            "bottom_item_sound_replace_sound" ->
                if (!EditModelChecker.isLocked(editModel)) bottomBarApi.bottomBarView()
                    ?.recyclerView?.let { recyclerView ->
                        HandlerHook.viewPost(recyclerView, ARunnableS74S0200000_8(recyclerView, this, 27))
                    }

            "bottom_item_edit_speed" ->
                if (!EditModelChecker.isLocked(editModel)) bottomBarApi.bottomBarView()
                    ?.recyclerView?.let { recyclerView ->
                        HandlerHook.viewPost(recyclerView, ARunnableS74S0200000_8(recyclerView, this, 28))
                    }
        }
    }
}
