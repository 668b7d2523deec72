/*
 * Inflates the error push content into this layout and, on request, sends it as an inner push of
 * type 1012. showErrorPopup reads the last failed creation step from Keva storage and registers a
 * FailurePushHandler that points back to this view. It then sends the push with a report of that
 * step and clears the stored step, so the same failure is reported only once. Nothing is sent
 * while a creation page is open.
 */
package app.ui

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.alvevex.api.model.AlveVexConfig
import com.ss.android.ugc.aweme.alvevex.api.model.AlveVexUITemplate
import com.ss.android.ugc.aweme.socialavatar.api.ISocialAvatarCreationService
import com.ss.android.ugc.tiktok.lite.R

/**
 * Content view of the social avatar generation error inner push.
 */
class SocialAvatarErrorView(context: Context) : LinearLayout(context) {

    var viewContext: Context = context

    /**
     * Set once in init. Every view lookup below goes through this root, so a null inflate result
     * leaves all view fields null.
     */
    val inflatedView: View?
    val centerAreaImage: View?

    var centerAreaMsg: TuxTextView? = null
    var closeIcon: TuxIconView? = null

    init {
        // Inflates with attach set to true, so the layout's views become children of this
        // LinearLayout.
        val rootView = ViewHelper.inflate(ViewHelper.getLayoutInflater(context), R.layout.fdr, this, true)
        inflatedView = rootView
        if (rootView != null) {
            ViewHelper.setVisibility(0, rootView)
            // Each looked-up view is passed to a ViewHelper setter with 0, and the safe call skips
            // ids that are absent from the layout.
            rootView.findViewById<TuxIconView>(R.id.m03)?.let { ViewHelper.setIconVisibility(it, 0) }
        }
        centerAreaImage = if (rootView != null) rootView.findViewById<View>(R.id.da2) else null
        centerAreaImage?.let { ViewHelper.setVisibility(0, it) }

        if (rootView != null) {
            rootView.findViewById<TuxTextView>(R.id.da4)?.let { ViewHelper.setTextVisibility(it, 0) }
        }

        centerAreaMsg = if (rootView != null) rootView.findViewById<TuxTextView>(R.id.da3) else null
        centerAreaMsg?.let { ViewHelper.setTextVisibility(it, 0) }

        closeIcon = if (rootView != null) rootView.findViewById<TuxIconView>(R.id.dq0) else null
        closeIcon?.let { ViewHelper.setIconVisibility(it, 0) }
    }

    fun showErrorPopup() {
        // A missing creation service counts as no page open, so the popup is still sent.
        val isAnyPageOpen = pluggableSpi(ISocialAvatarCreationService::class.java)?.isCreationPageOpen() ?: false
        if (!isAnyPageOpen) {
            var params = layoutParams
            if (params == null) {
                // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height. Existing params are
                // updated in place rather than replaced.
                params = ViewGroup.LayoutParams(-1, -2)
            } else {
                params.width = -1
                params.height = -2
            }
            ViewTracker.track(this)
            layoutParams = params
            // Registered before the push is sent below, so a handler for type 1012 is bound when
            // the message goes out.
            addAlveVexListener()
            // Last failed step of the upload flow; NONE means nothing failed
            val errorAction = CreationStep.map[CreationStepTracker.getKeva().getInt("uploading_flow_status", 0)]
                ?: CreationStep.NONE
            // An unknown or missing stored value maps to NONE, so no event data is built and the
            // push carries null.
            val needReport = errorAction != CreationStep.NONE
            val eventData = if (needReport) {
                mutableMapOf(Pair<String, String>("push_label", "social_avatar_upload_error_popup"))
            } else null
            // Any other failed step reports as sa_create_req; for example, a stored status that
            // maps to CROP reports crop.
            eventData?.put(
                "request_type",
                when (errorAction) {
                    CreationStep.TNS_CHECK -> "tns_check"
                    CreationStep.FACE_DETECTION -> "face_detection"
                    CreationStep.CROP -> "crop"
                    CreationStep.IMAGEX_UPLOAD -> "imageX_upload"
                    else -> "sa_create_req"
                }
            )
            val pushTemplate = AlveVexUITemplate(
                0, null, 0, 0, 0, 0, null, null, null, null, null, null,
                null, null, null, 48, 48, 0.0f, 0.5f, null, 20, 20, null, false, -3, 3, null, 0, 0, 0, false, 0,
                0, 0, 0, 0, null, null, null, null, 2, null, 0, null, null, 36, 48, 4, 0, null, null, 0.5f, null, true,
                0, null, null, null, 12, null, null, null, null, null, 0
            )
            val pushConfig = AlveVexConfig(0L, null, 0, listOf(1, 2, 3, 4, 5, 6), 5)
            // The type 1012 here is the same type that addAlveVexListener looks up and replaces.
            AlveVexSender(
                1012,
                "social_avatar_generation_error_popup",
                pushConfig,
                pushTemplate,
                eventData,
                null,
                396
            ).sendAlveVex()
            // The started flag and status are cleared only after a reported failure, so the next
            // popup without a new failure sends no event data.
            if (needReport) {
                CreationStepTracker.getKeva().storeBoolean("uploading_flow_started", false)
                CreationStepTracker.storeUploadingFlowStatus(CreationStep.NONE)
            }
            return
        }
    }

    private fun addAlveVexListener() {
        val pushServiceProxy = AlveVexServiceProxy.instance
        // Only the one handler found for 1012 is removed before the new one is added and bound to
        // its own message types.
        val existingHandler = pushServiceProxy.findHandler(1012)
        if (existingHandler != null) {
            pushServiceProxy.removeHandler(existingHandler)
        }
        val listener = FailurePushHandler().also {
            pushServiceProxy.addHandler(it)
            pushServiceProxy.bindHandler(it, it.messageTypes)
        }
        // The back reference is set after binding, and the handler reaches this view through it.
        listener.errorView = this
    }
}
