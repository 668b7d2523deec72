/*
 * State holder that adds its own ProgressHolder to BaseStateHolder3, created with each instance.
 */
package app.ui;

public class StateBase2 extends BaseStateHolder3 {
    public final ProgressHolder progressHolder = new ProgressHolder();
}
