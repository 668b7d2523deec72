/*
 * A screenshot action listener whose click starts the feedback upload with the floating view's
 * context and error image, then sends the share-feedback event; dismiss is ignored.
 */
package app.ui

import com.ss.android.ugc.aweme.feedback.IScreenShotFeedbackService
import com.ss.android.ugc.aweme.framework.services.pluggableSpi

class ScreenShotFeedbackClickListener(private val floatingView: ScreenShotSearchFloatingView) :
    ScreenShotActionListener {

    override fun onClick(errorImg: String?) {
        iScreenShotFeedbackService?.startUploadScreenShotFeedback(floatingView.context, errorImg)
        iScreenShotFeedbackService?.sendShareFeedbackEvent()
    }

    override fun onDismiss(reasonType: String?) {
        // Do nothing.
    }

    /**
     * The service is looked up through pluggableSpi on every access; when the lookup returns null,
     * both calls in onClick are skipped.
     */
    private val iScreenShotFeedbackService: IScreenShotFeedbackService?
        get() = pluggableSpi(IScreenShotFeedbackService::class.java)
}
