/*
 * Supplies the system notice slot settings. The slot is always visible and has a fixed 0.001 width
 * ratio. The presenter is built once per config, and the title lambda asks the assem on each call
 * until setRightSlotTitle replaces it.
 */
package app.ui

import com.ss.android.ugc.aweme.im.sdk.chat.feature.inlinenotice.SystemNoticeReusedUISlotAssem

internal class SystemNoticeUISlotConfig(
    assem: SystemNoticeReusedUISlotAssem
) : NoticeSlotConfig() {

    private var _rightSlotTitle: () -> String = { assem.getRightSlotTitle() }
    private val _visible: Boolean = true
    private val _rightSlotWidthPercent = 0.001f
    private val _presenter = SystemNoticeReusedUIPresenter(assem)

    override fun getRightSlotTitle(): () -> String = _rightSlotTitle

    override fun getPresenter(): ChatMessageUIPresenter = _presenter

    override fun isVisible(): Boolean = _visible

    override fun getWidthRatio(): Float =  _rightSlotWidthPercent

    override fun setRightSlotTitle(function: () -> String) {
        _rightSlotTitle = function
    }
}
