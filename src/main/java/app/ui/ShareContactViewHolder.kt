package app.ui

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.lighten.loader.SmartImageView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.im.contacts.api.model.IMContact
import com.ss.android.ugc.aweme.internalshare.impl.viewmodel.SharePanelViewModel
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AFwS190S0000000_14

class ShareContactViewHolder(view: View, val viewModel: SharePanelViewModel) :
        RecyclerView.ViewHolder(view) {

    val avatarView = view.findViewById<SmartImageView>(R.id.ba9)
    val nicknameView = view.findViewById<TuxTextView>(R.id.xdb)
    val contentLazy = LazyFactory2.lazyOf(AFwS190S0000000_14.`get$arr$`(4))

    val actionBarLazy = LazyFactory2.lazyOf(AFwS190S0000000_14.`get$arr$`(3))

    private val actionBar
        get() = actionBarLazy.value

    init {
        ViewAttachHelper.attach(view, actionBar)
    }

    lateinit var contact: IMContact

    companion object {
        const val defaultIndex = 0

        init {
            DimenUtils3.init(DpConverter.dpToPx(640))
        }
    }
}
