/*
 * Exposes a Lazy that builds the SchoolFriendsAPI Retrofit client on first api.value access.
 */
package app.ui

import com.ss.android.ugc.profile.business.ur.school.datasource.SchoolFriendsAPI

/**
 * 同校好友的网络接口
 */
object SchoolFriendsApiHolder {

    val api = lazy {
        RetrofitFactory.instance().createRetrofit(SchoolFriendsAPI::class.java)
    }

}
