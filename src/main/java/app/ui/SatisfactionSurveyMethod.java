/*
 * Handles the survey sheet bridge call: it finds the activity and the page that hosts the bridge
 * view, and when that page is a search result page it pushes a SearchTypeEvent with showSurvey
 * true into the page-scoped view model and reports code 1. Every other outcome is answered through
 * BridgeCallbacks.onFailure with code 0.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock;
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseModel;
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel;
import com.ss.android.ugc.aweme.SAFExtensionKt;
import com.ss.android.ugc.aweme.search.common.utils.SAFHelper;
import com.ss.android.ugc.aweme.search.pages.result.common.feelgoodsurvey.core.viewmodel.NPSSurveyJSBViewModel;

public final class SatisfactionSurveyMethod extends SatisfactionSurveySheetMethod {
   @Override
   public final void handle(XBaseParamModel model, CompletionBlock block, BridgeContext bridgeContext) {
      SatisfactionSurveyParams params = (SatisfactionSurveyParams) model;
      // The activity comes from the bridge context; with no context it stays null and the call
      // fails below.
      BridgeSdkContext sdkContext = IBridgeSdkContext;
      Activity activity;
      if (sdkContext != null) {
         activity = sdkContext.getActivity();
      } else {
         activity = null;
      }

      // Resolve the SAF page of the bridge view, from its host or by walking up its fragments
      SafPage page = null;
      Fragment fragment = null;
      BridgeSdkContext viewContext = IBridgeSdkContext;
      if (viewContext != null) {
         View view = viewContext.getView();
         if (view != null) {
            SafHost host = SAFExtensionKt.getSafHost(view.getContext());
            if (host != null) {
               page = host.getCurrentPage();
            }
            // Fallback when the host has no current page: the fragment that owns the view is
            // walked up through its parents until one is a SafPage.
            if (page == null) {
               // Starts true, so a view whose context yields no activity still gets the fragment
               // search.
               boolean safActivity = true;
               if (SAFExtensionKt.getActivity(view.getContext()) != null) {
                  Activity viewActivity = SAFExtensionKt.getActivity(view.getContext());
                  // With SafSettings enabled, being a SafActivity is enough; otherwise the
                  // activity must also report getEnableSAF true.
                  safActivity = SafSettings.isEnabled() ? viewActivity instanceof SafActivity
                          : viewActivity instanceof SafActivity && ((SafActivity) viewActivity).getEnableSAF();
               }
               if (safActivity) {
                  Fragment current = FragmentViewUtils.findFragment(view);
                  if (current != null) {
                     Context context = current.getContext();
                     Activity fragmentActivity;
                     if (context != null) {
                        fragmentActivity = SAFExtensionKt.getActivity(context);
                     } else {
                        fragmentActivity = null;
                     }
                     // The fragment's own activity must pass the same test before its parents are
                     // walked.
                     if (SafSettings.isEnabled() ? fragmentActivity instanceof SafActivity
                             : fragmentActivity instanceof SafActivity && ((SafActivity) fragmentActivity).getEnableSAF()) {
                        do {
                           if (current instanceof SafPage) {
                              page = (SafPage) current;
                              break;
                           }
                           current = current.getParentFragment();
                        } while (current != null);
                     }
                  }
               }
            }
            // The page doubles as the view model owner; when no page was found both stay null.
            fragment = (Fragment) page;
         }
      }

      if (activity != null && activity instanceof HostActivity) {
         // Only a search result page gets the survey; anything else falls through to the failure
         // callback.
         if (SAFHelper.isSearchResultPage(page, activity)) {
            ViewModelProviders.of(fragment, (HostActivity) activity).get(NPSSurveyJSBViewModel.class).surveySheetState
                    .setValue(new SearchTypeEvent(params.getSearchType(), true));

            // 构建返回结果
            XBaseModel resultModel = ModelFactory.create(SatisfactionSurveyResult.class, null);
            ((SatisfactionSurveyResult) resultModel).setCode(1);
            // Success carries an empty message and returns early so onFailure is not also called.
            block.onSuccess((XBaseResultModel) resultModel, "");
            return;
         }
      }
      BridgeCallbacks.onFailure(
              block,
              0,
              "Activity is null or not SearchResultActivity!",
              null,
              4
      );
   }
}
