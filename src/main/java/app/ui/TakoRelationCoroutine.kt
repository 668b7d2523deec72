/*
 * Suspends on a prompt sheet chosen by follow and block status, and returns the boolean the sheet
 * resumes with. An unfollowed, blocked user gets one sheet. A pending follow request gets another,
 * whose first action cancels the request. If isFollowChanged is already set, it returns true at
 * once. Any other status returns false without suspending.
 */
package app.ui

import com.ss.android.ugc.aweme.profile.model.User
import com.ss.android.ugc.aweme.tako.botpage.components.user.TakoUserAssem
import com.ss.android.ugc.tiktok.lite.R
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

suspend fun TakoUserAssem.setupRelationBtn(u: User): Boolean {
        TraceSection.begin("TakoUserAssem@ce3a.setupRelationBtn\$2")
        var result = false
        if (u.followStatus == FollowStatus.UNFOLLOW.value && (u.blockStatus == 1)) {
            result = suspendCancellableCoroutine { cont ->
                context?.let { c ->
                    val builder = TextSheetBuilder(c)
                    builder.cancelable = false
                    builder.setTitle(R.string.yae)
                    builder.firstAction { }
                    builder.contentBuilder {
                        // Only this content callback resumes, with false. The first action here
                        // does nothing.
                        cont.resume(false)
                    }
                    TextSheet(builder).show()
                }
            }
        } else {
            if (u.followStatus == FollowStatus.FOLLOW_REQUESTED.value) {
                result = suspendCancellableCoroutine { cont ->
                    if (isFollowChanged) {
                        cont.resume(true)
                        return@suspendCancellableCoroutine
                    }
                    context?.let { c ->
                        val builder = TextSheetBuilder(c)
                        builder.cancelable = false
                        builder.setTitle(R.string.j42)
                        builder.firstAction {
                            cancelFollowRequest()
                        }
                        builder.contentBuilder {
                            cont.resume(false)
                        }
                        TextSheet(builder).show()
                        // Set after the sheet is shown, so the next call for a pending request
                        // returns true without showing it again.
                        isFollowChanged = true
                    }
                }
            }
        }
        TraceSection.end("TakoUserAssem@ce3a.setupRelationBtn\$2")
        return result
    }
