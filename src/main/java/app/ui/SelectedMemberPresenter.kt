/*
 * Drives the confirm button of the guest invite selector and turns the confirmed selection into
 * User objects. dispatchActionEvent relabels the main button with the selection size whenever the
 * items change. setAction converts the current page's items into users after a completed
 * main-button press and hands them to the dialog's onSelectedUsers. attachView binds the view and
 * starts observing the selected count with the fragment as lifecycle owner. Until attachView sets
 * viewHolder.chatInfo, the button is not updated and no users are built.
 */
package app.ui

import Y.AObserverS82S0201000_14
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.bytedance.android.live.base.model.ImageModel
import com.bytedance.android.live.base.model.user.User
import com.bytedance.mt.protector.impl.string2number.CastLongProtector
import com.ss.android.ugc.aweme.base.model.UrlModel
import com.ss.android.ugc.tiktok.im.contact.selector.api.AbsContactSelectorFragment

class SelectedMemberPresenter(
    state: SharePanelStateV2,
    val minSelectCount: Int,
    selectedCountData: MutableLiveData<Int>,
    val onReady: ((Boolean) -> Unit)?
) : BaseContactPresenter(state = state, contactSource = state.dialog.contactSource) {

    /**
     * Stored as read-only LiveData, so this class only observes the count.
     */
    val selectedCountData: LiveData<Int> = selectedCountData

    override fun dispatchActionEvent(action: ContactAction) {
        // Without an item list nothing changes.
        val items = action.items ?: return
        viewHolder.chatInfo?.let {
            val type = ButtonStyle.MAIN
            // An empty selection disables the button and shows the bare label; otherwise the count
            // is appended. With the default text, 3 items give Confirm(3).
            val enable = items.isNotEmpty()
            val text = if (items.isEmpty()) {
                (template.factory as? InviteGuestDialog)?.confirmText
                    ?: "Confirm"
            } else {
                StringBuilderUtils.build(
                    StringBuilderUtils.newBuilder().append((template.factory as? InviteGuestDialog)?.confirmText
                        ?: "Confirm").append('(').append(items.size).append(')')
                )
            }
            it.submitItems(
                ButtonStateUpdateEvent(
                    type,
                    enable,
                    text,
                    true,
                    null
                ),
                false
            )
        }
    }

    override fun setAction(event: ButtonState5) {
        // The base handling always runs first; only a completed, non-loading main-button event
        // goes on to build users.
        super.setAction(event)
        if (event.type != ButtonStyle.MAIN || event.isLoading) return
        if (!event.isCompleted) return
        // Uses the current page's items, not the action's, as the confirmed selection.
        viewHolder.chatInfo?.currentPage?.items?.let { items ->
            val guests = mutableSetOf<User>()
            val grouGuests = ArrayList<User>()
            val singleGuests = ArrayList<User>()
            items.forEach {
                // Items whose id does not parse as a number are skipped, as are ids of zero or
                // less.
                val userId = runCatching { CastLongProtector.parseLong(it.contactId) }.getOrNull()
                    ?: return@forEach
                if (userId > 0) {
                    val user = User()
                    val contactId = it.contactId
                    user.setId(
                        if (contactId.isNotEmpty()) {
                            try {
                                CastLongProtector.parseLong(contactId)
                            } catch (e: Throwable) {
                                null
                            } ?: 0L
                        } else {
                            0L
                        }
                    )
                    val avatar: UrlModel? = it.avatar
                    val avatarThumb = ImageModel()
                    avatarThumb.setUrls(avatar?.urlList)
                    user.setAvatarThumb(avatarThumb)
                    user.setNickName(it.nickName)
                    user.setDisplayId(it.displayId)
                    // Users flagged is_multi_guest_friend get follow status 3 and go to the group
                    // list; all others get 0 and go to the single list. Every kept user is also
                    // added to guests.
                    user.followStatus = if (it.extras["is_multi_guest_friend"] as? Boolean == true) 3L else 0L
                    if (it.extras["is_multi_guest_friend"] as? Boolean == true) {
                        grouGuests.add(user)
                    } else {
                        singleGuests.add(user)
                    }
                    guests.add(user)
                }
            }
            (template.factory as? InviteGuestDialog)?.onSelectedUsers?.invoke(
                LiveInviteGuestSelectedDataItem(CollectionHelper.copyOf(guests), grouGuests, singleGuests)
            )
        }
        // onReady fires with true after any completed main-button event, even when the view is
        // unbound or no user was built.
        onReady?.invoke(true)
    }

    override fun attachView(view: ContactSelectorContract) {
        viewHolder.chatInfo = view
        // Observation needs the fragment as lifecycle owner; without a fragment, the view is bound
        // but the count is not observed. The observer is given the view, the minimum count raised
        // to at least 1, and this presenter.
        val fragment: AbsContactSelectorFragment? = view.fragment
        fragment?.let {
            selectedCountData.observe(
                it,
                AObserverS82S0201000_14(view, maxOf(minSelectCount, 1), this, 0)
            )
        }
    }
}
