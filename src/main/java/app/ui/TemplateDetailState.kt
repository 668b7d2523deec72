/*
 * Holds the screen's detail load state, which is AsyncUninitialized until a result arrives.
 */
package app.ui

import com.ss.android.ugc.aweme.template.datamodel.TemplateDetailModel

data class TemplateDetailState(
    val templateDetail: LoadState3<TemplateDetailModel> = AsyncUninitialized
) : ViewState
