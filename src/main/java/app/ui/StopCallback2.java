/*
 * On stop, tells the owning AnimationController to start its pending animation.
 */
package app.ui;

public final class StopCallback2 implements Stoppable {
    public final AnimationController owner;

    public StopCallback2(AnimationController owner) {
        this.owner = owner;
    }

    @Override
    public final void stop() {
        owner.startPendingAnimation();
    }
}
