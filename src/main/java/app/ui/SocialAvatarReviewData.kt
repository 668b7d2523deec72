/*
 * UiState holding an entrance flag and entry strings, where method and source may be null.
 */
package app.ui

data class SocialAvatarReviewData(
    val isFirstEntrance: Boolean,
    val enterFrom: String,
    val enterMethod: String?,
    val source: String?
) : UiState
