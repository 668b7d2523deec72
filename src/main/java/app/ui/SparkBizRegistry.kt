/*
 * Registers a Lynx preload route for biz id one_minute_spark_biz, whitelisting SparkBizId.get();
 * nothing registers until register is called.
 */
package app.ui

object SparkBizRegistry {
    val bizIds = listOf(SparkBizId.get())
    fun register() {
        val route = SparkRouteConfig().apply {
            bizId = "one_minute_spark_biz"
            whitelist = bizIds
            maxCount = 8
            minVersion = 600
            featureIds = { }
            routeFactory = SparkRouteFactory
        }
        LynxPreloader.registerRoute(route, false)
    }
}
