/*
 * Lazily loads one shared, nullable school-posts API service for the configured API host.
 */
package app.ui

import com.ss.android.ugc.profile.business.ur.school.datasource.SchoolPostsAPI

object SchoolPostsApiHolder {
    val schoolPostsApi: SchoolPostsAPI? by lazy {
        NetClient2.createdSource.loadService(SchoolPostsAPI::class.java, ProfileConfig.createdSource.apiHost)
    }
}
