/*
 * Opens the photo picker entrance panel in the reverse order of hiding. panelViewModel gets
 * callback(true) first, then after 200 ms the entrance view is switched to open if closed. The
 * show animation runs when animationView exists, and viewModel gets callback(true).
 */
package app.ui

import com.ss.android.ugc.aweme.tako.botpage.bottombox.BottomInputAssem
import kotlinx.coroutines.delay

/**
 * 显示图片选择入口面板
 */
suspend fun BottomInputAssem.showPhotoPickerEntrancePanel() {
    TraceLogger.begin("BottomInputAssem@df38.showPhotoPickerEntrancePanel${'$'}1")
    // 更新面板状态
    panelViewModel().setState { callback(true) }

    // 延时 200ms
    delay(200L)

    // 入口面板处于关闭状态时切换为打开
    inputView?.photoPickerEntranceView?.run {
        // Only a closed view is switched, so a view already open is left as it is.
        if(currentViewState == PhotoPickerViewState.PHOTO_PICKER_PANEL_CLOSE) {
            setViewState(PhotoPickerViewState.PHOTO_PICKER_PANEL_OPEN)
        }
    }

    // animationView 不为空时启动动画
    if (animationView != null) {
        showAnimator.start()
    }

    viewModel.setState { callback(true) }

    // Not reached if the coroutine is cancelled during the 200 ms delay.
    TraceLogger.end("BottomInputAssem@df38.showPhotoPickerEntrancePanel${'$'}1")
}
