package app.ui

import com.bytedance.android.starship.solaria.profile.StarshipSolariaProfile

/**
 * Factory for Solaria condition building.
 */
class SolariaSpecFactory : BaseSpecFactory<CompositeCondition, PortraitStringStore, PortraitLongStore> {
    /**
     * This is always empty.
     */
    val filterList: List<PortraitFilter> = emptyList()

    /**
     * This holds one fresh store.
     */
    val solariaValueList: List<PortraitStringStore> = listOf(PortraitStringStore())

    /**
     * Create numeric store for a key.
     */
    override fun create(key: String): PortraitLongStore = PortraitLongStore(key)

    /**
     * Create string store for Solaria.
     */
    override fun newStore(): PortraitStringStore {
        return PortraitStringStore()
    }

    /**
     * Register a listener on the Solaria profile.
     */
    override fun register() {
        // Each call adds a new listener instance, so calling this twice registers two listeners.
        StarshipSolariaProfile.getInstance().addListener(SolariaProfileListener(this))
    }

    /**
     * Build a range condition set.
     */
    override fun rangeSet(
        key: ValueProvider<String>,
        start: Comparable<*>,
        end: Comparable<*>
    ): ConditionSet<CompositeCondition> {
        // This is the same single value-range condition as buildSpec, wrapped in a condition set.
        return conditionSet {
            value(key) {
                range(start, end)
            }
        }
    }

    /**
     * Build a condition for the given range.
     */
    override fun buildSpec(
        key: ValueProvider<String>,
        start: Comparable<*>,
        end: Comparable<*>
    ): CompositeCondition {
        // The block is applied to a fresh builder, so each call builds its own condition.
        val block: CompositeConditionBuilder.() -> Unit = {
            value(key) {
                range(start, end)
            }
        }
        val builder = CompositeConditionBuilder()
        builder.block()
        return CompositeCondition(builder)
    }
}
