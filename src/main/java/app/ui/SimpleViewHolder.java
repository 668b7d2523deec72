/*
 * Non-final RecyclerView holder that carries one mutable item model alongside its view.
 */
package app.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class SimpleViewHolder extends RecyclerView.ViewHolder {
  public AigcFunctionItemModel item;

  public SimpleViewHolder(View view) {
    super(view);
  }
}
