/*
 * Applies a loaded bitmap to one emote cell: if the cell is still in the state's list, it builds
 * an updated copy, swaps it in at the same position in a copied list, sets that list through
 * SubWaveListReplaceAction and tracks an edit event.
 */
package app.ui;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import com.bytedance.android.live.base.model.emoji.EmoteModel;
import com.bytedance.android.livesdk.comp.impl.subscription.business.perks.subwave.emote.SubWaveEmotePageViewModel;
import com.bytedance.mt.protector.impl.collections.ListProtector;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SubWaveEmoteBitmapApply extends LambdaBase implements Function1 {
    public final Bitmap bitmap;
    public final SubWaveEmoteCellData cell;
    public final Resources resources;
    public final SubWaveEmotePageViewModel viewModel;

    public SubWaveEmoteBitmapApply(SubWaveEmoteCellData cell, Bitmap bitmap, SubWaveEmotePageViewModel viewModel, Resources resources) {
        super(1);
        this.cell = cell;
        this.bitmap = bitmap;
        this.viewModel = viewModel;
        this.resources = resources;
    }

    @Override
    public final Object invoke(Object obj) {
        SubWaveEmotePageState state = (SubWaveEmotePageState) obj;
        EmoteModel emoteModel = this.cell.emote;

        // The membership test skips a cell removed while the bitmap loaded; without it indexOf
        // would give -1.
        if (state.emoteItems.contains(this.cell)) {
            SubWaveEmoteCellData emoteCellData = this.cell;
            int addedType = emoteCellData.addedType;
            // An addedType of 0 is stored as 2 in the new cell; any other value carries over.
            if (addedType == 0) {
                addedType = 2;
            }
            // This writes to the EmoteModel the old cell also refers to, before the copy is made.
            emoteModel.emoteResource = new BitmapDrawable(this.resources, this.bitmap);
            SubWaveEmoteCellData newCellData = SubWaveEmoteCellData.copy$default(emoteCellData, emoteModel, this.bitmap, addedType, 12);
            ArrayList<EmoteListItem> arrayList = new ArrayList<>();
            arrayList.addAll(state.emoteItems);
            // The index is taken before removal so the new cell goes back into the same slot.
            int indexOf = arrayList.indexOf(this.cell);
            arrayList.remove(this.cell);
            ListProtector.add(arrayList, indexOf, newCellData);
            this.viewModel.setState(new SubWaveListReplaceAction(arrayList));
            this.viewModel.trackRewardSuccess("edit");
        }
        return Unit.INSTANCE;
    }
}
