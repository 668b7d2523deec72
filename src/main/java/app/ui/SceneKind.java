/*
 * Named link-mic scenes Union, CoHost, MultiGuest and GameLink. into() converts a scene to
 * SceneType11 and intoInt() converts it straight to that type's integer, so MultiGuest gives
 * VAR_LINK_MIC_SDK_SCENE_MULTI_GUEST or 2.
 */
package app.ui;

public enum SceneKind {
    Union,
    CoHost,
    MultiGuest,
    GameLink;

    public static final SceneKindCompanion Companion = new SceneKindCompanion();

    public final SceneType11 into() {
        switch (this) {
            case Union:
                return SceneType11.VAR_LINK_MIC_SDK_SCENE_UNION;
            case CoHost:
                return SceneType11.VAR_LINK_MIC_SDK_SCENE_CO_HOST;
            case MultiGuest:
                return SceneType11.VAR_LINK_MIC_SDK_SCENE_MULTI_GUEST;
            case GameLink:
                return SceneType11.VAR_LINK_MIC_SDK_SCENE_GAME_LINK;
            default:
                throw new NoWhenBranchException();
        }
    }

    /**
     * These numbers match both the SceneType11 values and this enum's declaration order. Keep both
     * methods and SceneType11 aligned when adding a scene, or the default branch is hit.
     */
    public final int intoInt() {
        switch (this) {
            case Union:
                return 0;
            case CoHost:
                return 1;
            case MultiGuest:
                return 2;
            case GameLink:
                return 3;
            default:
                throw new NoWhenBranchException();
        }
    }
}
