/*
 * Successful effect fetch result holding the effect and whether it came from cache.
 */
package app.ui

import com.ss.android.ugc.effectmanager.effect.model.Effect

data class Success(val effect: Effect, val cache: Boolean) : EffectFetchResult() {
}
