/*
 * A four-column sticker list for SocialAvatarStickerStruct items, built on BaseStickerListView
 * with fixed flags and avatarSource as its data source. Each holder is a
 * SocialAvatarStickerViewHolder wrapping a panel from createSpacedPanel.
 */
package app.ui

import android.content.Context
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.ss.android.ugc.aweme.socialavatar.model.SocialAvatarStickerStruct
import kotlin.jvm.internal.AwS650S0100000_21

class SocialAvatarEffectAdapter(
    context: Context,
    lifecycleOwner: LifecycleOwner,
    @JvmField val avatarSource: StickerListPresenter<SocialAvatarStickerStruct>,
    clickListener: EffectClickListener2,
    parent: ViewGroup,
    withHeader: Boolean,
    callback: ((Any?) -> Unit)?
) : BaseStickerListView(
    context, lifecycleOwner, avatarSource, clickListener, parent,
    4, false, false, true, withHeader, callback
) {

    override fun bindItem(
        holder: RecyclerView.ViewHolder,
        position: Int,
        item: Any?,
        downloadState: DownloadState7?,
        lastIndex: Int?
    ) {
        // Holders of any other type are left unbound. The item is passed on as Any? for the holder
        // to interpret.
        if (holder is SocialAvatarStickerViewHolder) {
            holder.bind(position, downloadState, lastIndex, item)
        }
    }

    override fun createItemHolder(
        parent: ViewGroup,
        viewType: Int,
        clickListener: AwS650S0100000_21
    ): RecyclerView.ViewHolder {
        // The spaced panel's label size depends on screen width, so holders built on different
        // screens differ in size.
        val (view, behavior) = PanelViewFactory2.createSpacedPanel(parent.context)
        return SocialAvatarStickerViewHolder(view, behavior, clickListener)
    }
}
