/*
 * Function object that, when invoked with a SubOnlyLiveSettingState, hands a SubOnlySettingAction
 * to the view model's runOnUIThread. The action carries the view model, that state, the captured
 * context and the enabled flag. It returns Unit.
 */
package app.ui;

import android.content.Context;

import com.bytedance.android.livesdk.comp.impl.subscription.business.perks.subonlylive.setting.vm.SubOnlyLiveSettingDialogVM;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Posts a {@link SubOnlySettingAction} for the received state to the view model's UI thread.
 */
public final class SubOnlySettingApplier extends LambdaBase implements Function1 {

    public final SubOnlyLiveSettingDialogVM vm;
    public final Context context;
    public final boolean enabled;

    /**
     * super(1) gives the lambda base an arity of one, matching Function1.
     */
    public SubOnlySettingApplier(SubOnlyLiveSettingDialogVM vm, Context context, boolean enabled) {
        super(1);
        this.vm = vm;
        this.context = context;
        this.enabled = enabled;
    }

    @Override
    public final Object invoke(Object obj) {
        // Any argument that is not a SubOnlyLiveSettingState makes this cast throw
        // ClassCastException.
        SubOnlyLiveSettingState state = (SubOnlyLiveSettingState) obj;

        vm.runOnUIThread(new SubOnlySettingAction(vm, state, context, enabled));

        return Unit.INSTANCE;
    }
}
