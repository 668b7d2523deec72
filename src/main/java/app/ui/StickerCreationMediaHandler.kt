/*
 * Connects the sticker creation fragment to a media picker panel. A selected item is checked
 * against four routes in order: trimming for items of type 4, photo-sticker conversion, rejection
 * of type 2 items with an extreme aspect ratio, and finally conversion through a service shared on
 * the fragment. Back press closes the fragment's panel. The panel items are composable entries
 * chosen from the fragment's mix studio state. Most other callbacks do nothing or return false.
 */
package app.ui

import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.im.sticker.impl.creation.IMStickerCreationFragment
import com.ss.android.ugc.aweme.mediachoose.helper.MediaModel
import com.ss.android.ugc.aweme.services.IExternalService
import com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.model.TikTokMediaModel
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AwS474S0200000_23
import kotlin.jvm.internal.AwS652S0100000_23
import kotlin.math.max
import kotlin.math.min

class StickerCreationMediaHandler(
    @JvmField val fragment: IMStickerCreationFragment
) : MediaSelectHandler {

    @JvmField
    val pickerPanel = StickerPickerPanel(fragment)

    override fun getPickerPanel(): MediaPickerPanel = pickerPanel

    override fun onPanelCleared() {
        // Nothing to do
    }

    override fun onMediaListSelected(list: List<MediaModel>): Boolean = false

    override fun onBackPressed(): Boolean {
        fragment.dismissPanel()
        // Returning true marks the back press as consumed.
        return true
    }

    override fun onMediaSelected(mediaModel: MediaModel): Boolean {
        if (PhotoSwapFeatureGate.isEnabled && mediaModel.type == 4) {
            // Each service lookup is a safe call, so a missing service skips the trim screen, but
            // the item still counts as handled.
            pluggableSpi(IExternalService::class.java)
                ?.abilityService()
                ?.video2StickerService()
                ?.openVideoTrimForSticker(
                    fragment.requireActivity(),
                    mediaModel.path,
                    mediaModel.duration,
                    EnterMethod.FAVOURITE_TAB.etString
                )
            return true
        }

        if (PhotoSwapFeatureGate.isEnabled && mediaModel.isPhotoSticker) {
            // The enter method falls back to FAVOURITE_TAB when the fragment has none.
            fragment.photo2StickerService.photo2sticker(
                fragment.requireActivity(),
                mediaModel,
                fragment.enterMethod.value ?: EnterMethod.FAVOURITE_TAB,
                MediaSource.GALLERY,
                null
            )
            return true
        }

        if (mediaModel.type == 2) {
            val longer = max(mediaModel.height, mediaModel.width)
            val shorter = min(mediaModel.height, mediaModel.width)
            // Compares the longer side to the shorter side. A zero side skips the check instead of
            // dividing by zero. For 3000 by 1000 the ratio is 3.0, which is rejected if the
            // configured limit is 3.0 or less.
            if (longer != 0 && shorter != 0 && longer.toFloat() / shorter >= ConfigSetting.maxAspectRatio.value) {
                ToastBuilder(fragment).apply {
                    setText(R.string.h0a)
                    show()
                }
                // The rejected item is reported as handled, so no conversion follows.
                return true
            }
        }

        // Lazily create the fragment's shared photo-to-sticker service
        val service = fragment.photo2StickerServiceInstance ?: synchronized(fragment) {
            // Re-reading inside the lock stops two threads that both saw null from each creating a
            // service.
            fragment.photo2StickerServiceInstance
                ?: (ServiceLocator.createPhoto2StickerService() as Photo2StickerService).also {
                    fragment.photo2StickerServiceInstance = it
                }
        }

        service.photo2sticker(
            fragment.requireActivity(),
            mediaModel,
            fragment.enterMethod.value ?: EnterMethod.FAVOURITE_TAB,
            MediaSource.GALLERY,
            null
        )
        return true
    }

    override fun onLongPress(): Boolean = false

    override fun onTikTokMediaSelected(mediaModel: TikTokMediaModel): Boolean = false

    /**
     * The list always holds two entries. The first is one of three options, picked by
     * mixStudioEnabled and by whether the entrance can show. The second entry is fixed.
     */
    override fun getPanelItems(): List<ComposableFunction3<Modifier, Composer, Int, Unit>> {
        val items = ListFactory.createBuilder<ComposableFunction3<Modifier, Composer, Int, Unit>>()
        val entrance = fragment.mixStudioEntrance.value

        if (!fragment.mixStudioEnabled) {
            items.add(
                TrackedComposableLambda(
                    -1026904936,
                    AwS652S0100000_23(fragment, 16),
                    true
                )
            )
        } else if (PhotoSwapFeatureGate.isEnabled && entrance != null && entrance.canShow()) {
            items.add(
                TrackedComposableLambda(
                    -939424196,
                    AwS474S0200000_23(entrance, fragment, 5),
                    true
                )
            )
        } else {
            items.add(
                TrackedComposableLambda(
                    -839545851,
                    AwS652S0100000_23(fragment, 17),
                    true
                )
            )
        }

        items.add(
            TrackedComposableLambda(
                1514186429,
                AwS652S0100000_23(fragment, 18),
                true
            )
        )

        return ListFactory.build(items)
    }

    override fun onMediaListChanged(list: List<MediaModel>) {
        // Nothing to do
    }

    override fun onPanelShown() {
        // Nothing to do
    }

    override fun onPanelDismissed() {
        // Nothing to do
    }
}
