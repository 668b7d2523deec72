/*
 * Callback that adds scene, path, type, cost time, success flag and reason to a LaneParams object,
 * from values captured when it is created.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.slark.api.data.LaneParams;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ScenePathLogCallback extends Lambda implements Function1<LaneParams, Unit> {
    public final String scene;
    public final String path;
    public final String type;
    public final long costTime;
    public final boolean success;
    public final String reason;

    /**
     * The arguments put costTime before type, unlike the field order, so callers must follow this
     * signature.
     */
    public ScenePathLogCallback(String scene, String path, long costTime, String type, boolean success, String reason) {
        super(1);
        this.scene = scene;
        this.path = path;
        this.type = type;
        this.costTime = costTime;
        this.success = success;
        this.reason = reason;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Unit invoke(LaneParams laneParams) {
        LaneParams laneParams2 = laneParams;
        laneParams2.plusAssign("scene", this.scene);
        laneParams2.plusAssign("path", this.path);
        laneParams2.plusAssign("type", this.type);
        laneParams2.plusAssign("cost_time", this.costTime);
        laneParams2.plusAssign("success", this.success);
        laneParams2.plusAssign("reason", this.reason);
        return Unit.INSTANCE;
    }
}
