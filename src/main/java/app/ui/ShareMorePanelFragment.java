/*
 * Builds the tip area of the share-more panel once its view exists. It reads forward-limit label
 * data from the message card template's query extras and may show a forward-limit tip, then adds a
 * share-limit tip and a message tip to the tip container, sets the container's bottom margin by
 * whether it holds children, and finally observes the view model's result data. Along the way it
 * stores the conversation key and forward-limit category on the view model, which the title choice
 * then reads back.
 */
package app.ui;

import Y.ShareMoreObserver;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.ss.android.ugc.aweme.im.message.template.card.AwemeCardTemplate;
import com.ss.android.ugc.aweme.im.message.template.card.BaseTemplate;
import com.ss.android.ugc.aweme.im.message.template.component.BaseRequestComponent;
import com.ss.android.ugc.aweme.im.message.template.component.QueryDataComponent;
import com.ss.android.ugc.aweme.im.message.template.service.SendMessageTemplateTask;
import com.ss.android.ugc.aweme.im.service.impl.IMContentService;
import com.ss.android.ugc.aweme.im.sharepanel.api.experiment.ForwardLimitSetting;
import com.ss.android.ugc.aweme.internalshare.impl.more.ShareMoreViewModel;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.Map;

public final class ShareMorePanelFragment extends ShareBaseFragment {
    public FrameLayout tipContainer;
    public View panelView;

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        // Bottom margin for the tip container; stays 0 when the container has no children.
        int i = 0;
        // rootView is stored before the skip check, so it is set even when the rest of the setup
        // is skipped.
        this.rootView = view;
        // When skipping, no tips are added and no result observer is registered.
        if (shouldSkip()) {
            return;
        }
        this.tipContainer = (FrameLayout) view.findViewById(R.id.x9h);
        SendMessageTemplateTask sendMessageTemplateTask = getParams().host.sendMessageTemplateTask;
        BaseTemplate baseTemplate = sendMessageTemplateTask != null ? sendMessageTemplateTask.template : null;
        AwemeCardTemplate awemeCardTemplate = baseTemplate instanceof AwemeCardTemplate ? (AwemeCardTemplate) baseTemplate : null;
        // Forward limit tip, configured through the card template's query data
        if (awemeCardTemplate != null) {
            BaseRequestComponent baseRequestComponent = awemeCardTemplate.baseRequestComponent;
            if (baseRequestComponent != null) {
                QueryDataComponent queryDataComponent = baseRequestComponent.queryData;
                if (queryDataComponent != null) {
                    // The resource id becomes the conversation key even when no valid limit
                    // category follows.
                    getMoreViewModel().conversationKey = queryDataComponent.resourceID;
                    Map<String, String> map = queryDataComponent.extras;
                    String category = map.get("forward_limit_label_category");
                    if (category != null) {
                        // Non-numeric or non-positive categories, e.g. "abc" or "0", end the
                        // forward-limit branch with no tip.
                        Integer intOrNull = NumberParsingJvm.toIntOrNull(category);
                        if (intOrNull != null && intOrNull.intValue() > 0) {
                            int intValue = intOrNull;
                            Context context = getHostContext();
                            // Without a host context the category is not stored and no tip is
                            // shown.
                            if (context != null) {
                                getMoreViewModel().forwardLimitCategory = intValue;
                                ShareMoreViewModel moreViewModel = getMoreViewModel();
                                String title;
                                // With forward limits enabled, the title depends on the category's
                                // max chats per session and the index the channel listener returns
                                // for this category and conversation key.
                                if ((Boolean) moreViewModel.forwardLimitEnabled.getValue()) {
                                    int maxChatPerSession = ForwardLimitSetting.getMaxChatPerSessionCat(moreViewModel.forwardLimitCategory);
                                    ImSharePanelListener imSharePanelListener = (ImSharePanelListener) moreViewModel.channelLiveData.getValue();
                                    String conversationKey = moreViewModel.conversationKey;
                                    int indexForKey = imSharePanelListener.getIndexForKey(moreViewModel.forwardLimitCategory, conversationKey);
                                    // The built-in string is used only when max is non-negative
                                    // and either max is 0 or less or the index is 0 or less; e.g.
                                    // max 3 with index 2 or -1 keeps the template title, max 3
                                    // with index 0 uses the built-in string, and max -1 always
                                    // keeps the template title.
                                    if (maxChatPerSession >= 0 && (indexForKey < 0 ? maxChatPerSession <= 0 : indexForKey <= 0 || maxChatPerSession <= 0)) {
                                        title = context.getResources().getString(R.string.s_3);
                                    } else {
                                        title = map.get("forward_limit_label_title");
                                    }
                                } else {
                                    title = map.get("forward_limit_label_title");
                                }
                                String desc = map.get("forward_limit_label_desc");
                                // A share-limit tip model switches this tip to the variant meant
                                // to sit alongside the more tip.
                                TipStyle tipStyle = getParams().limitTipModel != null ? TipStyle.MORE_PANEL_WITH_MORE_TIP : TipStyle.MORE_PANEL;
                                // Both title and description must be non-empty, otherwise no
                                // forward-limit tip view is built.
                                if (StringParser.isNotEmpty(title) && StringParser.isNotEmpty(desc)) {
                                    ForwardLimitTipView forwardLimitTipView = new ForwardLimitTipView(context);
                                    forwardLimitTipView.bindTip(title, desc, tipStyle);
                                    View root = this.rootView;
                                    if (root != null) {
                                        // This tip goes into the view found by a different id than
                                        // tipContainer; a missing root or parent drops the tip
                                        // silently.
                                        ViewGroup tipParent = (ViewGroup) root.findViewById(R.id.xeq);
                                        if (tipParent != null) {
                                            tipParent.addView(forwardLimitTipView);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        ShareLimitTipModel shareLimitTipModel = getParams().limitTipModel;
        if (shareLimitTipModel != null) {
            Context context2 = getHostContext();
            if (context2 != null) {
                // The share-limit tip is built from the model alone with no number or text; views
                // that are ShareProgressListener get prepare called before being added.
                ShareTipView limitTipView = InternalShareProvider.get().getTipFactory().createTipView(context2, null, null, shareLimitTipModel, false, false);
                if (limitTipView instanceof ShareProgressListener) {
                    limitTipView.prepare();
                }
                ViewGroup container = this.tipContainer;
                if (container != null) {
                    container.addView(limitTipView);
                }
            }
        }
        // The triple gives whether to show a message tip, plus an int and a string that go
        // straight to the tip factory.
        ValueTriple<Boolean, Integer, String> messageInfo = IMContentService.getInstance().getMessageInfo(getParams().host);
        boolean booleanValue = messageInfo.getFirst().booleanValue();
        int intValue2 = ((Number) messageInfo.getSecond()).intValue();
        String third = messageInfo.getThird();
        Context context3 = getHostContext();
        if (context3 != null && booleanValue) {
            ShareTipView messageTipView = InternalShareProvider.get().getTipFactory().createTipView(context3, intValue2, third, null, false, false);
            ViewGroup container2 = this.tipContainer;
            if (container2 != null) {
                container2.addView(messageTipView);
            }
        }
        FrameLayout frameLayout = this.tipContainer;
        if (frameLayout != null) {
            ViewGroup.LayoutParams layoutParams = frameLayout.getLayoutParams();
            // Non-margin layout params are replaced by new match-parent width, wrap-content height
            // params, so their other settings are dropped.
            if (!(layoutParams instanceof ViewGroup.MarginLayoutParams)) {
                layoutParams = null;
            }
            ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) layoutParams;
            if (marginLayoutParams == null) {
                marginLayoutParams = new ViewGroup.MarginLayoutParams(-1, -2);
            }
            // Only tipContainer's direct children count here.
            if (frameLayout.getChildCount() != 0) {
                // 16 dp converted to pixels, e.g. 48 px at density 3, as a gap under a non-empty
                // container.
                i = DimensionUtils2.toPixel(DpConverter2.toFloat(Integer.valueOf(16)));
            }
            marginLayoutParams.bottomMargin = i;
            ViewUtils5.applyLayoutParams(frameLayout, marginLayoutParams);
        }
        // Observing starts only after the tips are set up and is tied to the fragment's lifecycle
        // owner, which stops it when that owner is destroyed.
        getMoreViewModel().resultLiveData.observe(getLifecycleOwner(), new ShareMoreObserver(this, 51));
    }

    public ShareMorePanelFragment(SharePanelParams2 panelParams) {
        super(panelParams);
    }
}
