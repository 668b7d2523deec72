/*
 * Wire enum for the SDK scene, with union, co-host, multi-guest and game link numbered 0 to 3.
 * SceneKind.into() produces these constants, and fromValue decodes them.
 */
package app.ui;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

public enum SceneType11 implements WireEnum {
    VAR_LINK_MIC_SDK_SCENE_UNION(0),
    VAR_LINK_MIC_SDK_SCENE_CO_HOST(1),
    VAR_LINK_MIC_SDK_SCENE_MULTI_GUEST(2),
    VAR_LINK_MIC_SDK_SCENE_GAME_LINK(3);

    public static final ProtoAdapter<SceneType11> ADAPTER = new ProtoEnumAdapter18();

    public final int value;

    SceneType11(int value) {
        this.value = value;
    }

    @Override
    public int getValue() {
        return value;
    }

    /**
     * Inverse of getValue. Any integer outside 0 to 3 returns null, so an unknown scene number
     * such as 4 decodes as null.
     */
    public static SceneType11 fromValue(int value) {
        switch (value) {
            case 0:
                return VAR_LINK_MIC_SDK_SCENE_UNION;
            case 1:
                return VAR_LINK_MIC_SDK_SCENE_CO_HOST;
            case 2:
                return VAR_LINK_MIC_SDK_SCENE_MULTI_GUEST;
            case 3:
                return VAR_LINK_MIC_SDK_SCENE_GAME_LINK;
            default:
                return null;
        }
    }
}
