/*
 * Groups a tab's camera, toolbar, built shoot button, optional guide overlay and optional title
 * bar message.
 */
package app.ui

data class TabConfiguration(
    val cameraConfiguration: CameraConfiguration,
    val toolbarConfiguration: ToolbarConfiguration,
    val shootButtonConfiguration: MaterializedShootButtonConfiguration,
    val guideOverlay: ShareBaseSection?,
    val titleBarMessage: String?
)
