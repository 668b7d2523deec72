/*
 * Holds one LoadState per part of the mixed mall screen, each starting Uninitialized; callers
 * replace fields through copy inside setState.
 */
package app.ui

data class ShopMallMixState(
    val loadDataStatus: LoadState<ShopMallState> = Uninitialized,
    val loadLynxStatus: LoadState<Unit> = Uninitialized,
    val shoppingCartCard: LoadState<ShoppingCartCard> = Uninitialized,
    val shopCartTooltip: LoadState<Any> = Uninitialized,
    val topBarContentStyle: LoadState<String> = Uninitialized,
    val newCustomerState: LoadState<Boolean> = Uninitialized,
) : ViewState
