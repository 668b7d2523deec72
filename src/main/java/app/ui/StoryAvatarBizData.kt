/*
 * Bundles optional callbacks and settings for a story avatar entry; the Activity is held weakly,
 * and every field defaults to null, so callers set only what they need.
 */
package app.ui

import android.app.Activity
import com.bytedance.router.SmartRoute
import java.lang.ref.WeakReference

data class StoryAvatarBizData(
    val publishActivity: WeakReference<Activity>? = null,
    val enterPlayCallback: ((SmartRoute, String) -> Unit)? = null,
    val onAfterStatusChange: ((AvatarMode) -> Unit)? = null,
    val onLogStoryShowOrClick: ((String, HashMap<String, String>) -> Boolean)? = null,
    val interceptClick: (() -> Boolean)? = null,
    val showLogInterceptor: (() -> Boolean)? = null,
    val onStoryAvatarEntryBuild: ((FeedCardActions) -> Unit)? = null,
    val interceptStatusChange: (() -> Boolean)? = null,
    val banForceDarkMode: Boolean? = null
)
