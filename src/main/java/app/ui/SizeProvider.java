/*
 * Single-method supplier of a Size3 value.
 */
package app.ui;

public interface SizeProvider {
   Size3 getSize();
}
