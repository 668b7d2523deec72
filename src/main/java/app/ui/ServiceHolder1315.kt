/*
 * Wraps the ICordovaService lookup in an untyped LazyHolder9 that callers must cast.
 */
package app.ui

import com.ss.android.ugc.aweme.framework.services.pluggableSpi

object ServiceHolder1315 {

    val lazyService: LazyHolder9<Any?> = LazyHolder9 { pluggableSpi(ICordovaService::class.java) }

}
