/*
 * Value class holding camera permission, detection stage and flash state.
 */
package app.ui

data class SocialAvatarCameraViewState(
    val cameraPermissionGranted: Boolean,
    val detectionStage: DetectionStage,
    val flashState: FlashState,
)
