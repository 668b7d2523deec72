/*
 * Forwards a chosen Price to the wrapped callback, then dismisses the dialog fragment held by the
 * SeriesDraftViewModel if one is set.
 */
package app.ui;

import androidx.fragment.app.DialogFragment;

import com.ss.android.ugc.aweme.model.Price;
import com.ss.android.ugc.aweme.series.creation.viewmodel.SeriesDraftViewModel;

public final class SeriesPriceListener implements PriceCallback {
  public final PriceCallback callback;
  public final SeriesDraftViewModel viewModel;

  public SeriesPriceListener(PriceCallback callback, SeriesDraftViewModel viewModel) {
    this.callback = callback;
    this.viewModel = viewModel;
  }

  @Override
  public final void onPrice(Price price) {
    // The callback runs before the dismissal, and a null fragment simply skips the dismiss.
    callback.onPrice(price);
    DialogFragment fragment = viewModel.dialogFragment;
    if (fragment != null) fragment.dismiss();
  }
}
