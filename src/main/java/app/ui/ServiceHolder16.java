/*
 * Holds one SingletonService instance, created when the class initializes.
 */
package app.ui;

public final class ServiceHolder16 {
    public static final SingletonService holder = new SingletonService();
}
