/*
 * Link-style row for a video's target regions, built on SwitchDisclosureSection and shown only to
 * logged-in accounts. onStart seeds a regions LiveData from the video option provider, and each
 * change redraws the row. The description is built from the current list. A link click logs an
 * event, lets the superclass handle it with trackId 0, then opens the targeted-region page as not
 * editable with the regions as JSON.
 */
package app.ui

import android.view.View
import androidx.lifecycle.MutableLiveData
import com.bytedance.router.SmartRouter
import com.ss.android.ugc.tiktok.lite.R

class TargetLocationEntry(
    pageParams: PageParams,
    entry: PrivacyLabelItem
) : SwitchDisclosureSection(pageParams, entry) {

    val aweme by lazy {
        VideoDependencies.video_option_provider().value
    }

    val regions = MutableLiveData<List<String>>()

    override fun onStart() {
        super.onStart()
        regions.observe(
            pageParams.lifecycleOwner,
            ::onRegionsChange
        )

        // postValue delivers later on the main thread, after the observer above is registered, so
        // the first list also triggers a refresh.
        regions.postValue(aweme?.geofencingRegions)
    }

    override fun allowForAccount(visible: Boolean): Boolean {
        return ServiceLocator.instance().accountService.isLoggedIn() && visible
    }

    override fun onLinkClick(trackId: Int, cell: View) {
        EventTracker.onEventV3("click_target_location_entrance")
        super.onLinkClick(0, cell)
        SmartRouter.buildRoute(
            pageParams.context,
            "//studio/targeted_region/"
        ).apply {
            withParam("isEditable", "0")
            withParam(
                "selectedRegionListString",
                GsonHelper.toJson(regions.value)
            )
        }.open()
    }

    override fun getDescription(): String {
        var res = ""
        // An unset value or an empty list gives an empty description, and a single region shows
        // that region's name alone.
        regions.value?.let {
            when {
                it.isNullOrEmpty() -> {
                    res = ""
                }
                it.size == 1 -> {
                    res = it.first()
                }
                else -> {
                    // With two or more regions, the string gets the first name and the count of
                    // the rest; for [A, B, C] it receives A and 2.
                    res = pageParams.context.getString(
                        R.string.jpf,
                        it.first(),
                        it.size - 1
                    )
                }
            }
        }
        return res
    }

    private fun onRegionsChange(regionList: List<String>) {
        // This row is refreshed by item.title, whereas the other rows in these files refresh by
        // item key.
        refreshItem(item.title)
    }
}
