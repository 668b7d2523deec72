/*
 * Holds a fixed id plus an optional text style and argument bundle, both null by default.
 */
package app.ui;

import android.os.Bundle;

public final class RouteRequest2 {
  public final int id;
  public TextStyleSpec style = null;
  public Bundle args = null;

  public RouteRequest2(int i) {
    this.id = i;
  }
}
