/*
 * Binds a DiscordPrivilegeItem into a row that shows its anchor detail beside the current user's
 * avatar and name. The icon and the two text colours are fixed. The compact flag hides two child
 * views and clears the row's top margin.
 */
package app.ui

import android.view.View
import android.view.ViewGroup
import com.bytedance.android.livesdk.userservice.UserService
import com.ss.android.ugc.tiktok.lite.R

class SubDiscordViewHolder(
    itemView: View,
) : SubPrivilegeItemHolder<DiscordPrivilegeItem>(itemView) {
    private val iconView: AvatarView6? = itemView.findViewById(R.id.x3p)
    private val avatarView: AvatarView6? = itemView.findViewById(R.id.x3q)
    private val anchorDetailView: ScalableTextView2? = itemView.findViewById(R.id.x3t)
    private val userNameView: ScalableTextView2? = itemView.findViewById(R.id.x3u)

    /**
     * Checked on each bind, so it must be set beforehand. Clearing it later leaves the views
     * hidden and the margin at zero.
     */
    var compact: Boolean = false
    override fun bind(item: DiscordPrivilegeItem) {
        bindItemOnce(item)

        val data = item.data

        if (compact) {
            itemView.findViewById<View>(R.id.znl)?.setGone()
            itemView.findViewById<View>(R.id.yq6)?.setGone()
            // The layout params must be MarginLayoutParams, or this cast throws.
            val params = itemView.layoutParams as ViewGroup.MarginLayoutParams
            params.topMargin = 0
            itemView.layoutParams = params
        }

        // The avatar and user name are taken from UserService's current user, so every row shows
        // the same user whatever item is bound.
        ImageLoader.get().load(UserService.getInstance().user().currentUser.avatarThumb).into(avatarView)
        val discordIcon = ImageUrlProvider.getImageUrl(
            "tiktok_live_broadcast_demand_5",
            "ttlive_sub_discord_icon.png",
        )
        iconView?.setAvatar(discordIcon, null, true)
        anchorDetailView?.text = format(data.anchorDetail)
        userNameView?.text = format(UserService.getInstance().user().LJIJI())
        anchorDetailView?.setTextColor(ColorHexParser.parseColor("#A6BAFF"))
        userNameView?.setTextColor(ColorHexParser.parseColor("#C8A6FF"))
    }
}
