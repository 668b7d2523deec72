package app.ui

import androidx.lifecycle.LifecycleOwner
import com.bytedance.ies.nle.editor_jni.NLEEditor
import com.bytedance.ies.nle.editor_jni.NLETrackSlot
import com.ss.android.ugc.aweme.creative.model.CreativeInfo
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import kotlin.jvm.internal.AFwS181S0000000_7
import kotlin.jvm.internal.AwS534S0100000_7

 class SlowMotionContext(
    val editor: NLEEditor,
    val editorBridge: EditorBridge,
    val hostActivity: HostActivity,
    val creativeInfo: CreativeInfo,
    val editModel: VideoPublishEditModel,
    val lifecycleOwner: LifecycleOwner,
    val progressListener: LoadingDialogProgressListener
) {
   var lastSlot: NLETrackSlot? = null

   val modelLazy: DeferredValue2 = LazyFactory2.create(
      AFwS181S0000000_7.`get$arr$`(95)
   )
   fun currentEditor(): NLEEditor = modelLazy.value as NLEEditor

   val nleEditorLazy: DeferredValue2 = LazyFactory2.create(AwS534S0100000_7(this, 137))
   val modelConsumer: NleEditorChangeListener = NleEditorChangeListener(this)
}
