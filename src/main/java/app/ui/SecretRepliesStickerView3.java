/*
 * Builds the secret-replies sticker view: the constructor inflates the layout and finds its
 * children, and bind then connects them to a lifecycle owner and a sticker state holder. bind
 * makes both text fields display-only, caps the question at 50 characters and loads the current
 * user's avatar. It also paints a rounded background, shows a guidance hint once and subscribes to
 * the sticker's visible, editable and question-text values.
 */
package app.ui;

import Y.AObjectS227S0100000_8;
import Y.AObjectS279S0200000_8;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.lifecycle.LifecycleOwner;

import com.bytedance.keva.Keva;
import com.bytedance.tux.icon.TuxIconView;
import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.aweme.base.ui.SmartAvatarImageView;
import com.ss.android.ugc.aweme.framework.services.IUserService;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.profile.model.User;
import com.ss.android.ugc.aweme.tools.sticker.core.secretreplies.SecretRepliesStickerModel;
import com.ss.android.ugc.tiktok.lite.R;

public final class SecretRepliesStickerView3 extends BaseStickerView2<SecretRepliesStickerModel> {
    /**
     * Persistent key-value store whose flag keeps the guidance hint from reappearing on later
     * binds.
     */
    public final Keva secretRepliesRepo = Keva.getRepo("secret_replies");
    /**
     * Not final: the setter can swap it, but bind only configures whichever field is current at
     * that moment.
     */
    public AltEditText secretReplyQuestionEditText;
    public final AltEditText replyEditText;
    public final SmartAvatarImageView avatarImageView;
    public final TuxIconView iconView;
    public final LinearLayout containerLayout;
    public final TuxTextView guidanceHintView;
    public LifecycleOwner lifecycleOwner;
    /**
     * Stays null until bind stores it; every subscription in bind checks for null.
     */
    public StateHolder9<SecretRepliesStickerModel> stateHolder;

    public final AltEditText getSecretReplyQuestionEditText() {
        return this.secretReplyQuestionEditText;
    }

    public SecretRepliesStickerView3(Context context) {
        super(0, 8, context, null);
        // The value -2 is WRAP_CONTENT and gravity 17 is CENTER, so the sticker sizes to its
        // content and sits centered in a FrameLayout parent.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-2, -2);
        layoutParams.gravity = 17;
        ViewCreationHook.onViewCreated(this);
        setLayoutParams(layoutParams);
        // Inflated with attach set to true, so the children belong to this view and the lookups
        // below search the returned root.
        View root = ViewUtils2.inflate(ViewUtils2.inflaterFrom(context), R.layout.f9z, this, true);
        this.secretReplyQuestionEditText = (AltEditText) root.findViewById(R.id.gzd);
        this.replyEditText = (AltEditText) root.findViewById(R.id.zh0);
        this.avatarImageView = (SmartAvatarImageView) root.findViewById(R.id.b8u);
        this.iconView = (TuxIconView) root.findViewById(R.id.tuu);
        this.containerLayout = (LinearLayout) root.findViewById(R.id.mxu);
        this.guidanceHintView = (TuxTextView) root.findViewById(R.id.zi3);
    }

    public final void setSecretReplyQuestionEditText(AltEditText editText) {
        this.secretReplyQuestionEditText = editText;
    }

    public final void bind(LifecycleOwner lifecycleOwner, StateHolder9<SecretRepliesStickerModel> stateHolder) {
        this.stateHolder = stateHolder;
        this.lifecycleOwner = lifecycleOwner;
        // Sizes the text already present; after this, the watcher refits it on each change.
        StickerUpdater.fitTextSize(this.secretReplyQuestionEditText, 10.0);
        AltEditText questionEditText = this.secretReplyQuestionEditText;
        questionEditText.addTextChangedListener(new MaxLengthTextWatcher(questionEditText));
        // Both fields only display text: they accept no click, focus, cursor or long press.
        questionEditText.setClickable(false);
        questionEditText.setFocusable(false);
        questionEditText.setCursorVisible(false);
        questionEditText.setFocusableInTouchMode(false);
        questionEditText.setLongClickable(false);
        AltEditText replyEditText = this.replyEditText;
        replyEditText.setClickable(false);
        replyEditText.setFocusable(false);
        replyEditText.setCursorVisible(false);
        replyEditText.setFocusableInTouchMode(false);
        replyEditText.setLongClickable(false);
        User curUser = ServiceManager.get().getService(IUserService.class).getCurrentUser();
        // When no current user is returned, the avatar view is left unchanged.
        if (curUser != null) {
            ImageRequest request = ImageLoader.load(ImageUrlFactory.create(curUser.getAvatarThumb()));
            request.targetView = this.avatarImageView;
            ViewUtils2.display(request);
        }
        View view = this.containerLayout;
        GradientDrawable gradientDrawable = new GradientDrawable();
        // Shape 0 is RECTANGLE; with a 24dp corner radius it draws a rounded box.
        gradientDrawable.setShape(0);
        gradientDrawable.setCornerRadius(AccelerometerListener.dpToPx(24));
        Integer color = CastingUserPrivateAccount3.resolveColorAttr(R.attr.e5, getContext());
        // If the color attribute does not resolve, the background has rounded corners but no fill.
        if (color != null) {
            gradientDrawable.setColor(color.intValue());
        }
        view.setBackground(gradientDrawable);
        this.iconView.LIZJ();
        // The flag is stored right after the hint is shown, so the hint appears only on the first
        // bind for this repo.
        if (!this.secretRepliesRepo.getBoolean("has_edit_sticker_guidance_hint_shown", false)) {
            ViewUtils2.setVisibility(this.guidanceHintView, 0);
            this.secretRepliesRepo.storeBoolean("has_edit_sticker_guidance_hint_shown", true);
        }
        // stateHolder is the argument stored above, so a null argument skips all three
        // subscriptions.
        StateFlow3 stateFlow3 = this.stateHolder;
        if (stateFlow3 != null) {
            stateFlow3.select(SecretRepliesVisibleProperty.INSTANCE).observe(this.lifecycleOwner, new AObjectS227S0100000_8(this, 224));
        }
        StateFlow3 stateFlow32 = this.stateHolder;
        if (stateFlow32 != null) {
            stateFlow32.select(SecretRepliesEditableProperty.INSTANCE).observe(this.lifecycleOwner, new AObjectS227S0100000_8(this, 225));
        }
        StateFlow3 stateFlow33 = this.stateHolder;
        if (stateFlow33 != null) {
            stateFlow33.select(QuestionTextProperty.INSTANCE).observe(this.lifecycleOwner, new AObjectS279S0200000_8(stateFlow33, this, 14));
        }
    }
}
