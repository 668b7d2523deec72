package app.ui

import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.subscription.preview.SubscriptionPublishPermissionViewModel
import com.ss.android.ugc.tiktok.lite.R
import java.lang.ref.SoftReference
import kotlin.jvm.internal.AFwS191S0000000_15
import kotlin.jvm.internal.AwS542S0100000_15

class SubscriptionPreviewBinder(
    val rootView: View,
    val lifecycleOwner: LifecycleOwner
) {

    val titleView: LazyValue<*> =
        LazyFactory2.createLazy(AwS542S0100000_15(this, 966))
    val subtitleView: LazyValue<*> =
        LazyFactory2.createLazy(AwS542S0100000_15(this, 964))
    val descriptionView: LazyValue<*> =
        LazyFactory2.createLazy(AwS542S0100000_15(this, 965))
    val messageView: LazyValue<*> =
        LazyFactory2.createLazy(AwS542S0100000_15(this, 967))
    val iconView: LazyValue<*> =
        LazyFactory2.createLazy(AwS542S0100000_15(this, 963))
    val viewModel: LazyValue<*> =
        LazyFactory2.createLazy(AFwS191S0000000_15.`get$arr$`(445))
    val stateFlow: LazyValue<*> =
        LazyFactory2.createLazy(AFwS191S0000000_15.`get$arr$`(444))
    fun getMessageView(): TuxTextView? =
        messageView.value as TuxTextView?

    fun getPublishViewModel(): SubscriptionPublishPermissionViewModel? =
        viewModel.value as SubscriptionPublishPermissionViewModel?

    var fragmentRef: SoftReference<Fragment>? = null

    fun showStatus(text: String) {
        val messageTv: TextView? = getMessageView()
        messageTv?.text = text
        val ctx = rootView.context
        val color = ctx?.let { resolveColor(R.attr.a0u, it) } ?: 0
        val colorTv: TextView? = getMessageView()
        colorTv?.setTextColor(color)
        val iconView = iconView.value as TuxIconView?
        iconView?.setTintColor(color)
    }
}
