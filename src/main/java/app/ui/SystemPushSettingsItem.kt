package app.ui

import com.ss.android.ugc.aweme.setting.serverpush.model.PushItem

data class SystemPushSettingsItem(
    val label: String?,
    val showArrow: Boolean,
    val showAlertBadge: Boolean,
    override val uniqueId:  String,
    val title: String,
    val icon: FeedCommentMediaModel4?,
    override val tag: Any?,
    override val payload:  PushItem,
    override val visibility: Boolean,
    val cellVariant: ButtonVariant2,
    val divider: Boolean,
    val subTitle: String?,
    val enable: Boolean,
) : PushSettingsItem(uniqueId, visibility, divider, tag, payload) {

    /**
     * Sets visibility to isVisible, so the renderer draws the item only when it is visible; function
     * is ignored.
     */
    override fun copyWith(function: Function1<*, *>, isVisible: Boolean): PushSettingsItem =
        copy(visibility = isVisible)
}
