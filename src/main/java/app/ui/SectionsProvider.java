/*
 * Contract for a presenter that builds an ordered list of submit interceptors from a fragment and
 * the address, payment and bottom view models. The compact, full and reduced providers implement
 * it with different sets.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.osp.bottom.OspBottomViewModel;
import com.ss.android.ugc.aweme.ecommerce.base.osp.module.payment.PaymentInfoViewModel;
import com.ss.android.ugc.aweme.ecommerce.base.osp.module.us.address.OspAddressViewModel;
import com.ss.android.ugc.aweme.ecommerce.base.osp.vm.OrderSubmitAssemViewModel;
import com.ss.android.ugc.aweme.ecommerce.common.ECBaseFragment;

import java.util.List;

public interface SectionsProvider extends SectionContract<OrderSubmitAssemViewModel> {
    List<IdentityResultFactory> createSections(ECBaseFragment eCBaseFragment, OspAddressViewModel ospAddressViewModel, PaymentInfoViewModel paymentInfoViewModel, OspBottomViewModel ospBottomViewModel);
}
