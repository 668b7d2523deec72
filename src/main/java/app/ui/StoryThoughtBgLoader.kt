/*
 * Shows the story thought background for an icon type. It prefers a local file in the main
 * service's story_thought_bg_res channel directory. It falls back to an image request for the
 * type's backup URL when the service, the directory or the file is missing.
 */
package app.ui

import android.net.Uri
import com.bytedance.lighten.loader.SmartImageView
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.services.IMainService
import java.io.File

object StoryThoughtBgLoader {
    fun resolveCachedFile(iconType: IconType5): File? {
        val mainService = pluggableSpi(IMainService::class.java) as IMainService?
        val baseDir = mainService?.getAnywhereChannelPath("story_thought_bg_res")
        if (baseDir != null) {
            // Builds the path as baseDir + "/" + file name, for example baseDir/name.png.
            val relPath = StringBuilderUtils.release(
                StringBuilderUtils.newStringBuilder()
                    .append(baseDir)
                    .append('/')
                    .append(iconType.getFileName())
            )
            // A null result from path resolution, or a file that does not exist, falls through to
            // null.
            val file = FilePathUtils.resolveWithinRoot(LocalFile(""), relPath)
            if (file != null && file.exists()) return file
        }
        return null
    }

    fun loadInto(iconType: IconType5, target: SmartImageView) {
        val cached = resolveCachedFile(iconType)
        if (cached != null) {
            target.setImageURI(Uri.fromFile(cached))
        } else {
            // Without a cached file, the image is fetched from the backup URL straight into the
            // target view.
            val request = ImageRequestFactory4.createRequest(iconType.getBackupUrl())
            request.target = target
            ViewUtils2.submit(request)
        }
    }
}
