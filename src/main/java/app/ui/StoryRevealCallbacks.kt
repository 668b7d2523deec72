package app.ui

/**
 * 回调集合。
 */
class StoryRevealCallbacks(
    val onVisibilityChanged: (Boolean) -> Unit,
    val isVisible: () -> Boolean,
    val getTime: () -> Long,
    val onEffectChanged: Callback4<String, Int, String, Boolean, Unit>,
    val onDismiss: () -> Unit,
    val onIndexChanged: (Int) -> Unit,
    val onNameChanged: (String) -> Unit,
    val onTimeChanged: (Boolean, Long) -> Unit,
    val canShow: () -> Boolean,
    val getAlpha: () -> Float,
    val getCreationId: () -> String,
    val isPlaying: () -> Boolean,
    val onEvent: (Int, String) -> Unit,
    val onError: (String) -> Unit,
    val onTrackReport: Callback5<String, String, String, Int, String, Unit>,
    val onSelectionChanged: (Boolean, Boolean) -> Unit
)
