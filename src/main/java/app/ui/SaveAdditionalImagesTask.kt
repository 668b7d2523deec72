package app.ui

import android.graphics.Bitmap
import kotlin.Unit
import kotlinx.coroutines.CoroutineScope

/**
 * Saves every additional image to a new path and hands that path to the image's callback.
 */
class SaveAdditionalImagesTask(
    private val images: Map<Bitmap, (String) -> Unit>,
    private val processor: RecordComponent
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Each bitmap gets its own new path, and its callback runs only after saveBitmap for that
        // path has returned.
        for ((bitmap, onSaved) in images) {
            val path = processor.createImagePath()
            processor.saveBitmap(bitmap, path)
            onSaved(path)
        }
    }
}
