/*
 * Immutable set of creation-entrance inputs. Unlike EnterSocialAvatarFlowParam, enterFrom, source,
 * generationScene, preventGenerationPage and landingGenerationPage have no defaults, so callers
 * must pass them. The conversation, story, task and exit fields stay optional.
 */
package app.ui

import android.content.Context
import android.content.Intent

data class SocialAvatarCreationEntranceModel(
    val context: Context,
    val enterMethod: String,
    val enterFrom: String,
    val conversationId: String? = null,
    val conversationType: Int? = null,
    val storyId: Long? = null,
    val exitRoute: String? = null,
    val exitIntent: Intent? = null,
    val taskId: Int? = null,
    val generationInProgress: Boolean = false,
    val enterTo: String? = null,
    val isChangePhoto: Boolean = false,
    val source: Int,
    val exitBroadcastIntent: Intent? = null,
    val generationScene: EntranceSource,
    val preventGenerationPage: Boolean,
    val landingGenerationPage: LandingGenerationPage
)
