/*
 * Chooses which upload mode backs the sticker matting tray and wires the controller's views into
 * it. Each mode lives in its own lazy holder, so a controller has at most one instance per mode.
 * resolveMode reads config, currentEffect and uploadState, so callers should set these before
 * calling it. The chosen mode is wired and styled only the first time it is selected.
 */
package app.ui

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ss.android.agilelogger.ALog
import com.ss.android.ugc.effectmanager.effect.model.Effect

class StickerMattingController(
    val config: MattingViewConfig,
    val activity: Activity?,
    val anchorView: View?,
    val uploadCallback: StickerUploadCallback2?,
    val callback: EffectCallback14?,
    val containerView: ViewGroup,
    val bottomBar: View,
    val doneButton: View,
    val indicatorContainer: View,
    val hintContainer: ViewGroup,
    val recyclerView: RecyclerView?,
    val progressView: View?,
    val emptyView: View?,
    val pickerParams: MediaTrayAdapter,
    val effectFilter: (Effect?) -> Boolean
) {

    /**
     * Both stay null, so every mode is given null for visibilityCondition and conditionalView.
     */
    val shouldShowProvider: (() -> Boolean)? = null
    val maskView: View? = null

    var currentEffect: Effect? = null
    var uploadState: MediaConfig? = null

    val galleryModeHolder = lazy { GalleryUploadMode() }
    val normalModeHolder = lazy { NormalUploadMode() }
    val indicatorModeHolder = lazy {
        IndicatorUploadMode()
    }

    // Picks the gallery, indicator or normal mode and hands it the views once.
    fun resolveMode(): MediaTrayBase {
        val modeHolder = if (config.isGalleryMode) {
            ALog.d("UploadPicStickerMatting", "galleryMode ---")
            galleryModeHolder.value
        } else {
            val effect = currentEffect
            // The effect counts as opened if any one of three tests passes: source 102, a draft
            // file, or effectFilter. A null effect passes only if effectFilter(null) returns true.
            val effectOpened = effect?.source == 102 || (effect != null && hasDraftFile(effect)) || effectFilter(currentEffect)
            val parser = StickerMediaItem()
            // A null effect or a null sdkExtra is parsed as an empty string.
            parser.parseSdkExtra(effect?.sdkExtra ?: "")
            val forceIndicator = parser.sdkExtra.pl.forceDoneUploadMode


            ALog.d("UploadPicStickerMatting", "checkUseIndicatorMode effectSource:${currentEffect?.source} applyEffectUsingDraft:${currentEffect?.let { hasDraftFile(it) }} ")

            ALog.d("UploadPicStickerMatting", "checkUseIndicatorMode isFromAME:$effectOpened enableIndicatorMode:${config.enableIndicatorMode} isUploadPic:${uploadState?.isUploadPic} forceDoneButtonMode: $forceIndicator")

            if (!config.enableIndicatorMode) {
                ALog.d("UploadPicStickerMatting", "normalMode ---")
                normalModeHolder.value

            } else if (uploadState?.isUploadPic == true && effectOpened && !forceIndicator) {

                ALog.d("UploadPicStickerMatting", "indicatorMode ---")
                indicatorModeHolder.value

            } else {
              ALog.d("UploadPicStickerMatting", "normalMode ---")
                normalModeHolder.value
            }
        }

        // isExpanded marks a mode as already wired. When the controller switches back to that mode
        // later, it reuses the earlier views and style and does not call applyStyle again.
        if (!modeHolder.isExpanded) {
            modeHolder.config = config
            modeHolder.anchorView = anchorView
            modeHolder.uploadCallback = uploadCallback
            modeHolder.callback = callback
            modeHolder.trayContainer = containerView
            modeHolder.defaultView = bottomBar
            modeHolder.selectedView = doneButton
            modeHolder.unselectedView = indicatorContainer
            modeHolder.bottomContainer = hintContainer
            modeHolder.recyclerView = recyclerView
            modeHolder.activity = activity
            modeHolder.selectedGalleryView = progressView
            modeHolder.normalView = emptyView
            modeHolder.visibilityCondition = shouldShowProvider
            modeHolder.conditionalView = maskView
            modeHolder.selection = pickerParams
            modeHolder.isExpanded = true
            modeHolder.applyStyle()
        }

        return modeHolder

    }
}
