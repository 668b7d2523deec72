/*
 * Error callback that casts its argument to Throwable and passes it, with the dialog's current
 * context, to ErrorToaster, returning Unit. The dialog is left open and the post's pin flag
 * untouched.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.subscription.business.perks.subspace.detail.view.fragment.DetailSettingDialogFragment;

import X._0mlQ;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Reports a failed pin request through {@link ErrorToaster}.
 */
public final class ShowErrorHandler extends _0mlQ implements Function1 {

    public final DetailSettingDialogFragment fragment;

    public ShowErrorHandler(DetailSettingDialogFragment dialogFragment) {
        super(1);
        this.fragment = dialogFragment;
    }

    @Override
    public final Object invoke(Object throwable) {
        // A non-Throwable argument throws ClassCastException, while null passes the cast.
        Throwable t = (Throwable) throwable;
        // getContext is null once the fragment is detached, and that null reaches ErrorToaster as
        // is.
        ErrorToaster.showError(fragment.getContext(), t);
        return Unit.INSTANCE;
    }
}
