/*
 * Integer-typed request that adds a scene type and a preload flag.
 */
package app.ui;

import java.util.Map;

public final class SceneRequest extends RequestBase<Integer> {

    public final int sceneType;

    public final boolean preload;

    public SceneRequest(int i, int i2, Map map, Map map2, boolean z, int i3) {
        // Mask 16 in the last argument drops map2 to null, and mask 32 forces preload false; for
        // example, 48 does both.
        super(i, map, (i3 & 16) != 0 ? null : map2);
        boolean z2 = (i3 & 32) != 0 ? false : z;
        this.sceneType = i2;
        this.preload  = z2;
    }
}
