package app.ui

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.LifecycleOwner
import com.ss.android.ugc.tiktok.lite.R

/**
 * Drives the visibility flags of a StickerFakeFeedModel state that is shown by a MusicCardItemView
 * inside the given layout. The config flags are read once at construction from StickerServices,
 * and they gate the setters. The root view and the state are both created lazily. Each setter
 * reads rootView first, so the view is added to the layout and padded before the state changes.
 */
class StickerLayoutController(
    @JvmField val context: Context,
    val layout: FrameLayout,
    val session: StickerSession,
    val lifecycleOwner: LifecycleOwner,
    val viewModel: StickerServiceLocator
) : BoundsHandler {

    /**
     * On first access, the view is added to the layout and its top padding is set. Both steps
     * happen only once.
     */
    private val rootViewLazy: LazyValue<MusicCardItemView> = LazyFactory.createLazy {
        val view = MusicCardItemView(context)
        layout.addView(view)
        applyContainerTopMargin(this, view)
        view
    }
    private val stateSubjectLazy: LazyValue<ObservableState<StickerFakeFeedModel>> = LazyFactory.createLazy {
        StateHolder(StickerFakeFeedModel())
    }

    /**
     * Read once at construction. It is a mutable JvmField, so Java callers can change it later.
     */
    @JvmField
    var isEnabled: Boolean = StickerServices.getConfig(viewModel).isEnabled

    @JvmField
    val showOnLaunch: Boolean = StickerServices.getConfig(viewModel).showOnLaunch

    @JvmField
    val showOnResume: Boolean = StickerServices.getConfig(viewModel).showOnResume

    val rootView: MusicCardItemView
        get() {
            return rootViewLazy.value
        }

    val stateSubject: ObservableState<StickerFakeFeedModel>
        get() {
            return stateSubjectLazy.value
        }

    fun setStoryVisible(visible: Boolean) {
        // Make sure the root view exists before its state is updated.
        rootView
        // The story flag is stored only if isEnabled is also true. For example, visible true with
        // isEnabled false stores false.
        stateSubject.update({ state -> state.copy(topStoryFeedVisible = visible && isEnabled) }, true)
    }

    fun setTopVisibleIfSupported(supported: Boolean) {
        // Has an effect only in right-to-left layouts and is not gated by config. In other layouts
        // it neither creates the view nor changes the state.
        if (RtlUtils.isRtl(context)) {
            rootView
            stateSubject.update({ state -> state.copy(topVisible = supported) }, true)
        }
    }

    fun setTopVisible(visible: Boolean) {
        rootView
        stateSubject.update({ state -> state.copy(topVisible = visible && showOnLaunch) }, true)
    }

    fun setBottomVisible(visible: Boolean) {
        rootView
        stateSubject.update({ state -> state.copy(bottomVisible = visible && showOnResume) }, true)
    }

    companion object {
        @JvmStatic
        fun applyContainerTopMargin(controller: StickerLayoutController, rootView: MusicCardItemView) {
            val handler: StickerTouchHandler = controller.viewModel.resolve(
                StickerTouchHandler::class
            ) as StickerTouchHandler? ?: return
            if (!handler.isInsetEnabled) {
                return
            }
            val statusBarHeight: Int = ScreenUtils.getStatusBarHeight(handler.context)
            val topInset: Int = statusBarHeight + ButtonDimenTokens.getTopOffset()
            val containerLayoutParams: ViewGroup.LayoutParams = controller.layout.getLayoutParams()
            var containerTopMargin: Int = 0
            val marginLayoutParams: ViewGroup.MarginLayoutParams? =
                containerLayoutParams as? ViewGroup.MarginLayoutParams
            if (marginLayoutParams != null) {
                containerTopMargin = marginLayoutParams.topMargin
            }
            val topPadding: Int = maxOf((topInset - containerTopMargin), 0)
            // Only the top padding of this child is set, and only if the child exists.
            val topContainer: View? = rootView.findViewById(R.id.xkz)
            if (topContainer != null) {
                RtlUtils.applyPadding(topContainer, top = topPadding)
            }
        }
    }
}
