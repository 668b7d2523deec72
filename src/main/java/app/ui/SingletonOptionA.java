/*
 * A stateless singleton that implements the shared option interface; its instance identity is its
 * only content.
 */
package app.ui;

public final class SingletonOptionA implements SingletonOptionBase {
   public static final SingletonOptionA INSTANCE = new SingletonOptionA();
}
