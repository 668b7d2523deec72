/*
 * Turns subscription-preview status events into updates on the binder's message text, text color
 * and icon tint. Duration and count events go through showStatus, while the video event sets its
 * own string and color. Equality and hashing follow the wrapped binder method reference, as in the
 * error observer.
 */
package app.ui

import androidx.lifecycle.Observer
import com.bytedance.tux.icon.TuxIconView
import com.ss.android.ugc.tiktok.lite.R

class SubPreviewStatusObserver(
    val binder: SubscriptionPreviewBinder
) : Observer<Any>, FunctionWrapper2 {
    override fun onChanged(value: Any) {
        // The cast throws ClassCastException for any value that is not a PermissionEvent, before
        // the when runs.
        value as PermissionEvent
        val target = binder
        when (value) {
            is PermissionEventDuration -> {
                val text = ViewUtils8.formatDuration(value.value, target.rootView.context)
                target.showStatus(text)
            }
            is PermissionEventCount -> {
                val count = value.value
                val text = target.rootView.context?.resources?.getQuantityString(
                    R.plurals.kr, count, count
                )
                // A missing context leaves text null; an empty string is passed instead so
                // showStatus still overwrites the earlier text.
                val result = if (text != null) {
                    text
                } else {
                    ""
                }
                target.showStatus(result)
            }
            PermissionEventVideo -> {
                target.getMessageView()?.text =
                    target.rootView.context?.getString(R.string.ltt)
                val color = target.rootView.context?.let { resolveColor(R.attr.a0z, it) }
                // Without a context the color falls back to 0, which is fully transparent, and the
                // same value tints the icon.
                val resolvedColor = if (color != null) {
                    color
                } else {
                    0
                }
                target.getMessageView()?.setTextColor(resolvedColor)
                val iconView = target.iconView.value as TuxIconView?
                iconView?.setTintColor(resolvedColor)
            }
            else -> throw NoWhenBranchException()
        }
    }

    override fun getFunctionDelegate(): BillboardBannerState<*> =
        FunctionReferenceBase(
            1,
            binder,
            SubscriptionPreviewBinder::class.java,
            "onSubPreviewActiveStatusChange",
            "onSubPreviewActiveStatusChange(Lcom/ss/android/ugc/aweme/subscription/preview/models/SubscriptionPublishPreviewStatus;)V",
            0
        )

    override fun equals(other: Any?): Boolean =
        other is Observer<*>
                && other is FunctionWrapper2
                && getFunctionDelegate() == other.getFunctionDelegate()

    override fun hashCode(): Int = getFunctionDelegate().hashCode()
}
