/*
 * Immutable error-state snapshot; every field is optional, defaulting to null or not previewing.
 */
package app.ui

import com.ss.android.ugc.aweme.tools.mvtemplate.core.TemplateCategoryData

data class TemplateErrorStateInfo(
    val errorCategory: TemplateCategoryData? = null,
    val errorInfo: TemplateErrorInfo? = null,
    val curCategory: TemplateCategoryData? = null,
    val isPreviewing: Boolean = false,
)
