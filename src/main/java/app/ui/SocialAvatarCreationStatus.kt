/*
 * Describes a social avatar's creation state: generation status, fail code, progress, thumbnail
 * and preview URLs, review and use flags, and upload info; every field has a default value.
 */
package app.ui

data class SocialAvatarCreationStatus(
    val generationStatus: AvatarStatus = AvatarStatus.UNKNOWN,
    val failCode: Int? = null,
    val progressInfo: GenerationProgress = GenerationProgress(),
    val successThumbnailUrl: String? = null,
    val hasReviewed: Boolean = false,
    val hasUsed: Boolean = false,
    val isAISelfSideTask: Boolean = false,
    val socialAvatarPreviewUrl: String? = null,
    val aiSelfPreviewUrl: String? = null,
    val uploadingInfo: SocialAvatarUploadingInfo? = null,
)
