/*
 * Values a style block may set: bold, allCaps, a fontSize of -1 when unset, and a builder.
 */
package app.ui;

public final class StyleScope {
  public final StyleBuilder builder = new StyleBuilder();
  public boolean allCaps;
  public boolean bold;
  public int fontSize = -1;
}
