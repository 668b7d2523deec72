/*
 * Observer for a one-shot Boolean save state: true shows the save assem's effect save info dialog,
 * and false dismisses it. The receiver argument is not read.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.edit.save.SaveAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SaveStateObserver extends Lambda implements Function2<Object, OneShot, Unit> {
    public final SaveAssem saveAssem;

    public SaveStateObserver(SaveAssem saveAssem) {
        super(2);
        this.saveAssem = saveAssem;
    }

    @Override
    public Unit invoke(Object receiver, OneShot oneShot) {
        // Casting and unboxing expect the one-shot value to be a non-null Boolean.
        if ((Boolean) oneShot.value) {
            DialogUtils2.showDialog(this.saveAssem.getEffectSaveInfo());
        } else {
            DialogHelper.dismissDialog(this.saveAssem.getEffectSaveInfo());
        }
        return Unit.INSTANCE;
    }
}
