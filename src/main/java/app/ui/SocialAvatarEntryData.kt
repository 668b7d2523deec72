/*
 * Holds the context for one social avatar session: how it was entered, where it exits to, counters
 * for face-guidance hints and upload errors, and generation flags.
 */
package app.ui

import android.content.Intent

/**
 * Every property has a default, so an instance can be built with no arguments. The var fields,
 * such as the counters, exitMethod and startMethod, can change in place, while moveToEyeLevelCount
 * and the exit intents stay fixed once built. copy() shares the same capturedFrom list instance
 * with the copy.
 */
data class SocialAvatarEntryData(
    var enterMethod: String = "",
    var enterFrom: String = "",
    val changeInputPhoto: Boolean? = null,
    val source: Int? = null,
    val conversationId: String? = null,
    val conversationType: Int? = null,
    val storyId: Long? = null,
    val taskId: String? = null,
    val enterTo: SocialAvatarEnterTo = SocialAvatarEnterTo.NORMAL,
    val exitRoute: String? = null,
    val exitExtras: Intent? = null,
    val exitBroadcastIntent: Intent? = null,
    var hasCameraPermission: Boolean? = null,
    var exitMethod: String? = null,
    var exitStep: Int? = null,
    val capturedFrom: MutableList<EntranceSource> = mutableListOf(),
    var startMethod: EntranceSource = EntranceSource.RETRY,
    var lookStraightCount: Int = 0,
    var positionFaceInFrameCount: Int = 0,
    val moveToEyeLevelCount: Int = 0,
    var makeNeutralFaceCount: Int = 0,
    var uploadNoCenterFaceCount: Int = 0,
    var uploadNotNeutralExpressionCount: Int = 0,
    var uploadSomethingWentWrongCount: Int = 0,
    var enteredGeneration: Boolean = false,
    var originalImageUri: String? = null,
    val generationScene: GenerationScene? = null,
    val performGenerationOutside: Boolean = false,
)
