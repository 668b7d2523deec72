/*
 * Two-argument callback that drives the assem's icon view from a OneShot value and ignores its
 * first argument. A non-null value enables the icon and tints it with one theme attribute. A null
 * value disables it and uses a different attribute.
 */
package app.ui;

import android.content.Context;
import android.view.View;

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.scenery.operationbtm.SceneryBtmOperationAssem;
import com.ss.android.ugc.tiktok.lite.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SceneryBtmEnabledObserver extends LambdaBase implements Function2 {
    public final SceneryBtmOperationAssem $assem;
    public final View $view;

    public SceneryBtmEnabledObserver(SceneryBtmOperationAssem sceneryBtmOperationAssem, View view) {
        super(2);
        this.$assem = sceneryBtmOperationAssem;
        this.$view = view;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        OneShot oneShot2 = (OneShot) obj2;
        this.$assem.getIconView().setEnabled(oneShot2.value != null);
        // Both attributes are resolved against the view's context as wrapped by
        // LiveThemeUtils.wrapWithAltTheme, so the tint follows that wrapped theme.
        Context wrapWithAltTheme = LiveThemeUtils.wrapWithAltTheme(this.$view.getContext());
        if (oneShot2.value != null) {
            this.$assem.getIconView().setIconTint(ThemeAttributeResolver.resolve(R.attr.eqe, wrapWithAltTheme));
        } else {
            this.$assem.getIconView().setIconTint(ThemeAttributeResolver.resolve(R.attr.ers, wrapWithAltTheme));
        }
        return Unit.INSTANCE;
    }
}
