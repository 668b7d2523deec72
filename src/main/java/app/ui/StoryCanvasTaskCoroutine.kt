/*
 * Produces only the story-sticker image, matching the story job in GenerateImagesCoroutine. When
 * useStory is set it writes profileStorySocialAvatar.png under the profileHeader workspace and
 * returns processAndSaveBitmap's result; otherwise it returns null, and a trace section brackets
 * each run.
 */
package app.ui

import android.content.Context

internal class StoryCanvasTaskCoroutine(
    private val useStory: Boolean,
    private val context: Context,
    private val avatar: ExpressionItem,
    private val background: AvatarParams,
) {
    suspend fun run(): String? {
        TraceSection.begin("SocialAvatarTaskHandler@9d1f.generateImages\$2\$storyCanvasAsync\$1")
        val storyCanvas = if (useStory) {
            SocialAvatarUtils.processAndSaveBitmap(
                context,
                LocalFile(
                    getWorkspaceDir("profileHeader"),
                    "profileStorySocialAvatar.png"
                ),
                avatar,
                background
            )
        } else {
            null
        }
        TraceSection.end("SocialAvatarTaskHandler@9d1f.generateImages\$2\$storyCanvasAsync\$1")
        return storyCanvas
    }
}
