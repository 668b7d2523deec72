/*
 * Connects the school page to the list presenter interface. Items come from the page's search
 * source as a flow, and flags come from the campus flow view model. An item click stores the
 * chosen school, logs the click and waits for the model to sync.
 */
package app.ui

import android.os.SystemClock
import androidx.lifecycle.lifecycleScope
import com.ss.android.ugc.profile.business.ur.school.addschool.SelectSchoolPageAssem
import kotlinx.coroutines.launch

// SelectSchoolPageAssem.schoolItemControl: SchoolListPresenter with data source and item click handling

class SchoolSearchCallbacks(private val assem: SelectSchoolPageAssem) : SchoolListPresenter {
    override val hasMore: Boolean
        get() = assem.campusFlowModel().hasAddedSchool()

    override val dataSource: Flow2<Collection<SchoolItem2>>
        get() = FlowUtils.toFlow(assem.searchSource)

    override val enterFrom: EnterFrom
        get() = assem.campusFlowModel().enterFrom

    /**
     * Item-click handler. The keyboard is hidden first, and then the item's school name and id
     * become the model's school.
     */
    override fun setListener(vq: SchoolItem2) {
        assem.hideSoftInput()
        val info = vq.completeSchoolInfo
        val school = UserSchool(info.schoolName, info.schoolId)
        assem.campusFlowModel().setState { copy(school = school) }
        val enterFrom = assem.campusFlowModel().enterFrom
        val timeSpent = SystemClock.elapsedRealtime() - assem.openedAt
        // is_new_user is 1 when no school has been added yet, otherwise 0.
        val isNewUser = if (assem.campusFlowModel().hasAddedSchool()) 0 else 1
        EventTracker43.trackEventAll("click_school_search_result", ParamsBuilder().apply {
            SchoolEventLogger.addEnterFrom(this, enterFrom)
            putLong(timeSpent, "time_spent")
            putInt(isNewUser, "is_new_user")
        }.params)
        // Runs in the page's lifecycle scope, so the wait is cancelled with that lifecycle and
        // does not block the click.
        assem.lifecycleScope.launch {
            TraceLogger.begin("SelectSchoolPageAssem@2721.schoolItemControl\$2\$1\$onItemClick\$1")
            assem.campusFlowModel().waitForSync()
            TraceLogger.end("SelectSchoolPageAssem@2721.schoolItemControl\$2\$1\$onItemClick\$1")
        }
    }
}
