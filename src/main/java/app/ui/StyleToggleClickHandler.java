/*
 * Single-click handler for the board style view. For text items only, it steps the style type,
 * refreshes the style icon and sends a style click event carrying the new type.
 */
package app.ui;

import android.view.View;

import java.util.LinkedHashMap;
import java.util.Map;

public final class StyleToggleClickHandler extends ThrottledClickListener {
    public final BoardStyleView host;

    public StyleToggleClickHandler(BoardStyleView boardStyleView) {
        this.host = boardStyleView;
    }

    /**
     * Called through the ThrottledClickListener base as onSingleClick, not onClick.
     */
    @Override
    public final void onSingleClick(View view) {
        BoardStyleView boardStyleView = this.host;
        if (boardStyleView.getViewModel().isTextType()) {
            BoardEditViewModel viewModel = boardStyleView.getViewModel();
            int currentStyleType = boardStyleView.getViewModel().style.styleType;
            // Cycles 0 -> 1 -> 2 -> 3, anything else back to 0.
            int nextStyleType = 1;
            // Example: 2 is not 0, not 1, and fails the != 2 test, so it becomes 3; 9 passes that
            // test and becomes 0.
            if (currentStyleType != 0) {
                if (currentStyleType == 1) {
                    nextStyleType = 2;
                } else if (currentStyleType != 2) {
                    nextStyleType = 0;
                } else {
                    nextStyleType = 3;
                }
            }
            viewModel.style.styleType = nextStyleType;
            boardStyleView.updateStyleIcon();
            // Tracked after updateStyleIcon, from the updated model, so the event reports the new
            // style type.
            BoardEditViewModel trackedViewModel = boardStyleView.getViewModel();
            EventLogBuilder createEvent = LiveEventFactory.createEvent("livesdk_board_edit_style_click");
            BoardEditEventTrackingData boardEditEventTrackingData = trackedViewModel.trackingData;
            if (boardEditEventTrackingData != null) {
                int itemType = trackedViewModel.boardItemType;
                int styleType = trackedViewModel.style.styleType;
                Map<String, Object> buildStyleParams = boardEditEventTrackingData.buildStyleParams(itemType, styleType);
                // Parameters reach the event through a consumer over the map, which must be a
                // LinkedHashMap for the cast.
                StyleParamConsumer styleParamConsumer = new StyleParamConsumer(createEvent);
                ((LinkedHashMap) buildStyleParams).forEach(styleParamConsumer);
            }
            // Sent even when tracking data is missing.
            createEvent.send();
        }
    }
}
