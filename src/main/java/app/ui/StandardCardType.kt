package app.ui

// Data class: standard card type with ID and category
data class StandardCardType(
    val id: String,
    val cardCategory: CardCategory
)
