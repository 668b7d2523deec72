/*
 * Gathers what is needed to show a noticeboard dialog: a context, an optional data channel and
 * data, and callbacks for close, click, dismiss and show.
 */
package app.ui

import android.content.Context
import com.bytedance.ies.sdk.datachannel.DataChannel
import java.lang.ref.WeakReference

/**
 * clickCallback takes nine positional arguments, four of them Strings, so callers must keep their
 * order exactly; the last two properties default to null.
 */
data class ShowDialogParams(
    val context: Context,
    val dataChannel: DataChannel?,
    val showSource: CanvasInfo2,
    val noticeboardData: NoticeboardData?,
    val closeClickCallback: (NoticeboardData) -> Unit,
    val clickCallback: (String, String, ToolSource, BackgroundType, String, CloudDraftRecord?, CanvasInfo2, String, NoticeboardData?) -> Unit,
    val disMissCallback: (SaveAction?) -> Unit,
    val showCallback: () -> Unit,
    val noticeboardDialogCallbackRef: WeakReference<NoticeboardActionListener>?= null,
    val playTrafficData: ShowdownCallback? = null
)
