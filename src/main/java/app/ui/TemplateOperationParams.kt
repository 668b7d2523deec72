/*
 * Groups what a template dialog is built from; NoticeBoardDialog3 reads context, templateType and
 * info.
 */
package app.ui

import android.content.Context
import webcast.data.multi_guest_play.NoticeboardTemplate

data class TemplateOperationParams(
    val context: Context,
    val templateType: Int,
    val info: NoticeboardTemplate,
    val operation: MultiGuestPlayListener,
    val showSource: PreviewType
)
