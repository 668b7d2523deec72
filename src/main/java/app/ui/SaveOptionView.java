/*
 * Builds and drives a group of mutually exclusive save and share options inside a RadioGroup, and
 * maps the checked option to a save-upload type code (1, 11, 7, or 0 for none). The constructor
 * inflates the layout and styles the options. It then reconciles the code stored in
 * SettingsHolder8 with feature switches and channel availability, either checking the matching
 * option or resetting the code to 0. After construction, SaveOptionCheckListener keeps the code in
 * step with the user's choices. setPrivacyStatus and syncAvailability lock the cfr and cg3 options
 * while the private flag is set, and restore them when it is cleared.
 */
package app.ui;

import Y.ACListenerS147S0100000_29;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.StateListDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.bytedance.ies.abmock.SettingsManager;
import com.bytedance.keva.Keva;
import com.bytedance.tux.drawable.TuxIconDrawable;
import com.bytedance.tux.icon.TuxIconView;
import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.aweme.app.SharePrefCache;
import com.ss.android.ugc.aweme.framework.services.PluggableExtentionKt;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.services.IExternalService;
import com.ss.android.ugc.aweme.services.publish.IAVPublishPageUIRefactorService;
import com.ss.android.ugc.aweme.services.video.IAVPublishService;
import com.ss.android.ugc.aweme.share.ShareDependServiceImpl;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.ArrayList;
import java.util.Map;

public class SaveOptionView extends ShareBaseView {
    public TextView titleView;
    public LinearLayout optionsContainer;
    public RadioGroup radioGroup;
    /**
     * These are the options with ids cir, cfr and cg3; each lookup may yield null, which is why
     * most methods check them.
     */
    public GroupCheckBox saveLocalView;
    public GroupCheckBox messengerView;
    public GroupCheckBox lineView;
    /**
     * Looked up once per instance at construction; cancelSynthesisOnce uses it.
     */
    public final IAVPublishService publishService = ServiceManager.get().getService(IExternalService.class)
            .publishService();

    public ShareClickCallback clickListener;

    /**
     * Both values are in dp: the outer option size (44) and the icon drawn inside it (30). They
     * are converted to pixels for the save-local drawable and passed unchanged to
     * RadioDrawableFactory.
     */
    public int iconSize = 44;
    public int innerIconSize = 30;

    /**
     * Set by the first cancelSynthesisOnce call; nothing in this class clears it, so later calls
     * send nothing.
     */
    public boolean synthesisCancelled;
    public TuxTextView moderationTipView;
    /**
     * Guards showModerationTip so the tip is shown at most once per instance.
     */
    public boolean moderationTipShown;

    @Override
    public final boolean isSaveLocalVisible() {
        return this.saveLocalView != null && this.saveLocalView.getVisibility() == 0;
    }

    @Override
    public final boolean isNoOptionChecked() {
        if (this.radioGroup == null) {
            return true;
        } else {
            for (int i = 0; i < radioGroup.getChildCount(); i++) {
                View child = radioGroup.getChildAt(i);
                if (child instanceof GroupCheckBox
                        && child.getVisibility() == VISIBLE) {
                    return false;
                }
            }
            return true;
        }
    }

    @Override
    public final String getSaveUploadTypeLabel() {
        ArrayList<Integer> type2Add = new ArrayList<>();
        int saveType = getSaveUploadType();
        if (saveType != 0) {
            type2Add.add(saveType);
        }
        return IntListJsonUtils.toJson(type2Add);
    }

    @Override
    public int getSaveUploadType() {
        if (radioGroup == null) return 0;
        int checkedRadioId = radioGroup.getCheckedRadioButtonId();
        if (checkedRadioId == R.id.cir) return 1;
        if (checkedRadioId == R.id.cfr) return 11;
        if (checkedRadioId == R.id.cg3) return 7;

        return 0;
    }

    /**
     * Fixed at 0, so the base getLayoutResId returns fcs for this class.
     */
    public final int layoutType;

    public SaveOptionView(Context ctx) {
        super(ctx);
        layoutType = 0;
        // getLayoutResId, bindTitleView and onBindView can be overridden and are called from this
        // constructor. An override therefore runs before its own subclass's field initializers.
        View root = ViewUtils5.inflate(ViewUtils5.getLayoutInflater(ctx), getLayoutResId(), SaveOptionView.this, true);
        this.optionsContainer = (LinearLayout) root.findViewById(R.id.lpj);
        this.radioGroup = (RadioGroup) root.findViewById(R.id.s0s);
        this.saveLocalView = (GroupCheckBox) root.findViewById(R.id.cir);
        if (this.saveLocalView != null) {
            this.saveLocalView.setContentDescription(ctx.getString(R.string.sik));
        }
        this.lineView = (GroupCheckBox) root.findViewById(R.id.cfr);
        this.messengerView = (GroupCheckBox) root.findViewById(R.id.cg3);
        this.moderationTipView = (TuxTextView) root.findViewById(R.id.y8t);
        View found2 = (View) root.findViewById(R.id.ubu);
        View found3 = (View) root.findViewById(R.id.ue3);

        // These two optional views are tinted and restyled only when they are found with the
        // expected type.
        if (found2 instanceof TuxIconView) {
            TuxIconView icon = (TuxIconView) found2;
            icon.setTintColorRes(R.attr.a0r);
        }

        if (found3 instanceof TuxTextView) {
            TuxTextView text = (TuxTextView) found3;
            text.setTuxFont(42);
            text.setTextColorRes(R.attr.a0r);
        }

        bindTitleView(root);
        onBindView(root);
        setSilentShareChannelDrawable(ctx);

        // This shared static flag is cleared for every new instance; showModerationTip may raise
        // it again.
        ShareChannelFlags.sharePrimary = false;
        // When its switch is off, each check hides save-local and resets the stored code to 0.
        // Because of &&, the second check is skipped when the first fails, and the whole
        // reconciliation below is skipped as well.
        if (isSaveUploadVideoEnabled() && isSaveAtPostEnabled()) {
            // Both availability checks run before the switch for their side effect, so an
            // unavailable channel's option is hidden even when it is not the stored choice.
            boolean isLineEnable = isLineAvailable();
            boolean isMessengerEnable = isMessengerAvailable();
            int saveType = (Integer) SettingsHolder8.settings.saveUploadTypePref().getValue();
            switch (saveType) {
                case 1:
                    if (this.saveLocalView != null) {
                        IExternalService extService = ServiceManager.get().getService(IExternalService.class);
                        IAVPublishService publishService = extService.publishService();
                        boolean disableDefault = publishService.turnOffSaveLocalOptionByDefault();
                        boolean isHasUserChecked = ((Keva) KevaStores.primaryStore.getValue())
                                .getBoolean((String) KevaStores.saveLocalDefaultOffKey.getValue(), false);
                        // This is a one-time default-off step. If the publish service requests it
                        // and the Keva flag is not yet set, the flag is stored and the code is
                        // reset to 0, leaving save-local unchecked. On any later construction the
                        // flag is true, so a stored 1 checks save-local and may show the
                        // moderation tip.
                        if (disableDefault && !isHasUserChecked) {
                            ((Keva) KevaStores.primaryStore.getValue())
                                    .storeBoolean((String) KevaStores.saveLocalDefaultOffKey.getValue(),
                                            true);
                            SettingsHolder8.settings.saveUploadTypePref().setValue(0);
                        } else {
                            this.saveLocalView.setChecked(true);
                            showModerationTip(true);
                        }
                    }
                    break;
                case 11:
                    // A stored choice whose channel is unavailable is reset to 0 instead of being
                    // checked; case 7 below does the same.
                    if (!isLineEnable) {
                        SettingsHolder8.settings.saveUploadTypePref().setValue(0);
                    } else if (lineView != null) {
                        this.lineView.setChecked(true);
                    }
                    break;
                case 7:
                    if (!isMessengerEnable) {
                        SettingsHolder8.settings.saveUploadTypePref().setValue(0);
                    } else if (messengerView != null) {
                        this.messengerView.setChecked(true);
                    }
                    break;
                default:
                    // Code 0, or any unknown code, leaves nothing selected.
                    if (this.radioGroup != null) {
                        this.radioGroup.clearCheck();
                    }
                    break;
            }

            // 私密条件下不可选中line、messenger
            if ((Boolean) SharePrefCache.inst().getIsAwemePrivate().getValue()) {
                // This runs after the switch, so a cfr or cg3 check restored above is cleared
                // again while private. The checked-change listener is not attached yet, so the
                // stored code is kept.
                syncAvailability(true);
            }
            // Sets the title from whatever option the reconciliation left checked.
            updateTitleText(radioGroup.getCheckedRadioButtonId());
        }

        if (lineView != null) {
            // The click listeners and the checked-change listener are attached only after the
            // initial state is set, so the setChecked calls above never reach
            // SaveOptionCheckListener or cancel synthesis. The casts require this instance to be a
            // SilentSharePanel.
            ViewUtils5.setOnClickListener(lineView, new ACListenerS147S0100000_29((SilentSharePanel) this, 79));
        }

        if (messengerView != null) {
            ViewUtils5.setOnClickListener(messengerView, new ACListenerS147S0100000_29((SilentSharePanel) this, 80));
        }

        if (saveLocalView != null) {
            ViewUtils5.setOnClickListener(saveLocalView, new ACListenerS147S0100000_29((SilentSharePanel) this, 81));
        }

        if (radioGroup != null) {
            ViewUtils5.setOnCheckedChangeListener(radioGroup, new SaveOptionCheckListener((SilentSharePanel) this));
        }


    }

    public final boolean isSaveAtPostEnabled() {
        // Reads a remote switch that defaults to false. When it is on, save-local is hidden, the
        // stored code is reset to 0, and false is returned.
        boolean disableSaveAtPost = SettingsManager.getInstance().getBooleanValue("disable_save_at_post", false);

        if (disableSaveAtPost) {
            if (saveLocalView != null) {
                ViewUtils5.setVisibility(saveLocalView, GONE);
            }
            SettingsHolder8.settings.saveUploadTypePref().setValue(0);
            return false;
        }
        return true;
    }

    public final boolean isSaveUploadVideoEnabled() {
        boolean enableSaveUploadVideo = ServiceManager.get().getService(IExternalService.class)
                .configService()
                .avsettingsConfig()
                .enableSaveUploadVideo();

        if (!enableSaveUploadVideo) {
            if (saveLocalView != null) {
                ViewUtils5.setVisibility(saveLocalView, GONE);
            }
            SettingsHolder8.settings.saveUploadTypePref().setValue(0);
            return false;
        }
        return true;
    }


    public final boolean isLineAvailable() {
        // Creates a channel only to ask whether it is available. A null channel counts as
        // unavailable and hides the cfr option.
        ShareChannel shareChannel = ShareChannelCreator.createChannel("line",
                null,
                null, 6);
        boolean isLineAvailable = shareChannel != null && shareChannel.isAvailable(getContext());

        if (!isLineAvailable) {
            ViewUtils5.setVisibility(lineView, GONE);
            return false;
        }
        return true;
    }

    public final boolean isMessengerAvailable() {
        // Unlike the cfr check, this channel comes from ShareChannelRegistry, using a context
        // built around getActivityProvider.
        ChannelContext channelContext = new ChannelContext(getActivityProvider(),
                null);
        ShareChannel shareChannel = ShareChannelRegistry.getChannel("messenger",
                channelContext);

        boolean isMessengerAvailable
                = shareChannel != null && shareChannel.isAvailable(getContext());
        if (!isMessengerAvailable) {
            ViewUtils5.setVisibility(messengerView, GONE);
            return false;
        }
        return true;
    }


    private ActivityProviderSource getActivityProvider() {
        // Returns a new provider on each call; it resolves the Activity only when get() is called.
        return new ActivityProvider4(SaveOptionView.this);
    }

    public void bindTitleView(View root) {
        this.titleView = (TextView) root.findViewById(R.id.w92);
    }

    @Override
    public void setPrivacyStatus(int status) {
        // Only status 1 means private; every other value unlocks the cfr and cg3 options.
        boolean bp = status == 1;
        // The flag is written before syncAvailability runs. That way, when check(-1) fires
        // SaveOptionCheckListener with -1, the listener sees the account as private and keeps the
        // stored code. For example, with 11 stored, setPrivacyStatus(1) clears cfr but keeps 11,
        // and setPrivacyStatus(0) then checks cfr again.
        SharePrefCache.inst().getIsAwemePrivate().setValue(bp);
        ShareDependServiceImpl.getInstance().updatePrivateSetting(getContext(), bp);

        syncAvailability(bp);
    }

    public int getLayoutResId() {
        if (layoutType
                == 0) {
            return R.layout.fcs;
        }
        return R.layout.fbs;
    }

    @Override
    public final void setClickListener(SharePanelClickCallback clickCallback) {
        this.clickListener = clickCallback;
    }


    @Override
    public final void onShow() {
    }

    @Override
    public final void onHide() {
    }

    @Override
    public final void onDestroy() {
    }

    @Override
    public void setSaveLocalEnabled(boolean enabled) {
        ViewUtils5.setVisibility(saveLocalView, enabled ? VISIBLE : GONE);
    }

    @Override
    public void setSaveLocalChecked(boolean checked) {
        // Keeps the box and the group consistent. Unchecking clears the group only when cir is the
        // checked id, so an existing cfr or cg3 choice survives setSaveLocalChecked(false).
        if (saveLocalView != null) {
            saveLocalView.setChecked(checked);
        }
        if (radioGroup != null) {
            if (checked) {
                radioGroup.check(R.id.cir);
            } else if (radioGroup.getCheckedRadioButtonId() == R.id.cir) {
                radioGroup.clearCheck();
            }
        }
    }

    /**
     * 取消合成一次
     */
    public final void cancelSynthesisOnce(String reason) {
        // Only the first reason reaches publishService. For example, choosing cfr and then cir
        // sends only the cfr reason.
        if (!synthesisCancelled) {
            synthesisCancelled = true;
            publishService.cancelSynthesis(getContext(), reason);
        }
    }

    public void setSilentShareChannelDrawable(Context context) {
        // None of these locals is null-checked below, so all three options must exist in the
        // inflated layout.
        View saveLocalView = this.saveLocalView;
        View lineIconView = this.lineView;
        View messengerIconView = this.messengerView;
        int iconSize = this.iconSize;
        int innerIconSize = this.innerIconSize;
        StateListDrawable saveLocalStateListDrawable = new StateListDrawable();
        // The unchecked look is the down-arrow icon tinted with a0z at innerIconSize dp square,
        // over a bq background of iconSize dp with a 50 dp corner radius.
        IconDrawableBuilder cancelIconDrawableBuilder = new IconDrawableBuilder();
        cancelIconDrawableBuilder.iconRes = R.raw.icon_arrow_to_down;
        cancelIconDrawableBuilder.tintColorAttr = R.attr.a0z;
        cancelIconDrawableBuilder.width = DimensionUtils2.roundToInt(DpConverter2.dpToPx(innerIconSize));
        cancelIconDrawableBuilder.height = DimensionUtils2.roundToInt(DpConverter2.dpToPx(innerIconSize));
        TuxIconDrawable cancelDrawable = cancelIconDrawableBuilder.build(context);

        GradientDrawableBuilder cancelBgDrawableBuilder = new GradientDrawableBuilder();
        cancelBgDrawableBuilder.defaultColor = R.attr.bq;
        cancelBgDrawableBuilder.width = DimensionUtils2.roundToInt(DpConverter2.dpToPx(iconSize));
        cancelBgDrawableBuilder.height = DimensionUtils2.roundToInt(DpConverter2.dpToPx(iconSize));
        cancelBgDrawableBuilder.cornerRadius = DpConverter2.dpToPx(50);
        Drawable cancelBgDrawable = cancelBgDrawableBuilder.build(context);
        LayerDrawable offStateDrawable = RtlUtils4.layerOf(cancelDrawable, cancelBgDrawable);

        // The checked look uses the same icon and sizes, with tint e5 and background zd.
        IconDrawableBuilder primaryIconDrawableBuilder = new IconDrawableBuilder();
        primaryIconDrawableBuilder.iconRes = R.raw.icon_arrow_to_down;
        primaryIconDrawableBuilder.tintColorAttr = R.attr.e5;
        primaryIconDrawableBuilder.width = DimensionUtils2.roundToInt(DpConverter2.dpToPx(innerIconSize));
        primaryIconDrawableBuilder.height = DimensionUtils2.roundToInt(DpConverter2.dpToPx(innerIconSize));
        TuxIconDrawable primaryDrawable = primaryIconDrawableBuilder.build(context);

        GradientDrawableBuilder primaryBgDrawableBuilder = new GradientDrawableBuilder();
        primaryBgDrawableBuilder.defaultColor = R.attr.zd;
        primaryBgDrawableBuilder.width = DimensionUtils2.roundToInt(DpConverter2.dpToPx(iconSize));
        primaryBgDrawableBuilder.height = DimensionUtils2.roundToInt(DpConverter2.dpToPx(iconSize));
        primaryBgDrawableBuilder.cornerRadius = DpConverter2.dpToPx(50);
        Drawable primaryBgDrawable = primaryBgDrawableBuilder.build(context);
        LayerDrawable onStateDrawable = RtlUtils4.layerOf(primaryDrawable, primaryBgDrawable);

        // StateListDrawable uses the first entry that matches. Unchecked and checked are tested
        // first, and the empty state set added last acts as the fallback.
        saveLocalStateListDrawable.addState(new int[]{-android.R.attr.state_checked}, offStateDrawable);
        saveLocalStateListDrawable.addState(new int[]{android.R.attr.state_checked}, onStateDrawable);
        saveLocalStateListDrawable.addState(new int[]{}, offStateDrawable);
        saveLocalView.setBackground(saveLocalStateListDrawable);

        // The other two options get their backgrounds from RadioDrawableFactory, each with its own
        // icon pair and the raw dp field values.
        lineIconView.setBackground(RadioDrawableFactory.create(context, R.raw.icon_line,
                R.raw.icon_color_line_circle, iconSize, innerIconSize));
        messengerIconView.setBackground(RadioDrawableFactory.create(context, R.raw.icon_messenger,
                R.raw.icon_color_messenger_circle, iconSize, innerIconSize));
    }

    public final void syncAvailability(boolean isAwemePrivate) {
        // Defined up front and run after both branches, so the title follows the group's final
        // check.
        Runnable refreshBlock = new Runnable() {
            @Override
            public final void run() {
                updateTitleText(radioGroup.getCheckedRadioButtonId());
            }
        };

        // While private, cfr and cg3 cannot be checked, and the group is cleared if either one is
        // checked; save-local is left alone. check(-1) notifies any attached checked-change
        // listener with -1.
        if (isAwemePrivate) {
            if (radioGroup != null) {
                int checkId = radioGroup.getCheckedRadioButtonId();
                if (lineView != null) {
                    lineView.setCanChecked(false);
                }
                if (messengerView != null) {
                    messengerView.setCanChecked(false);
                }
                // line or messenger selected: clear the selection
                if (lineView != null && messengerView != null
                        && (checkId == lineView.getId() || checkId == messengerView.getId())) {
                    radioGroup.check(-1);
                }
            }
        } else if (radioGroup != null) {
            // When not private, both options are unlocked and a stored 11 or 7 is restored by
            // checking that option. A stored 1 or 0 leaves the current check as it is. Restoring
            // requires both views to be present.
            int saveType = (Integer) SettingsHolder8.settings.saveUploadTypePref().getValue();
            if (lineView != null) {
                lineView.setCanChecked(true);
            }
            if (messengerView != null) {
                messengerView.setCanChecked(true);
            }
            if (lineView != null && messengerView != null) {
                if (saveType == 11) {
                    // restore the saved choice
                    lineView.setChecked(true);
                } else if (saveType == 7) {
                    // restore the saved choice
                    messengerView.setChecked(true);
                }
            }
        }
        // update title text
        refreshBlock.run();
    }

    @Override
    public void setSyncIconSize(int iconSize) {
        // The iconSize parameter here hides the field and is used directly as a pixel width and
        // height. It is written into the existing LayoutParams of each present option.
        if (lineView != null) {
            ViewGroup.LayoutParams lp = lineView.getLayoutParams();
            lp.width = iconSize;
            lp.height = iconSize;
        }
        if (messengerView != null) {
            ViewGroup.LayoutParams lp = messengerView.getLayoutParams();
            lp.width = iconSize;
            lp.height = iconSize;
        }
        if (saveLocalView != null) {
            ViewGroup.LayoutParams lp = saveLocalView.getLayoutParams();
            lp.width = iconSize;
            lp.height = iconSize;
        }
    }

    public void updateTitleText(int checkedId) {
        // cfr and cg3 format string sii with a channel-name literal; any other id, including -1,
        // uses s_i. titleView must already be bound.
        if (checkedId == R.id.cfr) {
            titleView.setText(getContext().getString(R.string.sii, "Line"));
        } else if (checkedId == R.id.cg3) {
            titleView.setText(getContext().getString(R.string.sii, "Messenger"));
        } else {
            titleView.setText(getContext().getString(R.string.s_i));
        }
    }

    /**
     * A hook called from the constructor after bindTitleView and before the drawables and
     * listeners are set; it is empty here.
     */
    public void onBindView(View root) {
    }

    /**
     * This setter and the two that follow do nothing when no title view was bound.
     */
    @Override
    public void setSyncShareViewTextColor(int color) {
        if (titleView != null) {
            titleView.setTextColor(color);
        }
    }

    @Override
    public void setSyncShareViewTextSize(float textSize) {
        if (titleView != null) {
            titleView.setTextSize(textSize);
        }
    }

    @Override
    public void setSyncShareViewTitle(String titleStr) {
        if (titleView != null) {
            titleView.setText(titleStr);
        }
    }


    @Override
    public void addItemListener(int type, ViewPredicateAdapter filter) {
        switch (type) {
            case -2:
                // 全部选项
                for (int i = 0; i < radioGroup.getChildCount(); i++) {
                    View child = radioGroup.getChildAt(i);
                    if (child instanceof GroupCheckBox) {
                        ((ArrayList) ((GroupCheckBox) child).itemListeners).add(filter);
                    }
                }
                break;
            case 1:
                // 保存到本地
                if (this.saveLocalView != null) {
                    ((ArrayList) this.saveLocalView.itemListeners).add(filter);
                }
                break;
            default:
                break;
        }
    }

    public static void showToast(View view) {
        if (view == null) {
            return;
        }

        // The plugin lookup may return null, in which case ToastBuilder6 is used. Both paths show
        // string qfx anchored on the view.
        IAVPublishPageUIRefactorService spi = (IAVPublishPageUIRefactorService)
                PluggableExtentionKt.pluggableSpi(IAVPublishPageUIRefactorService.class);
        boolean enableCenter = spi == null ? false : spi.enableToastCenter();
        if (enableCenter) {
            ToastBuilder7 toastBuilder = new ToastBuilder7(view);
            toastBuilder.setMessage(R.string.qfx);
            toastBuilder.show();
        } else {
            ToastBuilder6 toastBuilder = new ToastBuilder6(view);
            toastBuilder.setMessage(R.string.qfx);
            toastBuilder.show();
        }
    }

    public final void reportPublishShareClick(String shareTo, boolean isSelected) {

        Object tag = getTag();
        // Reporting needs a Map tag; without one, the method returns before sending any event and
        // also skips onShareConfirmed.
        if (!(tag instanceof Map)) {
            return;
        }

        Map<String, Object> tagMap = (Map<String, Object>) tag;
        // The event name follows the new state: confirm when selected, cancel otherwise. Tag
        // entries that are absent are sent as empty strings.
        String eventName = !isSelected ? "publish_share_cancel" : "publish_share_confirm";

        ParamsBuilder builder = new ParamsBuilder();
        Object obj = tagMap.get("creation_id");

        builder
                .putSanitized("creation_id", toStringOrEmpty(obj))
                .putSanitized("enter_from", toStringOrEmpty(tagMap.get("enter_from")))
                .putSanitized("content_type", toStringOrEmpty(tagMap.get("content_type")))
                .putSanitized("shoot_way", toStringOrEmpty(tagMap.get("shoot_way")))
                .putSanitized("share_to", shareTo);

        EventTracker43.trackEventAll(eventName, builder.params);
        // Choosing "download" sends a second event whose to_status is on or off, based on the same
        // flag.
        if ("download".equals(shareTo)) {
            ParamsBuilder savedWithCaptionBuilder = new ParamsBuilder();
            savedWithCaptionBuilder
                    .putSanitized("creation_id", toStringOrEmpty(tagMap.get("creation_id")))
                    .putSanitized("enter_from", toStringOrEmpty(tagMap.get("enter_from")))
                    .putSanitized("shoot_way", toStringOrEmpty(tagMap.get("shoot_way")))
                    .putSanitized("to_status", isSelected ? "on" : "off")
                    .appendParam(-1, "save_with_captions");

            EventTracker43.trackEventAll("click_react_download_control", savedWithCaptionBuilder.params);
        }

        // The confirmation callback runs after tracking, and only for a selection.
        if (isSelected) {
            onShareConfirmed();
        }
    }

    public static final String toStringOrEmpty(Object value) {
        return value == null ? "" : value.toString();
    }

    public final void showModerationTip(boolean isSaveTypeLocal) {
        // Shown at most once per instance. Beyond that, the tip appears only while the stored Keva
        // count is below 3 (for example, 2 shows it and 3 does not), for a local save, when the
        // publish service's switch is on and the tip view exists.
        if (this.moderationTipShown) {
            return;
        }
        int count = ((Keva) KevaStores.primaryStore.getValue())
                .getInt((String) KevaStores.moderationTipCountKey.getValue(), 0);
        IExternalService extService = ServiceManager.get().getService(IExternalService.class);
        IAVPublishService publishService = extService.publishService();
        boolean isCreatorPrivate = publishService.turnOffSaveLocalAfterModeration();

        if (count < 3 && isSaveTypeLocal && isCreatorPrivate && this.moderationTipView != null) {
            ViewUtils5.updateVisibility(this.moderationTipView, VISIBLE);
            this.moderationTipShown = true;
            ShareChannelFlags.sharePrimary = true;
        }
    }


}
