/*
 * Suspend lambda used when an upload breaks: it looks up the data source's pendingDataLazy value
 * as an ErrorView and shows that view's error popup when one exists. The create and invoke pair
 * makes a fresh copy bound to the same data source and runs it at once with Unit. The lambda
 * completes without suspending and is wrapped in trace markers.
 */
package app.ui;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@DebugMetadata(c = "com.ss.android.ugc.profile.business.ur.socialavatar.datacenter.SocialAvatarCreationStatusDataSource$showFailurePushForUploadingBreak$1", f = "SocialAvatarCreationStatusServiceImpl.kt", l = {}, m = "invokeSuspend")
public final class ShowFailurePushLambda extends SuspendLambda implements Function2 {
    public final SocialAvatarCreationStatusDataSource dataSource;

    public ShowFailurePushLambda(SocialAvatarCreationStatusDataSource socialAvatarCreationStatusDataSource, Continuation<? super ShowFailurePushLambda> continuation) {
        super(2, (Continuation) continuation);
        this.dataSource = socialAvatarCreationStatusDataSource;
    }

    @Override
    @NotNull
    public final Continuation<Unit> create(@Nullable Object obj, @NotNull Continuation<?> continuation) {
        // A new copy per invocation keeps runs independent, and the value argument is ignored.
        return (Continuation<Unit>) (Continuation) new ShowFailurePushLambda(this.dataSource, (Continuation) continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object continuation) {
        // invokeSuspend receives Unit, so throwOnFailure below never throws on this path.
        return ((ShowFailurePushLambda) (Object) create(obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object obj) {
        TraceLogger.begin("SocialAvatarCreationStatusDataSource@6cd2.showFailurePushForUploadingBreak$1");
        // This value has no effect because the body has no point where it could suspend.
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(obj);
        // Reading the lazy value forces its initialization on first use. A non-null value that is
        // not an ErrorView would fail the cast.
        ErrorView errorView = (ErrorView) this.dataSource.pendingDataLazy.getValue();
        // A missing view is skipped silently, and Unit is still returned.
        if (errorView != null) {
            errorView.showErrorPopup();
        }
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("SocialAvatarCreationStatusDataSource@6cd2.showFailurePushForUploadingBreak$1");
        return unit;
    }
}
