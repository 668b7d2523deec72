/*
 * A no-argument function that runs findViewById with one fixed resource id on the captured cell's
 * item view, yielding null when no descendant carries that id.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.scenery.operationbtm.cell.SceneryModeOperationCell;

import kotlin.jvm.functions.Function0;

/** Looks up a child view of the captured cell's item view. */
public final class SceneryCellViewFinderA extends LambdaBase implements Function0<Object> {
    public final SceneryModeOperationCell target;
    public SceneryCellViewFinderA(SceneryModeOperationCell target) {
        super(0); this.target = target;
    }
    @Override public final Object invoke() {
        // The tree is searched again on every call; nothing is cached.
        return target.itemView.findViewById(com.ss.android.ugc.tiktok.lite.R.id.p38);
    }
}
