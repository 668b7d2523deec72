package app.ui

/**
 * A callee holds resultCallback. A caller holds null and gathers pendingResults.
 */
class SceneResultHandler(val resultCallback: ((Any?) -> Unit)?) {

    /**
     * Results waiting to be delivered to their callbacks.
     */
    val pendingResults =  arrayListOf<PendingResult>()

}
