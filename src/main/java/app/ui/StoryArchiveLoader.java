/*
 * Coroutine body with no suspension points. create makes a fresh copy with a new continuation, and
 * invoke builds one and runs invokeSuspend at once. invokeSuspend brackets its work with
 * TraceLogger begin and end under the same label, checks the view model config flag, and takes the
 * API from SocialMediaPickerApiHolder. It then subscribes to getStoryArchDetail on the IO
 * scheduler, observes on the main scheduler, and keeps the resulting Disposable in the view
 * model's jobTracker.
 */
package app.ui;

import Y.LiveCallbackConsumer;

import com.ss.android.ugc.aweme.social.creation.mediapicker.data.ISocialMediaPickerAPI;
import com.ss.android.ugc.aweme.social.creation.mediapicker.ui.SocialMediaPickerViewModel;
import com.ss.android.ugc.aweme.story.model.StoryArchDetailResponse;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Suspending lambda that, when the story archive V2 entrance is enabled, requests the
 * story archive detail and registers the subscription with the view model's job tracker.
 */
@DebugMetadata(c = "com.ss.android.ugc.aweme.social.creation.mediapicker.ui.topbar.MediaPickerTopBarKt$MediaPickerSimpleTopBar$1$2$1", f = "MediaPickerTopBar.kt", l = {}, m = "invokeSuspend")
public final class StoryArchiveLoader extends SuspendLambda implements Function2 {
    public final SocialMediaPickerViewModel $viewModel;

    public StoryArchiveLoader(SocialMediaPickerViewModel socialMediaPickerViewModel, Continuation<? super StoryArchiveLoader> continuation) {
        super(2, (Continuation) continuation);
        this.$viewModel = socialMediaPickerViewModel;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Each call yields a new instance bound to the same view model, so separate runs do not
        // share continuation state.
        return (Continuation<Unit>) (Continuation) new StoryArchiveLoader(this.$viewModel, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Runs the fresh instance straight away, with Unit as the resumed result.
        return ((StoryArchiveLoader) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Observable4<StoryArchDetailResponse> storyArchDetail;
        Disposable _disposable;
        TraceLogger.begin("MediaPickerTopBarKt@a02d.MediaPickerSimpleTopBar$1$2$1");
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // Rethrows if the incoming result holds a failure, so nothing is requested in that case.
        ResultUtils.throwOnFailure(obj);
        SocialMediaPickerViewModel socialMediaPickerViewModel = this.$viewModel;
        // When the config flag is false, nothing is requested and the method returns Unit.
        if (socialMediaPickerViewModel.config.getHasStoryArchiveV2Entrance()) {
            ISocialMediaPickerAPI.Companion.getClass();
            ISocialMediaPickerAPI api = SocialMediaPickerApiHolder.api.getValue();
            // If either the API or the observable it returns is null, the subscription is skipped.
            if (api != null && (storyArchDetail = api.getStoryArchDetail()) != null) {
                // Results are delivered on the main scheduler to a LiveCallbackConsumer bound to
                // this view model.
                _disposable = storyArchDetail.subscribeOn(IoScheduler2.getInstance()).observeOn(MainScheduler.getInstance()).subscribe(new LiveCallbackConsumer(socialMediaPickerViewModel, 6));
                // The Disposable is kept in the view model's jobTracker rather than dropped.
                socialMediaPickerViewModel.jobTracker.add(_disposable);
            }
        }
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("MediaPickerTopBarKt@a02d.MediaPickerSimpleTopBar$1$2$1");
        return unit;
    }
}
