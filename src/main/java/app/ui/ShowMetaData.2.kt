package app.ui

import com.ss.android.ugc.effectmanager.effect.model.Effect

/**
 * isDefaultOnShootPage is held as a String, not a Boolean, and equality covers all four fields.
 */
data class ShowMetaData(val tab: String,val isDefaultOnShootPage: String, val index: Int,val effect: Effect)
