/*
 * Interface reporting whether avatar, name, reaction, status and time are shown, with
 * DebugConfigHolder.INSTANCE as DEFAULT_STATE.
 */
package app.ui;

public interface SkeletonStateProvider {

    DebugConfigHolder DEFAULT_STATE = DebugConfigHolder.INSTANCE;

    boolean isAvatarShown();

    boolean isNameShown();

    boolean isReactionShown();

    boolean isStatusShown();

    boolean isTimeShown();
}
