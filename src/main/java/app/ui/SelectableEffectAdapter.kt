/*
 * Binds each effect row as downloaded, downloading, dimmed or selected, and handles taps by
 * showing a toast, starting a download or moving the selection. Rows are styled in
 * updateItemState, which compares each position with selectedPosition. onEffectClick changes that
 * field and notifies changeListener only for effects that are already downloaded.
 */
package app.ui

import com.bytedance.android.livesdk.livesetting.broadcast.LiveBeautyDownloadOptSetting
import com.bytedance.android.livesdkapi.depend.model.LiveEffect
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AwS530S0100000_3

class SelectableEffectAdapter : EffectListAdapter2() {

    val sharedEffectManager: BeautyEffectManager = EffectRepository.getInstance()
    val downloadCallback: LiveEffectCallback by LazyFactory2.of<SelectableEffectAdapter, LiveEffectCallback>(AwS530S0100000_3(this, 159))

    override fun updateItemState(position: Int, viewHolder: EffectViewHolder3, effect: LiveEffect) {
        if (EffectDownloader.isDownloaded(effect)) {
            ViewUtils5.setViewVisibility(8, viewHolder.iconView)
        } else if (LiveBeautyDownloadOptSetting.inV1()) {
            ViewUtils5.setViewVisibility(8, viewHolder.iconView)
        } else {
            ViewUtils5.setViewVisibility(0, viewHolder.iconView)
            // A download starts at bind time with removalListener as its callback, while the click
            // path uses downloadCallback.
            EffectDownloader.download(effect, removalListener)
        }
        // A composer effect is dimmed to 0.4 alpha but still bound.
        if (EffectConflictChecker.isComposerEffect(effect, sharedEffectManager)) {
            ViewUtils5.setAlpha(viewHolder.itemView, 0.4f)
        } else {
            ViewUtils5.setAlpha(viewHolder.itemView, 1.0f)
        }
        // The style is set again on every bind, so a recycled holder does not keep the previous
        // row's style.
        if (selectedPosition == position) {
            applySelectedStyle(viewHolder)
        } else {
            applyUnselectedStyle(viewHolder)
        }
    }

    override fun onEffectClick(position: Int, effect: LiveEffect) {
        if (ClickGuard.isBlocked) {
            return
        }
        if (EffectConflictChecker.isComposerEffect(effect, sharedEffectManager)) {
            ToastUtils.showToast(R.string.neb)
        } else if (!EffectDownloader.isDownloaded(effect)) {
            // The downloading flag keeps repeated taps from starting the same download twice.
            if (!effect.isDownloading()) {
                effect.setDownloading(true)
                EffectDownloader.download(effect, downloadCallback)
            }
        } else {
            // Deselects before selecting: with selectedPosition 2, a tap on row 5 unselects row 2,
            // selects row 5, then stores 5.
            deselectItem(selectedPosition)
            selectItem(position)
            selectedPosition = position
            changeListener?.onEffectChanged(effect)
        }
    }
}
