package app.ui

import com.ss.android.ugc.aweme.config.SearchSecurityControlConfig
import com.ss.android.ugc.aweme.framework.services.IUserService
import com.ss.android.ugc.aweme.framework.services.ServiceManager

import kotlin.jvm.internal.AFwS178S0000000_4

object SearchLoginSecurityLevel {
    val loginLevel = lazy(AFwS178S0000000_4.`get$arr$`(2110))

    fun getLoginSecurityLevel(): Int {
        val loggedIn = ServiceManager.get()
            .getService(IUserService::class.java)
            .isLogin()
        if (!loggedIn) {
            return 10
        }

        val securityLevel = SearchSecurityControlConfig.getLevel()
        if (securityLevel != null && securityLevel == 4) {
            return (loginLevel.value as Number).toInt()
        }
        return 10
    }
}
