/*
 * Suspends until awaitReady returns, then checks the sub cart.
 */
package app.ui

class SubCartPostResumed {

    suspend fun handleSparkContext() {
        awaitReady()
        SparkSubCartHelper.checkSubCart()
    }
}
