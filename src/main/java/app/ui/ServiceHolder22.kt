/*
 * Resolves IMainUserService through ServiceFactory24 once, when serviceLazy is first read.
 */
package app.ui

object ServiceHolder22 {
    val serviceLazy = LazyFactory2.create {
        ServiceFactory24.get(IMainUserService::class.java)
    }
}
