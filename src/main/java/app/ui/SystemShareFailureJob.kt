/*
 * Shows a non-cancelable share failure sheet with an icon, the given message and one right-side
 * button that finishes the context when it is an Activity, with the setup wrapped in trace begin
 * and end calls.
 */
package app.ui

import android.app.Activity
import android.content.Context
import android.graphics.Rect
import com.ss.android.ugc.tiktok.lite.R

/**
 * 系统分享失败提示
 *
 */
class SystemShareFailureJob(
  val context: Context,
  val message: String,
  val useAltIcon: Boolean
) {

    fun show() {
        TraceLogger.begin("SystemShareActivity@a089.showShareFailureDialog\$1")
        // useAltIcon picks one of two drawable resources for the title icon.
        val drawable = DrawableBuilder().apply {
            resId =
                when (useAltIcon) {
                    true ->  R.drawable.py
                    false -> R.drawable.ul
                }
        }.build(context)
        val title = context.getString(R.string.hge)
        val textSheet = TextSheetBuilder(context).apply {
            titleItem = ShareFailureTitle(context, drawable, Rect())
            setMessage(message)
            cancelable = false
        }
        DialogHelper.configure(textSheet) {
            // When the context is not an Activity, the click finishes nothing.
            rightText(title) {
                (context as? Activity)?.finish()
            }
        }
        DownloadUtility(textSheet).show()
        TraceLogger.end("SystemShareActivity@a089.showShareFailureDialog\$1")
    }
}
