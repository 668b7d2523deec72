/*
 * Posts an AI-drawn image. launchPostImage starts ImagePostCoroutine in a scope built on the IO
 * dispatcher. postImage resolves a local file path on the IO dispatcher. If no path comes back, it
 * shows a failure toast. Otherwise it builds the publish tags, bundle values and intent extras and
 * opens the edit page.
 */
package app.ui

import android.view.View
import com.ss.android.ugc.tiktok.lite.R

/**
 * 启动发图协程
 */
fun launchPostImage(view: View, imageUrls: List<String?>?, messageId: String?, params: Map<String, String>?,
                    openNewPage: Boolean, sourceTags: List<String?>?) {
    CoroutineLauncher6.launch(CoroutineScopeFactory2.create(IoDispatcher), null, null, ImagePostCoroutine(view, imageUrls, messageId, params, openNewPage, sourceTags), 3)
}

/**
 * 获取图片本地路径，并跳转到编辑页面
 */
suspend fun postImage(view: View, imageUrls: List<String?>?, messageId: String?, params: Map<String, String?>?,
                      openNewPage: Boolean, sourceTags: List<String?>?) {
    val postFilePath: String? = CoroutineLauncher6.withContext(CoroutineDispatchers.ioDispatcher){ ImagePostPathFetcher(view, imageUrls) }
    // Covers both null and "" paths, so the edit page never opens without a file.
    if (postFilePath.isNullOrEmpty()) {
        BotToast.showViewResToast(view, R.string.tgt, R.raw.icon_x_mark_circle_fill)
        return
    }
    //提供进入编辑页面参数
    val context = view.context
    val images = listOf(postFilePath)
    //设置标签
    val tags = listOf("TikTokTako", "aiImage")
    // Caller tags come first and nulls are kept. For example, ["x"] becomes ["x", "TikTokTako",
    // "aiImage"], and null gives just the two fixed tags.
    val publishInfo = TakoPublishInfo((sourceTags?.toMutableList()?: emptyList()) + tags, 3)
    // toString() on a missing bot_id yields the text "null" here, while intentDatas below keeps a
    // real null.
    val bundles = mapOf("tako_bot_id" to params?.get("bot_id").toString(), "tako_feedbar_type" to "draw_create")
    val intentDatas = mapOf("tako_bot_id" to params?.get("bot_id"), "tako_process_id" to params?.get("process_id"),
            "tako_sub_process_id" to params?.get("sub_process_id"), "tako_message_id" to messageId, "tako_situation" to "ai_drawing"
    )
    VideoEditRouter.openEditPage(context, images, publishInfo, bundles, intentDatas, true, openNewPage)
}
