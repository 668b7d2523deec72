/*
 * Pluggable component that exposes a name, an access modifier and whether it needs a callback.
 */
package app.ui;

public interface SparkAccessible extends SparkPluggable {
    AccessModifier getAccess();

    String getName();
    boolean getNeedCallback();
}
