/*
 * Wraps the Service1138 lookup in LazyHolder9; getService1138 casts the result to a nullable
 * Service1138.
 */
package app.ui

import com.ss.android.ugc.aweme.framework.services.pluggableSpi

object ServiceHolder1138 {

    val lazyService: LazyHolder9<Any?> = LazyHolder9 { pluggableSpi(Service1138::class.java) }

    fun getService1138(): Service1138? = lazyService.get() as Service1138?

}
