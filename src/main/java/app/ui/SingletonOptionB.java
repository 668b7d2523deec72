/*
 * A stateless singleton that implements the shared option interface; its instance identity is its
 * only content.
 */
package app.ui;

public final class SingletonOptionB implements SingletonOptionBase {
   public static final SingletonOptionB INSTANCE = new SingletonOptionB();
}
