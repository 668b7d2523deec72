package app.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ViewModelStoreOwner
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.biz.card.head.di.SeaHeadViewHolderScope
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.biz.card.head.di.container.ISeaHeadContainerHelper
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.biz.card.head.di.image.ISeaHeadImageHelper
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.biz.card.head.di.list.ISeaListHelper
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.biz.card.head.di.pendant.ISeaPendantHelper
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.biz.card.head.di.track.ISeaTrackHelper
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.biz.card.head.godav1.SeaPdpHeadGodaV1ViewHolder
import kotlin.jvm.internal.AFwS195S0000000_18
import kotlin.jvm.internal.AwS545S0100000_18

class SeaHeadGodaV1Scope(
    val holder: SeaPdpHeadGodaV1ViewHolder,
    val fragment: Fragment,
    private val scopeOwner: SearchTreeEntry,
    lifecycle: LifecycleRegistry,
) : ViewModelHost, AbilityLoadable {

    val hostLifecycle: Lifecycle = lifecycle
    val configLazy: Lazy<Any?> = lazy(AFwS195S0000000_18.`get$arr$`(939) as () -> Any?)
    val viewModelStoreOwnerLazy: Lazy<Any?> = lazy(AwS545S0100000_18(this, 2979))
    val imageHelperLazy: Lazy<Any?> = lazy(AwS545S0100000_18(this, 2975))
    val listHelperLazy: Lazy<Any?> = lazy(AwS545S0100000_18(this, 2976))
    val containerHelperLazy: Lazy<Any?> = lazy(AwS545S0100000_18(this, 2974))
    val pendantHelperLazy: Lazy<Any?> = lazy(AwS545S0100000_18(this, 2977))
    val trackHelperLazy: Lazy<Any?> = lazy(AwS545S0100000_18(this, 2978))

    override fun getScopeOwner(): SearchTreeEntry = scopeOwner

    override fun getViewModelStoreOwner(): ViewModelStoreOwner =
        viewModelStoreOwnerLazy.value as ViewModelStoreOwner

    override fun getLifecycle(): Lifecycle = hostLifecycle

    override fun bindAbilities(entry: SearchTreeEntry) {
        ScopeChecker.getAbilityScope(entry, SeaHeadViewHolderScope::class.java).let { holder ->
            holder.bindAbility(containerHelperLazy.value, ISeaHeadContainerHelper::class.java)
            holder.bindAbility(imageHelperLazy.value, ISeaHeadImageHelper::class.java)
            holder.bindAbility(listHelperLazy.value, ISeaListHelper::class.java)
            holder.bindAbility(pendantHelperLazy.value, ISeaPendantHelper::class.java)
            holder.bindAbility(trackHelperLazy.value, ISeaTrackHelper::class.java)
        }
    }

    override fun unbindAbilities(entry: SearchTreeEntry) {
        ScopeChecker.getAbilityScope(entry, SeaHeadViewHolderScope::class.java).let { holder ->
            holder.unbindAbility(containerHelperLazy.value, ISeaHeadContainerHelper::class.java)
            holder.unbindAbility(imageHelperLazy.value, ISeaHeadImageHelper::class.java)
            holder.unbindAbility(listHelperLazy.value, ISeaListHelper::class.java)
            holder.unbindAbility(pendantHelperLazy.value, ISeaPendantHelper::class.java)
            holder.unbindAbility(trackHelperLazy.value, ISeaTrackHelper::class.java)
        }
    }
}
