/*
 * When the one-shot Boolean in the second argument is true, gets the assem's save callback and
 * calls onSaved(0); false does nothing. The callback is created and cached on first use.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.edit.save.TopSaveAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SaveStateLambda2
        extends LambdaBase implements Function2 {
    public final TopSaveAssem assem;

    @Override
    public final Object invoke(Object arg2, Object arg3) {
        if (((Boolean) ((OneShot) arg3).value).booleanValue()) {
            TopSaveAssem assem = this.assem;
            SaveAbility saveCallback = assem.saveCallback;
            // Double-checked creation: the field is read again under the assem's lock, so
            // concurrent calls store a single getSaveAbility result.
            if (saveCallback == null) {
                synchronized (assem) {
                    saveCallback = assem.saveCallback;
                    if (saveCallback == null) {
                        saveCallback = assem.getSaveAbility();
                        assem.saveCallback = saveCallback;
                    }
                }
            }
            saveCallback.onSaved(0);
        }
        return Unit.INSTANCE;
    }

    public SaveStateLambda2(TopSaveAssem assem) {
        super(2);
        this.assem = assem;
    }
}
