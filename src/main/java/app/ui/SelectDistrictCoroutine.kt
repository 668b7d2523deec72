/*
 * Loads the next region level, then selects page it unclamped, between trace begin and end
 * markers.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.base.widget.regionpicker.fragment.DistrictFragment

suspend fun selectDistrict(fragment: DistrictFragment, it: Int) {
    TraceLogger.begin("DistrictFragment@520d.onViewCreated\$5\$1")
    fragment.viewModel.loadNextLevel(fragment.childFragmentManager)
    fragment.viewModel.selectPage(fragment.childFragmentManager, it)
    TraceLogger.end("DistrictFragment@520d.onViewCreated\$5\$1")
}
