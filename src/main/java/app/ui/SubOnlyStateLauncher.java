/*
 * Reads the trial and music settings from the current SubOnlyLiveSettingState and launches an
 * UpdateBtnLiveSubOnlyJob with them in the view model's scope. The job also receives a Boolean
 * read from DataChannelGlobal for PreviewSubOnlyTrialLiveSwitchChannel and the settings room. It
 * further gets the enter-from value, start time, view model and data channel captured at
 * construction.
 */
package app.ui;

import androidx.lifecycle.ViewModelKt;

import com.bytedance.android.livesdk.comp.impl.subscription.business.perks.subonlylive.setting.vm.SubOnlyLiveSettingDialogVM;
import com.bytedance.android.livesdk.dataChannel.PreviewSubOnlyTrialLiveSwitchChannel;
import com.bytedance.android.livesdkapi.depend.model.live.Room;
import com.bytedance.ies.sdk.datachannel.DataChannel;
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SubOnlyStateLauncher extends LambdaBase implements Function1 {
    public final int $enterFrom;
    public final long $startTime;
    public final DataChannel $this_updateBtnLiveSubOnlyApi;
    public final SubOnlyLiveSettingDialogVM this$0;

    /**
     * The captured values are fixed per instance, and each invoke reuses them for the job it
     * launches.
     */
    public SubOnlyStateLauncher(SubOnlyLiveSettingDialogVM subOnlyLiveSettingDialogVM, int i, long j, DataChannel dataChannel) {
        super(1);
        this.this$0 = subOnlyLiveSettingDialogVM;
        this.$enterFrom = i;
        this.$startTime = j;
        this.$this_updateBtnLiveSubOnlyApi = dataChannel;
    }

    @Override
    public final Object invoke(Object obj) {
        SubOnlyLiveSettingState subOnlyLiveSettingState = (SubOnlyLiveSettingState) obj;
        boolean z = subOnlyLiveSettingState.enableTrial;
        ResultHolder<Boolean> resultHolder = subOnlyLiveSettingState.musicSwitch;
        Boolean bool = (Boolean) DataChannelGlobal.INSTANCE.get(PreviewSubOnlyTrialLiveSwitchChannel.class);
        Room room = this.this$0.getSettings().room;
        // If the settings hold no room, nothing is launched. Either way the function returns Unit
        // at once, without waiting for the job.
        if (room != null) {
            CoroutineLauncher4.launch$default(ViewModelKt.getViewModelScope(this.this$0), null, null, new UpdateBtnLiveSubOnlyJob(bool, z, resultHolder, room, this.$enterFrom, this.$startTime, this.this$0, this.$this_updateBtnLiveSubOnlyApi, null), 3);
        }
        return Unit.INSTANCE;
    }
}
