/*
 * Handles the result of one pet resource fetch. It logs the outcome, includes the error only on
 * failure, and passes the success flag to the optional callback. On success it sets readiness
 * flags in PetStatusCache by channel.
 */
package app.ui

import com.ss.android.ugc.aweme.im.common.setting.StreakPetResourceDescription

internal class StreakPetDownloadCallback(
    val description: StreakPetResourceDescription,
    val callback: ((Boolean) -> Unit)?,
    val channel: String,
    val path: String,
) : (FetchContext) -> Unit {

    override fun invoke(result: FetchContext) {
        val isDownloadSuccess = result.success
        StreakPetLogger.logDebug(
            StringBuilder()
                .append("StreakPetResourceHelper finish download ")
                .append(description)
                .append(' ')
                .append(isDownloadSuccess)
                .append(' ')
                .append(if (!isDownloadSuccess) result.error else null)
                .append(' ')
                .toString()
        )
        // The callback runs before the readiness flags are set, so it still sees the flags as they
        // were before this download.
        callback?.invoke(result.success)
        if (result.success) {
            // Any successful fetch on this channel marks the resources ready. On
            // "tiktok_im_streak_pet", only the "/widget/template.js" path sets the template flag;
            // other paths set no flag.
            if (channel == "tiktok_im_streak_pet_resource") {
                PetStatusCache.streakPetResourceReady = true
            }
            if (channel == "tiktok_im_group_streak_pet_resource") {
                // group pet resources set no ready flag
            }
            if (channel == "tiktok_im_streak_pet" && path == "/widget/template.js") {
                PetStatusCache.streakPetTemplateReady = true
            }
        }
    }
}
