package app.ui

import kotlin.jvm.internal.AFwS256S0000000_23
import kotlin.jvm.internal.AwS585S0100000_23

class StickerEditorState(
    var config: StickerEditorConfig,
    val invalidatable: Invalidatable,
    val sheet: InviteDialogController?
) {
    var selection: HandleDragState? = null
    var activeTrack: ClickHandler? = null
    var stickerSpan: AnnotatedText? = null
    val textState = StickerSelectionState()

    val editingState = StateFactory.create(false)
    val padding = StateFactory.create(Dp(0))
    val selectionInfoState = StateFactory.create<SelectionInfo?>(null)
    val selectionMode = StateFactory.create(SelectionMode.None)
    val handleVisible = StateFactory.create(false)
    val cursorVisible = StateFactory.create(false)
    val dragging = StateFactory.create(false)
    val measured = StateFactory.create(false)
    var configChanged = true
    val visible = StateFactory.create(true)
    val borderHolder = BorderHolder(sheet)
    val pressed = StateFactory.create(false)
    val draggingHandle = StateFactory.create(false)
    var onCursorChanged: (CursorPosition) -> Unit = AFwS256S0000000_23.`get$arr$`(297)
    val onHandleMoved = AwS585S0100000_23(this, 351)
    val onHandleReleased = AwS585S0100000_23(this, 350)
    val paint: DrawPaint = PaintFactory.create()
    var color: Long = SelectionColorUtils.Unspecified
    val startOffset = StateFactory.create(PackedRange(PackedRange.UNSET))
    val endOffset = StateFactory.create(PackedRange(PackedRange.UNSET))

    fun getMode(): SelectionMode = selectionMode.value

    fun isEditing(): Boolean = editingState.value

    fun getValidActiveTrack(): ClickHandler? {
        val track = activeTrack
        return if (track != null && track.isValid()) track else null
    }

    fun getSelectionInfo(): SelectionInfo? = selectionInfoState.value

    fun hasPendingOffset(): Boolean {
        return !PackedRange.isUnset(startOffset.value.value) ||
            !PackedRange.isUnset(endOffset.value.value)
    }

    fun setEndOffset(value: Long) {
        endOffset.value = PackedRange(value)
    }

    fun setStartOffset(value: Long) {
        startOffset.value = PackedRange(value)
    }

    fun configure(
        spanText: AnnotatedText,
        text: AnnotatedText,
        style: TextStyle,
        softWrap: Boolean,
        density: ConfigProvider,
        fontResolver: FontResultResolver,
        onCursorPositionChanged: (CursorPosition) -> Unit,
        onConfigured: BorderSpec,
        handleState: LoadingController,
        cursorState: Long
    ) {
        onCursorChanged = onCursorPositionChanged
        color = cursorState

        val holder = borderHolder
        holder.border = onConfigured
        holder.loading = handleState

        stickerSpan = spanText

        val currentConfig = config
        val emptyList = EmptyPlaceholderList.INSTANCE
        val newConfig = if (currentConfig.text != text ||
            currentConfig.style != style ||
            currentConfig.softWrap != softWrap ||
            currentConfig.minLines != 1 ||
            currentConfig.maxLines != Int.MAX_VALUE ||
            currentConfig.lineLimit != 1 ||
            currentConfig.density != density ||
            currentConfig.overflowList != emptyList ||
            currentConfig.fontResolver !== fontResolver
        ) {
            StickerEditorConfig(
                text,
                style,
                Int.MAX_VALUE, // Hardcoded max lines
                1, // Hardcoded line limit
                softWrap,
                1, // Hardcoded min lines
                density,
                fontResolver,
                emptyList
            )
        } else {
            currentConfig
        }

        if (currentConfig !== newConfig) {
            configChanged = true
        }

        config = newConfig
    }
}
