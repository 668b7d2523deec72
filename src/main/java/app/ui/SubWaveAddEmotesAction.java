/*
 * Inserts newly picked media as emote cells just before the add button in a copy of the state's
 * list, counting emotes and hiding the button at the limit. The count holder, limit, flag and list
 * then go to SubWaveAppendItemsReducer via setState, followed by the added toast on the UI thread
 * and an add tracking event.
 */
package app.ui;

import com.bytedance.android.live.base.model.ImageModel;
import com.bytedance.android.live.base.model.emoji.EmoteModel;
import com.bytedance.android.livesdk.comp.impl.subscription.business.perks.subwave.emote.SubWaveEmotePageViewModel;
import com.bytedance.android.livesdkapi.subscribe.emote.LiveSubMediaModel;
import com.bytedance.mt.protector.impl.collections.ListProtector;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SubWaveAddEmotesAction extends LambdaBase implements Function1 {
    public final List<LiveSubMediaModel> emoteModels;
    public final SubWaveEmotePageViewModel viewModel;

    public SubWaveAddEmotesAction(List<LiveSubMediaModel> emoteModels, SubWaveEmotePageViewModel viewModel) {
        super(1);
        this.emoteModels = emoteModels;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        SubWaveEmotePageState state = (SubWaveEmotePageState) obj;
        List<EmoteListItem> emoteItems = state.emoteItems;

        // Mutable holder for the emote count, handed to the reducer as an object rather than as a
        // plain number.
        _02uD intRef = new _02uD();
        ArrayList<EmoteListItem> arrayList = new ArrayList<>();
        arrayList.addAll(emoteItems);

        // Position of the add button (type 3); emotes already present (type 2) before it are counted
        int i = 0;
        int i2 = -1;
        for (Object obj2 : emoteItems) {
            int i3 = i + 1;
            EmoteListItem emoteListItem = (EmoteListItem) obj2;
            if (emoteListItem.getType() == 3) {
                i2 = i;
                break;
            } else {
                if (emoteListItem.getType() == 2) {
                    intRef.element++;
                }
                i = i3;
            }
        }

        // Each model goes at the button index plus its offset, so models keep their order and the
        // button shifts right; with the button at 3, two models land at 3 and 4 and the button
        // moves to 5.
        int i4 = 0;
        for (LiveSubMediaModel liveSubMediaModel : this.emoteModels) {
            EmoteModel emoteModel = new EmoteModel();
            emoteModel.image = new ImageModel();
            ListProtector.add(arrayList, i4 + i2, new SubWaveEmoteCellData(emoteModel, liveSubMediaModel, 0, 1, 8));
            intRef.element++;
            i4++;
        }

        _025v booleanRef = new _025v();
        booleanRef.element = state.hasAddBtn;
        int intValue = state.counts.getSecond().intValue();
        // Example: limit 3, two emotes, one added: count 3 >= 3, so the final item is removed,
        // which is the button when it ended the list, and the flag is cleared.
        if (intRef.element >= intValue && arrayList.size() >= 1) {
            ListProtector.remove(arrayList, arrayList.size() - 1);
            booleanRef.element = false;
        }

        this.viewModel.setState(new SubWaveAppendItemsReducer(intRef, intValue, booleanRef, arrayList));
        this.viewModel.runOnUIThread(new ShowAddedToastAction());
        this.viewModel.trackRewardSuccess("add");
        return Unit.INSTANCE;
    }
}
