/*
 * Assembler callback that acts when the assem's source is enabled for content. It then attaches
 * the assem with the moderator binder and hides its background view and header background.
 */
package app.ui;

import android.view.View;

import com.bytedance.android.livesdk.comp.impl.pcs.business.foundation.serviceplus.servicebio.assem.PcsServiceBioContentAssem;
import com.bytedance.assem.arch.core.Assembler;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ServiceBioContentAttachAction extends LambdaBase implements Function1 {
    public final PcsServiceBioContentAssem assem;

    public ServiceBioContentAttachAction(PcsServiceBioContentAssem pcsServiceBioContentAssem) {
        super(1);
        this.assem = pcsServiceBioContentAssem;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Assembler assembler = (Assembler) obj;
        PcsServiceBioSource pcsServiceBioSource = this.assem.getSource();
        // A null source, or one not enabled for content, leaves the assembler and both views
        // unchanged.
        if (pcsServiceBioSource != null && pcsServiceBioSource.isEnabledForContent()) {
            assembler.attach(this.assem, new PinCardServiceBioModeratorBinder());
            PcsServiceBioContentAssem pcsServiceBioContentAssem = this.assem;
            View view = pcsServiceBioContentAssem.backgroundView;
            // Each view is optional and is skipped when null.
            if (view != null) {
                ViewUtils.setGone(view);
            }
            View view2 = pcsServiceBioContentAssem.headerBackground;
            if (view2 != null) {
                ViewUtils.setGone(view2);
            }
        }
        return Unit.INSTANCE;
    }
}
