/*
 * Tests whether two sticker selections resolve to the same effect ID, and rejects the match when
 * the second carries NullSlipEffect, so argument order matters.
 */
package app.ui

object SameEffectPredicate : PairPredicate<StickerSelectEvent, StickerSelectEvent> {
    override fun test(first: StickerSelectEvent, second: StickerSelectEvent): Boolean {
        val firstEffect = EffectClassResolver.resolve(first.slipEffect)
        val secondEffect = EffectClassResolver.resolve(second.slipEffect)
        return firstEffect.effectId == secondEffect.effectId && second.slipEffect !is NullSlipEffect
    }
}
