/*
 * Immutable pairing of a template category with its fetch parameter.
 */
package app.ui

import com.ss.android.ugc.aweme.tools.mvtemplate.core.TemplateCategoryData

data class TaskInfo(
    val category: TemplateCategoryData,
    val param: TemplateTabFetchTemplateParam,
)
