/*
 * An empty subclass of BindingHolder that adds no members.
 */
package app.ui;

public final class SuperFanBase extends BindingHolder {
}
