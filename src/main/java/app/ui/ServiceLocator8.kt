/*
 * Casts the locator context to AccessorApi once, on the first getAccessor call, and returns that
 * same result afterwards.
 */
package app.ui

/** 服务定位器辅助 */
object ServiceLocator8 {
    val accessorLazy = lazy { ServiceLocator.getContext() as AccessorApi }

    fun getAccessor(): AccessorApi = accessorLazy.value
}
