/*
 * Maps the wire integers 0 through 3 to sticker-blocking action constants for Wire protobuf
 * coding. fromValue performs the lookup, and the static ADAPTER decodes through it, so each
 * constant's number must match its switch case.
 */
package app.ui;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

public enum StickerBlockedAction implements WireEnum {
    StickerBlockedAction_Unknown(0),
    StickerBlockedAction_Send(1),
    StickerBlockedAction_Favorite(2),
    StickerBlockedAction_Report(3),
    ;

    public final int value;

    public static final ProtoAdapter<StickerBlockedAction> ADAPTER = new StickerBlockedActionAdapter();

    public static StickerBlockedAction fromValue(int value) {
        switch (value) {
            case 0:
                return StickerBlockedAction_Unknown;
            case 1:
                return StickerBlockedAction_Send;
            case 2:
                return StickerBlockedAction_Favorite;
            case 3:
                return StickerBlockedAction_Report;
            default:
                // Numbers outside 0 to 3 return null rather than throwing, so callers must handle
                // a missing action.
                return null;
        }
    }

    StickerBlockedAction(int value) {
        this.value = value;
    }

    @Override
    public int getValue() {
        return value;
    }
}
