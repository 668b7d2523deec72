/*
 * Adapts the annotation save result to one function. Success invokes it with null. An error logs
 * its code and invokes it with that code, except the temp-path removal failure, which is only
 * logged and never reported.
 */
package app.ui

import com.bytedance.ies.effecteditor.swig.UIAnnotationErrorCode
import com.ss.android.agilelogger.ALog

class StickerSaveCallback2(@JvmField val callback: Function1<UIAnnotationErrorCode?, Unit>) : AnnotationCallback {
    override fun onSuccess() {
        this.callback.invoke(null)
    }

    override fun onError(code: UIAnnotationErrorCode) {
        ALog.com_ss_android_agilelogger_ALog_com_ss_android_ugc_aweme_lancet_AlogLancet_alogE("DiyProp", StringBuilderUtils.build(
            StringBuilderUtils.newBuilder().append("DiyPropParser#saveSticker errorCode:").append(code)
        ))
        if (code != UIAnnotationErrorCode.UIAnnotationErrorCode_RemoveTempPathFailed) {
            this.callback.invoke(code)
        }
    }
}
