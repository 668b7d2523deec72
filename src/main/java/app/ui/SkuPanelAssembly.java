/*
 * Declares a view-model host typed to SkuPanelAssemVM, adding no members.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.sku.vm.SkuPanelAssemVM;

public interface SkuPanelAssembly extends SkuViewModelHost<SkuPanelAssemVM> {}
