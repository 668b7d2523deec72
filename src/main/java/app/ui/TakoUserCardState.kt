/*
 * UI state wrapping an optional User, which is null by default.
 */
package app.ui

import com.ss.android.ugc.aweme.profile.model.User

data class TakoUserCardState(
    val user: User? = null,
) : UIState
