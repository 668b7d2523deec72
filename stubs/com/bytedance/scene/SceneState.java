package com.bytedance.scene;

/**
 * Stands for the scene library's lifecycle states (a stub: the maker's scene library is not
 * served). The states rise in this order; value orders them.
 */
public enum SceneState {
    NONE(0, "NONE"),
    CREATED(1, "CREATED"),
    VIEW_CREATED(2, "VIEW_CREATED"),
    ACTIVITY_CREATED(3, "ACTIVITY_CREATED"),
    STARTED(4, "STARTED"),
    RESUMED(5, "RESUMED");

    public final int value;
    public final String name;

    SceneState(int value, String name) {
        this.value = value;
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
