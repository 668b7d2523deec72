/*
 * Binds one share panel entry for the upvote action. It derives a numeric state from the view
 * model's upvote index and the current selection, draws either an animation with active text or a
 * static icon with plain text, and greys out and unhooks clicks in the disabled states. bind sets
 * the view model first and then drives computeState, updateState and bindClickListeners in that
 * order. The holder's ContactShareConfig is handed to the item view once and retargeted on every
 * bind.
 */
package app.ui

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.im.contacts.api.model.IMContact
import com.ss.android.ugc.aweme.internalshare.impl.viewmodel.SharePanelViewModel
import com.ss.android.ugc.tiktok.lite.R

/**
 * Share panel item ViewHolder
 */
class SharePanelViewHolder(
    itemView: View,
    var sharePanelViewModel: SharePanelViewModel,
    private val isLongPress: Boolean,
    amount: Int,
) : RecyclerView.ViewHolder(itemView) {

    companion object ZERO {
        // States 1 and 3 render the item greyed out and without click listeners
        @JvmStatic
        fun isDisabledState(state: Int): Boolean {
            return state in arrayOf(1, 3)
        }
    }

    /**
     * Animation and icon views may be absent from the layout, so their uses are null-safe, while
     * the title is required.
     */
    private val animationViewLazy = lazy<AnimationImageView?> { itemView.findViewById(R.id.animation) }
    private val iconViewLazy = lazy<TuxIconView?> { itemView.findViewById(R.id.icon) }
    private val titleViewLazy = lazy<TuxTextView> { itemView.findViewById(R.id.title) }

    /**
     * Upvote configuration
     */
    private val upvoteConfigLazy = lazy<UpvoteActions> { UpvoteServiceProxy.getUpvoteConfig() }

    private val amountLazy = lazy<Int> {
        amount
    }

    private val itemClickLazy = lazy {
        itemView.findViewById<View>(R.id.ko0)
    }
    private val itemLongClickLazy = lazy {
        itemView.findViewById<View>(R.id.krk)
    }

    /**
     * Passed to itemView.trigger once at construction; bind then replaces its contact and action
     * on every call.
     */
    val contactConfig = ContactShareConfig()

    init {
        itemView.trigger(contactConfig)
    }

    /**
     * State flag to avoid repeated state updates
     */
    private var currentState: Int = -1

    @Suppress("IMPLICIT_CAST_TO_ANY")
    fun bind(contact: IMContact, item: SharePanelViewModel) {
        // Assigned first because computeState and the click paths read the view model.
        sharePanelViewModel = item
        // The contact action taps the animation view, which reaches onShareClick only when
        // bindClickListeners attached a listener.
        contactConfig.onContactAction(contact, "SHARE_PANEL") {
            getAnimationView()?.performClick()
        }
        val state = computeState()
        updateState(state)
        // The animation is reset and started only for state 0, an unselected panel at upvote index
        // 0, and only with a non-empty upvote config; when autoPlay is set, playAnimation is not
        // called here.
        if (!UpvoteServiceProxy.getUpvoteConfig().isUpvoteEmpty() && state == 0) {
            getUpvoteState().resetUpvote()
            getAnimationView()?.repeatCount = getUpvoteState().getUpvoteAnimRepeat()
            if (FeatureFlags71.autoPlay.not()) {
                getAnimationView()?.playAnimation()
            }
        }
        bindClickListeners(state, contact)
    }

    fun onShareClick(context: Context, contact: IMContact) {
        val bsp = sharePanelViewModel.sharePackage
        // With a share package, the contact check runs in the callback passed to share; without
        // one it runs at once.
        if (bsp != null) {
            bsp.share(context, null, null) {
                sharePanelViewModel.canSelectContact(
                    contact = contact, needToast = true
                )
            }
            return
        }
        sharePanelViewModel.canSelectContact(contact = contact, needToast = true)
    }

    fun getAnimationView(): AnimationImageView? {
        return animationViewLazy.value
    }

    fun getUpvoteState(): UpvoteActions {
        return upvoteConfigLazy.value
    }

    /**
     * Compute activity state from current config and selection state
     */
    fun computeState(): Int {
        // The index comes from the view model's upvote actions keyed by the aid, not from the
        // cached upvote config.
        var afterActivityState =
            sharePanelViewModel.upvoteActions.getUpvoteIndex(sharePanelViewModel.getAid())
        // Selection has highest priority in determining display
        if (sharePanelViewModel.selectedSet.isNotEmpty()) {
            // With a selection, index 0 becomes 1, 2 becomes 3, and any other value such as 5
            // stays; with nothing selected the index is returned unchanged.
            val chosenState =
                if (afterActivityState in arrayOf(0, 1)) 1
                else if (afterActivityState in arrayOf(2, 3)) 3
                else afterActivityState
            afterActivityState = chosenState
        }
        return afterActivityState
    }

    fun updateState(state: Int) {
        // currentState starts at -1, so the first call always applies; rebinding with the same
        // state leaves the views, including the animation, untouched.
        if (state == currentState) {
            return
        }
        currentState = state
        // States 0 and 1 show the animation file with the active text; every other state draws the
        // static icon with the normal text.
        if (state in arrayOf(0, 1)) {
            val animFile = getUpvoteState().getUpvoteAnimFile()
            getAnimationView()?.setAnimation(animFile)
            titleViewLazy.value.text =
                ResourceHelper4.getStringRes(getUpvoteState().getUpvoteActiveTextRes())
        } else {
            val iconResId = getUpvoteState().getUpvoteIconRes()
            getAnimationView()?.let {
                it.setImageDrawable(IconDrawableBuilder().apply {
                    iconRes = iconResId
                }.build(it.context))
            }
            titleViewLazy.value.text =
                ResourceHelper4.getStringRes(getUpvoteState().getUpvoteTextRes())
        }
        // Alpha 0.34 dims the animation, icon and title together for states 1 and 3; other states
        // restore full opacity, which recycled holders need.
        if (isDisabledState(state)) {
            getAnimationView()?.apply {
                add()
                alpha = 0.34f
            }
            iconViewLazy.value?.setIconAlpha(0.34f)
            titleViewLazy.value.setTextAlpha(0.34f)
        } else {
            getAnimationView()?.apply {
                add()
                alpha = 1.0f
            }
            iconViewLazy.value?.setIconAlpha(1.0f)
            titleViewLazy.value.setTextAlpha(1.0f)
        }
    }

    fun bindClickListeners(state: Int, contact: IMContact) {
        // Listeners are cleared, not just left unset, so a recycled holder keeps none from an
        // earlier enabled bind.
        if (isDisabledState(state)) {
            getAnimationView()?.setOnClickListener(null)
            iconViewLazy.value?.setOnClickListener(null)
            // The extra long press target is looked up and changed only when the holder was built
            // for long press.
            if (isLongPress) {
                itemView.findViewById<View>(R.id.ko_).setOnClickListener(null)
            }
        } else {
            getAnimationView()?.setOnClickListener {
                onShareClick(
                    itemView.context,
                    contact
                )
            }
            iconViewLazy.value?.setOnClickListener {
                onShareClick(
                    itemView.context,
                    contact
                )
            }
            if (isLongPress) {
                itemView.findViewById<View>(R.id.ko_)
                    .setOnClickListener { onShareClick(itemView.context, contact) }
            }
        }
    }
}
