/*
 * Click handler for the switch button on the up/downgrade page. While fragment.termsHidden is
 * false it shows a toast, and under the shake setting it also shakes the content area and
 * vibrates. Otherwise it takes the loaded product detail, marks payment in progress and shows the
 * button as loading. It then logs a switch-select event and starts the order with a callback bound
 * to the view model.
 */
package app.ui;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.View;

import androidx.lifecycle.LiveData;

import com.bytedance.android.livesdk.comp.api.pgcsubscription.PGCSubscriptionProductDetailWithTemplateInfo;
import com.bytedance.android.livesdk.comp.impl.pgcsubscription.business.foundation.packagepage.ui.SubUpdowngradePackageFragment;
import com.bytedance.android.livesdk.comp.impl.pgcsubscription.business.foundation.packagepage.viewmodel.UpDowngradePackageViewModel;
import com.bytedance.android.livesdk.livesetting.subscription.LiveGiftSubTermsCheckboxSetting;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.Map;

import webcast.api.sub.TemplateInfo;

public final class SwitchSelectClickListener implements View.OnClickListener {
	public final SubUpdowngradePackageFragment fragment;
	public final TuxButton button;

	public SwitchSelectClickListener(SubUpdowngradePackageFragment fragment, TuxButton button) {
		this.fragment = fragment;
		this.button = button;
	}

	@Override
	public final void onClick(View v) {
		// No order can start from this branch.
		if (!fragment.termsHidden) {
			ToastUtils.showToast(R.string.woc);
			if (LiveGiftSubTermsCheckboxSetting.INSTANCE.getValue() == LiveGiftSubTermsCheckboxSetting.INSTANCE.getSHAKE()) {
				SubUpdowngradePackageFragment shakeFragment = fragment;
				// The pixel value is truncated to an int, so a 12 dp conversion of 36.75 px gives
				// a 36 px offset.
				float offset = (int) DisplayUtils3.dpToPx(12.0f);
				// 左右抖动内容区域
				shakeFragment.spinnerAnimator = ObjectAnimator.ofFloat(
                        shakeFragment.contentContainer, "translationX",
                        0.0f, -offset, offset, -offset, offset, 0.0f
                ).setDuration(200L);
				// The animator is kept in the fragment's spinnerAnimator. The five moves between
				// its six keyframes share 200 ms, about 40 ms each.
				final ObjectAnimator animator = shakeFragment.spinnerAnimator;
				if (animator != null) {
					ViewUtils5.start(animator);
				}

				// Vibration happens only under the shake setting, right after the animation
				// starts.
				VibrationHelper.vibrate(shakeFragment.getContext());
			}

		} else {
			UpDowngradePackageViewModel currentViewModel = fragment.viewModel;
			if (currentViewModel != null) {
				LiveData detailData = currentViewModel.productDetailLiveData;
				if (detailData != null) {
					Object detailValue = detailData.getValue();
					PGCSubscriptionProductDetailWithTemplateInfo productDetail = (PGCSubscriptionProductDetailWithTemplateInfo) detailValue;
					// If no product detail is loaded yet, the click does nothing.
					if (productDetail != null) {
						currentViewModel = fragment.viewModel;
						if (currentViewModel != null) {
							// Pay state is set to in progress before the order launches, so
							// observers see it first.
							currentViewModel.payStateLiveData.setValue(PayState.PAY_INPROGRESS);
						}

						TuxButton submitButton = fragment.submitButton;
						if (submitButton != null) {
							submitButton.setLoading(true);
						}

						Map pageParams = fragment.pageParams;
						TemplateInfo templateInfo = productDetail.getTemplateInfo();
						// The second read of templateInfo supplies the packageId used to look up
						// the package snapshot; a null template gives a null id.
						TemplateInfo selectedTemplate = productDetail.getTemplateInfo();
						PackagePrivilegeSnapshot packageInfo = fragment.findPackageInfo(
                                selectedTemplate != null ?
                                        selectedTemplate.packageId : null
                        );
						// The event carries the channel globals, all page params, and the checked
						// template price and package info, and eventLogger sends it.
						EventLogBuilder eventLog = LiveEventFactory.createEvent("livesdk_sub_package_switch_select_click");
						eventLog.setChannelGlobals();
						eventLog.putAllParams(pageParams);
						PriceTierHelper.reportTemplatePriceChecked(eventLog, templateInfo);
						PriceTierHelper.reportPackageInfoAlt(eventLog, packageInfo);
						eventLog.eventLogger();

						UpDowngradePackageViewModel viewModel = fragment.viewModel;
						if (viewModel != null) {
							Context localContext = button.getContext();
							// The payment outcome goes to a UpDowngradePayCallbackAlt bound to
							// this view model.
							UpDowngradePayCallbackAlt callback = new UpDowngradePayCallbackAlt(viewModel);
							// The order is tagged as the plan change page and carries the
							// fragment's secUid, source tag, page params, extra request param and
							// package items.
							PgcOrderLauncher.launch(
									viewModel.repository,
									localContext,
									productDetail,
									fragment.pageState.secUid,
									fragment.pageState.sourceTag,
									callback,
									fragment.pageParams,
									fragment.pageState.requestExtraParam,
									true,
									PageType18.PLAN_CHANGE_PAGE,
									false,
									fragment.packageItems,
									1024
							);
						}
					}
				}
			}
		}
	}
}
