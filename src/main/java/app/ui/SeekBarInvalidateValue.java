/*
 * Decides whether seek-bar invalidation is on. It is always on for users in the new-user default
 * group. For everyone else it is on only when "opt_seek_bar_invalidate" reads exactly 1.
 */
package app.ui;

import com.ss.android.ugc.aweme.experiment.INewUserDefaultGroup;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;

import kotlin.jvm.functions.Function0;

public final class SeekBarInvalidateValue extends FunctionBase implements Function0<Object> {

    public SeekBarInvalidateValue() {
        super(0);
    }

    @Override
    public final Object invoke() {
        boolean enabled = true;
        if (ServiceManager.get().getService(INewUserDefaultGroup.class).isInDefaultGroup()) {
            // Members of the default group return here, before the setting is read.
            return Boolean.valueOf(true);
        }
        // Any value other than 1 turns it off. For example, 0 and 2 both give false.
        if (SettingsManager2.getPrimaryProvider().getInt(31744, 0, "opt_seek_bar_invalidate", true) != 1) {
            enabled = false;
        }
        return Boolean.valueOf(enabled);
    }
}
