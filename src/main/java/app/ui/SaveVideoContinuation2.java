/*
 * Holds the suspended state of the saveVideo function between its suspension points. invokeSuspend
 * stores the resumed value, flags the label and calls GallerySaveKt.saveVideo again with this
 * object, so the function continues from where it stopped.
 */
package app.ui;

@_0myo(c = "com.ss.android.ugc.aweme.tako.video.VideoSaveKt", f = "VideoSave.kt", l = {133, 137, 138, 149, 176}, m = "saveVideo")
public final class SaveVideoContinuation2 extends SuspendContinuationImpl {
    
    public Object l0;
    
    public Object l1;
    
    public Object l2;
    
    public int label;
    
    public long l4;
    
    public Object l5;
    
    public Object l6;
    
    public int l8;
    
    public long l9;
    
    public Object result;

    public SaveVideoContinuation2(_03KS<? super SaveVideoContinuation2> continuation) {
        super((_03KS) continuation);
    }

    @Override
    public Object invokeSuspend(Object obj) {
        TraceLogger.begin("VideoSaveKt@32a8.saveVideo$1");
        // Stores the resumed value where saveVideo reads it when it continues.
        this.result = obj;
        // The sign bit marks the continuation as resumed before re-entering saveVideo.
        this.label |= Integer.MIN_VALUE;
        // All four ordinary arguments are null on re-entry; the values from before the suspension
        // are kept in this object's fields.
        Object saveVideo = GallerySaveKt.saveVideo(null, null, null, null, this);
        TraceLogger.end("VideoSaveKt@32a8.saveVideo$1");
        return saveVideo;
    }
}
