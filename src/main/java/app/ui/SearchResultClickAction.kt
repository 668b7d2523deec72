/*
 * Runs after a result in the top search box is clicked. It takes the first entry of the view
 * model's selectedDistricts and, when both that entry and the page are present, asks the page to
 * select it. The view model moves to page 0 only if that call returns true. The trace begun on
 * entry is ended on each of the three exits.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.base.widget.regionpicker.fragment.DistrictFragment
import com.ss.android.ugc.aweme.ecommerce.base.widget.regionpicker.fragment.DistrictPage

private suspend fun selectFirstDistrictOnResultClick(fragment: DistrictFragment, page: DistrictPage?) {
    TraceLogger.begin("DistrictFragment@520d.createTopSearchBoxResultClickListener\$searchResultClickListener\$1\$onResultClick\$5\$1\$1")
    // Первый район из списка выбранных районов
    val district = ListUtils17.getOrNull(0, fragment.viewModel.selectedDistricts)
    // A null first entry, as with an empty selection, stops the step before anything is selected.
    if (district == null) {
        TraceLogger.end("DistrictFragment@520d.createTopSearchBoxResultClickListener\$searchResultClickListener\$1\$onResultClick\$5\$1\$1")
        return
    }
    if (page == null) {
        TraceLogger.end("DistrictFragment@520d.createTopSearchBoxResultClickListener\$searchResultClickListener\$1\$onResultClick\$5\$1\$1")
        return
    }

    // Выбор района на странице
    if (page.selectDistrict(district, false)) {
        fragment.viewModel.selectPage(fragment.childFragmentManager, 0)
    }
    TraceLogger.end("DistrictFragment@520d.createTopSearchBoxResultClickListener\$searchResultClickListener\$1\$onResultClick\$5\$1\$1")
}
