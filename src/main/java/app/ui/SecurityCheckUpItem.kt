package app.ui

// Representing what we need to display the security check up item row
data class SecurityCheckUpItem(
    val key: SecurityCheckUpKey,
    val isSuggested: Boolean,
    val isCompleted: Boolean,
    val title: String,
    val description: String,
    val onClickAction: () -> Unit,
    val displayOrder: Int,
)
