/*
 * Adapts a fragment and its CommentRecyclerView to ActivityContext. Context and root view come
 * from the list, lifecycle from the fragment, and the view model store owner from the list's
 * context, cast to AppCompatActivity on first use.
 */
package app.ui

import android.content.Context
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelStoreOwner

class SceneViewHost(
    private val activity: HostActivity?,
    val fragment: BaseFragment2<*, *>,
    val recyclerView: CommentRecyclerView,
) : ActivityContext {
    /**
     * The cast throws if the list's context is not itself an AppCompatActivity, for example a
     * wrapped context.
     */
    private val viewModelStoreOwnerLazy = LazyFactory2.create { recyclerView.context as AppCompatActivity }

    override val context: Context
        get() = recyclerView.context

    override val rootView: View
        get() = recyclerView

    override val viewModelStoreOwner: ViewModelStoreOwner
        get() = viewModelStoreOwnerLazy.value as ViewModelStoreOwner

    override val lifecycleOwner: LifecycleOwner
        get() = fragment

    override fun abilityHost(): AbilityHost = FragmentAbilityHost.findHost(recyclerView, null)

    override fun getActivity(): HostActivity? = activity

    override fun getLifecycle(): Lifecycle = fragment.lifecycle

    override fun isFloating(): Boolean = false
}
