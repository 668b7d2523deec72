package app.ui

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

// 配置对象：列数与各回调
class StickerAdapterConfig(
    val spanCount: Int = 4,
    val createItemHolder: ((ViewGroup, () -> Unit) -> RecyclerView.ViewHolder)? = null,
    val bindHeader: ((RecyclerView.ViewHolder, LoadingState5?) -> Unit)? = null,
    val onStateUpdate: ((StickerListPanel) -> Unit)? = null
)
