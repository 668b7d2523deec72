/*
 * Stateless placeholder effect item: equal to itself and to every other SVCPlaceHolderEffect, with
 * hash 0.
 */
package app.ui

class SVCPlaceHolderEffect : EffectItem4(){
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Rejects null and other EffectItem4 subtypes, keeping equality consistent with the shared
        // zero hash.
        if (other !is SVCPlaceHolderEffect) return false

        return true
    }

    override fun hashCode(): Int {
        return 0
    }

    override fun toString(): String = "SVCPlaceHolderEffect(effect=null)"
}
