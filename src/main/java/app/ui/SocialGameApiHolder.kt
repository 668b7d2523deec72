/*
 * Holds one shared SocialGameApi instance, created lazily on the first access of api.
 */
package app.ui

import com.ss.android.ugc.aweme.socialgame.impl.api.SocialGameApi

object SocialGameApiHolder {
    private val baseUrl = "https://" + ApiHosts.DEFAULT.host

    val api: SocialGameApi? by lazy {
        ApiServiceFactory.create(SocialGameApi::class.java)
    }
}
