/*
 * Inflates layout dzg into SubOnlyVideoHolder instances; the SubscribeClickRef given at
 * construction is stored as a Function0, and every holder created receives that same instance.
 */
package app.ui;

import android.view.View;

import com.ss.android.ugc.tiktok.lite.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SubHolderFactoryWithDismiss extends ItemBinderBase2 {
    public final Function0<Unit> callback;

    public SubHolderFactoryWithDismiss(SubscribeClickRef p) {
        this.callback = p;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.dzg;
    }

    @Override
    public final BaseViewHolder5 createHolder(View view) {
        return new SubOnlyVideoHolder(view, this.callback);
    }
}
