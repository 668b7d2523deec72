/*
 * Kotlin Function0 that returns, each time it is invoked, the screen width ScreenUtils11 derives
 * from the SceneryCropPictureAssem's context. Its arity of zero goes to ArityFunction.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.scenery.zoom.SceneryCropPictureAssem;

import kotlin.jvm.functions.Function0;

public final class SecondaryContextSupplier extends ArityFunction implements Function0 {
    public final SceneryCropPictureAssem assem;

    public SecondaryContextSupplier(SceneryCropPictureAssem sceneryCropPictureAssem) {
        super(0);
        this.assem = sceneryCropPictureAssem;
    }

    @Override
    public final Object invoke() {
        return ScreenUtils11.getScreenWidth(this.assem.getContext());
    }
}
