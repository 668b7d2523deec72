/*
 * Data row for a schedule sub-page push setting with display fields on top of the base; copyWith
 * sets enable rather than visibility, so the row stays drawn but turns inactive.
 */
package app.ui

import com.ss.android.ugc.aweme.setting.serverpush.model.PushItem

data class ScheduleSubPagePushItem(
    val label: String?,
    val showArrow: Boolean,
    val showAlertBadge: Boolean,
    override val uniqueId:  String,
    val title: String,
    val icon: FeedCommentMediaModel4?,
    override val tag:  Any?,
    override val payload:  PushItem,
    override val visibility: Boolean,
    val cellVariant: ButtonVariant2,
    val divider: Boolean,
    val subTitle: String?,
    val enable: Boolean,
) : PushSettingsItem(uniqueId, visibility, divider, tag, payload) {

    override fun copyWith(function: Function1<*, *>, isVisible: Boolean): PushSettingsItem =
        copy(enable = isVisible)
}
