/*
 * Passes text, maxLength, mode and language to the effect wrapper's setInputText when the manager
 * is valid. A nonzero result is handed with errorInfo to the audio-recognize handler. The call
 * runs inline in run, between trace begin and end markers.
 */
package app.ui;

/** 设置输入文字，失败时上报错误。 */
public final class SetInputTextTask implements Runnable {
    public final EffectFilterManager manager;
    public final String text;
    public final int maxLength;
    public final int mode;
    public final String language;
    public final String errorInfo;

    @Override
    public final void run() {
        TraceHelper.beginSection("FilterManager@d45d.setInputText$1");
        try {
            if (manager.isValid()) {
                // The four values are forwarded unchanged; no length or mode check happens here.
                int inputText = manager.effectWrapper.setInputText(text, maxLength, mode, language);
                if (inputText != 0) {
                    manager.audioRecognizeHandler.onError(inputText, errorInfo);
                }
            }
        } catch (Throwable th) {
            if (!HookManager.findException(th)) {
                throw th;
            }
        }
        TraceHelper.endSection("FilterManager@d45d.setInputText$1");
    }

    public SetInputTextTask(EffectFilterManager audio, String text, int maxLength, int mode, String language, String errorInfo) {
        this.manager = audio;
        this.text = text;
        this.maxLength = maxLength;
        this.mode = mode;
        this.language = language;
        this.errorInfo = errorInfo;
    }
}
