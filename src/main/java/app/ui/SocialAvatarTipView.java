/*
 * Card view that inflates its layout into itself, holds the cover image and three text views, and
 * fills them in setMessageType based on whether the user is new and on FeatureToggle13. With the
 * toggle on, the title is hidden and a non-empty showString overrides the description. With it
 * off, all three texts come from fixed strings and the title is shown. setClickAction wraps the
 * click function in listener layers before installing it; dismissAction is only stored.
 */
package app.ui;

import Y.ACListenerS107S0200000_7;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bytedance.lighten.loader.SmartImageView;
import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.tiktok.lite.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import app.ui.click3.TrackingClickListener;
import clickwrap.ClickListenerWrapper;


    public final class SocialAvatarTipView extends LinearLayout {
        public Function1<? super String, Unit> dismissAction;
        public String showString;
        @NonNull
        public final SmartImageView coverImg;
        @NonNull
        public final TuxTextView titleView;
        @NonNull
        public final TuxTextView descriptionView;
        @NonNull
        public final TuxTextView actionView;

        public SocialAvatarTipView(@NonNull Context context) {
            super(context, null, 0);
            // Inflates with attachToRoot true, so the layout's views become children of this
            // LinearLayout and the findViewById calls below can locate them.
            ViewUtils5.inflate(ViewUtils5.getLayoutInflater(context), R.layout.d6b, this, true);
            this.coverImg = (SmartImageView) this.findViewById(R.id.etv);
            this.titleView = (TuxTextView) this.findViewById(R.id.o20);
            this.descriptionView = (TuxTextView) this.findViewById(R.id.o1r);
            this.actionView = (TuxTextView) this.findViewById(R.id.u5);
            // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height.
            android.widget.LinearLayout.LayoutParams params = new android.widget.LinearLayout.LayoutParams(-1, -2);
            ViewHelper.attach(this);
            this.setLayoutParams((android.view.ViewGroup.LayoutParams) params);
        }

        @NonNull
        public final SmartImageView getCoverImg() {
            return this.coverImg;
        }

        @Nullable
        public final String getShowString() {
            return this.showString;
        }

        public final void setClickAction(@NonNull Function0<Unit> clickAction) {
            View.OnClickListener listener = new ACListenerS107S0200000_7(clickAction, this, 15);
            // ClickListenerWrapper is added only when ClickWrapConfig.enabled is true;
            // TrackingClickListener wraps the result in both cases.
            View.OnClickListener wrappedListener = ClickWrapConfig.enabled ? new ClickListenerWrapper(listener) : listener;
            TrackingClickListener trackingListener = new TrackingClickListener(wrappedListener);
            // When OfflineChecker reports offline, ViewListenerInjector is handed this view before
            // the listener is set.
            if (OfflineChecker.INSTANCE.isOffline()) {
                ViewListenerInjector.INSTANCE.injectViewListener(this);
            }
            // setOnClickListener replaces any earlier listener, so only the last setClickAction
            // call takes effect.
            this.setOnClickListener(trackingListener);
        }

        public final void setDismissAction(@NonNull Function1<? super String, Unit> dismissAction) {
            this.dismissAction = dismissAction;
        }

        public final void setMessageType(boolean isNewUser) {
            if (FeatureToggle13.isEnabled()) {
                TuxTextView view;
                if (isNewUser) {
                    descriptionView.setText(getContext().getString(R.string.imu));
                    actionView.setText(getContext().getString(R.string.tql));
                } else {
                    descriptionView.setText(getContext().getString(R.string.imt));
                    actionView.setText(getContext().getString(R.string.tqp));
                }

                String str = this.getShowString();
                // A non-empty showString overrides the description chosen above, while the action
                // text stays as set.
                if (!(str == null || str.length() == 0)) {
                    view = this.descriptionView;
                    str = this.getShowString();
                    if (str == null) {
                        str = "";
                    }

                    view.setText(str);
                }

                // 8 is View.GONE, so the title takes no space in this layout.
                ViewUtils5.setVisibility((View) this.titleView, 8);
            } else {
                if (isNewUser) {
                    this.titleView.setText(this.getContext().getString(R.string.tqm));
                    this.descriptionView.setText(this.getContext().getString(R.string.tqk));
                    this.actionView.setText(this.getContext().getString(R.string.tql));
                } else {
                    this.titleView.setText(this.getContext().getString(R.string.tqn));
                    this.descriptionView.setText(this.getContext().getString(R.string.tqo));
                    // Both branches use the same action string; only the title and description
                    // depend on isNewUser.
                    this.actionView.setText(this.getContext().getString(R.string.tql));
                }

                // 0 is View.VISIBLE, which brings the title back if an earlier call hid it.
                ViewUtils5.setVisibility((View) this.titleView, 0);
            }

        }

        public final void setShowString(@Nullable String showString) {
            // Read by setMessageType only when FeatureToggle13 is enabled, so set it before
            // calling setMessageType.
            this.showString = showString;
        }
}
