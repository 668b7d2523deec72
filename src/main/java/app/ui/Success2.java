/*
 * Success case of Result3 carrying one value, which may be null.
 */
package app.ui;

public final class Success2<T> extends Result3<T> {

  public final T value;

  public Success2(T obj) {
    this.value = obj;
  }
}
