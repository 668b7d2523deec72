/*
 * Creates the SKU panel view model for ViewModelProvider around a repository given at
 * construction. The plain create ignores the requested class and always returns a SkuPanelAssemVM.
 * The overloads that take extras pass this factory to shared default helpers.
 */
package app.ui;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.ss.android.ugc.aweme.ecommerce.base.sku.vm.SkuPanelAssemVM;

public final class SkuPanelAssemVMFactory implements ViewModelProvider.Factory {
   public final SkuPanelRepo skuRepo;

   public SkuPanelAssemVMFactory(SkuPanelRepo skuRepo) {
      this.skuRepo = skuRepo;
   }

   @Override
   public final <T extends ViewModel> T create(Class<T> modelClass) {
      return (T) new SkuPanelAssemVM(this.skuRepo);
   }

   @Override
   public final ViewModel create(ViewModelClassRef classRef, ViewModelExtras extras) {
      return ViewModelFactoryDefaults.createFromClassRef(this, classRef, extras);
   }

   @Override
   public final ViewModel create(Class modelClass, ViewModelExtras extras) {
      return ViewModelFactoryDefaults.createWithExtras(this, modelClass, extras);
   }
}
