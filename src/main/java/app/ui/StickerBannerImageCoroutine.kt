/*
 * Prefetches input.url on Dispatchers.IO at IMMEDIATE priority and stores a LoadImageOutput in
 * output. On success it holds the URL with the success modifier; on failure it holds an empty URL
 * with the failed modifier.
 */
package app.ui

import com.bytedance.mt.protector.impl.UriProtector
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun `loadImage$1$1`(
    input: LoadImageInput,
    output: MutableValueHolder<LoadImageOutput>
) {
    val coverUri = UriProtector.parse(input.url);
    val prefetchRst = withContext(Dispatchers.IO) {
        prefetchGuideIcon(coverUri, Priority.IMMEDIATE)
    }
    val next =
        if (prefetchRst) {
            LoadImageOutput(
                backgroundImageModifier = input.backgroundImageModifierIfSuccess,
                url = input.url
            )
        } else {
            LoadImageOutput(
                backgroundImageModifier = input.backgroundImageModifierIfFailed,
                url = ""
            )
        }
    output.setValue(next)
}
