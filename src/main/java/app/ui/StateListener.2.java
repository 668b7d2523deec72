/*
 * Contract that receives CardPlayerState values, one call per update.
 */
package app.ui;

public interface StateListener {
    void onStateUpdate(CardPlayerState cardPlayerState);
}
