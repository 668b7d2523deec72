/*
 * Adapts a SubscriptionPreviewBinder method reference into a LiveData-style Observer: each error
 * value shows a toast on the binder's root view, and equality follows the wrapped reference rather
 * than object identity.
 */
package app.ui

import androidx.lifecycle.Observer
import com.ss.android.ugc.tiktok.lite.R

class SubPreviewErrorObserver(
    val binder: SubscriptionPreviewBinder
) : Observer<Any>, FunctionWrapper2 {
    override fun onChanged(value: Any) {
        val target = binder
        when (value) {
            // Matched by equality against the two known error objects; any other value throws.
            PermissionErrorPrimary -> ToastBuilder3(target.rootView).apply { setTextRes(R.string.g1m); show() }
            PermissionErrorSecondary -> ToastBuilder3(target.rootView).apply { setTextRes(R.string.mi1); show() }
            else -> throw NoWhenBranchException()
        }
    }

    override fun getFunctionDelegate(): BillboardBannerState<*> =
        FunctionReferenceBase(
            1,
            binder,
            SubscriptionPreviewBinder::class.java,
            "onSubPreviewErrorMessage",
            "onSubPreviewErrorMessage(Lcom/ss/android/ugc/aweme/subscription/preview/models/SubscriptionPublishPreviewErrorMessage;)V",
            0
        )

    /**
     * Equal whenever the other side wraps an equal function reference, which keeps it consistent
     * with hashCode below.
     */
    override fun equals(other: Any?): Boolean =
        other is Observer<*>
                && other is FunctionWrapper2
                && getFunctionDelegate() == other.getFunctionDelegate()

    override fun hashCode(): Int = getFunctionDelegate().hashCode()
}
