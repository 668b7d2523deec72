/*
 * Search cart screen state; cartItemCount defaults to -1, and the entrance starts as false with no
 * state.
 */
package app.ui

import android.view.View

data class SearchCartState(
    val dataState: StringStateBase? = null,
    val canvasView: View? = null,
    val lynxContainerView: View? = null,
    val cartItemCount: Int = -1,
    val enableEntranceShow: Pair<Boolean, CartEntranceState?> = Pair(false, null)
) : ViewState
