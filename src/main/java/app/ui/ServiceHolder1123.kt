/*
 * Wraps the IFaceStickerLockService lookup in LazyHolder9, and getService1123 casts the result
 * back while keeping a null as null.
 */
package app.ui

import com.ss.android.ugc.aweme.framework.services.pluggableSpi

object ServiceHolder1123 {

    val lazyService: LazyHolder9<Any?> = LazyHolder9 { pluggableSpi(IFaceStickerLockService::class.java) }

    fun getService1123(): IFaceStickerLockService? = lazyService.get() as IFaceStickerLockService?

}
