/*
 * On activity post-resume, waits for awaitReady before checking the sub cart.
 */
package app.ui

class SubCartPostResumedFirst {

    suspend fun onActivityPostResumed() {
        awaitReady()
        SparkSubCartHelper.checkSubCart()
    }
}
