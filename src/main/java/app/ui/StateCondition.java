/*
 * Predicate over a GameSnapshot, as implemented by MinimumGuestCondition.
 */
package app.ui;

public interface StateCondition {

    boolean matches(GameSnapshot state);
}
