package app.ui

import android.content.Context
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.sharer.model.SharePackage

/** Data object containing information about a share panel message. */
data class ShareMessageToTakoData(
    val aweme: Aweme? = null,
    val question: String? = null,
    val sharePackage: SharePackage? = null,
    val needToast: Boolean = false,
    val shareUser: Int? = 0,
    val context: Context? = null,
    val enterFrom: String = "",
    val panelSource: PanelSource = PanelSource.NONE,
)
