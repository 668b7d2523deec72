/*
 * Random-match event carrying the error from a failed attempt to start a match.
 */
package app.ui

data class StartRandomMatchFailed(
    val throwable: Throwable,
) : RandomMatchEvent()
