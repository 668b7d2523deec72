/*
 * Carries search bar theme flags and an optional HeaderContext, defaulting to false or null.
 */
package app.ui

data class SearchBarThemeConfig(
    val isOnlineTheme: Boolean = false,
    val isDarkMode: Boolean = false,
    val isInputSetWhite: Boolean = false,
    val headerContext: HeaderContext? = null,
)
