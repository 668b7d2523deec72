/*
 * Opens the external avatar service's edit page on the calling thread, passing the prepared bundle
 * and the story canvas image.
 */
package app.ui

import android.os.Bundle
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.services.IExternalService

/**

 * Opens the story edit page with the story canvas image.

 */

internal class StoryPageLaunchCoroutine(

    private val activity: HostActivity,

    private val bundle: Bundle,

    private val images: SaveSocialAvatarImages,

    private val callback: (Boolean) -> Unit,

) {

    fun execute() {

        TraceSection.begin("SocialAvatarEditViewModel@c2d3.openEditStoryPage\$2\$1")

        // The safe calls skip the launch when the service or avatarService is missing, and
        // callback is then never invoked; storyCanvas fills both image arguments.
        pluggableSpi(IExternalService::class.java)?.avatarService()?.openEditPage(

            activity,

            bundle,

            images.storyCanvas,

            images.storyCanvas,

            false,

            callback)

        TraceSection.end("SocialAvatarEditViewModel@c2d3.openEditStoryPage\$2\$1")

    }

}
