/*
 * State object used to resume KaraokeViewModel.startKaraokeByH5$liveeffect_impl_release. On resume
 * it saves the incoming result, flags its label and re-enters that method with itself, so the
 * method continues from its saved step.
 */
package app.ui;

import com.bytedance.android.live.effect.karaoke.viewmodels.KaraokeViewModel;

@DebugMetadata(c = "com.bytedance.android.live.effect.karaoke.viewmodels.KaraokeViewModel", f = "KaraokeViewModel.kt", l = {466, 471}, m = "startKaraokeByH5$liveeffect_impl_release")
public final class StartKaraokeByH5Continuation extends ContinuationImpl {
    // Holds the value or failure delivered by the latest resume, for the view model method to
    // read.
    public Object result;
    // Step counter shared with the view model method across suspensions.
    public int label;
    public final KaraokeViewModel model;

    public StartKaraokeByH5Continuation(KaraokeViewModel model, Continuation<? super StartKaraokeByH5Continuation> continuation) {
        super((Continuation) continuation);
        this.model = model;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // The trace begin and end bracket only this single re-entry.
        TraceLogger.begin("KaraokeViewModel@e9e0.startKaraokeByH5$1");
        this.result = obj;
        // The sign bit marks this continuation as being resumed
        this.label |= Integer.MIN_VALUE;
        // Whatever the method returns, whether a final value or the suspension marker, goes
        // straight back to the caller.
        obj = this.model.startKaraokeByH5$liveeffect_impl_release(this);
        TraceLogger.end("KaraokeViewModel@e9e0.startKaraokeByH5$1");
        return obj;
    }
}
