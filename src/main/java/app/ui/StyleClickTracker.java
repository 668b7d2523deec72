/*
 * Sends a style-click analytics event for the board being edited. It takes the text style from the
 * current text-color state and builds style parameters for the board type through the view model's
 * tracking data. It then copies each pair into a new event builder and sends it, returning Unit.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.edit.fullycustomized.edititem.vm.FullyCustomizedBoardTextColorViewModel;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class StyleClickTracker extends LambdaBase implements Function1 {
    public final FullyCustomizedBoardTextColorViewModel model;

    @Override
    public final Object invoke(Object obj) {
        CustomizedBoardTextColorState customizedBoardTextColorState = (CustomizedBoardTextColorState) obj;
        FullyCustomizedBoardHierarchyData hierarchyData = model.getHierarchyData();
        FullyCustomizedBoardTextColorViewModel fullyCustomizedBoardTextColorViewModel = model;
        EventLogBuilder eventsendLogEvent = LiveEventFactory.createEvent("livesdk_board_edit_style_click");
        // The builder receives the board type and the state's currentTextStyle, and it must return
        // a LinkedHashMap for the cast below to succeed.
        Map<String, Object> mapBuildStyleParams = fullyCustomizedBoardTextColorViewModel.getHierarchyData().trackingData.buildStyleParams(hierarchyData.boardType, customizedBoardTextColorState.currentTextStyle);
        StyleParamConsumer styleParamConsumer = new StyleParamConsumer(eventsendLogEvent);
        LinkedHashMap<String, ?> linkedHashMap = (LinkedHashMap) mapBuildStyleParams;
        linkedHashMap.forEach(styleParamConsumer);
        // Sending after the loop makes sure the event carries every style parameter.
        eventsendLogEvent.send();
        return Unit.INSTANCE;
    }

    public StyleClickTracker(FullyCustomizedBoardTextColorViewModel fullyCustomizedBoardTextColorViewModel) {
        super(1);
        this.model = fullyCustomizedBoardTextColorViewModel;
    }
}
