/*
 * Singleton NamedType whose name is shoot_same.
 */
package app.ui;

public final class ShootSameType extends NamedType {

    public static final ShootSameType INSTANCE = new ShootSameType();

    public ShootSameType() {
        super("shoot_same");
    }
}
