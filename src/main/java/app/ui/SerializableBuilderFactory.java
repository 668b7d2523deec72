/*
 * Serializable factory that returns a new SearchParamsBuilder on each call.
 */
package app.ui;

import java.io.Serializable;

public final class SerializableBuilderFactory implements Serializable {
  public final SearchParamsBuilder newBuilder() {
    return new SearchParamsBuilder();
  }
}
