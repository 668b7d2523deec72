/*
 * Two-argument Kotlin callback for binding a single-sku action cell. It ignores both arguments and
 * passes the item captured at construction to the assem's PcsServiceBioVMV2 view model.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pcs.business.foundation.serviceplus.servicebio.newui.powerlist.cells.ServiceBioSingleSkuActionAssem;
import com.bytedance.android.livesdk.comp.impl.pcs.business.foundation.serviceplus.servicebio.newui.viewmodel.PcsServiceBioVMV2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * Handles bindData for single-sku action assem.
 */
public final class SingleSkuViewModelBinder extends Lambda<Unit> implements Function2<Object, Object, Unit> {
    public final ServiceBioSingleSkuActionAssem assem;
    public final SingleSkuGenericActionItem item;

    public SingleSkuViewModelBinder(ServiceBioSingleSkuActionAssem assem, SingleSkuGenericActionItem item) {
        // Arity 2 matches the view and data parameters of invoke.
        super(2);
        this.assem = assem;
        this.item = item;
    }

    @Override
    public final Unit invoke(Object view, Object data) {
        // The view model is read as a Kotlin property delegate via viewModelHolder, using the
        // assem and the first entry of propertyRefs.
        PcsServiceBioVMV2 viewModel = (PcsServiceBioVMV2) assem.viewModelHolder.getValue(assem, ServiceBioSingleSkuActionAssem.propertyRefs[0]);
        viewModel.handleItem(item);
        return Unit.INSTANCE;
    }
}
