/*
 * Checkbox listener for the save-login-info option: each toggle logs a click event and then
 * forwards the new checked state to an optional callback.
 */
package app.ui;

import android.widget.CompoundButton;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SaveLoginInfoCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final String loginPanelType;
    public final String channel;
    public final Function1<Boolean, Unit> callback;

    public SaveLoginInfoCheckedListener(String loginPanelType, String channel, Function1<? super Boolean, Unit> callback) {
        this.loginPanelType = loginPanelType;
        this.channel = channel;
        // The cast narrows the wildcard type so the callback can be invoked with a Boolean.
        this.callback = (Function1<Boolean, Unit>) callback;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
        ClickTracker tracker = ClickTracker.INSTANCE;
        String panelType = loginPanelType;
        String channelName = channel;
        tracker.getClass();
        EventParams params = new EventParams();
        params.putString("login_panel_type", panelType);
        params.putString("enter_method", "checkbox");
        // The checked state is logged as opt_in, 1 when checked and 0 when unchecked.
        params.putInt(isChecked ? 1 : 0, "opt_in");
        params.putString("channel", channelName);
        EventTracker.trackEventAll("save_login_info_click", params.values);
        Function1<Boolean, Unit> listener = callback;
        // The callback may be null, in which case only the event is logged.
        if (listener != null) {
            listener.invoke(isChecked);
        }
    }
}
