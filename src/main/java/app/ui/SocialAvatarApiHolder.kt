/*
 * Holds the management API in a lazily created value, which getApi reads on each call.
 */
package app.ui

import com.ss.android.ugc.ur.socialavatar.SocialAvatarManagementAPI

object SocialAvatarApiHolder {
    private val api: DeferredValue2<SocialAvatarManagementAPI> = LazyFactory2.create(NotificationLambdas.getArr(498))
    fun getApi(): SocialAvatarManagementAPI = api.value
}
