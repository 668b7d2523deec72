/*
 * Holds one process-wide HeaderRegistry, created when the class loads; the field is not final, so
 * it can be replaced.
 */
package app.ui;

public final class SharedStateHolder4 {

    public static HeaderRegistry sharedState = new HeaderRegistry();
}
