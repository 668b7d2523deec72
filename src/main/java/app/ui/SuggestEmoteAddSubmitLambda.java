/*
 * Opens the host emote picker from the current suggest-emote page state, passing the difference of
 * the emotesCntVsLimitation pair and the entrance page as show_entrance.
 */
package app.ui;

import androidx.fragment.app.Fragment;

import com.bytedance.android.livesdk.comp.impl.subscription.business.perks.emote.suggestemote.SuggestEmotePageViewModel;
import com.bytedance.android.livesdkapi.host.IHostSubscription;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SuggestEmoteAddSubmitLambda extends LambdaBase implements Function1<SuggestEmotePageState, Unit> {
    public final IHostSubscription subscription;
    public final Fragment fragment;
    public final int pageCellTypeId;
    public final int pageCellSubTypeId;
    public final SuggestEmotePageViewModel viewModel;

    public SuggestEmoteAddSubmitLambda(IHostSubscription iHostSubscription, Fragment fragment, int i, int i2, SuggestEmotePageViewModel suggestEmotePageViewModel) {
        super(1);
        this.subscription = iHostSubscription;
        this.fragment = fragment;
        this.pageCellTypeId = i;
        this.pageCellSubTypeId = i2;
        this.viewModel = suggestEmotePageViewModel;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Unit invoke(SuggestEmotePageState suggestEmotePageState) {
        // The picker gets the second value minus the first, e.g. a pair of (4, 10) gives 6; a
        // first value above the second gives a negative number.
        Pair<Integer, Integer> pair = suggestEmotePageState.emotesCntVsLimitation;
        int intValue = pair.getFirst().intValue();
        int intValue2 = pair.getSecond().intValue();
        IHostSubscription iHostSubscription = this.subscription;
        Fragment fragment = this.fragment;
        int i = this.pageCellTypeId;
        int i2 = this.pageCellSubTypeId;
        ImageParams imageParams = ImageParams.DEFAULT;
        String entranceName = this.viewModel.getEntranceState().entrancePage;
        // A null entrance page becomes an empty value, so the show_entrance map never holds null.
        if (entranceName == null) {
            entranceName = "";
        }
        // The eighth argument comes from the entrance state: 60 when useLowerLimit is set, else
        // 100. The entrance state is read twice, once for the page name and once here.
        iHostSubscription.openEmotePicker(fragment, i, i2, intValue2 - intValue, 0, imageParams, MapUtils.mapOf(new Pair("show_entrance", entranceName)), this.viewModel.getEntranceState().useLowerLimit ? 60 : 100, 0);
        return Unit.INSTANCE;
    }
}
