/*
 * Builds a SceneryApplyViewModel for a SceneryLayoutSelectorAssem from four abilities taken from
 * the assem's AbilityProvider: SceneryApplyCallbacks, LayoutTypeSource, BitmapSource and
 * SceneryOperationTypeProvider. Each lookup calls getAbilityProvider() again. When it returns
 * null, the matching constructor argument stays null and nothing fails. When a provider exists,
 * each fetched ability goes to AbilityChecker.check with its class before it is used.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.scenery.SceneryApplyViewModel;
import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.scenery.layout.imageselector.SceneryLayoutSelectorAssem;

import kotlin.jvm.functions.Function0;

public final class SceneryApplyViewModelFactory implements Function0 {
    public final SceneryLayoutSelectorAssem assem;

    public SceneryApplyViewModelFactory(SceneryLayoutSelectorAssem sceneryLayoutSelectorAssem) {
        this.assem = sceneryLayoutSelectorAssem;
    }

    @Override
    public final Object invoke() {
        SceneryLayoutSelectorAssem sceneryLayoutSelectorAssem = this.assem;
        DelegatedProperty<Object>[] kPropertyArr = SceneryLayoutSelectorAssem.delegatedProperties;
        AbilityProvider provider = sceneryLayoutSelectorAssem.getAbilityProvider();
        SceneryOperationTypeProvider operationTypeProvider = null;
        SceneryApplyCallbacks applyCallbacks;
        // A null provider skips both the lookup and the check, so all four arguments can reach the
        // constructor as null.
        if (provider != null) {
            applyCallbacks = (SceneryApplyCallbacks) provider.getAbility(SceneryApplyCallbacks.class);
            AbilityChecker.check(applyCallbacks, SceneryApplyCallbacks.class);
        } else {
            applyCallbacks = null;
        }
        AbilityProvider provider1 = sceneryLayoutSelectorAssem.getAbilityProvider();
        LayoutTypeSource layoutTypeSource;
        if (provider1 != null) {
            layoutTypeSource = (LayoutTypeSource) provider1.getAbility(LayoutTypeSource.class);
            AbilityChecker.check(layoutTypeSource, LayoutTypeSource.class);
        } else {
            layoutTypeSource = null;
        }
        AbilityProvider provider2 = sceneryLayoutSelectorAssem.getAbilityProvider();
        BitmapSource bitmapSource;
        if (provider2 != null) {
            bitmapSource = (BitmapSource) provider2.getAbility(BitmapSource.class);
            AbilityChecker.check(bitmapSource, BitmapSource.class);
        } else {
            bitmapSource = null;
        }
        // operationTypeProvider already starts as null, so unlike the other three lookups this
        // branch needs no else.
        AbilityProvider provider3 = sceneryLayoutSelectorAssem.getAbilityProvider();
        if (provider3 != null) {
            operationTypeProvider = (SceneryOperationTypeProvider) provider3.getAbility(SceneryOperationTypeProvider.class);
            AbilityChecker.check(operationTypeProvider, SceneryOperationTypeProvider.class);
        }
        // The arguments must follow the constructor's order: callbacks, layout type source, bitmap
        // source, then operation type provider.
        return new SceneryApplyViewModel(applyCallbacks, layoutTypeSource, bitmapSource, operationTypeProvider);
    }
}
