/*
 * Observes the shop bag data when the page becomes visible. It follows the icon widget host, slot
 * context, lifecycle owner and the lynxPresenter's bagData, and stops silently at the first null.
 * It then attaches a BagDataObserver tied to that lifecycle.
 */
package app.ui;

import Y.BagDataObserver;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

/** @noinspection all*/
public final class ShopBagObserver extends KitNodeBase {
  public final BaseLivePresenter presenter;
  private LiveData observedData;
  private BagDataObserver bagObserver;

  public ShopBagObserver(BaseLivePresenter presenter) {
    super(0);
    this.presenter = presenter;
  }

  @Override
  public final void onPageVisible(KitView view) {
    BagStepHost host = this.presenter.iconWidgetRef.get();
    if (host != null) {
      SlotContext2 slotContext = host.slotContext;
      if (slotContext != null) {
        LifecycleOwner lifecycle = slotContext.getLifecycleOwner();
        if (lifecycle != null) {
          ShopBagLynxPresenter lynxPresenter = this.presenter.lynxPresenter;
          if (lynxPresenter != null) {
            LiveData viewModel = lynxPresenter.bagData;
            if (viewModel != null) {
              // Removes the previous observer first, so repeated visibility events leave only one
              // attached.
              if (bagObserver != null) {
                observedData.removeObserver(bagObserver);
              }
              bagObserver = new BagDataObserver(lynxPresenter, view, 5);
              observedData = viewModel;
              // LiveData delivers only while the owner is started and drops the observer once it
              // is destroyed.
              viewModel.observe(lifecycle, bagObserver);
            }
          }
        }
      }
    }
  }
}
