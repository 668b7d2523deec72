/*
 * Draws the bottom capture controls of the social avatar camera in Compose and picks each control
 * from the current detection stage. SocialAvatarCaptureContent lays out a caption and an 80dp row
 * with a left slot (confirm tick or flash toggle), a centre square (publish view or shutter
 * circle) and a right slot (upload view), and hands each slot to a helper composable below. Every
 * click reaches the view model, and the tick, publish and shutter clicks then also call the
 * caller's callback. The tick, publish and upload clicks go through rememberDebouncedClick, so
 * rapid repeated taps are throttled.
 */
package app.ui

import android.view.View
import androidx.annotation.StringRes
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.LiveData
import com.ss.android.ugc.aweme.socialavatar.viewmodel.v2.SocialAvatarCreationViewModelV2
import kotlinx.coroutines.launch

@Composable
@Suppress("LongParameterList")
fun SocialAvatarCaptureContent(
    isFromStage: Boolean,
    data: LiveData<MediaRequestData?>,
    viewModel: SocialAvatarCreationViewModelV2,
    detectionStage: CaptureState,
    @StringRes captionResId: Int,
    flashState: FlashState,
    finder: View,
    onCapture: () -> Unit,
    onFlashModeClick: () -> Unit,
    onPublish: () -> Unit
) {
    // Scope bound to this composition, so a photo capture launched from the shutter is cancelled
    // if this content leaves composition.
    val scope = rememberCoroutineScope()

    Column(
        modifier = Modifier.fillMaxSize()
    ) {
        Spacer(
            modifier = Modifier.height(53.dp)
        )
        // An empty caption still renders a line of text, so the row below keeps the same vertical
        // position whether or not isFromStage is set; the colour changes only once the mugshot is
        // taken.
        Text(
            text = if (isFromStage) stringResource(id = captionResId) else "",
            modifier = Modifier.fillMaxWidth(),
            textAlign = TextAlign.Center,
            style = SocialAvatarTheme.Typography.caption1,
            color = Color(if (detectionStage != CaptureStatus.MUGSHOT_TAKEN) 0xFFF6F6F6 else 0xFF0BE09B)
        )
        Spacer(
            modifier = Modifier.height(62.dp)
        )
        // The centre control is an 80dp square (aspectRatio 1 on full height), and the two side
        // rows share the remaining width equally through weight 1f; while uploading there is no
        // centre control, so the sides split the whole width.
        Row(
            modifier = Modifier
                .height(80.dp)
                .fillMaxWidth()
        ) {
            Row(
                modifier = Modifier
                    .fillMaxHeight()
                    .weight(1f)
            ) {
                // Equal spacer weights on both sides of the button centre it within this half;
                // 53.5 only matters relative to its twin.
                Spacer(modifier = Modifier.weight(53.5f))
                // Branches are tried in order, so once the mugshot is taken the tick replaces the
                // flash button even when flash is available; in any other stage with no flash, or
                // while uploading, the slot is empty.
                when {
                    detectionStage == CaptureStatus.MUGSHOT_TAKEN -> {
                        Box(
                            modifier = Modifier
                                .align(Alignment.CenterVertically)
                                .height(48.dp)
                                .width(48.dp)
                                .background(
                                    color = Color(0xFF2A2A2A),
                                    shape = RoundedCornerShape(SocialAvatarTheme.Dimens.cornerRadius)
                                )
                                .clickNoFlash(
                                    onClick = rememberDebouncedClick(
                                        event = AnalyticsEvent.SOCIAL_AVATAR_CAMERA_BOTTOM_SHUTTER_GUIDE_VIEW,
                                        onClickFunction = {
                                            viewModel.onShutterGuideClick()
                                            onFlashModeClick()
                                        }
                                    )
                                ),
                            contentAlignment = Alignment.Center
                        ) {
                            MediaIcon(
                                painterRes = MI.tick,
                                contentDescription = "",
                                modifier = Modifier.padding(10.dp),
                                tint = Color.Unspecified
                            )
                        }
                    }
                    flashState.isFlashAvailable && detectionStage != CaptureStatus.PHOTO_UPLOADING -> {
                        showFlashModeButton(
                            modifier = Modifier
                                .align(Alignment.CenterVertically)
                                .fillMaxHeight()
                                .aspectRatio(1f),
                            onClick = { viewModel.switchFlashMode() },
                            flashMode = flashState.flashMode,
                            viewModel = viewModel
                        )
                    }
                    else -> {}
                }
                Spacer(modifier = Modifier.weight(53.5f))
            }
            // Centre control by stage: publish after the mugshot is taken, nothing while the photo
            // uploads, the shutter circle otherwise.
            if (detectionStage == CaptureStatus.MUGSHOT_TAKEN) {
                showPublishButton(
                    modifier = Modifier
                        .align(Alignment.CenterVertically)
                        .fillMaxHeight()
                        .aspectRatio(1f),
                    onPublish = {
                        viewModel.onPublishClick()
                        onPublish()
                    }
                )
            } else if (detectionStage != CaptureStatus.PHOTO_UPLOADING) {
                // The shutter only fires in MUGSHOT_SUCCEED; in other stages it is drawn grey and
                // ignores taps. Capture runs in a coroutine, so onCapture is called right away,
                // before capturePhoto finishes.
                showOverlay(
                    modifier = Modifier
                        .align(Alignment.CenterVertically)
                        .fillMaxHeight()
                        .aspectRatio(1f),
                    isFrontCamera = detectionStage == CaptureStatus.MUGSHOT_SUCCEED,
                    onCapture = {
                        scope.launch { viewModel.capturePhoto(finder, flashState.flashMode) }
                        onCapture()
                    }
                )
            }
            Row(
                modifier = Modifier
                    .fillMaxHeight()
                    .weight(1f)
            ) {
                Spacer(modifier = Modifier.weight(55.5f))
                // The upload entry is offered only in the three stages before a mugshot is taken.
                val isCapturing = detectionStage == CaptureStatus.INITIAL ||
                        detectionStage == CaptureStatus.MUGSHOT_DETECTING ||
                        detectionStage == CaptureStatus.MUGSHOT_SUCCEED
                if (isCapturing) {
                    bindUploadStatus(
                        data = data,
                        modifier = Modifier.align(Alignment.Bottom),
                        onFinderUpdated = { viewModel.openAlbum() }
                    )
                }
                Spacer(modifier = Modifier.weight(55.5f))
            }
        }
    }
}

@Composable
@Suppress("LongParameterList")
fun showFlashModeButton(
    modifier: Modifier,
    onClick: () -> Unit,
    flashMode: FlashMode,
    viewModel: SocialAvatarCreationViewModelV2
) {
    // Holds the last flash mode seen, so that a change arriving through flashState can be logged
    // once.
    val flashModeState = remember { mutableStateOf(flashMode) }
    val (icon, action) = when (flashMode) {
        FlashMode.FLASH_ON -> (MI.flashFill to FlashAction.TURN_FLASH_ON)
        FlashMode.FLASH_AUTO -> MI.flashAuto to FlashAction.TURN_AUTO_ON
        FlashMode.FLASH_OFF -> MI.flashSlashFill to FlashAction.TURN_FLASH_AND_AUTO_OFF
    }
    // The first composition never logs, because the stored value starts equal. Example: stored
    // FLASH_OFF, new FLASH_AUTO, so TURN_AUTO_ON is logged and FLASH_AUTO is stored, and the next
    // recomposition with FLASH_AUTO logs nothing.
    if (flashMode != flashModeState.value) {
        SocialAvatarLogger.logFlashAction(viewModel.creationState, action)
        flashModeState.value = flashMode
    }
    MediaIcon(
        painterRes = icon,
        contentDescription = "",
        modifier = modifier.clickNoFlash { onClick() },
        tint = Color.Unspecified,
        width = 36.dp,
        height = 36.dp
    )
}

@Composable
fun showPublishButton(modifier: Modifier, onPublish: () -> Unit) {
    val context = LocalContext.current
    // The factory runs only when the view is first created; later recompositions update the
    // modifier but not the view.
    AndroidView(
        modifier = modifier
            .clickNoFlash(onClick = rememberDebouncedClick(event = AnalyticsEvent.PUBLISH_BUTTON, onClickFunction = onPublish)),
        factory = { SocialAvatarPublishView(context) }
    )
}

@Composable
fun showOverlay(
    modifier: Modifier,
    isFrontCamera: Boolean,
    onCapture: () -> Unit
) {
    // Taps are always consumed by the box but only forwarded when isFrontCamera is true, which the
    // caller sets for MUGSHOT_SUCCEED only.
    Box(
        modifier = modifier.clickNoFlash(onClick = { if (isFrontCamera) onCapture() }),
        contentAlignment = Alignment.Center
    ) {
        Canvas(modifier = Modifier.fillMaxSize()) {
            drawCircle(color = if (isFrontCamera) Color.White else Color.Gray)
        }
    }
}

@Composable
@Suppress("LongParameterList")
fun bindUploadStatus(
    data: LiveData<MediaRequestData?>,
    modifier: Modifier,
    onFinderUpdated: () -> Unit
) {
    val context = LocalContext.current
    val lifecycleOwner = LocalLifecycleOwner.current
    // The upload view is bound to data and the lifecycle owner once, inside the factory, so it
    // observes the LiveData of the first composition.
    AndroidView(
        modifier = modifier
            .clickNoFlash(
                onClick = rememberDebouncedClick(
                    event = AnalyticsEvent.SOCIAL_AVATAR_UPLOAD_BUTTON,
                    onClickFunction = onFinderUpdated
                )
            ),
        factory = { SocialAvatarUploadView(context).apply { bind(data, lifecycleOwner) } }
    )
}

@Composable
fun rememberDebouncedClick(
    event: AnalyticsEvent,
    onClickFunction: () -> Unit
): () -> Unit {
    // Keyed on event only: a later recomposition with the same event keeps the first
    // ThrottledAction and its first onClickFunction, and the 1200L interval is measured with the
    // ElapsedTime clock passed in.
    return remember(event) {
        ThrottledAction(ElapsedTime(), 1200L, onClickFunction)
    }
}
