/*
 * Supplies the top avatar task: with useCachedImage set it returns the item's stored avatar bucket
 * URL, otherwise it loads the avatar from avatarUrl.
 */
package app.ui

import kotlinx.coroutines.CoroutineScope

internal val GenerateImagesAction.staticAvatarTask: suspend CoroutineScope.() -> Any?
    get() {
        // Every read of this property builds a new, not yet started lambda.
        return {
            TraceLogger.begin("SocialAvatarTaskHandler@9d1f.generateImages\$2\$staticAvatarAsync\$1")
            val result = if (useCachedImage) {
                item.avatarUserBucketUrl
            } else {
                SocialAvatarImageLoader.loadAvatar(item.avatarUrl)
            }
            TraceLogger.end("SocialAvatarTaskHandler@9d1f.generateImages\$2\$staticAvatarAsync\$1")
            result
        }
    }
