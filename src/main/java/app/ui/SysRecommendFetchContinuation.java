/*
 * Coroutine body that publishes a fetched system-recommendation model to the album view model and
 * then passes it to a callback. create copies the captured model, callback and view model into a
 * new instance, and invoke runs that instance at once with Unit. The body has no suspension
 * points, so it completes in one pass between the begin and end trace markers.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.search.vision.record.model.EcPhotoSearchAlbumVM;
import com.ss.android.ugc.aweme.ecommerce.search.vision.record.model.SysRecommendModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

@CoroutineDebugMetadata(c = "com.ss.android.ugc.aweme.ecommerce.search.vision.record.model.EcPhotoSearchAlbumVM$fetchSysRecommendProducts$1$1", f = "EcPhotoSearchAlbumVM.kt", l = {}, m = "invokeSuspend")
public final class SysRecommendFetchContinuation extends SuspendLambda implements Function2 {
    public final Function1<SysRecommendModel, Unit> callback;
    public final SysRecommendModel model;
    public final EcPhotoSearchAlbumVM viewModel;

    public SysRecommendFetchContinuation(SysRecommendModel sysRecommendModel, Function1<? super SysRecommendModel, Unit> function1, EcPhotoSearchAlbumVM ecPhotoSearchAlbumVM, Continuation<? super SysRecommendFetchContinuation> continuation) {
        super(2, (Continuation) continuation);
        this.model = sysRecommendModel;
        this.callback = (Function1<SysRecommendModel, Unit>) function1;
        this.viewModel = ecPhotoSearchAlbumVM;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new SysRecommendFetchContinuation(this.model, this.callback, this.viewModel, (Continuation) completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SysRecommendFetchContinuation) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("EcPhotoSearchAlbumVM@fd2.fetchSysRecommendProducts$1$1");
        CoroutineSingletons.getCoroutineSuspended();
        // Throws the stored exception if resumed with a failure, before any state is changed.
        ResultUtils.throwOnFailure(obj);
        // A null model leaves the live data and the recent list unchanged, but the callback still
        // runs with null.
        if (this.model != null) {
            EcPhotoSearchAlbumVM ecPhotoSearchAlbumVM = this.viewModel;
            SysRecommendModel sysRecommendModel = this.model;
            // The live data is set before the model is appended to recentModels.
            ecPhotoSearchAlbumVM.albumLiveData.setValue(sysRecommendModel);
            // The boolean returned by add is boxed and discarded.
            Boolean.valueOf(ecPhotoSearchAlbumVM.recentModels.add(sysRecommendModel));
        }
        // The callback runs after the view model is updated, so it sees the new state.
        this.callback.invoke(this.model);
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("EcPhotoSearchAlbumVM@fd2.fetchSysRecommendProducts$1$1");
        return unit;
    }
}
