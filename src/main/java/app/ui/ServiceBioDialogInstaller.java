/*
 * Configures one PcsServiceBioDialog through an Assembler. It always binds the loading config, the
 * failure binding and the content binding, and adds the single-DM config and the single-form
 * binding only when the single-SKU setting is on.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.api.pcs.data.setting.LivePcsServicePlusSingleSkuEnableSetting;
import com.bytedance.android.livesdk.comp.impl.pcs.business.foundation.serviceplus.servicebio.dialog.PcsServiceBioDialog;
import com.bytedance.assem.arch.core.Assembler;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ServiceBioDialogInstaller extends LambdaBase implements Function1<Assembler, Unit> {
    /**
     * Set in the constructor; every bindAssem call in invoke targets this dialog.
     */
    public final PcsServiceBioDialog dialog;

    public ServiceBioDialogInstaller(PcsServiceBioDialog dialog) {
        super(1);
        this.dialog = dialog;
    }

    @Override
    public Unit invoke(Assembler assembler) {
        assembler.bindAssem(this.dialog, new PcsServiceBioLoadingAssemConfig());
        assembler.bindAssem(this.dialog, new ServiceBioFailureBinding());
        assembler.bindAssem(this.dialog, new ServiceBioContentBinding());
        // The setting is read each time invoke runs, and its value at that moment decides whether
        // the two extra bindings are added. When it is false the dialog gets three bindings
        // instead of five.
        if (LivePcsServicePlusSingleSkuEnableSetting.INSTANCE.getValue()) {
            assembler.bindAssem(this.dialog, new SingleDmAssemConfig());
            assembler.bindAssem(this.dialog, new SingleFormBinding());
        }
        return Unit.INSTANCE;
    }
}
