/*
 * Inflates layout dzm into PgcSubscriptionPrivilegeViewHolder instances; the PgcSubscribeButtonRef
 * given at construction is stored as a Function0, and every holder created receives that same
 * instance.
 */
package app.ui;

import android.view.View;

import com.ss.android.ugc.tiktok.lite.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SubHolderFactoryWithCallback extends ItemBinderBase2 {
    public final Function0<Unit> callback;

    public SubHolderFactoryWithCallback(PgcSubscribeButtonRef q) {
        this.callback = q;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.dzm;
    }

    @Override
    public final BaseViewHolder5 createHolder(View view) {
        return new PgcSubscriptionPrivilegeViewHolder(view, this.callback);
    }
}
