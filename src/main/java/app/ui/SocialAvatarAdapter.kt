/*
 * Binds a list of StyleOption items to SocialAvatarView cells. Every cell is sized to a square
 * from AvatarSizeUtils. Its item is handed to ISocialAvatarService through pluggableSpi.
 */
package app.ui

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.tiktok.lite.R
import com.ss.android.ugc.ur.socialavatar.ISocialAvatarService

/**
 * The adapter for social avatar style list
 * 
 */
class SocialAvatarAdapter : BasicListAdapter<StyleOption>(false) {
    override fun onCreateBasicViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = inflate(getLayoutInflater(parent.context), R.layout.emz, parent, false)
        return SocialAvatarViewHolder(view)
    }

    override fun onBindBasicViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The item is null when data is null or the position is past the end. The cell is still
        // sized in that case.
        val item = data?.let { if (position < it.size) ListProtector.get(it, position) else null }
        holder.itemView.findViewById<SocialAvatarView>(R.id.bf1)?.also {
            val context = holder.itemView.context
            val maxWidth = AvatarSizeUtils.calcMaxWidth(context)
            val layoutParams = it.layoutParams
            // Width and height get the same value, so the avatar view stays square.
            layoutParams.width = toPx(toDp(maxWidth))
            layoutParams.height = toPx(toDp(maxWidth))
            setLayoutParams(it, layoutParams)
            // Only a present item triggers uploadAvatarAsset, and nothing happens if the service
            // lookup returns null.
            item?.also { style ->
                (pluggableSpi<ISocialAvatarService>())?.uploadAvatarAsset(style, it, null)
            }
        }
    }
}
