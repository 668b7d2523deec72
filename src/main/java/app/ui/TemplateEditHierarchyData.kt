/*
 * Carries a template item with its creation and server times and a from-schema flag; every field
 * is required.
 */
package app.ui

import com.ss.android.ugc.aweme.influencer.ecommercelive.common.business.effect2.model.TemplateItem

data class TemplateEditHierarchyData(
    val templateItem: TemplateItem,
    val createTime: Long,
    val serverTime: Long,
    val isFromSchema: Boolean
): EditHierarchyData
