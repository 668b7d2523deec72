/*
 * Adds selected media to the suggest-emote list: it finds the add button, counts the emotes before
 * it, trims the selection to the free slots, inserts placeholder cells before the button and hides
 * the button at the limit. The new list, count holder, limit and flag go to
 * PromotionFirstPageLambda, then an upload-click event is sent and the upload toast is shown.
 */
package app.ui;

import com.bytedance.android.live.base.model.ImageModel;
import com.bytedance.android.livesdk.chatroom.api.UserEmote;
import com.bytedance.android.livesdk.comp.impl.subscription.business.perks.emote.suggestemote.SuggestEmotePageViewModel;
import com.bytedance.android.livesdkapi.subscribe.emote.LiveSubMediaModel;
import com.bytedance.mt.protector.impl.collections.ListProtector;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SuggestEmoteUploadAction extends LambdaBase implements Function1 {
    public final _01Dh<List<LiveSubMediaModel>> emoteSelection;
    public final SuggestEmotePageViewModel viewModel;

    public SuggestEmoteUploadAction(_01Dh<List<LiveSubMediaModel>> objectRef, SuggestEmotePageViewModel viewModel) {
        super(1);
        this.emoteSelection = objectRef;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        SuggestEmotePageState state = (SuggestEmotePageState) obj;
        List<EmoteCellData> emotesPageList = state.emotesPageList;
        _02uD intRef = new _02uD();
        ArrayList<EmoteCellData> arrayList = new ArrayList<>();
        arrayList.addAll(emotesPageList);

        // i is bumped before the check, so index = i - 1 is the zero-based button position; type-2
        // cells before it add to the count.
        Iterator<EmoteCellData> it = emotesPageList.iterator();
        int i = 0;
        int index = -1;
        while (true) {
            if (!it.hasNext()) {
                break;
            }
            i++;
            EmoteCellData next = it.next();
            if (next.getType() == 3) {
                index = i - 1;
                break;
            } else if (next.getType() == 2) {
                intRef.element++;
            }
        }

        _025v addBtnFlag = new _025v();
        addBtnFlag.element = state.hasAddBtn;

        int limit = state.counts.getSecond().intValue();
        // Only keep as many selected images as there are free slots left
        if (intRef.element + ((List) this.emoteSelection.element).size() >= limit && arrayList.size() >= 1) {
            int remaining = limit - intRef.element;
            // Returns with no state change, event or toast if no slot is free, nothing was picked,
            // or the free slots exceed the picks.
            if (remaining <= 0 || ((List) this.emoteSelection.element).isEmpty() || remaining > ((List) this.emoteSelection.element).size()) {
                return Unit.INSTANCE;
            }
            // Example: limit 6, 4 emotes, 3 picks: 7 >= 6 and remaining is 2, so only the first 2
            // picks stay. The holder's element is replaced, so anyone sharing the holder sees the
            // trimmed list too.
            this.emoteSelection.element = ListUtils10.take((List) this.emoteSelection.element, remaining);
        }

        Iterator it3 = ((Iterable) this.emoteSelection.element).iterator();
        int i2 = 0;
        while (it3.hasNext()) {
            LiveSubMediaModel liveSubMediaModel = (LiveSubMediaModel) it3.next();
            UserEmote userEmote = new UserEmote();
            userEmote.image = new ImageModel();
            // Inserting at index plus offset keeps the picks in order ahead of the button.
            ListProtector.add(arrayList, i2 + index, new SuggestEmoteListEmoteCellData(userEmote, liveSubMediaModel, 0, 1, 0, 40));
            intRef.element++;
            i2++;
        }

        // Continuing the example, the count reaches 6, which equals the limit, so the last item is
        // dropped and the flag cleared.
        if (intRef.element >= limit && !arrayList.isEmpty() && arrayList.size() >= 1) {
            ListProtector.remove(arrayList, arrayList.size() - 1);
            addBtnFlag.element = false;
        }

        this.viewModel.setState(new PromotionFirstPageLambda(intRef, limit, addBtnFlag, arrayList));

        SuggestEmotePageViewModel viewModel = this.viewModel;
        // Reads the possibly trimmed selection, so image_cnt reports what was inserted.
        int size = ((List) this.emoteSelection.element).size();
        EventBuilder2 builder = EventFactory.createEvent("livesdk_subscription_suggest_emotes_upload_click");
        builder.putValue(viewModel.getEntranceState().entrancePage, "entrance_page");
        builder.putValue(viewModel.getEntranceState().anchorId, "anchor_id");
        builder.putValue(size, "image_cnt");
        builder.putValue(viewModel.getEntranceState().uploadUserType, "upload_user_type");
        builder.send();

        this.viewModel.runOnUIThread(new ShowUploadToastAction());
        return Unit.INSTANCE;
    }
}
