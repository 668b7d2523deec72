/*
 * Handles a tap on a video in the manage list. In select mode it shows a toast and unchecks the
 * box; otherwise it enters select mode with this video as the only selection.
 */
package app.ui

import android.view.View
import com.ss.android.ugc.aweme.favorites.business.collection.assem.CollectionContentAssem
import com.ss.android.ugc.tiktok.lite.R

class SelectVideoClickListener(
    val selectMode: Boolean,
    val activity: HostContext,
    val checkHolder: BaseViewHolder<AwemeWithManage>,
    val contentAssem: CollectionContentAssem,
    val item: AwemeWithManage
) : View.OnClickListener {
    override fun onClick(v: View) {
        ActionLogger.log("select video to manage")
        if (selectMode) {
            val toastBuilder = ToastBuilder(activity)
            toastBuilder.setTextRes(R.string.iv0)
            toastBuilder.Show()
            checkHolder.checkBox.isChecked = false
            return
        }
        val model = contentAssem.viewModel
        val aweme = item.aweme
        // viewType 2 maps to 1, and every other value maps to 2.
        val viewType = if (item.viewType == 2) 1 else 2
        val selectedItem = AwemeWithManage(viewType, 4, aweme, false)
        model.setState {
            copy(selectMode = true, selectVideos = listOf(selectedItem))
        }
    }
}
