package app.ui

import X.MethodTracer
import android.content.Context
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

/**
 * Generates a story image and its background concurrently.
 *
 * Inputs: index, context, title, image paths, and a flag for the image generation.
 * Outputs: pair containing the image result and the background result.
 */
private suspend fun generateStoryImageAndBackground(index: Int, context: Context, storyTitle: String, imagePaths: List<String>, aigcFlag: Boolean): Pair<Any?, Any?> {
    MethodTracer.begin("MixStudioShareServiceImpl@4c44.generateStoryImageAndBackground\$2")
    // Both jobs are children of this scope, so a failure in either cancels the other and is
    // rethrown here.
    val result = coroutineScope {
        val imageDeferred = async {
            generateStoryImagePath(context, storyTitle, imagePaths, aigcFlag)
        }
        val backgroundDeferred = async {
            fetchStoryBackground(context, storyTitle, index)
        }
        // Order in the pair is fixed: image first, background second, whichever finishes first.
        Pair(imageDeferred.await(), backgroundDeferred.await())
    }
    MethodTracer.end("MixStudioShareServiceImpl@4c44.generateStoryImageAndBackground\$2")
    return result
}
