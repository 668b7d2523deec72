/*
 * Pair of a key string and a value string, held in final fields and used as each half of a
 * ResourcePair.
 */
package app.ui;

public final class StringPair {
  public final String key;
  public final String value;

  public StringPair(String key, String value) {
    this.key = key;
    this.value = value;
  }
}
