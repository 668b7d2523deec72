/*
 * Opens the host emote picker from the current sub-wave emote page state, passing the difference
 * of the emotesCntVsLimitation pair and the entrance page as show_entrance.
 */
package app.ui;

import androidx.fragment.app.Fragment;

import com.bytedance.android.livesdk.comp.impl.subscription.business.perks.subwave.emote.SubWaveEmotePageViewModel;
import com.bytedance.android.livesdkapi.host.IHostSubscription;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SubWaveEmoteAddSubmitLambda extends LambdaBase implements Function1<SubWaveEmotePageState, Unit> {
    public final IHostSubscription subscription;
    public final Fragment fragment;
    public final int pageCellTypeId;
    public final int pageCellSubTypeId;
    public final SubWaveEmotePageViewModel viewModel;

    public SubWaveEmoteAddSubmitLambda(IHostSubscription iHostSubscription, Fragment fragment, int i, int i2, SubWaveEmotePageViewModel subWaveEmotePageViewModel) {
        super(1);
        this.subscription = iHostSubscription;
        this.fragment = fragment;
        this.pageCellTypeId = i;
        this.pageCellSubTypeId = i2;
        this.viewModel = subWaveEmotePageViewModel;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Unit invoke(SubWaveEmotePageState subWaveEmotePageState) {
        // The picker gets the second value minus the first, e.g. a pair of (3, 10) gives 7; a
        // first value above the second gives a negative number.
        Pair<Integer, Integer> pair = subWaveEmotePageState.emotesCntVsLimitation;
        int intValue = pair.getFirst().intValue();
        int intValue2 = pair.getSecond().intValue();
        IHostSubscription iHostSubscription = this.subscription;
        Fragment fragment = this.fragment;
        int i = this.pageCellTypeId;
        int i2 = this.pageCellSubTypeId;
        ImageParams imageParams = ImageParams.DEFAULT;
        String entranceName = this.viewModel.getSource().entrancePage;
        // A missing entrance page is sent as an empty show_entrance value, so the map never holds
        // null.
        if (entranceName == null) {
            entranceName = "";
        }
        // The other arguments are fixed, 0, the default image params and 100, while the suggest
        // page picks 60 or 100 from its entrance state.
        iHostSubscription.openEmotePicker(fragment, i, i2, intValue2 - intValue, 0, imageParams, MapUtils.mapOf(new Pair("show_entrance", entranceName)), 100, 0);
        return Unit.INSTANCE;
    }
}
