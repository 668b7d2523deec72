/*
 * Pairs a noticeboard template with a type code and compares entries by kind and by content.
 */
package app.ui

import webcast.data.multi_guest_play.NoticeboardTemplate

data class TemplateContentInfo(val info: NoticeboardTemplate, val type: Int) :
    PlaybookComparable<Any> {
    override fun isSameContent(item: Any): Boolean {
        return item is TemplateContentInfo && item.info == info && item.type == type
    }

    /**
     * Any TemplateContentInfo counts as the same kind, whatever its info or type.
     */
    override fun isSameKind(item: Any): Boolean {
        return item is TemplateContentInfo
    }
}
