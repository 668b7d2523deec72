/*
 * Configures a TakoUserAssem's follow button for one user inside a trace section. The button is
 * only touched when the assem's fragment is found and still attached; then it is either wired and
 * shown, or hidden for the signed-in account.
 */
package app.ui

import android.text.TextUtils

import com.ss.android.ugc.aweme.profile.model.User
import com.ss.android.ugc.aweme.tako.botpage.components.user.TakoUserAssem

import kotlin.jvm.internal.AwS378S0200000_19
import kotlin.jvm.internal.AwS413S0200000_19
import kotlin.jvm.internal.AwS447S0200000_19

// Wires the follow button for the given user, or hides it when the user is the signed-in account.
fun TakoUserAssem.bindUser(user: User, selfClick: Int?) {
    // The end call below runs on every path because nothing returns early, so the section always
    // closes.
    AppTrace.beginSection("TakoUserAssem@ce3a.bindUser\$2")
    val fragment = AssemUtils.findFragment(this)
    // With no fragment or a detached one, the button keeps its previous state.
    if (fragment != null && !fragment.isDetached) {
        // TextUtils.equals treats two nulls as equal, so a null uid with no current user counts as
        // self.
        val isSelf = TextUtils.equals(user.uid, ServiceLocator31.getAccountService().curUserId)
        if (!isSelf) {
            updateFollowButton(user)
            mFollowButton.setFollowClickInterceptor(TakoRelationCoroutine(user, this, null))
            mFollowButton.setFollowClickListener(AwS447S0200000_19(selfClick, this, 33))
            mFollowButton.setDataChangeListener(AwS378S0200000_19(user, this, 203))
            mFollowButton.setTracker(AwS413S0200000_19(user, this, 107))
            // 0 is View.VISIBLE, set only after every listener is attached.
            ViewUtils5.setViewVisibility(mFollowButton, 0)
        } else {
            // 8 is View.GONE, which also frees its layout space.
            ViewUtils5.setViewVisibility(mFollowButton, 8)
        }
    }
    AppTrace.endSection("TakoUserAssem@ce3a.bindUser\$2")
}
