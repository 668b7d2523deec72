/*
 * Handles a numeric guidance result: only the value 2 logs a close click with the current user as
 * anchor and then runs the confirm callback. Every call returns Unit.
 */
package app.ui;

import com.bytedance.android.livesdk.userservice.UserService;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import X._0mlQ;

public final class SubOnlyGuidanceListener extends _0mlQ implements Function1 {
    public final SettingFragmentState guidanceHost;
    public final Function0<Unit> onConfirm;

    public SubOnlyGuidanceListener(SettingFragmentState guidanceHost, GuidanceCloseAction onConfirm) {
        super(1);
        this.guidanceHost = guidanceHost;
        this.onConfirm = onConfirm;
    }

    @Override
    public final Object invoke(Object num) {
        if (((Number) num).intValue() == 2) {
            String anchorId = String.valueOf(UserService.getInstance().user().getCurrentUserId());
            ClickType clickType = ClickType.CLOSE;
            LogEvent event = LogEventFactory.create("livesdk_start_sub_only_live_guidance_click");
            event.withCommonParams();
            // put takes the value first and the key second.
            event.put(anchorId, "anchor_id");
            event.put(clickType, "click_type");
            event.send();
            // Runs after the event is sent, so the log comes before anything the callback does.
            this.onConfirm.invoke();
        }
        return Unit.INSTANCE;
    }
}
