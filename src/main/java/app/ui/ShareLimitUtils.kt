/*
 * Decides whether the long-press share panel may open, and writes the share-limit tip type and
 * author name into a bundle.
 */
package app.ui

import android.os.Bundle
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.profile.model.User

fun isLongPressPanelAllowed(holder: SharePackageHolder?): Boolean {
    if (holder == null) return false
    val enterMethod = holder.sharePackage.extras.getString("enter_method")
    val enterFrom = holder.sharePackage.extras.getString("enter_from")
    // Each of the five conditions must hold, and a null holder returns false.
    return enterMethod == "long_press" &&
        enterFrom != "live_merge" &&
        holder.displayOrientation != Orientation4.VERTICAL &&
        holder.defaultOrientation == Orientation4.VERTICAL &&
        (NimbusSetting.setting.value as Boolean)
}

fun putShareLimitExtras(bundle: Bundle, aweme: Aweme) {
    // Checks are ordered, so private beats friend visibility: accurate-private gives 1 only if the
    // author is also accurate-private, otherwise -1.
    val tipType = when {
        AwemePermissionUtils.isPrivateVisible(aweme) -> 3
        AwemePermissionUtils.isFriendVisible(aweme) -> 2
        AwemePermissionUtils.isAccuratePrivate(aweme) -> {
            if (aweme.author?.isAccuratePrivateAccount == true) 1 else -1
        }
        else -> -1
    }
    bundle.putInt("share_im_limit_tip_type", tipType)
    // A missing author stores an empty name.
    ViewUtils5.putStringExtra("author_user_name", aweme.author?.uniqueId ?: "", bundle)
}
