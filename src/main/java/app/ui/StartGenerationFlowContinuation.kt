/*
 * Collects the view model's generate-result flow, handing each state to a GenerationFlowCollector
 * built from the given dispatcher, resume flag and listener, and suspends until the flow
 * completes.
 */
package app.ui

import com.ss.android.ugc.aweme.socialavatar.viewmodel.BaseSocialAvatarCreationVM

suspend fun BaseSocialAvatarCreationVM.startGenerationFlowContinuation(cameraDispatcher: CameraCaptureDispatcher, shouldResume: Boolean, progressListener: ToastHelper2?) {
        TraceSection.begin("BaseSocialAvatarCreationVM@d207.startGenerationFlow$1")
        getGenerateResult().collect(GenerationFlowCollector<SocialAvatarCameraViewState>(vm = this, cameraDispatcher = cameraDispatcher, shouldResume = shouldResume, progressListener = progressListener))
    }
