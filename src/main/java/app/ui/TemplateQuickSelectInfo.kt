/*
 * Pairs an Int type with a NoticeboardTemplate; both must be given.
 */
package app.ui

import webcast.data.multi_guest_play.NoticeboardTemplate

data class TemplateQuickSelectInfo(
    val type: Int,
    val info: NoticeboardTemplate,
)
