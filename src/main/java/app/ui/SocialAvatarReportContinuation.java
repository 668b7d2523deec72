/*
 * Keeps the resume state for SocialAvatarStickerReporter.reportClick. When invokeSuspend runs, it
 * saves the result it was given and marks label with its top bit. It then calls reportClick again
 * with two null arguments and itself, and returns that call's value between the trace begin and
 * end markers.
 */
package app.ui;

import X._03KS;

@SuspendMetadata(c = "com.ss.android.ugc.aweme.emojisticker.socialavatar.service.SocialAvatarStickerReactionViewModel", f = "SocialAvatarStickerReactionViewModel.kt", l = 28, m = "reportSocialAvatarStickerClick")
public final class SocialAvatarReportContinuation extends SuspendContinuationImpl {
    public Object result;
    public int label;
    public final SocialAvatarStickerReporter reporter;

    public SocialAvatarReportContinuation(SocialAvatarStickerReporter reporter, _03KS<? super SocialAvatarReportContinuation> continuation) {
        super((_03KS) continuation);
        this.reporter = reporter;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        String traceName = "SocialAvatarStickerReactionViewModel@20e8.reportSocialAvatarStickerClick$1";
        TraceLogger.begin(traceName);
        this.result = $result;
        // The label turns negative here, which marks this call as a resume rather than a first
        // entry.
        this.label |= Integer.MIN_VALUE;
        Object result = this.reporter.reportClick(null, null, this);
        TraceLogger.end(traceName);
        return result;
    }
}
