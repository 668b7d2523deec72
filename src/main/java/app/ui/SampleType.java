/*
 * Kinds of attribution samples, each carrying a fixed integer code; Custom uses 100.
 */
package app.ui;

public enum SampleType {
  Runnable(0),
  Stage(1),
  JavaStack(2),
  JavaBackStack(3),
  NativeStack(4),
  Custom(100);

  public final int value;

  SampleType(int i) {
    this.value = i;
  }

  public final int getValue() {
    return this.value;
  }
}
