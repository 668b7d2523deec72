package app.ui;

import java.util.HashMap;

/**
 * Registry for shoot modes and their corresponding models
 */
public final class ShootModeRegistry2 {
    
    // Maps each shoot mode to its corresponding top tab UI model
    public static final HashMap<TabType3, ITopCameraShootModeUIModel> SHOOT_MODE_TABS = new HashMap<>();
    
    // Maps each bottom tab kind to its corresponding bottom UI model
    public static final HashMap<BottomTabKind, IBottomCameraShootModeUIModel> SHOOT_BOTTOM_TABS = new HashMap<>();
}
