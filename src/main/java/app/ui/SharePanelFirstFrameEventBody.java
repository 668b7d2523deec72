/*
 * Immutable event body holding one drawing time in milliseconds, also put in a BaseParams map
 * under "drawing_time". Equality, hashing and text form depend only on that long.
 */
package app.ui;

import kotlin.Pair;

public final class SharePanelFirstFrameEventBody extends BaseParams {

    public final long drawingTimeMs;

    public SharePanelFirstFrameEventBody(long drawingTimeMs) {
        // The map is the second BaseParams argument; the first and third are null.
        super(null, PairMapUtils.mapOf(new Pair<>("drawing_time", Long.valueOf(drawingTimeMs))), null, 5);
        this.drawingTimeMs = drawingTimeMs;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SharePanelFirstFrameEventBody)) {
            return false;
        }
        SharePanelFirstFrameEventBody that = (SharePanelFirstFrameEventBody) other;
        return drawingTimeMs == that.drawingTimeMs;
    }

    @Override
    public int hashCode() {
        return ViewUtils5.hashLong(drawingTimeMs);
    }

    @Override
    public String toString() {
        return StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("SharePanelFirstFrameEventBody(drawingTimeMs=").append(drawingTimeMs).append(')'));
    }
}
