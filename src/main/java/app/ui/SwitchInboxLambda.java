/*
 * Composable lambda that calls SlideCard with the captured checked, enabled and visible flags and
 * view model, passing on the composer it is invoked with.
 */
package app.ui;

import com.ss.android.ugc.aweme.setting.ui.rvmpcompose.group.content.cell.SwitchInboxModeVM;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SwitchInboxLambda extends Lambda implements Function2 {
    public final boolean checked;
    public final boolean enabled;
    public final boolean visible;
    public final SwitchInboxModeVM viewModel;
    public final int changed;
    public final int flags;

    public SwitchInboxLambda(boolean checked, boolean enabled, boolean visible, SwitchInboxModeVM viewModel, int changed, int flags) {
        super(2);
        this.checked = checked;
        this.enabled = enabled;
        this.visible = visible;
        this.viewModel = viewModel;
        this.changed = changed;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        
        boolean checked = this.checked;
        boolean enabled = this.enabled;
        boolean visible = this.visible;
        SwitchInboxModeVM viewModel = this.viewModel;
        // Bit 0 is ORed into the captured flags, not multiplied; for example, 6 becomes 7 and 7
        // stays 7, before updateChangedFlags processes the result.
        int multipliedChanged = this.changed | 1;
        int changedFlag = ChangedFlags.updateChangedFlags(multipliedChanged);
        
        // flags is passed through unchanged, while changed first goes through the bit-0 and update
        // step above.
        SlideCardComposable.SlideCard(checked, enabled, visible, viewModel, composer, changedFlag, flags);
        return Unit.INSTANCE;
    }
}
