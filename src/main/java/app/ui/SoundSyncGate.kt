/*
 * Decides whether the edit page's sound sync tool is allowed. It runs a chain of early-return
 * checks: a remote int setting, the model being non-null, login, create-template, photo mode,
 * origin, imported clips, MV theme and the photo edit entry. Every check must pass before the
 * final rule that no nows shoot model exists.
 */
package app.ui

import com.ss.android.ugc.aweme.creative.model.album.ImportVideoInfo
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.aweme.shortvideo.edit.v4

/**
 * 声画同步条件判定
 */
object SoundSyncGate {
    fun isSoundSyncAllowed(model: VideoPublishEditModel?): Boolean {
        val provider = SettingsManager2.getPrimaryProvider()
        val rawValue = provider.getIntSetting(
            0x7C00,
            0,
            "enable_edit_page_tool_bar_sound_sync",
            true,
        )
        // Any setting value other than exactly 1 disables the tool before the model is even looked
        // at.
        val globalEnabled = rawValue == 1
        if (!globalEnabled) {
            return false
        }
        if (model == null) {
            return false
        }
        val hasLogin = ServiceLocator30.getInstance().getAccountService().isLogin()
        if (!hasLogin) {
            return false
        }
        val isCreateTemplate = model.creativeModel.pugcTemplateData.isFromCreateTemplate
        if (isCreateTemplate) {
            return false
        }
        val isPhotoMode = PublishEditHelper3.isPhotoCreationMode(model)
        if (isPhotoMode) {
            return false
        }
        // Only origin 0 passes; every other origin value is rejected.
        val isCameraOrigin = model.origin == 0
        if (!isCameraOrigin) {
            return false
        }
        val importInfos = model.importInfoList
        // A null or empty import list is rejected here, so the multi-clip check below always sees
        // at least one entry.
        if (importInfos.isNullOrEmpty()) {
            return false
        }
        // 导入的视频多于一段且全部为本地文件时不放行
        val hasMultiLocalVideos = hasMultipleLocalVideos(model)
        if (hasMultiLocalVideos) {
            return false
        }
        val isImageMvTheme = model.isMvThemeVideoType
        if (isImageMvTheme) {
            return false
        }
        val photoEditPageShown = v4.isPhotoEditEntryShown(model)
        if (!photoEditPageShown) {
            return false
        }
        // This is the last gate: the tool is allowed only when the creative model carries no nows
        // shoot model.
        return model.creativeModel.nowsShootModel == null
    }

    /**
     * True only when more than one clip is local and every clip is local. Example: three imports,
     * all local, gives a count of 3, which is above 1 and equals the size of 3, so the result is
     * true. With two of three local, 2 differs from 3, so the result is false. A single local
     * import counts 1, so the result is false.
     */
    private fun hasMultipleLocalVideos(model: VideoPublishEditModel): Boolean {
        val importInfos = model.importInfoList
        val localVideoCount = if (importInfos.isNullOrEmpty()) {
            0
        } else {
            countLocalVideos(importInfos)
        }
        val hasMultiLocalVideos =
            localVideoCount > 1 && localVideoCount == model.importInfoList?.size
        return hasMultiLocalVideos
    }

    /**
     * Counts the entries whose real import path UriUtils6.isLocalFile reports as local, checking
     * each entry once in list order.
     */
    private fun countLocalVideos(infos: MutableList<ImportVideoInfo>?): Int {
        if (infos.isNullOrEmpty()) {
            return 0
        }
        var hasLocalVideo = 0
        for (info in infos) {
            val path = info.getRealImportPath()
            val isLocal = UriUtils6.isLocalFile(path, true, null)
            if (isLocal) {
                hasLocalVideo += 1
                if (hasLocalVideo < 0) {
                    ListUtils16.checkCountOverflow()
                    throw NullPointerException()
                }
            }
        }
        return hasLocalVideo
    }
}
