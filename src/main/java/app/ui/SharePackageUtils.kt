/*
 * Builds share text for a package and runs the link-share pipeline. On the IO scheduler it
 * shortens the package's share_url, wraps the result with buildShareContent, and may swap the link
 * for a target URL from UrlService. It then reports and records the share on the main thread. The
 * subscription is added to the package's disposable bag.
 */
package app.ui

import android.text.TextUtils
import com.ss.android.ugc.aweme.share.improve.pkg.AwemeSharePackage
import com.ss.android.ugc.aweme.sharer.model.SharePackage
import com.ss.android.ugc.tiktok.lite.R
import kotlin.coroutines.Continuation

object SharePackageUtils {
    /**
     * An AwemeSharePackage gets a formatted string with the nickname, a space, and then the URL.
     * For email it also gets a subject string and an empty third argument. Any other package gets
     * only the raw URL.
     */
    fun buildShareContent(sharePackage: SharePackage, rawUrl: String, targetType: String): ShareInfoWithType =
        (AccountProxy.userService() as AccountUserServiceImpl).getCurUser().getNickname().let { nickname ->
            if (sharePackage is AwemeSharePackage) {
                StringBuilderUtils.newStringBuilder(
                    StringBuilderUtils.newBuilder().append(
                        BundleUrlResolver.appContext().getString(R.string.jhz, nickname)
                    ).append(' ').append(
                        rawUrl
                    )
                ).let { builder ->
                    if (targetType == "email") {
                        ShareInfoWithType(builder, BundleUrlResolver.appContext().getString(R.string.qtp), "")
                    } else {
                        ShareInfoWithType(builder, "")
                    }
                }
            } else {
                ShareInfoWithType(rawUrl)
            }
        }

    fun subscribeShare(
        paramLong: Long,
        sharePackage: AwemeSharePackage,
        channelId: String,
        continuation: Continuation<*>?
    ) {
        // Shortening sits inside fromCallable, so it runs only when subscribed, and it runs on the
        // io scheduler.
        val disposable = RxSingle.fromCallable({
            service.buildShortUrl(sharePackage.extras.getString("share_url"))
        }).subscribeOn(RxSchedulers.io()).map {
            buildShareContent(sharePackage, it as String, channelId) as ShareContext
        }.map {
            // When UrlService maps the content to a non-empty targetUrl, a new UrlModel replaces
            // the package's share link model.
            UrlService.urlModelWithTargetUrl((it as ShareContext).url.getContent())
                .let { urlModel ->
                    if (urlModel != null && !TextUtils.isEmpty(urlModel.targetUrl)) {
                        UrlModel().also { newModel ->
                            newModel.urlList = listOf(urlModel.targetUrl)
                            // The key is the old key joined with the target, so urlKey "a" and
                            // targetUrl "b" give "ab".
                            newModel.urlKey = urlModel.urlKey + urlModel.targetUrl
                            sharePackage.setShareLinkModel(newModel)
                            with(it.url) {
                                // Only type 2 content is rewritten to the target URL; other types
                                // keep the shortened text, though the link model is still
                                // replaced.
                                if (type == 2) {
                                    setContent(newModel.urlList[0])
                                }
                            }
                        }
                    }
                }
            it as ShareContext
        }.observeOn(AndroidRxSchedulers.mainThread()).subscribe({
            LinkShareReporter.reportLinkShare(paramLong, sharePackage, channelId)
            LinkShareReporter.recordLinkShare(
                paramLong,
                sharePackage,
                continuation,
                getShareLink(sharePackage),
                channelId
            )
        }, CallbackConsumer2(sharePackage, continuation, 20))
        (sharePackage.disposableHolder().lazyBag.value as DisposableBag).add(disposable)
    }

    fun isPostAndGroupChatPanel(sharePackage: AwemeSharePackage?): Boolean {
        // A null package or null extras compare null with the string, which gives false.
        return sharePackage?.extras?.getString("panel_source", "") == "share_post_and_group_chat_panel"
    }
}
