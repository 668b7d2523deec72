package app.ui

// Data class: slider bubble display configuration
data class SliderBubbleConfig(
    val displayType: ScaleMode2 = ScaleMode2.SCALE,
    val bubbleFormat: String = "%.0f"
)
