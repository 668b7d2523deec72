/*
 * Equality checks between a template item and a DiffItem2. One check compares only template ids,
 * and the other compares type, subtype, saved flag, status and the listed content fields.
 */
package app.ui

import com.ss.android.ugc.aweme.influencer.ecommercelive.common.business.effect2.model.TemplateItem

internal object TemplateItemEquality {

    fun isSameTemplateId(t1: TemplateItem, t2: DiffItem2): Boolean = t2 is TemplateItem && t1.templateId == t2.templateId

    /**
     * A DiffItem2 that is not a TemplateItem is never equal, and the is-check smart-casts t2 for
     * the field comparisons that follow.
     */
    fun isSameContent(t1: TemplateItem, t2: DiffItem2): Boolean = t2 is TemplateItem && t1.type == t2.type
            && t1.subType == t2.subType
            && t1.isSaved() == t2.isSaved()
            && t1.status() == t2.status()
            && t1.title() == t2.title()
            && t1.text() == t2.text()
            && t1.imageUrl() == t2.imageUrl()
            && t1.textStyle() == t2.textStyle()
            && t1.position() == t2.position()
            && t1.background() == t2.background()
            && t1.font() == t2.font()
            && t1.extra() == t2.extra()
            && t1.editInfo() == t2.editInfo()
}
