/*
 * Groups the icon URL, diff item, ring border, background mode, user and live icon config for one
 * skylight icon.
 */
package app.ui

import android.graphics.LinearGradient
import android.graphics.Shader

import com.ss.android.ugc.aweme.base.model.UrlModel
import com.ss.android.ugc.aweme.profile.model.User

class SkylightIconBundle(
    val iconUrl: UrlModel,
    val diffItem: DiffItem<*>,
    val ringBorder: RingBorder,
    val itemTag: BackgroundMode,
    val user: User,
    val config: SkylightLiveIconConfig
) {
    companion object {
        /**
         * Shared vertical gradient from dp12 up to 0, built once on first access and clamped
         * outside that span.
         */
        val gradient by lazy {
            LinearGradient(
                0.0f, SecondaryPageFragmentViewBinder.dp12.toFloat(),
                0.0f, 0.0f, -0x4e0010, -0x331d16, Shader.TileMode.CLAMP
            )
        }
    }
}
