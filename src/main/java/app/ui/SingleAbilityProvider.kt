/*
 * Serves one ability instance, only for its class's canonical name; any other name throws
 * UnsupportedOperationException.
 */
package app.ui

class SingleAbilityProvider(private val owner: Class<out AbilityHolder>, private val ability: AbilityHolder?) : AbilityProvider {
    override fun provideAbility(clazz: String): AbilityHolder? {
        if(owner.canonicalName != clazz) {
            throw UnsupportedOperationException()
        }
        return ability
    }
}
