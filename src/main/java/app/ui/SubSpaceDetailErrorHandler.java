/*
 * A one-argument Kotlin function that handles a failure in the subspace detail list by showing the
 * Throwable as an error toast through the assem's current context. It then returns Unit, and
 * super(1) records the arity.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pgcsubscription.business.perks.subspace.detail.view.assem.SubSpaceDetailListAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SubSpaceDetailErrorHandler extends Lambda implements Function1<Throwable, Unit> {
    public final SubSpaceDetailListAssem assem;

    public SubSpaceDetailErrorHandler(SubSpaceDetailListAssem subSpaceDetailListAssem) {
        super(1);
        this.assem = subSpaceDetailListAssem;
    }

    @Override
    public final Unit invoke(Throwable it) {
        ErrorToaster.showErrorSafe(this.assem.getContext(), it);
        return Unit.INSTANCE;
    }
}
