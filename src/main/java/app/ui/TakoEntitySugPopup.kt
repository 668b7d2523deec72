/*
 * Shows an entity-word info sheet as a scheduled popup. showPopup fills a
 * TakoEntityInfoSheetFragment with the message, ids, word and highlight flag, wraps it in a bottom
 * sheet and shows it on the host activity. Later popup state changes are forwarded to the onShowed
 * and onDismissed callbacks.
 */
package app.ui

import com.bytedance.tux.sheet.sheet.TuxSheet
import com.ss.android.ugc.aweme.tako.ccl.model.api.Message
import com.ss.android.ugc.aweme.tako.otherpage.entitysug.TakoEntityInfoSheetFragment

@PopupTag("tako_entity_word_sugs")
class TakoEntitySugPopup(
    v: ICrVariantController,
    private val host: AbilityHost,
    private val message: Message,
    private val messageId: String,
    private val recordId: Long,
    private val entityWord: String,
    private val isHighlighted: Boolean,
    private val onShowed: () -> Unit,
    private val onDismissed: () -> Unit,
) : ScenedBasePopupTask(v) {
    override fun showPopup(
        rd: PopupRequest,
    ): Any? {
        // Returns null without showing anything when no host activity is available; otherwise the
        // configured sheet is the result.
        return rd.hostActivity()?.let { activity ->
            val fragment = TakoEntityInfoSheetFragment()
            fragment.abilityHost = host
            fragment.messageId = messageId
            fragment.message = message
            // The record id is what the fragment receives as its conversation id.
            fragment.convId = recordId
            fragment.entityWord = entityWord
            fragment.isHighlighted = isHighlighted

            val sheetBuilder = BottomSheetBuilder(false, 0)
            val sheet: TuxSheet = sheetBuilder.sheet
            sheet.LLJILJILJ = fragment
            sheet.LLJILLL = true
            sheetBuilder.setInitialState(1)
            val sheetFragment = sheetBuilder.sheet
            sheetFragment.LLJJJIL = false
            sheetFragment.LLILLIZIL = true
            sheetFragment.LLJJJJLIIL = true
            sheetFragment.LLJJJJJIL = true

            val fragMgr = activity.supportFragmentManager
            // Without a fragment manager the sheet is still returned, but it is never shown.
            if (fragMgr != null) {
                sheetFragment.show(fragMgr, "TakoEntitySugSheetFragment")
            }
            sheetFragment
        }
    }

    override fun onPopupStateChanged(oldStatus: PopupState2, newState: PopupState2) {
        // The superclass handles the change first. Only SHOWED and DISMISSED reach the callbacks;
        // other states are ignored.
        super.onPopupStateChanged(oldStatus, newState)
        if (newState == PopupState2.SHOWED) {
            onShowed()
        } else if (newState == PopupState2.DISMISSED) {
            onDismissed()
        }
    }

    override fun getPriority(): Int = 0
}
