/*
 * Kotlin Function1 that, given a StickerEditor, adds one StickerEditorItem with the stored id and
 * a ShareTooltipClickListener built from the captured state holder, flags and emoji map, then
 * returns Unit.
 */
package app.ui;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ShowStickerAction extends LambdaBase implements Function1 {

    public final int itemId;

    public final StickerStateHolder stickerState;

    public final boolean isEnabled;

    public final BooleanHolder booleanHolder;

    public final Map<Integer, StickerTouchListener> emojiItems;

    public final boolean isSelected;

    public ShowStickerAction(int itemId, StickerStateHolder stickerState, boolean isEnabled, BooleanHolder booleanHolder, Map<Integer, ? extends StickerTouchListener> emojiItems, boolean isSelected) {
        super(1);
        this.itemId = itemId;
        this.stickerState = stickerState;
        this.isEnabled = isEnabled;
        this.booleanHolder = booleanHolder;
        // The map is stored as given and handed to each listener this action creates.
        this.emojiItems = (Map<Integer, StickerTouchListener>) emojiItems;
        this.isSelected = isSelected;
    }

    @Override
    public Object invoke(Object obj) {
        // The argument must be a StickerEditor, or the cast throws ClassCastException.
        final StickerEditor stickerEditor = (StickerEditor) obj;
        StickerEditorItem item = new StickerEditorItem();
        item.id = this.itemId;
        item.listener = new ShareTooltipClickListener(this.stickerState, this.isEnabled, this.booleanHolder, this.emojiItems, this.isSelected);
        stickerEditor.addItem(item);
        return Unit.INSTANCE;
    }
}
