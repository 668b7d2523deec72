/*
 * Static helpers for share action items resolve an item's label and theme attribute, route clicks
 * by trigger type, and run a share after checking the host activity and, when the item needs it,
 * the network. Shared collaborators come from ShareGlobals: bridge supplies context, activity and
 * network status, and imHelper gates clicks and receives each share result.
 */
package app.ui

import android.content.Context
import android.view.View
import android.widget.TextView
import com.ss.android.ugc.aweme.share.base.model.BaseSharePackage
import com.ss.android.ugc.tiktok.lite.R

object ShareActions {
    @JvmStatic
    fun orientationAttr(orientation: Orientation4): Int =
        if (orientation == Orientation4.VERTICAL) R.attr.rd
        else R.attr.re

    @JvmStatic
    fun bindLabel(item: ShareActionItem, view: TextView) {
        // A non-empty label() wins; otherwise labelRes() is looked up through the bridge's
        // application context. A zero resource id or a lookup exception gives empty text.
        if (item.label().isEmpty()) {
            if (item.labelRes() == 0) {
                view.setText("")
            } else {
                try {
                    view.setText(ShareGlobals.bridge?.getApplicationContext()?.getString(item.labelRes()))
                } catch (e: Exception) {
                    view.setText("")
                }
            }
        } else {
            view.setText(item.label())
        }
    }

    @JvmStatic
    fun handleShareClick(item: ShareActionItem, view: View, bsp: BaseSharePackage) {
        val helper = ShareGlobals.imHelper
        // Without an imHelper the click is dropped; the label is passed as a lambda, so it is read
        // only if the helper asks for it.
        if (helper != null && helper.shouldHandleClick(view, item, bsp, { item.label() })) {
            item.onClick(view, bsp)
        }
    }

    @JvmStatic
    fun dispatchClick(item: ShareActionItem, view: View, bsp: BaseSharePackage) {
        // Any other trigger type does nothing.
        when (item.triggerType()) {
            ShareChannelType2.ShareButton -> item.onShareButtonClick(view.getContext(), bsp)
            ShareChannelType2.LongPress -> item.onLongPress(view, bsp)
        }
    }

    @JvmStatic
    fun performShare(context: Context, bsp: BaseSharePackage, item: ShareActionItem) {
        // The activity behind context is tried first, and the bridge's current activity is used
        // only when none is found. A destroyed or finishing activity gives ACTIVITY_STATUS_ERROR
        // before share is called.
        val result = ActivityResolver2.findActivity(context)?.let { activity ->
            if (!activity.isDestroyed && !activity.isFinishing) {
                if (item.requiresNetwork()) {
                    // If requiresNetwork is true and there is no network, the error is shown on
                    // that activity, NETWORK_ERROR is returned and share is never called; a null
                    // bridge also counts as no network.
                    if (ShareGlobals.bridge?.isNetworkAvailable() == true) {
                        item.share(context, bsp)
                        ShareResult2.SUCCESS
                    } else {
                        ShareGlobals.bridge?.showNetworkError(activity)
                        ShareResult2.NETWORK_ERROR
                    }
                } else {
                    item.share(context, bsp)
                    ShareResult2.SUCCESS
                }
            } else ShareResult2.ACTIVITY_STATUS_ERROR
        } ?: run {
            ShareGlobals.bridge?.getCurrentActivity()?.let { activity ->
                if (activity.isDestroyed || activity.isFinishing) {
                    ShareResult2.ACTIVITY_STATUS_ERROR
                } else if (item.requiresNetwork()) {
                    if (ShareGlobals.bridge?.isNetworkAvailable() == true) {
                        item.share(context, bsp)
                        ShareResult2.SUCCESS
                    } else {
                        ShareGlobals.bridge?.showNetworkError(activity)
                        ShareResult2.NETWORK_ERROR
                    }
                } else {
                    item.share(context, bsp)
                    ShareResult2.SUCCESS
                }
            } ?: ShareResult2.ACTIVITY_IS_NULL
        }
        // Every path reaches this line, so one result is reported per call whenever an imHelper is
        // set.
        ShareGlobals.imHelper?.reportShareResult(result.value)
    }
}
