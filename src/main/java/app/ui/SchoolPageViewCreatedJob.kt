/*
 * Builds a state flow from a SelectSchoolSubscriber over the page, its view model and three school
 * state selectors, then collects that flow with a SchoolSearchStateCoroutine bound to the same
 * page.
 */
package app.ui

import com.ss.android.ugc.profile.business.ur.school.addschool.SelectSchoolPageAssem

/**
 * A job that will be launched on onViewCreated
 */
private suspend fun SelectSchoolPageAssem.onViewCreatedJob() {
    val stateFlow = buildFlow(
        SelectSchoolSubscriber(
            this@onViewCreatedJob,
            viewModel,
            FirstSchoolStateSelector,
            SecondSchoolStateSelector,
            ThirdSchoolStateSelector,
            SubscribeCallback().apply { setListener { } },
            null
        )
    )
    collectFlow(stateFlow, SchoolSearchStateCoroutine(this@onViewCreatedJob, null))
}
