package app.ui

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.ss.android.ugc.aweme.internalshare.impl.viewmodel.SharePanelViewModel
import kotlin.jvm.internal.AFwS190S0000000_14
import kotlin.jvm.internal.AwS541S0100000_14

class ShareIconViewHolder(
    itemView: View,
    viewModel: SharePanelViewModel
) : RecyclerView.ViewHolder(itemView) {

    var viewModel: SharePanelViewModel = viewModel
    val iconLazy: LazyValue = LazyFactory2.create(AwS541S0100000_14(itemView, 1))
    val textLazy: LazyValue = LazyFactory2.create(AwS541S0100000_14(itemView, 2))
    val stateLazy: LazyValue = LazyFactory2.create(AFwS190S0000000_14.`get$arr$`(1))
    val upvoteLazy: LazyValue = LazyFactory2.create(AFwS190S0000000_14.`get$arr$`(2))

    val contactConfig: ContactShareConfig = ContactShareConfig()

    init {
        ViewClickHelper2.attach(itemView, contactConfig)
    }

    companion object
}
