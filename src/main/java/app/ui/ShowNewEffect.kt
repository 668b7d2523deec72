/*
 * An EffectEvent2 carrying an Effect and an EffectWarning, equal to another only when both match.
 */
package app.ui

import com.ss.android.ugc.effectmanager.effect.model.Effect

class ShowNewEffect(val effect: Effect, val warning: EffectWarning) : EffectEvent2()
{
	override fun toString(): String
	{
		return StringBuilderUtils.toText(
			StringBuilderUtils.newBuilder().append("ShowNew(effect=").append(effect).append(", warning=").append(warning).append(')')
		)
	}

	override fun equals(other: Any?): Boolean
	{
		if (this === other) return true
		if (other !is ShowNewEffect) return false
		if (effect != other.effect) return false
		if (warning != other.warning) return false
		return true
	}

	/**
	 * Takes the effect's hash times 31 plus the warning's hash, so the same effect with a
	 * different warning usually hashes differently.
	 */
	override fun hashCode(): Int
	{
		var result = effect.hashCode()
		result = result * 31 + warning.hashCode()
		return result
	}

}
