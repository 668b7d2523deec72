/*
 * Classifies share packages: an item counts as a video share when its item type is one of two
 * strings and its resolved aweme, if any, is not type 501 or 502; the two long-press checks add
 * experiment and long-press gates on top.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.model.isPrivate
import com.ss.android.ugc.aweme.share.base.model.BaseSharePackage
import com.ss.android.ugc.aweme.sharer.model.SharePackage

const val VERSION = 0

fun isAwemeShare(bsp: BaseSharePackage?): Boolean {
    val itemType = bsp?.itemType
    val aweme = ShareServiceHolder.instance.getAwemeFromPackage(bsp as? SharePackage)

    if (aweme != null) {
        when (aweme.awemeType) {
            501, 502 -> return false
            else -> {}
        }
    }

    return itemType == "aweme" || itemType == "aweme_photo"
}

fun isPrivateAwemeShare(bsp: BaseSharePackage?): Boolean {
    if (!ShareExperimentSettings.privateShareEnabled) {
        return false
    }

    if (!ShareLongPressChecker.isFromLongPress(bsp)) {
        return false
    }

    if (!isAwemeShare(bsp)) {
        return false
    }

    // A null aweme passes, so only a resolved aweme marked private yields false here.
    val aweme = ShareServiceHolder.instance.getAwemeFromPackage(bsp as? SharePackage)
    if (aweme != null && aweme.isPrivate()) {
        return false
    }

    return true
}

fun isAwemeShareLongPress(bsp: BaseSharePackage?): Boolean {
    if (!ShareExperimentSettings.awemeShareEnabled) {
        return false
    }

    if (!ShareLongPressChecker.isFromLongPress(bsp)) {
        return false
    }

    return isAwemeShare(bsp)
}
