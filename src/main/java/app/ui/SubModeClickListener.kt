/*
 * Click handler for one sub-mode label. If the label is "draw_image", it first hides the bar. It
 * then refreshes the action bar with a copy of the mode item that carries the tapped label as
 * itemId, and installs that copy as the signal listener. Finally it reports the switch.
 */
package app.ui

import android.view.View
import com.ss.android.ugc.aweme.tako.botpage.submodebar.TakoSubModeBarAssem
import com.ss.android.ugc.aweme.tako.botpage.vm.ability.IMessageAbility
import com.ss.android.ugc.aweme.tako.signal.ITakoContextAbility

class SubModeClickListener(
    private val labels: Array<out String>,
    private val index: Int,
    private val subModeBarAssem: TakoSubModeBarAssem,
    private val modeItem: TakoSubModeItem
) : View.OnClickListener {

    override fun onClick(view: View) {
        // The label is looked up by index, so an index outside labels throws on click.
        if (labels[index] == "draw_image") {
            subModeBarAssem.hideSubModeBar()
        }
        // 按钮状态刷新
        val newItem = modeItem.copy(itemId = labels[index])
        subModeBarAssem.abilityContext().getAbility(IMessageAbility::class.java, null)
            ?.updateActionBarState(newItem)

        // Each ability lookup may return null, and a missing ability silently skips that step.
        subModeBarAssem.abilityContext().getAbility(ITakoContextAbility::class.java, null)
            ?.setSignalListener(TakoLogListener(newItem))
        // mob上报
        subModeBarAssem.abilityContext().getAbility(ITakoContextAbility::class.java, null)
            ?.getSignalState()?.currentState()
            ?.also {
                // The "on"/"off" value comes from the original item's isSelected before the tap,
                // so an already selected item reports "off".
                TikbotMobReporter.reportModeSwitchClick(
                    it.conversationId, it.chatType, it.sessionId,
                    if (modeItem.isSelected) "off" else "on", modeItem.modeId, labels[index],
                    enterFrom = "base"
                )
            }
    }
}
