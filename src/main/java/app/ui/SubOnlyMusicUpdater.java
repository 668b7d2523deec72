/*
 * Applies the outcome of a successful update call to the view model's room and state, as a suspend
 * lambda holding the response, the view model and a Boolean result holder. When the response
 * reports status 0 and the settings carry a room, the holder's value decides two things: the
 * room's liveSubOnlyUseMusic value, and whether SubOnlyDisableState is applied. invoke calls
 * create to rebuild an instance with all three captured values and runs invokeSuspend with Unit.
 */
package app.ui;

import com.bytedance.android.live.network.response.BaseResponse;
import com.bytedance.android.livesdk.comp.impl.subscription.business.perks.subonlylive.setting.vm.SubOnlyLiveSettingDialogVM;
import com.bytedance.android.livesdkapi.depend.model.live.Room;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.bytedance.android.livesdk.comp.impl.subscription.business.perks.subonlylive.setting.vm.SubOnlyLiveSettingDialogVM$callUpdateBtnLiveSubOnlyApi$1$1$1$3$2$1", f = "SubOnlyLiveSettingDialogVM.kt", l = {}, m = "invokeSuspend")
public final class SubOnlyMusicUpdater extends SuspendLambda implements Function2 {
    public final ApiResponse<Object> $response;
    public final ResultHolder<Boolean> $result$inlined;
    public final SubOnlyLiveSettingDialogVM $viewModel;

    public SubOnlyMusicUpdater(ApiResponse<Object> apiResponse, SubOnlyLiveSettingDialogVM subOnlyLiveSettingDialogVM, ResultHolder<Boolean> resultHolder, Continuation<? super SubOnlyMusicUpdater> continuation) {
        super(2, (Continuation) continuation);
        this.$response = apiResponse;
        this.$viewModel = subOnlyLiveSettingDialogVM;
        this.$result$inlined = resultHolder;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceSection.begin("SubOnlyLiveSettingDialogVM@b5ff.callUpdateBtnLiveSubOnlyApi$1$1$1$3$2$1");
        IntrinsicsJvm.getCOROUTINE_SUSPENDED();
        ResultUtils.throwOnFailure(obj);
        BaseResponse baseResponse = this.$response;
        // A null response or a non-zero status leaves both the room and the state untouched.
        if (baseResponse != null && baseResponse.statusCode == 0) {
            Boolean bool = null;
            if (1 != 0) {
                // The room is read from the view model's current settings when the body runs, not
                // captured. A null room skips all changes.
                Room room = this.$viewModel.getSettings().room;
                if (room != null) {
                    long j;
                    // A null holder passes null to isTrue. A true value applies
                    // SubOnlyDisableState and stores 1; anything else stores 0 and leaves the
                    // state unchanged.
                    if (ViewUtils.isTrue(this.$result$inlined != null ? this.$result$inlined.value : bool)) {
                        this.$viewModel.setState(new SubOnlyDisableState());
                        j = 1;
                    } else {
                        j = 0;
                    }
                    room.liveSubOnlyUseMusic = j;
                }
            }
        }
        Unit unit = Unit.INSTANCE;
        TraceSection.end("SubOnlyLiveSettingDialogVM@b5ff.callUpdateBtnLiveSubOnlyApi$1$1$1$3$2$1");
        return unit;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        Continuation subOnlyMusicUpdater = new SubOnlyMusicUpdater(this.$response, this.$viewModel, this.$result$inlined, (Continuation) continuation);
        return (Continuation<Unit>) subOnlyMusicUpdater;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SubOnlyMusicUpdater) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }
}
