/*
 * Mutable per-scene settings whose defaults the constructor sets: standard launch mode, (-1, -1)
 * sizes, stackIndex -1, and null theme, priority and post mode. Animation, state keeping, restore,
 * reversibility and visibility start on; popOnBack, hidden, pending and the end-state flags start
 * off. debugEnabled is read once from SceneDebugSwitch and is final afterwards. The provider
 * lambdas read keepState, popOnBack and restoreEnabled from here.
 */
package app.ui;

import kotlin.Pair;

public class SceneConfig {
    public final boolean debugEnabled;
    public static final Pair<Integer, Integer> DEFAULT_SIZE;
    public boolean allowAnimation;
    public boolean cancelled;
    public boolean destroyed;
    public boolean finished;
    public boolean hidden;
    public boolean keepState;
    public PostModeMarker postMode;
    public boolean popOnBack;
    public boolean reversible;
    public boolean stateSaved;
    public int stackIndex;
    public boolean restoreEnabled;
    public boolean pending;
    public LaunchMode transition;
    public boolean visible;
    public Pair<Integer, Integer> enterSize;
    public Pair<Integer, Integer> exitSize;
    public Integer themeResId;
    public Integer priority;

    /**
     * The obj parameter is ignored; the no-argument constructor passes null.
     */
    public SceneConfig(Object obj) {
        this.transition = LaunchMode.STANDARD;
        this.themeResId = null;
        this.postMode = null;
        this.stateSaved = false;
        this.finished = false;
        // Each instance gets new enter and exit pairs equal to DEFAULT_SIZE.
        this.enterSize = new Pair(-1, -1);
        this.exitSize = new Pair(-1, -1);
        this.priority = null;
        this.allowAnimation = true;
        this.keepState = true;
        this.popOnBack = false;
        this.restoreEnabled = true;
        this.hidden = false;
        this.cancelled = false;
        this.reversible = true;
        this.visible = true;
        this.destroyed = false;
        this.stackIndex = -1;
        this.pending = false;
        this.debugEnabled = (Boolean) SceneDebugSwitch.enabled.getValue();
    }

    public SceneConfig() {
        this((Object) null);
    }

    static {
        Pair size = new Pair(-1, -1);
        DEFAULT_SIZE = size;
    }
}
