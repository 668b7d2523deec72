/*
 * Spark session contract that creates a status view and exposes its content group, header group
 * and view type.
 */
package app.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

public interface StatusViewProvider extends SparkSession {
  View createView(Context context);

  ViewGroup getContentView();

  ViewGroup getHeaderView();

  int getStatusViewType();
}
