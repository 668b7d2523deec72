/*
 * Decides template eligibility for logged-in users who are not already creating a template.
 */
package app.ui

import com.bytedance.ies.nle.editor_jni.NLEModel
import com.ss.android.ugc.aweme.shortvideo.edit.VideoEditPageUtils
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel

object TemplateEligibility {
  val maxCount: LazyValue<Int> = createLazy { TemplateExperiments.getMaxCount() }

  fun getMaxCount(): Int = maxCount.value

  fun isEligible(editorModel: VideoPublishEditModel, model: NLEModel?): Boolean {
    if (!ServiceLocator.get().accountService.isLogin()) return false
    if (VideoEditPageUtils.isFromCreateTemplate(editorModel)) return false
    // Any download URL collected from a non-null model makes the user eligible at once; otherwise
    // eligibility needs a nonzero max count from the experiment.
    if (model != null && !AigcMediaUrlHelper.collectDownloadUrls(editorModel, model).isEmpty()) return true
    return getMaxCount() != 0
  }
}
