/*
 * Provides the search config slot assem. On request, it also builds a fresh PovCardContext by
 * running the stored configuration block on it.
 */
package app.ui;

import com.bytedance.assem.arch.reused.ReusedUISlotAssem;
import com.ss.android.ugc.aweme.search.arch.v2.services.SearchComponentCenter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SearchAssemConfigProvider implements SlotAssemProvider {
    public final Function1<PovCardContext, Unit> configBlock;

    public SearchAssemConfigProvider(Function1<? super PovCardContext, Unit> function1) {
        // The unchecked cast narrows the contravariant function type so the block can be stored
        // and invoked with a PovCardContext.
        this.configBlock = (Function1<PovCardContext, Unit>) function1;
    }

    @Override // app.ui.SlotAssemProvider
    public final AssemType<? extends ReusedUISlotAssem<? extends LifecycleReceiver>> getSlotSource() {
        SearchComponentCenter.Companion.getClass();
        // The slot type comes from the ComponentFactory4 instance.
        return ComponentFactory4.getInstance().getConfigSlotAssem();
    }

    @Override // app.ui.SlotAssemProvider
    public final MarkerInterfaceA getConfig() {
        Function1<PovCardContext, Unit> function1 = this.configBlock;
        if (function1 != null) {
            // Each call creates a new context, so no configuration is shared between callers. A
            // null block makes getConfig return null.
            PovCardContext povCardContext = new PovCardContext(null);
            function1.invoke(povCardContext);
            return povCardContext;
        }
        return null;
    }
}
