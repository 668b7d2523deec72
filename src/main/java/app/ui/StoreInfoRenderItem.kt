/*
 * Describes a store info row that is always disabled and has no change payload. Because it is not
 * a data class, its diff checks reduce to reference identity.
 */
package app.ui

import android.view.View
import com.ss.android.ugc.aweme.ecommerce.search.general.storecard.widget.EcStoreInfoV2Assem

internal class StoreInfoRenderItem(
    itemView: View,
    store: EcStoreInfoV2Assem,
) : MobEventData {
    override val renderItem: ParamsBuilder3 = ParamsBuilder3 { }

    override fun isEnabled(): Boolean {
        return false
    }

    /**
     * With no equals override, an item is the same only when it is the exact same instance.
     */
    override fun areContentsTheSame(newItem: DiffItem2): Boolean {
        return newItem == this
    }

    override fun areItemTheSame(newItem: DiffItem2): Boolean {
        return newItem == this
    }

    override fun getChangePayload(newItem: DiffItem2): Any? {
        return null
    }
}
