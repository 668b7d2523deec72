/*
 * Looks up avatar resources in the social_avatar/ folder under a channel path from IMainService.
 * isResourceExist reports whether any of four listed names is present as a file, and
 * findResourceFile returns one such file by name. initIfEnabled posts that check to the main
 * looper once, when getMvpVariant returns true.
 */
package app.ui

import android.os.Looper
import com.bytedance.bpea.transmit.delegate.BPEAHandler
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.services.IMainService
import java.io.File

object SocialAvatarResourceUtil {
    private val resourceNames = listOf(
        "social_avatar_floating_notice",
        "social_avatar_intro_sheet_avatars",
        "social_avatar_creation_icon",
        "social_avatar_banner_icon",
    )
    private var isInitialized = false

    /**
     * 检查是否存在资源文件
     */
    fun isResourceExist(): Boolean {
        val mainService = pluggableSpi(IMainService::class.java)
        val filePath = mainService?.getAnywhereChannelPath("tiktok_social_user_relation_res")
        // A missing service or an empty path both end here with false.
        if (filePath.isNullOrEmpty()) {
            return false
        }

        val directory = LocalFile(filePath, "social_avatar/")
        if (!directory.exists() || !directory.isDirectory) {
            return false
        }
        // A null listing also yields false, and a match needs an entry that is a file, not a
        // directory, with one of the names.
        val fileList = directory.listFiles() ?: return false
        return resourceNames.any { name ->
            fileList.any { it.isFile && it.fileName() == name }
        }
    }

    /**
     * 查找对应的资源文件
     */
    fun findResourceFile(name: String): File? {
        val mainService = pluggableSpi(IMainService::class.java)
        val filePath = mainService?.getAnywhereChannelPath("tiktok_social_user_relation_res")
        if (filePath.isNullOrEmpty()) {
            return null
        }
        val directory = LocalFile(filePath, "social_avatar/")
        if (!directory.exists() || !directory.isDirectory) {
            return null
        }
        return directory.listFiles()?.find { it.isFile && it.fileName() == name }
    }

    /**
     * 开关开启时只执行一次
     */
    fun initIfEnabled() {
        if (SocialAvatarMvpUtils.getMvpVariant() && !isInitialized) {
            // The flag is set before posting, so later calls are skipped even while the check is
            // still pending.
            isInitialized = true
            BPEAHandler(Looper.getMainLooper()).post { isResourceExist() }
        }
    }
}
