/*
 * Result variant that carries no data; Result6.getValue returns null for it.
 */
package app.ui;

public final class Success8<T> extends Result6<T> {
}
