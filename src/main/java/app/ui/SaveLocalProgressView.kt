/*
 * Drives a toolbar item's views from save-local events. While this model's flow is saving, the
 * root view hides and the pie progress and percent text show; otherwise the root view returns with
 * its textRes label. Events do nothing unless the model allows story edit or auto-cut, or was
 * entered from DM. onStatusChanged and onError go through onProgressUpdate, which writes the
 * progress back to the model so a later status change can redraw it.
 */
package app.ui

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel

class SaveLocalProgressView(
    viewHolder: ItemViewHolder15,
    private val model: VideoPublishEditModel,
    private val textRes: Int,
    private val progressContainer: ToolbarItem6?
) : SaveLocalListener {

    private val rootView: View = viewHolder.rootView
    private val textView: TextView = viewHolder.textView
    private val progressView: PieProgressView2? = viewHolder.progressView
    private val extraView: View? = null
    private val iconView: ImageView? = viewHolder.iconView

    override fun onFinished(flowId: String?) {
        if (!PublishHelper.isStoryEditEnabled(model) && !PublishHelper.isAutoCutEligible(model) && !EnterFromDmHelper.isDmEntry(model.isEnterFromDM)) {
            return
        }
        ToolsLog.debug(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("SaveLocalWithWatermark -> onFinish ").append("-> ").append("flowId = ").append(flowId.toString()).append("; ")
            .append("model.creativeModel.editSaveLocalModel.flowId = ")
            .append(model.creativeModel.editSaveLocalModel.flowId)))
        // Restores the idle look. 0 and 8 are View.VISIBLE and View.GONE, so the root view shows
        // and the progress hides.
        ViewUtils5.setVisibility(0, rootView)
        // A null context sets the text to null.
        textView.text = rootView.context?.getString(textRes)
        extraView?.let {
            ViewUtils5.setVisibility(8, it)
        }
        progressView?.let { ViewUtils5.setProgressVisibility(it, View.GONE) }
        // In the FIXED section the text is hidden too, and the icon as well when SettingHolder49
        // is on; in other sections they are left as they are.
        if (progressContainer?.section == ToolbarSection.FIXED) {
            ViewUtils5.setTextVisibility(textView , View.GONE)
            if (SettingHolder49.isEnabled()) {
                iconView?.let { ViewUtils5.setImageVisibility(View.GONE, it) }
            }
        }
    }

    override fun onStatusChanged(status: Int?, flowId: String?) {
        ToolsLog.debug(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("SaveLocalWithWatermark -> showCurrentProgress -> flowId = ").append(flowId.toString()).append("; ")
            .append("model.creativeModel.editSaveLocalModel.flowId = ")
            .append(model.creativeModel.editSaveLocalModel.flowId)))
        val currentProgress = model.creativeModel.editSaveLocalModel.saveLocalProgress
        // A negative stored progress is skipped; 0 and above is re-sent, so a stored 40 redraws
        // 40%.
        if (currentProgress < 0) {
            return
        }
        onProgressUpdate(currentProgress, flowId)
    }

    override fun onError(flowId: String?) {
        onProgressUpdate(0, flowId)
    }

    override fun onProgressUpdate(saveLocalProgress: Int, flowId: String?) {
        if (!PublishHelper.isStoryEditEnabled(model) && !PublishHelper.isAutoCutEligible(model) && !EnterFromDmHelper.isDmEntry(model.isEnterFromDM)) {
            return
        }
        ToolsLog.debug(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("SaveLocalWithWatermark -> onProgress -> ").append("flowId = ").append(flowId.toString()).append("; ")
            .append("model.creativeModel.editSaveLocalModel.flowId = ")
            .append(model.creativeModel.editSaveLocalModel.flowId)))
        // Only the flow this model is saving shows progress; any other id puts the item back to
        // idle.
        if (model.creativeModel.editSaveLocalModel.flowId == flowId) {
            // In the FIXED section the text and, if enabled, the icon are made visible to carry
            // the percent while the root view hides.
            if (progressContainer?.section == ToolbarSection.FIXED) {
                ViewUtils5.setTextVisibility(textView , View.VISIBLE)
                if (SettingHolder49.isEnabled()) {
                    iconView?.let { ViewUtils5.setImageVisibility(View.VISIBLE, it) }
                }
            }
            ViewUtils5.setVisibility(View.GONE, rootView)
            extraView?.let {
                ViewUtils5.setVisibility(View.VISIBLE, it)
            }
            progressView?.let { ViewUtils5.setProgressVisibility(it, View.VISIBLE) }
            // The pie takes a fraction, so 37 becomes 0.37; dividing by 100f avoids integer
            // truncation to 0.
            progressView?.setProgress(saveLocalProgress / 100f)
            textView.text = StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(saveLocalProgress).append('%'))
            // Stored so that onStatusChanged can later redraw the last value.
            model.creativeModel.editSaveLocalModel.saveLocalProgress = saveLocalProgress
        } else {
            ViewUtils5.setVisibility(View.VISIBLE, rootView)
            textView.text = rootView.context?.getString(textRes)
            extraView?.let {
                ViewUtils5.setVisibility(View.GONE, it)
            }
            progressView?.let { ViewUtils5.setProgressVisibility(it, View.GONE) }
            if (progressContainer?.section == ToolbarSection.FIXED) {
                ViewUtils5.setTextVisibility(textView , View.GONE)
                if (SettingHolder49.isEnabled()) {
                    iconView?.let { ViewUtils5.setImageVisibility(View.GONE, it) }
                }
            }
        }
    }
}
