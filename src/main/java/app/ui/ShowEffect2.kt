/*
 * An EffectEvent2 carrying one Effect. Equality and hashCode defer entirely to that Effect, so two
 * events are equal exactly when their effects are.
 */
package app.ui

import com.ss.android.ugc.effectmanager.effect.model.Effect

class ShowEffect2(val effect: Effect) : EffectEvent2()
{
	override fun toString(): String
	{
		return StringBuilderUtils.toText(StringBuilderUtils.newBuilder().append("Show(effect=").append(effect).append(')'))
	}

	override fun equals(other: Any?): Boolean
	{
		if (this === other) return true
		if (other !is ShowEffect2) return false
		if (effect != other.effect) return false
		return true
	}

	override fun hashCode(): Int
	{
		return effect.hashCode()
	}

}
