/*
 * Resume step for captureBoardImage: it stores the resumed result, sets the sign bit of label and
 * re-enters captureBoardImage with a null board and itself, returning that call's value.
 */
package app.ui;

/**
 * saveViewToBitMap 挂起函数的续体
 */
@SuspendMetadata(c = "com.bytedance.android.live.effect.board.PCSBoardEffectService", f = "PCSBoardEffectService.kt", l = {632}, m = "saveViewToBitMap")
public final class SaveViewToBitmapContinuation extends SuspendContinuationImpl {
    public BoardItem2 board;
    public Object view;
    public Object bitmap;
    public Object savePath;
    // Holds the value delivered on resume, set before re-entry.
    public Object result;
    public int label;
    public final BoardManager manager;

    public SaveViewToBitmapContinuation(BoardManager manager, CoroutineContinuation<? super SaveViewToBitmapContinuation> continuation) {
        super((CoroutineContinuation) continuation);
        this.manager = manager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("PCSBoardEffectService@8a7a.saveViewToBitMap$1");
        this.result = obj;
        // The sign bit of label is the Kotlin flag for a resumed call; it is set before re-entry.
        this.label |= Integer.MIN_VALUE;
        Object back = this.manager.captureBoardImage(null, this);
        TraceLogger.end("PCSBoardEffectService@8a7a.saveViewToBitMap$1");
        return back;
    }

}
