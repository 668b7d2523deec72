/*
 * Resolves the template music service on first access and hands back that same cached result on
 * every later getMusicService call.
 */
package app.ui

import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.interfaces.ITemplateMusicService

object TemplateMusicServiceHolder {
    val musicServiceLazy = lazy {
        ServiceManager.get().getService(ITemplateMusicService::class.java)
    }
    @JvmStatic
    fun getMusicService(): ITemplateMusicService{
        return musicServiceLazy.value as ITemplateMusicService
    }
}
