/*
 * Builds a draft from the intent extras and copies the first slot's cover image into the
 * creation's template directory. It records template details and async-task IDs, then saves the
 * draft. After a successful save it opens the template-consume loading scene and notifies the
 * draft size calculator. It returns false only when the save fails.
 */
package app.ui

import android.content.Intent
import android.os.Bundle
import com.bytedance.ies.nle.editor_jni.NLETrackSlot
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.port.internal.IPublishGuideDraftService
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel

/** Suspend lambda inside `CutOptimizedVideoChosenHandler.getToNextI2VLoadingPageDelegate`. */
private suspend fun TemplateDraftSaveContinuation(
    hp: AlbumPanelInfoHost,
    intent: Intent,
    templateIntent: Intent,
    slots: List<NLETrackSlot>,
    hasTemplate: Boolean
): Boolean {
    ALog.begin("CutOptimizedVideoChosenHandler@f6e3.getToNextI2VLoadingPageDelegate\$4\$1")

    // 创建草稿
    val draftBuilder = DraftBuilder2("TEMPLATE_SAVE_DRAFT")
    // If reading the extras throws, the draft is created from null extras.
    val extras: Bundle? = try { intent.extras } catch (_: Exception) { null }
    val draft: VideoPublishEditModel = draftBuilder.create(extras, null)

    // 设置场景
    draft.creativeModel.draftInfoModel.saveDraftScene = "template_save_draft"

    // 复制封面图
    val firstSlot = ListUtils10.first(slots)
    // Any null along this chain yields an empty path, and when the exists check then fails, the
    // cover path is set to an empty string.
    val srcPath = firstSlot?.LJIJJLI()?.LIZIZ()?.LIZJ() ?: ""
    val creativeInfo = BundleHelper2.fromIntent(intent)
    val copiedCoverPath = if (FilePathUtils.exists(srcPath)) {
        val pathService = ServiceLocator13.get().userAccount.pathService
        val dir = pathService.resolvePath(creativeInfo, PathType.TEMPLATE, "", true)
        // The template directory is created when missing so that the copy has a target.
        if (!LocalFile(dir).exists()) LocalFile(dir).mkdirs()
        // The directory and file name are joined with no separator added, so the resolved
        // directory must end with a separator for the file to land inside it.
        val dest = "$dir${LocalFile(srcPath).name}"
        FileUtils3.copyFile(srcPath, dest)
        dest
    } else ""
    draft.setVideoCoverPath(copiedCoverPath)

    // 设置模板信息
    if (hasTemplate) {
        // Defaults to -1 when the extra is absent, and these fields are set only when hasTemplate
        // is true.
        draft.creativeModel.mvModel.templateType = templateIntent.getIntExtra("template_type", -1)
        draft.creativeModel.mvModel.templateName = try { templateIntent.getStringExtra("template_name") } catch (_: Exception) { null }
    }

    // 提取异步任务 ID
    val asyncIds = ArrayList<Any>()
    // Each slot yields exactly one candidate ID. For example, an extra of " ,a,b" splits into ["
    // ", "a", "b"], which filters to [a, b], so the candidate is "a". A missing or all-blank extra
    // yields [""].
    slots.forEach { slot ->
        // 每个片段取第一个非空白的 magic 资源 ID，没有时为空串
        val ids: List<String> = if (slot.hasExtra("ep_magic_resource_id")) {
            val extra = slot.getExtra("ep_magic_resource_id")
            if (extra != null) {
                val nonBlank = extra.split(",").filter { !it.isBlank() }
                if (nonBlank.isEmpty()) listOf("") else nonBlank
            } else {
                listOf("")
            }
        } else {
            listOf("")
        }
        ListUtils10.first(ids)?.let { asyncIds.add(it) }
    }
    draft.creativeModel.asyncFuncList = ListUtils10.joinToString(asyncIds, ",", null, null, { it.toString() }, 30)
    // The count is the number of collected entries, and it includes the empty strings from slots
    // without a magic resource ID.
    draft.creativeModel.asyncTaskCount = asyncIds.size
    draft.creativeModel.pugcTemplateData.hasI2V = true
    draft.setTemplateId(hp.templateId)

    // 保存草稿
    val repo = ServiceLocator13.get().draftService.draftRepository
    val input = DraftConvertInput(draft, PublishOptions(25, "TEMPLATE_SAVE_DRAFT", null, false, 12), false)
    val result = repo.saveDraftForEdit(input, null)
    // On a failed save the log section is ended and false is returned before any navigation or
    // size-calculator call.
    if (!result.status.isSuc()) {
        ALog.end("CutOptimizedVideoChosenHandler@f6e3.getToNextI2VLoadingPageDelegate\$4\$1")
        return false
    }

    // 跳转模板加载页
    val ctx = hp.contextRef.get()
    // When the context is gone, navigation is skipped, but the calculator is still notified and
    // the method returns true.
    if (ctx != null) {
        ContentInfoUtils.putModelIntoIntent(intent, draft)
        intent.putExtra("template_consume_loading_source", "album")
        val extras2 = try { intent.extras } catch (_: Exception) { null }
        SceneRouter.openTemplateConsumeLoading(ctx, extras2 ?: Bundle())
    }

    // 通知草稿大小计算器
    if (pluggableSpi(IPublishGuideDraftService::class.java)?.draftSizeCalculator?.isEnabled() == true) {
        pluggableSpi(IPublishGuideDraftService::class.java)?.draftSizeCalculator?.onDraftSaved(draft)
    }

    ALog.end("CutOptimizedVideoChosenHandler@f6e3.getToNextI2VLoadingPageDelegate\$4\$1")
    return true
}
