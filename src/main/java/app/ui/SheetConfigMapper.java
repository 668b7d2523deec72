/*
 * Turns a SheetState into a TuxSheetConfig. A state that is not positioned gets a config of -1
 * values and false flags. A positioned state copies its draggable and handle flags, and then its
 * subtype picks a variant and the height values.
 */
package app.ui;

import android.content.Context;

public final class SheetConfigMapper {
    public static final TuxSheetConfig toSheetConfig(SheetState sheetState, Context context) {
        if (!(sheetState instanceof PositionedSheetState)) {
            return new TuxSheetConfig(-1.0f, null, null, -1, Boolean.FALSE, -1, -1, Boolean.FALSE);
        }
        PositionedSheetState positionedSheetState = (PositionedSheetState) sheetState;
        TuxSheetConfig tuxSheetConfig = new TuxSheetConfig(0.0f, Boolean.valueOf(positionedSheetState.draggable), Boolean.valueOf(positionedSheetState.hasHandle), 0, Boolean.FALSE, 0, 0, Boolean.FALSE);
        // Half states get variant 3 with their ratio, peek states variant 2 with pixel heights,
        // and ratio states variant 1 with their ratio; any other positioned state keeps variant 0.
        if (positionedSheetState instanceof HalfSheetState) {
            tuxSheetConfig.setVariant(3);
            tuxSheetConfig.setDefaultHeightRatio(((HalfSheetState) sheetState).defaultHeightRatio);
        } else if (positionedSheetState instanceof PeekSheetState) {
            int screenHeight = DpConverter.getScreenHeight(context);
            tuxSheetConfig.setVariant(2);
            PeekSheetState peekSheetState = (PeekSheetState) sheetState;
            // With a screen height of 2000, the default ratios give a peek height of 1200 and a
            // dynamic height of 1800, and the int casts drop any fraction.
            tuxSheetConfig.setPeekHeight((int) (peekSheetState.peekRatio * screenHeight));
            tuxSheetConfig.setDynamicHeight((int) (screenHeight * peekSheetState.dynamicRatio));
        } else if (positionedSheetState instanceof RatioSheetState) {
            tuxSheetConfig.setVariant(1);
            tuxSheetConfig.setDefaultHeightRatio(((RatioSheetState) sheetState).defaultHeightRatio);
        }
        return tuxSheetConfig;
    }
}
