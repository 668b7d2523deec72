/*
 * Decides whether a share may proceed, in three tiers. Shares that are not content shares pass at
 * once. Content shares pass if the validator accepts the id. Otherwise the callback gets false,
 * link_form is forced to 1, and URL-form shares also show a toast. performShareCheckForContext
 * derives the id from the context and delegates here.
 */
package app.ui

import android.app.Activity
import com.ss.android.ugc.aweme.sharer.model.SharePackage
import com.ss.android.ugc.tiktok.lite.R

/**
 * 分享渠道检查帮助类
 */
object ShareChannelHelper {

    /**
     * 执行分享渠道检查和链接形式设置
     *
     * @param sharePackage 分享包
     * @param shareContext ShareContext 对象
     * @param activity Activity 实例
     * @param onCheckComplete 检查完成回调，参数：(shareContext, isAllowed)
     */
    fun performShareCheck(
        channelId: String,
        sharePackage: SharePackage?,
        shareContext: ShareContext,
        activity: Activity?,
        isValidDomain2: (String) -> Boolean,
        onCheckComplete: (ShareContext, Boolean) -> Unit
    ) {
        // 第 1 级：检查分享形式
        val shareForm = sharePackage?.extras?.getString("share_form", "url_form") ?: "url_form"
        // link_form is taken from config before any check, and it keeps that value whenever the
        // share passes; only a failure overwrites it with 1.
        sharePackage?.extras?.putInt("link_form", GeneralConfig.getLinkForm(channelId))

        // Only these two context types are validated; any other type skips the check.
        val isContentShare =
            shareContext is ShareInfoBase || shareContext is ShareInfoWithType

        if (!isContentShare) {
            // 非内容分享，直接放行
            onCheckComplete(shareContext, true)
            return
        }

        // 第 2 级：校验内容
        if (isValidDomain2(channelId)) {
            // 校验通过，放行
            onCheckComplete(shareContext, true)
            return
        }

        // 第 3 级：处理校验失败的情况
        sharePackage?.extras?.putInt("link_form", 1)
        // The callback runs before the toast, so callers learn of the rejection even when activity
        // is null and no toast appears.
        onCheckComplete(shareContext, false)

        // 如果是 URL 分享，显示错误提示
        if (shareForm == "url_form") {
            activity?.let {
                ToastBuilder6(it).apply {
                    setMessage(R.string.sf6)
                    show()
                }
            }
        }
    }

    /**
     * 简化版本：自动提取 content
     */
    fun performShareCheckForContext(
        sharePackage: SharePackage?,
        shareContext: ShareContext,
        activity: Activity?,
        isValidDomain2: (String) -> Boolean,
        onCheckComplete: (ShareContext, Boolean) -> Unit
    ) {
        // The context's content string is what gets passed as channelId to the validator. Other
        // context types map to "", but those contexts pass at the first tier, so "" never reaches
        // the validator.
        val channelId = when (shareContext) {
            is ShareInfoWithType -> shareContext.content
            is ShareInfoBase -> shareContext.content
            else -> ""
        }

        performShareCheck(
            channelId,
            sharePackage,
            shareContext,
            activity,
            isValidDomain2,
            onCheckComplete
        )
    }
}
