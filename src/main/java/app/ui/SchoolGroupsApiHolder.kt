/*
 * Exposes one static-field holder whose factory builds the SchoolGroupsAPI service through
 * ServiceCreator.
 */
package app.ui

import com.ss.android.ugc.profile.business.ur.school.datasource.SchoolGroupsAPI

internal object SchoolGroupsApiHolder {
    @JvmField
    val schoolGroupsApi: ServiceHolder<SchoolGroupsAPI> =
        ServiceHolders.create { ServiceCreator.create(SchoolGroupsAPI::class.java) }
}
