/*
 * Maps each upstream value to one save result. An ImageUrlModel has its first URL saved as a
 * photo, and anything else yields error code 2.
 */
package app.ui

import android.content.Context
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow

class SaveToGalleryFlow(
    private val flow: FlowSource3<Any?>,
    private val context: Context
) {

    suspend fun transform(collector: FlowCollector<GenericTag<String>>) {
        flow.collect { value ->
            if (value is ImageUrlModel) {
                // Only the first URL is used; an empty list falls through to the error branch.
                val imageUrl = value.url.firstOrNull()
                if (imageUrl != null) {
                    flow {
                        emit(AichatVcdManager3.saveAiPhoto(context, imageUrl))
                    }.collect { result ->
                        collector.emit(result)
                    }
                } else {
                    // Error code 2 with a null cause covers both an empty URL list and a value
                    // that is not an image model.
                    collector.emit(ErrorCodeResult(null, 2))
                }
            } else {
                collector.emit(ErrorCodeResult(null, 2))
            }
        }
    }
}
