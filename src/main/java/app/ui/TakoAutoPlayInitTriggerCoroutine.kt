/*
 * Maps each trigger event to the controller's matching call, with Play advancing to the next item,
 * for as long as the trigger's event flow keeps emitting.
 */
package app.ui

import com.ss.android.ugc.aweme.tako.autoplay.TakoAutoPlayController

internal suspend fun TakoAutoPlayController.initTriggerCoroutine(
    trigger: AutoPlayTrigger
) {
    TraceLogger.begin("TakoAutoPlayController@e714.initTrigger\$1")
    trigger.events.collect { event ->
        when (event) {
            is AutoPlayTrigger.TriggerEvent.Stop -> stop()

            is AutoPlayTrigger.TriggerEvent.Pause -> pause()

            is AutoPlayTrigger.TriggerEvent.Resume -> resume()

            is AutoPlayTrigger.TriggerEvent.Play -> next()
        }
    }
    TraceLogger.end("TakoAutoPlayController@e714.initTrigger\$1")
}
