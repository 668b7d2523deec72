/*
 * UiState5 that bundles skylight blocks, a flag and a limited-free pop-up config, all fixed at
 * construction. Any of the three can be null if the caller passes null.
 */
package app.ui;

import com.ss.android.ugc.aweme.minidrama.common.component.service.MiniDramaLimitedFreePopUpConfig;
import com.ss.android.ugc.aweme.minidrama.common.component.topfeed.common.model.SkylightBlocks;

public final class SkylightState implements UiState5 {
    public final SkylightBlocks skylightBlocks;
    public final boolean flag;
    public final MiniDramaLimitedFreePopUpConfig config;

    public SkylightState(SkylightBlocks skylightBlocks, boolean flag, MiniDramaLimitedFreePopUpConfig config) {
        this.skylightBlocks = skylightBlocks;
        this.flag = flag;
        this.config = config;
    }
}
