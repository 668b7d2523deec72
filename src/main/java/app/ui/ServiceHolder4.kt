/*
 * Singleton that exposes one factory-built CreatorCooperationService through service.
 */
package app.ui

object ServiceHolder4 {

    val service = LazyFactory2.create { CreatorCooperationService() }
}
