/*
 * Screen state with check-up rows, a loading flag, and dialog and dismissal flags, all defaulting
 * to absent or false.
 */
package app.ui

data class SecurityCheckUpState(
    val securityCheckUpItems: List<SecurityCheckUpItem>? = null,
    val useAdaptiveIllustrations: Boolean = false,
    val isFetchingData: Boolean = false,
    val showPasskeyDialog: Boolean = false,
    val showSecurityDialog: Boolean = false,
    val shouldDismissActivity: Boolean = false,
) : ViewState
