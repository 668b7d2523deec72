/*
 * Three-argument suspend lambda that handles an error delivered together with a collector. It may
 * report the failure with the elapsed time, the error message and the media id under the captured
 * event name. It then dismisses the loading dialog and the navigation dialog when they are set,
 * calling notifyFinished after each.
 */
package app.ui;

import android.app.Dialog;

import com.ss.android.ugc.aweme.creative.model.forward.ForwardMedia;
import com.ss.android.ugc.aweme.services.uikit.CreativeLoadingDialog;

import kotlin.Unit;

@CoroutineMetadata(c = "com.ss.android.ugc.gamora.editor.lightening.canvas.forward.ForwardOnThisDayEnvironment$startDownloadVideo$1$11", f = "ForwardOnThisDayEnvironment.kt", l = {}, m = "invokeSuspend")
public final class StartDownloadVideoLambda extends SuspendLambdaBase implements ThreeArgCallback {
    public final String $eventName;
    public final ElementRef<NavigationState> $dialogRef;
    public final ForwardMedia $media;
    public final ElementRef<CreativeLoadingDialog> $loadingDialogRef;
    public final long $startTimeMillis;
    public final boolean $reportFailure;
    public ValueCollector collector;
    public Object error;

    public StartDownloadVideoLambda(boolean reportFailure, long startTimeMillis, String eventName, ForwardMedia media, ElementRef<CreativeLoadingDialog> loadingDialogRef, ElementRef<NavigationState> dialogRef, ContinuationHandle<? super StartDownloadVideoLambda> continuation) {
        super(3, (ContinuationHandle) continuation);
        $reportFailure = reportFailure;
        $startTimeMillis = startTimeMillis;
        $eventName = eventName;
        $media = media;
        $loadingDialogRef = loadingDialogRef;
        $dialogRef = dialogRef;
    }

    @Override
    public final Object invoke(Object object, Object object2, Object object3) {
        ValueCollector collector = (ValueCollector) object;
        ContinuationHandle continuation = (ContinuationHandle) object3;
        StartDownloadVideoLambda cont = new StartDownloadVideoLambda($reportFailure, $startTimeMillis, $eventName, $media, $loadingDialogRef, $dialogRef, continuation);
        cont.collector = collector;
        cont.error = object2;
        return cont.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("ForwardOnThisDayEnvironment@5609.startDownloadVideo$1$11");
        CoroutineMarkers.getCoroutineSuspended();
        ResultUtils.throwOnFailure(result);
        ValueCollector collector = this.collector;
        Throwable t = (Throwable) error;
        // With reporting on, the error must be non-null because its message is read. The detail
        // reads as the error text, then " video url: ", then the media id. Elapsed time is the
        // current time minus the start time: 3000 ms minus 1200 ms gives 1800.
        if ($reportFailure) {
            long currentTimeMillis = System.currentTimeMillis();
            long startTime = $startTimeMillis;
            String str = $eventName;
            StringBuilder stringBuilder = StringBuilderUtils.newBuilder();
            stringBuilder.append(t.getMessage());
            stringBuilder.append(" video url: ");
            stringBuilder.append(ForwardMediaUtils.getMediaId($media));
            OnThisDayTracker.reportDownloadPerformance(1, 1, 0, currentTimeMillis - startTime, str, StringBuilderUtils.build(stringBuilder));
        }
        // The loading dialog is closed before the navigation dialog, and notifyFinished gets the
        // collector after each one, so it runs twice when both are set and not at all when neither
        // is.
        CreativeLoadingDialog loadingDialog = (CreativeLoadingDialog) $loadingDialogRef.element;
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            ForwardIntentFactory.notifyFinished(collector);
        }
        Dialog dialog = (Dialog) $dialogRef.element;
        if (dialog != null) {
            DialogUtils2.dismissSafely(dialog);
            ForwardIntentFactory.notifyFinished(collector);
        }
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("ForwardOnThisDayEnvironment@5609.startDownloadVideo$1$11");
        return unit;
    }
}
