/*
 * Fills in a ConfigBuilder for one subscription privilege item, setting an exposure key and an
 * exposure action built from that item and its holder; SubPrivilegeItemHolder.bindItemOnce creates
 * it and passes it to ViewClickUtils.bind.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SubItemInitLambda extends LambdaBase implements Function1 {
    public final SubPrivilegeItem item;
    public final SubPrivilegeItemHolder holder;

    public SubItemInitLambda(SubPrivilegeItem item, SubPrivilegeItemHolder holder) {
        super(1);
        this.item = item;
        this.holder = holder;
    }

    @Override
    public final Object invoke(Object obj) {
        // An argument that is not a ConfigBuilder throws ClassCastException here, before any field
        // is set.
        ConfigBuilder configBuilder = (ConfigBuilder) obj;
        configBuilder.exposureKey = new SubPrivilegeExposureKey(item);
        configBuilder.setExposureAction(new SubPrivilegeExposureAction(item, holder));
        return Unit.INSTANCE;
    }
}
