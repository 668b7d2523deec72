/*
 * Binds the share-to-story entry of the share panel: it shows the current user's avatar with a
 * round badge behind a plus icon, labels it, tags the share package extras with how the entry was
 * reached, and routes taps to the view model's contact check. The long press layout uses a smaller
 * badge and a dedicated click target. The normal layout sizes the badge stroke by whether the
 * finish listener supports the package and ties clicks to the item view, disabling them while
 * contacts are selected. Dimming follows the selection set through updateEnabledState.
 */
package app.ui

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.im.contacts.api.model.IMContact
import com.ss.android.ugc.aweme.internalshare.impl.viewmodel.SharePanelViewModel
import com.ss.android.ugc.tiktok.lite.R
import kotlin.math.roundToInt

class StoryAvatarViewHolder(view: View, var sharePanelViewModel: SharePanelViewModel, private val isLongPress: Boolean) : RecyclerView.ViewHolder(view) {

    /**
     * Unsynchronized lazy lookups, which assume the views are touched from one thread only.
     */
    private val avatarViewLazy = lazy(LazyThreadSafetyMode.NONE) { view.findViewById<AvatarView>(R.id.avatar) }
    private val iconViewLazy = lazy(LazyThreadSafetyMode.NONE) { view.findViewById<TuxIconView>(R.id.icon) }
    private val titleViewLazy = lazy(LazyThreadSafetyMode.NONE) { view.findViewById<TuxTextView>(R.id.title) }
    private val clickTargetLazy = lazy(LazyThreadSafetyMode.NONE) { view.findViewById<View>(R.id.click_target) }
    private val upvoteConfigLazy = lazy<UpvoteActions> { UpvoteServiceProxy.getUpvoteConfig() }

    private val storyIconKey = "avatar_story_icon"
    val contactConfig = ContactShareConfig()

    init {
        view.trigger(contactConfig)
    }

    fun bind(contact: IMContact, item: SharePanelViewModel) {
        updateEnabledState()
        sharePanelViewModel = item
        var isLiveStory = false
        // Stroke color for the normal layout's badge when the package does not count as live
        // story.
        val resourceId = R.attr.c4
        val urlModel = item.currentUser?.avatarThumb
        if (isLongPress) {
            // Without an avatar thumbnail, both layouts fall back to the bundled default avatar.
            if (urlModel != null) {
                getAvatarView().load(urlModel.toImageUrlModel())
            } else {
                getAvatarView().load(R.raw.icon_color_default_avatar)
            }
            val icon = GradientDrawableBuilder().apply {
                // A 14dp badge with a 2dp stroke; a corner radius of Float.MAX_VALUE makes it
                // fully round.
                width = 14.dp.roundToInt()
                height = 14.dp.roundToInt()
                // The fill comes from the story distribution status when the shader flag is on,
                // otherwise from a theme attribute.
                defaultColor = if (ShaderEnabledFlag.enabled) StoryDistributionServiceProxy.getDistributionStatus().resolveColor(getIconView().context) else resolveAttr(R.attr.zi, itemView.context)
                strokeWidth = 2.dp.roundToInt()
                strokeColorRes = R.attr.c4
                cornerRadius = Float.MAX_VALUE
            }.build(itemView.context)
            val plus = IconDrawableBuilder().apply {
                iconRes = R.raw.icon_plus_tiny_fill
                color = R.attr.e5
                width = 18.dp.roundToInt()
                height = 18.dp.roundToInt()
            }.build(itemView.context)
            getIconView().apply {
                setImageDrawable(plus)
                background = icon
                visibility = View.VISIBLE
                setStartMargin(2.dp)
                setEndMargin(2.dp)
            }
            titleViewLazy.value.text = itemView.context.getString(R.string.sb9)
            // In this layout only the click target selects the contact, whatever the current
            // selection.
            clickTargetLazy.value.setOnClickListener {
                sharePanelViewModel.canSelectContact(contact = contact, needToast = true)
            }
        } else {
            if (urlModel != null) {
                getAvatarView().load(urlModel.toImageUrlModel())
            } else {
                getAvatarView().load(R.raw.icon_color_default_avatar)
            }
            val icon = IconDrawableBuilder().apply {
                iconRes = R.raw.icon_plus_tiny_fill
                color = R.attr.e5
                width = 18.dp.roundToInt()
                height = 18.dp.roundToInt()
            }.build(itemView.context)
            // A package supported by the finish listener counts as live story and gets a 2.5dp
            // stroke in a different color instead of 2dp.
            if (ShareGlobals.finishListener?.isSupported(sharePanelViewModel.sharePackage) == true) {
                isLiveStory = true
            }
            val strokeWidthDp: Number = if (isLiveStory) 2.5 else 2
            val avatarBg = GradientDrawableBuilder().apply {
                width = 22.dp.roundToInt()
                height = 22.dp.roundToInt()
                defaultColor = if (ShaderEnabledFlag.enabled) StoryDistributionServiceProxy.getDistributionStatus().resolveColor(getIconView().context) else resolveAttr(R.attr.zi, itemView.context)
                strokeWidth = strokeWidthDp.dp.roundToInt()
                strokeColorRes =
                    if (isLiveStory) R.attr.a0o else resourceId
                cornerRadius = Float.MAX_VALUE
            }.build(itemView.context)
            getIconView().apply {
                setImageDrawable(icon)
                background = avatarBg
                setStartMargin(2.dp)
                setEndMargin(2.dp)
            }
            // Unlike the long press branch, the item view itself gets the listener, which
            // updateClickListener withholds while contacts are selected.
            updateClickListener(contact)
            titleViewLazy.value.text = itemView.context.getText(R.string.sb9)
        }
        // Nothing is recorded when the package or its extras are null; the enter method is
        // "long_press" or "click_share_button".
        sharePanelViewModel.sharePackage?.extras?.apply {
            putString("share_to_story_entrance_icon", storyIconKey)
            putString("share_to_story_enter_method", if (isLongPress) "long_press" else "click_share_button")
        }
        // The contact action simulates a tap on the item view, so in the normal layout it selects
        // only when updateClickListener attached a listener.
        contactConfig.onContactAction(contact, "SHARE_PANEL") {
            itemView.performClick()
        }
    }

    fun getAvatarView(): AvatarView {
        return avatarViewLazy.value
    }

    fun getIconView(): TuxIconView {
        return iconViewLazy.value
    }

    /**
     * Reads the view model as it is at call time; any selected contact dims the avatar and title
     * to 0.34 and the icon image to 86 of 255, about the same fraction.
     */
    fun updateEnabledState() {
        sharePanelViewModel.let {
            if (it.selectedSet.isEmpty()) {
                getAvatarView().alpha = 1.0f
                titleViewLazy.value.setTextAlpha(1.0f)
                getIconView().imageAlpha = 255
            } else {
                getAvatarView().alpha = 0.34f
                titleViewLazy.value.setTextAlpha(0.34f)
                getIconView().imageAlpha = 86
            }
        }
    }

    fun updateClickListener(contact: IMContact) {
        // Clearing the listener alone leaves the view clickable, so isClickable is reset
        // explicitly and set back to true once a listener is attached.
        if (sharePanelViewModel.selectedSet.isNotEmpty()) {
            itemView.setOnClickListener(null)
            itemView.isClickable = false
            return
        }
        itemView.setOnClickListener {
            sharePanelViewModel.canSelectContact(contact = contact, needToast = true)
        }
        itemView.isClickable = true
    }
}
