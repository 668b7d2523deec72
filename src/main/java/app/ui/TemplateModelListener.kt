/*
 * Forwards a prepare outcome to one callback: the model on success and null on error, with
 * progress and pre-success ignored.
 */
package app.ui

import com.bytedance.ies.cutsame.cut_android.NLEPrepareListener
import com.bytedance.ies.nle.editor_jni.NLETemplateModel
import kotlin.jvm.internal.AwS218S0300000_7

internal class TemplateModelListener(
    private val MusicSource: AwS218S0300000_7
) : NLEPrepareListener {
    override fun onError(p1: Int, p2: String?) {
        MusicSource.invoke(null)
    }

    override fun onPreSuccess(p1: NLETemplateModel?) {
        // Ignored
    }

    override fun onProgress(p1: Float, p2: String?) {
        // Ignored
    }

    /**
     * A null model on success reaches the callback the same way an error does.
     */
    override fun onSuccess(p1: NLETemplateModel?) {
        MusicSource.invoke(p1)
    }
}
