/*
 * Shows one of two entry views under root, chosen by a remain-task setting: the exclude-min view
 * when the setting is open, and the default view otherwise. Only the view that is shown gets a
 * throttled click with an empty action and a horizontal mirror, with scaleX set to -1 in
 * right-to-left layouts and to 1 otherwise. Everything runs once in init, and a null root leaves
 * both views null, so every call is skipped.
 */
package app.ui

import android.view.View
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.guestshowdown.common.utils.setting.MultiGuestGuestShowdownRemainTaskSetting
import com.ss.android.ugc.tiktok.lite.R

/**
 * Showdown 剩余任务入口视图绑定器
 */
class ShowdownRemainTaskBinder(
    val root: View?
) {
    /**
     * Looked up once at construction; null when root is null or the id is absent.
     */
    private val defaultView = root?.findViewById<View>(R.id.u8j)
    private val excludeMinView = root?.findViewById<View>(R.id.u8k)

    init {
        if (MultiGuestGuestShowdownRemainTaskSetting.isRemainTaskOpenExcludeMinGuestCount()) {
            UiUtils.setVisibleOrGone(defaultView, false)
            UiUtils.setVisibleOrGone(excludeMinView, true)
            excludeMinView?.let {
                UiUtils.setThrottledClick(500L, it) { }
            }
            // Setting scaleX explicitly in both branches also resets any earlier mirroring on the
            // same view.
            if (ResourceUtils.isRtl()) {
                excludeMinView?.let { ViewProxy.setScaleX(it, -1.0f) }
            } else {
                excludeMinView?.let { ViewProxy.setScaleX(it, 1.0f) }
            }
        } else {
            UiUtils.setVisibleOrGone(defaultView, true)
            UiUtils.setVisibleOrGone(excludeMinView, false)
            defaultView?.let {
                UiUtils.setThrottledClick(500L, it) { }
            }
            if (ResourceUtils.isRtl()) {
                defaultView?.let { ViewProxy.setScaleX(it, -1.0f) }
            } else {
                defaultView?.let { ViewProxy.setScaleX(it, 1.0f) }
            }
        }
    }
}
