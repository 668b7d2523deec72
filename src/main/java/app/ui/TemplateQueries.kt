/*
 * Holds lazily created caches for list and detail models, each built under its own key on first
 * value access.
 */
package app.ui

import com.ss.android.ugc.aweme.template.datamodel.TemplateDetailListModel
import com.ss.android.ugc.aweme.template.datamodel.TemplateDetailModel

object TemplateQueries {
    val listCache = lazy { cacheProvider<TemplateDetailListModel>("cache_template") }
    val detailCache = lazy { cacheProvider<TemplateDetailModel>("cache_template_detail") }
}
