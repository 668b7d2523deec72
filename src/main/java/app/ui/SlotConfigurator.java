/*
 * Kotlin Function1 that fills a ReusedUISlotAssemHolder with the stored slot source, a fixed view
 * id, AssemSlotKey.DEFAULT as policy and AssemActiveState.ACTIVE as priority, overwriting earlier
 * values.
 */
package app.ui;

import com.bytedance.assem.arch.reused.ReusedUISlotAssem;
import com.ss.android.ugc.tiktok.lite.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SlotConfigurator extends LambdaBase implements Function1 {

    public final AssemType<? extends ReusedUISlotAssem<? extends PagingMarker>> provider;

    public SlotConfigurator(AssemType<? extends ReusedUISlotAssem<? extends PagingMarker>> provider) {
        super(1);
        this.provider = provider;
    }

    @Override
    public Object invoke(Object obj) {
        // An argument that is not a ReusedUISlotAssemHolder throws ClassCastException.
        ReusedUISlotAssemHolder holder = (ReusedUISlotAssemHolder) obj;
        holder.slotSource = provider;
        holder.viewId = R.id.a1b;
        holder.policy = AssemSlotKey.DEFAULT;
        holder.priority = AssemActiveState.ACTIVE;
        // Returns Unit, as Function1 requires.
        return Unit.INSTANCE;
    }
}
