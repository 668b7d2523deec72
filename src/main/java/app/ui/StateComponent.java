/*
 * State-driven component that filters web performance events, then starts or cancels its
 * animation.
 */
package app.ui;

public interface StateComponent {
    boolean accepts(WebPerfEventType webPerfEventType);

    void cancel();

    ComponentState2 getState();

    void setListener(StateListener19 stateListener19);

    void start(WebPerfEventType webPerfEventType);
}
