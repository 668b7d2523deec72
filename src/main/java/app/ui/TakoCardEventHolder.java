/*
 * Contract for objects that expose their card events as a ServerMessage2.
 */
package app.ui;

public interface TakoCardEventHolder extends MarkerInterface10 {
   ServerMessage2 getCardEvents();
}
