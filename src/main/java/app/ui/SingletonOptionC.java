/*
 * A stateless singleton that implements the shared option interface; its instance identity is its
 * only content.
 */
package app.ui;

public final class SingletonOptionC implements SingletonOptionBase {
   public static final SingletonOptionC INSTANCE = new SingletonOptionC();
}
