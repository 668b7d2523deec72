/*
 * Callback bound to a MentionStickerView's selectUserCallback: given the chosen User, it pushes
 * that user into the view's state container, then into its animation state container, and 200 ms
 * later posts a task on the sticker's name field.
 */
package app.ui

import Y.ARunnableS93S0100000_8
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.ss.android.ugc.aweme.profile.model.User
import kotlin.jvm.internal.AwS570S0100000_8

class SelectUserFunction2(kxb: MentionStickerView) :
    FunctionReferenceBase(1, kxb, MentionStickerView::class.java, "selectUserCallback", "selectUserCallback(Lcom/ss/android/ugc/aweme/profile/model/User;)V", 0), (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        val user = p1 as User
        val kxb = (this).receiver as MentionStickerView

        kxb.stateContainer.updateState(AwS570S0100000_8(user, 840), true)

        // Throws if animStateContainer is null, after the main state has already been updated.
        kxb.animStateContainer!!.updateState(AwS570S0100000_8(
            user,
            841
        ), true)
        HandlerHook.viewPostDelay(kxb.mentionStickerView.editText, ARunnableS93S0100000_8(kxb, 101), 200L)
    }
}
