/*
 * Redraws the profile-edit social avatar status banner each time a SocialAvatarCreationStatus
 * arrives from a flow. emit first hides all six views and treats UPLOADING as IN_QUEUE. In most
 * states it then passes the new state to the fragment through updateSocialStatusBanner and shows
 * and styles only the views that state needs: two text lines when queued, a spinner with the
 * minutes left while generating, a warning icon on failure, the finished avatar on success, or an
 * inline AI-self popup in the fragment's root view. DELETED, and SUCCESSFUL once reviewed, reload
 * the profile instead. Any view field may be null, and every use checks it.
 */
package app.ui;

import Y.ACListenerS131S0100000_12;

import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.bytedance.lighten.loader.SmartImageView;
import com.bytedance.mt.protector.impl.UriProtector;
import com.bytedance.tux.icon.TuxIconView;
import com.bytedance.tux.input.TuxTextView;
import com.bytedance.tux.status.loading.TuxSpinner;
import com.ss.android.ugc.profile.business.ur.ui.MusProfileEditFragment;
import com.ss.android.ugc.tiktok.lite.R;
import com.ss.android.ugc.ur.socialavatar.SocialAvatarAISelfCompatibilityConfig;

import java.util.concurrent.TimeUnit;

import kotlin.Unit;

public final class SocialStatusBannerBinder<T> implements FlowCollector {
    /**
     * This frame is resized per state: a 16 dp square for progress and failure, a 24 dp square for
     * a finished avatar. The size is applied only when its params are FrameLayout.LayoutParams.
     */
    public final FrameLayout bannerLayout;
    public final TuxSpinner spinner;
    public final AvatarImageView6 avatarView;
    public final TuxIconView iconView;
    public final TuxTextView titleView;
    public final TuxTextView subtitleView;
    public final MusProfileEditFragment fragment;

    public SocialStatusBannerBinder(FrameLayout bannerLayout,
                                     TuxSpinner spinner,
                                     AvatarImageView6 avatarView,
                                     TuxIconView iconView,
                                     TuxTextView titleView,
                                     TuxTextView subtitleView,
                                     MusProfileEditFragment fragment) {
        this.bannerLayout = bannerLayout;
        this.spinner = spinner;
        this.avatarView = avatarView;
        this.iconView = iconView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.fragment = fragment;
    }

    /**
     * Returns Unit.INSTANCE on every path without suspending, so collection moves straight on to
     * the next status. A null status leaves the whole banner hidden.
     */
    @Override
    public Object emit(Object socialStatusInfo, Continuation continuation) {
        // The cast accepts only a SocialAvatarCreationStatus or null, and any other value throws
        // ClassCastException.
        SocialAvatarCreationStatus status = (SocialAvatarCreationStatus) socialStatusInfo;
        StringBuilderUtils.logInfo(StringBuilderUtils.newBuilder().append("showSocialStatusProgressBanner, receive progress as ").append((Object) status));
        // Everything is hidden first (8 is View.GONE) so that views shown for an earlier status do
        // not linger. Each case below then shows only what it needs, with 0 meaning View.VISIBLE.
        FrameLayout frameLayout = this.bannerLayout;
        if (frameLayout != null) {
            ViewUtils5.setFrameVisibility(8, frameLayout);
        }
        TuxSpinner tuxSpinner = this.spinner;
        if (tuxSpinner != null) {
            ViewUtils5.setSpinnerVisibility(tuxSpinner, 8);
        }
        AvatarImageView6 avatarImageView6 = this.avatarView;
        if (avatarImageView6 != null) {
            ViewUtils5.setAvatarVisibility(avatarImageView6, 8);
        }
        TuxIconView tuxIconView = this.iconView;
        if (tuxIconView != null) {
            ViewUtils5.setIconVisibility(tuxIconView, 8);
        }
        TuxTextView tuxTextView = this.titleView;
        if (tuxTextView != null) {
            ViewUtils5.setTextVisibility(tuxTextView, 8);
        }
        TuxTextView tuxTextView2 = this.subtitleView;
        if (tuxTextView2 != null) {
            ViewUtils5.setTextVisibility(tuxTextView2, 8);
        }

        // An upload in progress is shown as queued
        SocialAvatarStatus generationStatus = (status != null ? status.generationStatus : null) == SocialAvatarStatus.UPLOADING
            ? SocialAvatarStatus.IN_QUEUE
            : (status != null ? status.generationStatus : null);
        // Logs the mapped state, which differs from the raw status logged above only for
        // UPLOADING.
        StringBuilderUtils.logInfo(StringBuilderUtils.newBuilder().append("showSocialStatusProgressBanner, receive progressState as ").append((Object) generationStatus));

        // A null state, from either a null status or a status with no generation state, skips the
        // switch and leaves all views hidden.
        if (generationStatus != null) {
            switch (generationStatus) {
                case IN_QUEUE:
                    // The queued state shows no frame, spinner, icon or avatar: only the title
                    // with a 16 dp start margin and the subtitle below it.
                    MusProfileEditFragment.updateSocialStatusBanner(this.fragment, generationStatus, false, true, 2);
                    TuxTextView tuxTextView3 = this.titleView;
                    if (tuxTextView3 != null) {
                        MusProfileEditFragment musProfileEditFragment = this.fragment;
                        ViewUtils5.setTextVisibility(tuxTextView3, 0);
                        tuxTextView3.setTextColorRes(R.attr.a0r);
                        tuxTextView3.setText(musProfileEditFragment.getString(R.string.dod));
                        ViewGroup.LayoutParams layoutParams = tuxTextView3.getLayoutParams();
                        ViewGroup.MarginLayoutParams marginLayoutParams = null;
                        // The margin changes only when the title's params are
                        // LinearLayout.LayoutParams. Otherwise null is passed to
                        // setLayoutParamsSafe.
                        if (layoutParams instanceof LinearLayout.LayoutParams) {
                            marginLayoutParams = (ViewGroup.MarginLayoutParams) layoutParams;
                            if (marginLayoutParams != null) {
                                marginLayoutParams.setMarginStart(DimensionUtils2.toPx(DpConverter2.toDp(16)));
                            }
                        }
                        ViewUtils5.setLayoutParamsSafe(tuxTextView3, marginLayoutParams);
                    }
                    TuxTextView tuxTextView4 = this.subtitleView;
                    // The subtitle uses font 51 here and while generating, but font 52 in the
                    // success and failure banners.
                    if (tuxTextView4 != null) {
                        MusProfileEditFragment musProfileEditFragment2 = this.fragment;
                        ViewUtils5.setTextVisibility(tuxTextView4, 0);
                        tuxTextView4.setTextColorRes(R.attr.a0t);
                        tuxTextView4.setTuxFont(51);
                        tuxTextView4.setText(musProfileEditFragment2.getString(R.string.dnt));
                    }
                    break;
                // Both generation states draw the same banner: a 16 dp frame with the spinner, a
                // title inset 40 dp, and a subtitle giving the minutes left.
                case GENERATING:
                case REGENERATING:
                    MusProfileEditFragment.updateSocialStatusBanner(this.fragment, generationStatus, false, true, 2);
                    FrameLayout frameLayout8 = this.bannerLayout;
                    if (frameLayout8 != null) {
                        ViewUtils5.setFrameVisibility(0, frameLayout8);
                    }
                    View progressView = this.bannerLayout;
                    Object progressLP = progressView != null ? progressView.getLayoutParams() : null;
                    // Params of any other type are dropped, so the resize is skipped and null is
                    // passed on to setFrameLayoutParams.
                    if (!(progressLP instanceof FrameLayout.LayoutParams)) {
                        progressLP = null;
                    }
                    FrameLayout.LayoutParams progressFlp = (FrameLayout.LayoutParams) progressLP;
                    if (progressFlp != null) {
                        progressFlp.width = DimensionUtils2.toPx(DpConverter2.toDp(16));
                        progressFlp.height = DimensionUtils2.toPx(DpConverter2.toDp(16));
                    }
                    FrameLayout frameLayout9 = this.bannerLayout;
                    if (frameLayout9 != null) {
                        ViewUtils5.setFrameLayoutParams(frameLayout9, progressFlp);
                    }
                    FrameLayout frameLayout10 = this.bannerLayout;
                    if (frameLayout10 != null) {
                        // The frame is made visible again after its params are set, as it was at
                        // the start of this case.
                        ViewUtils5.setFrameVisibility(0, frameLayout10);
                    }
                    TuxSpinner tuxSpinner2 = this.spinner;
                    if (tuxSpinner2 != null) {
                        ViewUtils5.setSpinnerVisibility(tuxSpinner2, 0);
                    }
                    TuxTextView tuxTextView9 = this.titleView;
                    if (tuxTextView9 != null) {
                        MusProfileEditFragment musProfileEditFragment8 = this.fragment;
                        ViewUtils5.setTextVisibility(tuxTextView9, 0);
                        tuxTextView9.setTextColorRes(R.attr.a0r);
                        tuxTextView9.setText(musProfileEditFragment8.getString(R.string.dnw));
                        ViewGroup.LayoutParams layoutParams6 = tuxTextView9.getLayoutParams();
                        ViewGroup.MarginLayoutParams marginLayoutParams4 = null;
                        if (layoutParams6 instanceof LinearLayout.LayoutParams) {
                            marginLayoutParams4 = (ViewGroup.MarginLayoutParams) layoutParams6;
                            if (marginLayoutParams4 != null) {
                                marginLayoutParams4.setMarginStart(DimensionUtils2.toPx(DpConverter2.toDp(40)));
                            }
                        }
                        ViewUtils5.setLayoutParamsSafe(tuxTextView9, marginLayoutParams4);
                    }
                    // Minutes left, rounded up; the progress estimate is used unless it is zero
                    int remainingMinutes = 0;
                    if (status != null) {
                        Long remainingMillis = null;
                        GenerationProgress progress = status.progress;
                        // A progress estimate of exactly 0 ms counts as missing, and the code
                        // falls back to timeEstimate. If neither value is present,
                        // remainingMinutes stays 0.
                        if (progress != null && progress.remainingTimeMillis != 0L) {
                            remainingMillis = progress.remainingTimeMillis;
                        } else if (status.timeEstimate != null) {
                            remainingMillis = status.timeEstimate.durationMillis;
                        }
                        if (remainingMillis != null) {
                            // Whole minutes are truncated before one is added. So 90,000 ms gives
                            // 1 + 1 = 2, 30,000 ms gives 1, and an exact 120,000 ms gives 3.
                            remainingMinutes = (int) TimeUnit.MILLISECONDS.toMinutes(remainingMillis) + 1;
                        }
                    }
                    TuxTextView tuxTextView10 = this.subtitleView;
                    if (tuxTextView10 != null) {
                        ViewUtils5.setTextVisibility(tuxTextView10, 0);
                        tuxTextView10.setTextColorRes(R.attr.a0t);
                        tuxTextView10.setTuxFont(51);
                        // The count both picks the plural form and fills the format argument, so a
                        // missing estimate is shown as 0.
                        tuxTextView10.setText(tuxTextView10.getContext().getResources()
                                .getQuantityString(R.plurals.bu, remainingMinutes, remainingMinutes));
                    }
                    break;
                // The banner stays fully hidden here, and only the profile is reloaded.
                case DELETED:
                    this.fragment.reloadProfile();
                    break;
                case SUCCESSFUL:
                    // status cannot be null here, because a non-null state was read from it. An
                    // unreviewed success draws either the inline popup or the finished-avatar
                    // banner.
                    if (!status.hasReviewed) {
                        boolean shouldShowPopup = SocialAvatarAISelfCompatibilityConfig.isAiSelfCompatibilityEnabled()
                                && status.isAISelfSideTask;

                        // The popup path needs both the AI-self compatibility switch and an
                        // AI-self side task. Every other unreviewed success gets the
                        // finished-avatar banner.
                        if (shouldShowPopup) {
                            // Without a preview URL nothing is drawn, and every banner view stays
                            // hidden.
                            String avatarUrl = status.socialAvatarPreviewUrl;
                            if (avatarUrl != null) {
                                MusProfileEditFragment musProfileEditFragment3 = this.fragment;
                                // Two stored values limit the popup: it stops once the notice has
                                // been clicked, or after three showings. For example, a stored
                                // count of 2 passes the check and is raised to 3, and the next
                                // success, with a count of 3, skips the popup.
                                boolean hasClicked = ProfileAvatarPopupHelper.getKeva().getBoolean("edit_profile_inline_notice_has_clicked", false);
                                boolean isCountLessThanThree = ProfileAvatarPopupHelper.getKeva().getInt("edit_profile_inline_notice_show_times", 0) < 3;

                                if (!hasClicked && isCountLessThanThree) {
                                    // With no root view the popup is skipped, and the show count
                                    // is not raised.
                                    View bannerView = musProfileEditFragment3.rootView;
                                    if (bannerView != null) {
                                        CurvedAvatarView avatar = (CurvedAvatarView) bannerView.findViewById(R.id.t9t);
                                        SmartImageView rotatedSphereAvatar = (SmartImageView) bannerView.findViewById(R.id.t9s);
                                        TuxIconView closeIcon = (TuxIconView) bannerView.findViewById(R.id.dq0);

                                        // Shows the popup without a pressed foreground, attaches
                                        // an EditProfileBannerClickListener built from the
                                        // fragment, the root view and the state, and logs a "show"
                                        // event.
                                        ViewUtils5.setVisibility(0, bannerView);
                                        ViewTouchUtils.setPressedForeground(bannerView, 0.0f);
                                        ViewUtils5.setOnAttachListener(new EditProfileBannerClickListener(musProfileEditFragment3, bannerView, generationStatus), bannerView);
                                        SocialAvatarEventLogger.logAiSelfPopupBanner("show");

                                        // The preview avatar is drawn as a 35.2 dp square at the
                                        // given width ratio. If it has no params, null is set back
                                        // on it.
                                        avatar.setAvatarWidthRatio(0.9090909f);
                                        ViewGroup.LayoutParams layoutParams2 = avatar.getLayoutParams();
                                        if (layoutParams2 != null) {
                                            layoutParams2.width = DimensionUtils2.toPx(DpConverter2.toDp(35.2d));
                                            layoutParams2.height = DimensionUtils2.toPx(DpConverter2.toDp(35.2d));
                                        } else {
                                            layoutParams2 = null;
                                        }
                                        ViewAttachTracker.tagView(avatar);
                                        avatar.setLayoutParams(layoutParams2);

                                        // Loads the preview URL into the avatar as an ARGB_8888
                                        // bitmap, reporting through an ImageBackgroundListener.
                                        ImageRequestBuilder builder = ImageRequestFactory4.fromUrl(avatarUrl);
                                        builder.bitmapConfig = Bitmap.Config.ARGB_8888;
                                        builder.target = avatar;
                                        builder.loadSafelyWithCallback(new ImageBackgroundListener(1));

                                        // The rotated sphere gets a solid fill of the theme
                                        // colour, passed as the placeholder drawable of a request
                                        // that retries on error. This step is skipped when the
                                        // attribute does not resolve.
                                        Integer bgColor = ThemeAttrResolver2.resolveAttr(R.attr.zc, rotatedSphereAvatar.getContext());
                                        if (bgColor != null) {
                                            int colorValue = bgColor.intValue();
                                            ImageRequestBuilder solidRequest = ImageRequestFactory4.fromUrl("");
                                            solidRequest.placeholderDrawable = new ColorDrawable(colorValue);
                                            solidRequest.retryOnError = true;
                                            solidRequest.target = rotatedSphereAvatar;
                                            ViewUtils5.loadImageRequest(solidRequest);
                                        }

                                        MusProfileEditFragment fragCopy = this.fragment;
                                        // Sets the close icon's click listener, which is built
                                        // from the fragment.
                                        ViewUtils5.setClickListenerSafe(closeIcon, new ACListenerS131S0100000_12(fragCopy, 289));

                                        // Records this showing by reading the stored count again
                                        // and storing that value plus one.
                                        ProfileAvatarPopupHelper.getKeva().storeInt("edit_profile_inline_notice_show_times",
                                                ProfileAvatarPopupHelper.getKeva().getInt("edit_profile_inline_notice_show_times", 0) + 1);
                                    }
                                }
                            }
                        } else {
                            // The finished-avatar banner is a 24 dp frame holding the avatar
                            // image, a title inset 46 dp, and a subtitle in font 52 with the a10
                            // colour.
                            MusProfileEditFragment.updateSocialStatusBanner(this.fragment, generationStatus, true, false, 4);
                            FrameLayout frameLayout2 = this.bannerLayout;
                            if (frameLayout2 != null) {
                                ViewUtils5.setFrameVisibility(0, frameLayout2);
                            }
                            Object layoutParams3 = null;
                            View bannerView2 = this.bannerLayout;
                            if (bannerView2 != null) {
                                layoutParams3 = bannerView2.getLayoutParams();
                            }
                            if (!(layoutParams3 instanceof FrameLayout.LayoutParams)) {
                                layoutParams3 = null;
                            }
                            FrameLayout.LayoutParams frameLayoutParams = (FrameLayout.LayoutParams) layoutParams3;
                            if (frameLayoutParams != null) {
                                frameLayoutParams.width = DimensionUtils2.toPx(DpConverter2.toDp(24));
                                frameLayoutParams.height = DimensionUtils2.toPx(DpConverter2.toDp(24));
                            }
                            String avatarUrlStr = status.avatarUrl;
                            // A null avatarUrl still shows the avatar view below, but no image
                            // request is made.
                            Uri avatarUri = avatarUrlStr != null ? UriProtector.parse(avatarUrlStr) : null;
                            FrameLayout frameLayout3 = this.bannerLayout;
                            if (frameLayout3 != null) {
                                ViewUtils5.setFrameLayoutParams(frameLayout3, frameLayoutParams);
                            }
                            FrameLayout frameLayout4 = this.bannerLayout;
                            if (frameLayout4 != null) {
                                ViewUtils5.setFrameVisibility(0, frameLayout4);
                            }
                            AvatarImageView6 avatarImageView62 = this.avatarView;
                            if (avatarImageView62 != null) {
                                ViewUtils5.setAvatarVisibility(avatarImageView62, 0);
                                if (avatarUri != null) {
                                    ImageRequestBuilder uriRequest = ImageRequestFactory4.fromUri(avatarUri);
                                    uriRequest.target = avatarImageView62;
                                    ViewUtils5.loadImageRequest(uriRequest);
                                }
                            }
                            TuxTextView tuxTextView5 = this.titleView;
                            if (tuxTextView5 != null) {
                                MusProfileEditFragment musProfileEditFragment4 = this.fragment;
                                ViewUtils5.setTextVisibility(tuxTextView5, 0);
                                tuxTextView5.setTextColorRes(R.attr.a0r);
                                tuxTextView5.setText(musProfileEditFragment4.getString(R.string.doe));
                                ViewGroup.LayoutParams layoutParams4 = tuxTextView5.getLayoutParams();
                                ViewGroup.MarginLayoutParams marginLayoutParams2 = null;
                                if (layoutParams4 instanceof LinearLayout.LayoutParams) {
                                    marginLayoutParams2 = (ViewGroup.MarginLayoutParams) layoutParams4;
                                    if (marginLayoutParams2 != null) {
                                        marginLayoutParams2.setMarginStart(DimensionUtils2.toPx(DpConverter2.toDp(46)));
                                    }
                                }
                                ViewUtils5.setLayoutParamsSafe(tuxTextView5, marginLayoutParams2);
                            }
                            TuxTextView tuxTextView6 = this.subtitleView;
                            if (tuxTextView6 != null) {
                                MusProfileEditFragment musProfileEditFragment5 = this.fragment;
                                ViewUtils5.setTextVisibility(tuxTextView6, 0);
                                tuxTextView6.setTuxFont(52);
                                tuxTextView6.setTextColorRes(R.attr.a10);
                                tuxTextView6.setText(musProfileEditFragment5.getString(R.string.di));
                            }
                        }
                    } else {
                        // A reviewed success needs no banner, so the profile is reloaded and all
                        // views stay hidden.
                        this.fragment.reloadProfile();
                    }
                    break;
                // The failure banner is drawn only until the stored
                // has_clicked_failure_push_profile_edit flag is set. After that the banner stays
                // hidden.
                case FAILED:
                    if (!ProfileAvatarPopupHelper.getKeva().getBoolean("has_clicked_failure_push_profile_edit", false)) {
                        MusProfileEditFragment.updateSocialStatusBanner(this.fragment, generationStatus, false, true, 2);
                        FrameLayout frameLayout5 = this.bannerLayout;
                        if (frameLayout5 != null) ViewUtils5.setFrameVisibility(0, frameLayout5);

                        View frameView = this.bannerLayout;
                        Object frameLP = frameView != null ? frameView.getLayoutParams() : null;
                        if (!(frameLP instanceof FrameLayout.LayoutParams)) {
                            frameLP = null;
                        }
                        FrameLayout.LayoutParams flp = (FrameLayout.LayoutParams) frameLP;
                        if (flp != null) {
                            flp.width = DimensionUtils2.toPx(DpConverter2.toDp(16));
                            flp.height = DimensionUtils2.toPx(DpConverter2.toDp(16));
                        }

                        FrameLayout frameLayout6 = this.bannerLayout;
                        if (frameLayout6 != null) {
                            ViewUtils5.setFrameLayoutParams(frameLayout6, flp);
                        }
                        FrameLayout frameLayout7 = this.bannerLayout;
                        if (frameLayout7 != null) ViewUtils5.setFrameVisibility(0, frameLayout7);

                        // A 16 dp exclamation icon, tinted a0v like the title, marks the failure.
                        TuxIconView iconVw = this.iconView;
                        if (iconVw != null) {
                            ViewUtils5.setIconVisibility(iconVw, 0);
                            iconVw.setIconRes(R.raw.icon_exclamation_mark_circle_fill);
                            iconVw.setTintColorRes(R.attr.a0v);
                            iconVw.setIconWidth(DimensionUtils2.toPx(DpConverter2.toDp(16)));
                            iconVw.setIconHeight(DimensionUtils2.toPx(DpConverter2.toDp(16)));
                        }

                        TuxTextView tuxTextView7 = this.titleView;
                        if (tuxTextView7 != null) {
                            MusProfileEditFragment musProfileEditFragment6 = this.fragment;
                            ViewUtils5.setTextVisibility(tuxTextView7, 0);
                            tuxTextView7.setTextColorRes(R.attr.a0v);
                            tuxTextView7.setText(musProfileEditFragment6.getString(R.string.doa));
                            ViewGroup.LayoutParams layoutParams5 = tuxTextView7.getLayoutParams();
                            ViewGroup.MarginLayoutParams marginLayoutParams3 = null;
                            // The failure title is inset 36 dp, but only when its params are
                            // LinearLayout.LayoutParams.
                            if (layoutParams5 instanceof LinearLayout.LayoutParams) {
                                marginLayoutParams3 = (ViewGroup.MarginLayoutParams) layoutParams5;
                                if (marginLayoutParams3 != null) {
                                    marginLayoutParams3.setMarginStart(DimensionUtils2.toPx(DpConverter2.toDp(36)));
                                }
                            }
                            ViewUtils5.setLayoutParamsSafe(tuxTextView7, marginLayoutParams3);
                        }
                        TuxTextView tuxTextView8 = this.subtitleView;
                        if (tuxTextView8 != null) {
                            MusProfileEditFragment musProfileEditFragment7 = this.fragment;
                            ViewUtils5.setTextVisibility(tuxTextView8, 0);
                            tuxTextView8.setTuxFont(52);
                            tuxTextView8.setTextColorRes(R.attr.a0t);
                            tuxTextView8.setText(musProfileEditFragment7.getString(R.string.ip8));
                        }
                    }
                    break;
                // Any other state leaves the banner as the reset above left it, fully hidden.
                default:
                    break;
            }
        }

        return Unit.INSTANCE;
    }
}
