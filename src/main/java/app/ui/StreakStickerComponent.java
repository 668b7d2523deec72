/*
 * Places streak overlay stickers onto an NLE-backed video editor and keeps their positions in step
 * with the preview size. attachSurface is the entry point: it records the editor, size and clip
 * duration, then adds a GIF sticker and up to three text stickers built from the StreaksData of
 * the publish model, which is resolved lazily from the DI container. Each sticker's UUID and added
 * flag are stored in that data's sticker state, so repeat calls skip stickers already added, and
 * setSize can later find each sticker by UUID and move it. attachSurface must run first, or
 * setSize has no editor to move stickers in.
 */
package app.ui;

import app.lambda.EditPreviewObserver;

import android.content.Context;
import android.graphics.Color;
import android.view.SurfaceView;

import androidx.lifecycle.LiveData;

import com.bytedance.ies.nle.editor_jni.NLETimeSpaceNode;
import com.bytedance.ies.nle.editor_jni.NLETrack;
import com.bytedance.mt.protector.impl.GsonProtectorUtils;
import com.ss.android.ugc.aweme.creative.model.story.StoryStreakStickerState;
import com.ss.android.ugc.aweme.creative.model.story.StreaksData;
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel;
import com.ss.android.ugc.effectmanager.effect.model.Effect;
import com.ss.android.ugc.tiktok.lite.R;
import com.ss.android.vesdk.VESize;

import java.util.Map;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class StreakStickerComponent extends BaseComponent2 implements DiContainerOwner, EditVideoPreview {
    /**
     * Holds one reflected reference to the publishEditModel property; publishEditModelDelegate
     * uses it as the key when getPublishEditModel reads the value.
     */
    public static final ReflectedProperty<Object>[] PROPERTIES;
    public static final StreakStickerHolder HOLDER;
    public static final int STABILITY;
    public final DiContainer diContainer;
    /**
     * Set only when attachSurface receives an NleVideoEditor, and null otherwise;
     * updateStickerLayout does nothing while it is null.
     */
    public EditorState3 currentEditor;
    /**
     * Written by addBottomTextStickers before the ongoing-days sticker is added, and read by
     * ongoingDaysPosition. It keeps its last value, false at first, if the bottom-text effect is
     * missing.
     */
    public boolean showExtraStickers;
    /**
     * Stored but never invoked here; it is only handed out through getOnPublishEdit.
     */
    public final Function2<VideoPublishEditModel, EditorState3, Unit> onPublishEdit;
    public final PropertyDelegate publishEditModelDelegate;
    /**
     * Size that every position helper passes to OverlayPositionUtils.computePosition; replaced by
     * attachSurface and by setSize.
     */
    public VESize veSize;
    /**
     * Copied into each sticker's startTime; it stays -2 unless attachSurface finds a first node on
     * the main track.
     */
    public long durationSeconds;

    static {
        ReflectedProperty<Object>[] properties = new ReflectedProperty[1];
        properties[0] = new ReflectedPropertyRef(StreakStickerComponent.class, "publishEditModel", "getPublishEditModel()Lcom/ss/android/ugc/aweme/shortvideo/edit/VideoPublishEditModel;", 0);
        PROPERTIES = properties;
        HOLDER = new StreakStickerHolder();
        STABILITY = 8;
    }

    @Override // app.ui.DiContainerOwner
    public DiContainer getDiContainer() {
        return this.diContainer;
    }

    public EditVideoPreview asApiComponent() {
        return this;
    }

    /**
     * Calls asApiComponent only for its result, which is discarded, and returns this itself as the
     * component.
     */
    @Override
    public ComponentMarker getApiComponent() {
        asApiComponent();
        return this;
    }

    public StreakStickerComponent(DiContainer diContainer2, Function2<? super VideoPublishEditModel, ? super EditorState3, Unit> function2) {
        this.diContainer = diContainer2;
        this.onPublishEdit = (Function2<VideoPublishEditModel, EditorState3, Unit>) function2;
        // Lazy lookup, so the publish model is fetched from the DI container only on the first
        // call to getPublishEditModel.
        this.publishEditModelDelegate = Component3.lazy(getDiContainer(), VideoPublishEditModel.class, null);
        // Default size used until attachSurface or setSize replaces it.
        this.veSize = new VESize(720, 1080);
        this.durationSeconds = -2L;
    }

    public final VideoPublishEditModel getPublishEditModel() {
        return (VideoPublishEditModel) this.publishEditModelDelegate.getValue(this, PROPERTIES[0]);
    }

    public final Function2<VideoPublishEditModel, EditorState3, Unit> getOnPublishEdit() {
        return this.onPublishEdit;
    }

    /**
     * Does nothing for a null editor. Otherwise it records the size, editor and duration, adds any
     * missing stickers using the current StreaksData, and releases the editor state at the end.
     */
    @Override
    public void attachSurface(EditorState3 editorState, VESize vESize, SurfaceView surfaceView) {
        if (editorState != null) {
            this.veSize = vESize;
            // A non-NLE editor leaves currentEditor null, so later setSize calls move no stickers,
            // although stickers are still added through this call's editorState.
            this.currentEditor = editorState instanceof NleVideoEditor ? (NleVideoEditor) editorState : null;
            if (surfaceView != null) {
                surfaceView.addOnLayoutChangeListener(new LayoutChangeListener6(surfaceView, this, 0));
            }
            NleVideoEditor nleEditor = editorState instanceof NleVideoEditor ? (NleVideoEditor) editorState : null;
            if (nleEditor != null) {
                NLETrack mainTrack = nleEditor.getModel().getMainTrack();
                if (mainTrack != null) {
                    // Takes the node at index 0 of the main track, or null when the track has
                    // none, in which case durationSeconds keeps its previous value.
                    NLETimeSpaceNode firstNode = (NLETimeSpaceNode) ListUtils17.getOrNull(0, mainTrack.LJIILLIIL());
                    if (firstNode != null) {
                        // Integer division by 1000; for example, an end time of 15750 gives 15.
                        this.durationSeconds = firstNode.getEndTime() / ((long) 1000);
                    }
                }
            }
            ToolsLog.info(LogTag11.STREAK, StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("StreakNLE, Streak NLE build sticker, veSize = ").append(vESize)));
            StreaksData streaksData = getPublishEditModel().creativeModel.streaksData;
            addStreakGifSticker(streaksData, editorState);
            // The number font is the effect font path when isNumUseEffectFont is true, and the
            // creative path otherwise. It is passed as str2, and the description font as str.
            addBottomTextStickers(streaksData, streaksData.getInfoDescFontPath(), streaksData.isNumUseEffectFont() ? streaksData.getInfoNumberFontPath() : streaksData.getInfoNumberFontCreativePath(), editorState);
            // Runs after all sticker adds, which use this editorState to reach the subtitle track.
            editorState.release();
        }
    }

    /**
     * Does not free anything. Unless the publish model is a draft, it registers an
     * EditPreviewObserver on the preview LiveData, with this component as lifecycle owner.
     */
    @Override
    public void release() {
        EditPreviewApi2 previewApi = (EditPreviewApi2) getDiContainer().resolve(null, EditPreviewApi2.class);
        // The draft check runs before previewApi is checked for null, so drafts return here even
        // when the API resolved.
        if (ContentInfoUtils.isDraft(getPublishEditModel())) {
            ToolsLog.verbose(LogTag11.STREAK, "StreakNLE", "is draft, return");
            return;
        }
        if (previewApi != null) {
            LiveData<Void> previewLiveData = previewApi.getPreviewLiveData();
            if (previewLiveData != null) {
                previewLiveData.observe(this, new EditPreviewObserver(this, 46));
            }
        }
    }

    /**
     * Width and height are checked against veSize first, so an unchanged size returns early even
     * before the validity check. A zero dimension is accepted, and only a negative one is
     * rejected.
     */
    @Override
    public void setSize(int i, int i2) {
        if (i == this.veSize.width && i2 == this.veSize.height) {
            ToolsLog.verbose(LogTag11.STREAK, "StreakNLE", "update ve size, return because size unchanged");
            return;
        }
        if (i2 >= 0 && i >= 0) {
            this.veSize = new VESize(i, i2);
            ToolsLog.verbose(LogTag11.STREAK, "StreakNLE", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("update ve size, new size = ").append(this.veSize)));
            StreaksData streaksData = getPublishEditModel().creativeModel.streaksData;
            // A null UUID means the sticker was never added, or that adding it returned no id;
            // either way it is skipped.
            String streakGifStickerUUID = streaksData.getStickerAddState().getStreakGifStickerUUID();
            if (streakGifStickerUUID != null) {
                updateStickerLayout(streakGifStickerUUID, streakGifPosition());
            }
            String ongoingDaysStickerUUID = streaksData.getStickerAddState().getOngoingDaysStickerUUID();
            if (ongoingDaysStickerUUID != null) {
                updateStickerLayout(ongoingDaysStickerUUID, ongoingDaysPosition());
            }
            String friendshipDaysStickerUUID = streaksData.getStickerAddState().getFriendshipDaysStickerUUID();
            if (friendshipDaysStickerUUID != null) {
                updateStickerLayout(friendshipDaysStickerUUID, friendshipDaysPosition());
            }
            String messageSentStickerUUID = streaksData.getStickerAddState().getMessageSentStickerUUID();
            if (messageSentStickerUUID != null) {
                updateStickerLayout(messageSentStickerUUID, messageSentPosition());
            }
            return;
        }
        ToolsLog.verbose(LogTag11.STREAK, "StreakNLE", "update ve size, return because new size invalid");
    }

    /**
     * Finds the caption by UUID, overwrites its x and y with the given pair, then writes it back
     * with updateCaption. Nothing happens if the editor, session, track API or caption is missing.
     */
    private final void updateStickerLayout(String str, Pair<Float, Float> pair) {
        EditorState3 editorState = this.currentEditor;
        if (editorState != null) {
            EditorSession editorSession = NleModelProvider.sessionOf(editorState);
            if (editorSession != null) {
                SubtitleTrackApi subtitleTrackApi = editorSession.getSubtitleTrackApi();
                if (subtitleTrackApi != null) {
                    CaptionTiming captionTiming = subtitleTrackApi.findCaption(str);
                    if (captionTiming != null) {
                        captionTiming.x = pair.getFirst().floatValue();
                        captionTiming.y = pair.getSecond().floatValue();
                        // currentEditor is read again and its session resolved again before the
                        // write-back, so a change between the two reads is followed.
                        EditorState3 latestEditor = this.currentEditor;
                        if (latestEditor != null) {
                            EditorSession latestSession = NleModelProvider.sessionOf(latestEditor);
                            if (latestSession != null) {
                                SubtitleTrackApi latestTrackApi = latestSession.getSubtitleTrackApi();
                                if (latestTrackApi != null) {
                                    latestTrackApi.updateCaption(captionTiming);
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    private final Context getAppContext() {
        return ActivityResolver3.getContext(this);
    }

    /**
     * Adds the GIF sticker once per StreaksData state. If the effect is not found in the registry,
     * the added flag stays false and the next attachSurface tries again.
     */
    private final void addStreakGifSticker(StreaksData streaksData, EditorState3 editorState) {
        SubtitleTrackApi subtitleTrackApi;
        String addSticker;
        if (!streaksData.getStickerAddState().isStreakGifStickerAdded()) {
            Effect effect = (Effect) EffectRegistry2.INSTANCE.getEffects().get(StoryStreakFrameConfig.getConfig().getFireAnimInfoStickerResId());
            if (effect != null) {
                StickerParams addStickerParams = new StickerParams(0);
                addStickerParams.source = "social";
                addStickerParams.resourceId = effect.getResourceId();
                addStickerParams.unzipPath = effect.getUnzipPath();
                addStickerParams.id = effect.getId();
                Pair<Float, Float> streakGifPosition = streakGifPosition();
                addStickerParams.x = streakGifPosition.getFirst().floatValue();
                addStickerParams.y = streakGifPosition.getSecond().floatValue();
                // Only the first text slot carries data, the streak GIF path; the other four are
                // empty strings.
                addStickerParams.texts = new String[]{streaksData.getStreakGifPath(), "", "", "", ""};
                addStickerParams.startTime = this.durationSeconds;
                addStickerParams.scale = 1.2f;
                ToolsLog.info(LogTag11.STREAK, StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("StreakNLE, streak fire emoji: ").append(addStickerParams)));
                StoryStreakStickerState stickerAddState = streaksData.getStickerAddState();
                EditorSession sessionOf = NleModelProvider.sessionOf(editorState);
                // With no session or subtitle track API, the UUID stored below is null, yet the
                // sticker is still marked as added.
                if (sessionOf != null && (subtitleTrackApi = sessionOf.getSubtitleTrackApi()) != null) {
                    addSticker = subtitleTrackApi.addSticker(addStickerParams);
                } else {
                    addSticker = null;
                }
                stickerAddState.setStreakGifStickerUUID(addSticker);
                stickerAddState.setStreakGifStickerAdded(true);
            }
        }
    }

    /**
     * Fixed layout values; only veSize changes the result.
     */
    private final Pair<Float, Float> streakGifPosition() {
        return OverlayPositionUtils.computePosition(true, 188.0f, 0.0f, 305.0f, 182.0f, this.veSize, false);
    }

    /**
     * Adds the ongoing-days sticker, and, when showExtraStickers is set, the message-sent and
     * friendship-days stickers. Each one is added at most once per StreaksData state. The whole
     * method is skipped when the bottom-text effect is missing.
     */
    private final void addBottomTextStickers(StreaksData streaksData, String str, String str2, EditorState3 editorState) {
        boolean z;
        Effect effect = (Effect) EffectRegistry2.INSTANCE.getEffects().get(StoryStreakFrameConfig.getConfig().getBottomTextInfoStickerResId());
        if (effect != null) {
            long currentTimeMillis = System.currentTimeMillis();
            int mufDaysCount = streaksData.getMufDaysCount();
            int messageSentCount = streaksData.getMessageSentCount();
            int streaksLevel = streaksData.getStreaksLevel();
            // The extra stickers are shown only when both counters reach the level-based thresholds.
            if (((Number) ExperimentFlag7.FLAG.getValue()).intValue() == 1 && mufDaysCount != 0 && messageSentCount != -1 && messageSentCount >= streaksLevel * 2 && mufDaysCount >= streaksLevel) {
                z = true;
            } else {
                z = false;
            }
            // Must be set before addOngoingDaysSticker runs, because ongoingDaysPosition and the
            // sticker text read it. For example, level 5 with 10 messages and 5 days gives true
            // once the flag is 1, but 9 messages gives false.
            this.showExtraStickers = z;
            if (!streaksData.getStickerAddState().isOngoingDaysStickerAdded()) {
                addOngoingDaysSticker(effect, streaksData, str, str2, z, editorState);
                // Marked as added even when the add produced a null UUID.
                streaksData.getStickerAddState().setOngoingDaysStickerAdded(true);
            }
            if (this.showExtraStickers) {
                if (!streaksData.getStickerAddState().isMessageSentStickerAdded()) {
                    addMessageSentSticker(effect, streaksData, str, str2, editorState);
                    streaksData.getStickerAddState().setMessageSentStickerAdded(true);
                }
                if (!streaksData.getStickerAddState().isFriendshipDaysStickerAdded()) {
                    addFriendshipDaysSticker(effect, streaksData, str, str2, editorState);
                    streaksData.getStickerAddState().setFriendshipDaysStickerAdded(true);
                }
            }
            // Records in milliseconds how long this sticker building took.
            StoryStreakPerfCounters.lastDuration = System.currentTimeMillis() - currentTimeMillis;
        }
    }

    /**
     * The first argument picks the ongoing-days rule; the others always get 0.95. For the
     * ongoing-days sticker, the result is 1.0 with extras shown or a level above 10, and 1.18
     * otherwise, so level 7 without extras gives 1.18.
     */
    private final float stickerScale(boolean z, boolean z2, int i) {
        if (z) {
            if (z2 || i > 10) {
                return 1.0f;
            }
            return 1.18f;
        }
        return 0.95f;
    }

    /**
     * Builds the main day-count sticker from the shared bottom-text effect. It records its UUID
     * but not its added flag, which the caller sets.
     */
    private final void addOngoingDaysSticker(Effect effect, StreaksData streaksData, String str, String str2, boolean z, EditorState3 editorState) {
        SubtitleTrackApi subtitleTrackApi;
        String addSticker;
        Map<String, String> buildStickerTextMap = buildStickerTextMap(streaksData);
        StickerParams addStickerParams = new StickerParams(0);
        addStickerParams.source = "social";
        addStickerParams.resourceId = effect.getResourceId();
        addStickerParams.unzipPath = effect.getUnzipPath();
        addStickerParams.id = effect.getId();
        Pair<Float, Float> ongoingDaysPosition = ongoingDaysPosition();
        addStickerParams.x = ongoingDaysPosition.getFirst().floatValue();
        addStickerParams.y = ongoingDaysPosition.getSecond().floatValue();
        String json = GsonProtectorUtils.toJson(ServiceLocator30.get().getGson(), buildStickerTextMap);
        String string = ActivityResolver3.getContext(this).getString(R.string.t6k);
        String valueOf = String.valueOf(streaksData.getStreaksLevel());
        // Slots are style JSON, label text, level, number font, description font and RTL flag,
        // then a literal "true" and whether extras are shown. The other two text stickers pass
        // "false" and have no eighth slot.
        addStickerParams.texts = new String[]{json, string, valueOf, str2, str, String.valueOf(RtlUtils4.isRtl(ActivityResolver3.getContext(this))), "true", String.valueOf(z)};
        addStickerParams.startTime = this.durationSeconds;
        // The level is the threshold value here, so level 11 without extras gives 1.0.
        addStickerParams.scale = stickerScale(true, z, streaksData.getStreaksLevel());
        ToolsLog.info(LogTag11.STREAK, StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("StreakNLE, streak chat days: ").append(addStickerParams)));
        StoryStreakStickerState stickerAddState = streaksData.getStickerAddState();
        EditorSession sessionOf = NleModelProvider.sessionOf(editorState);
        if (sessionOf != null && (subtitleTrackApi = sessionOf.getSubtitleTrackApi()) != null) {
            addSticker = subtitleTrackApi.addSticker(addStickerParams);
        } else {
            addSticker = null;
        }
        stickerAddState.setOngoingDaysStickerUUID(addSticker);
    }

    /**
     * Two layouts, chosen by showExtraStickers, so toggling it changes where setSize moves this
     * sticker.
     */
    private final Pair<Float, Float> ongoingDaysPosition() {
        return OverlayPositionUtils.computePosition(true, this.showExtraStickers ? 474.0f : 516.0f, 0.0f, 306.0f, this.showExtraStickers ? 127.0f : 145.0f, this.veSize, true);
    }

    /**
     * Same steps as addOngoingDaysSticker, but with the message-sent count formatted as text and a
     * fixed 0.95 scale.
     */
    private final void addMessageSentSticker(Effect effect, StreaksData streaksData, String str, String str2, EditorState3 editorState) {
        SubtitleTrackApi subtitleTrackApi;
        String addSticker;
        Map<String, String> buildStickerTextMap = buildStickerTextMap(streaksData);
        StickerParams addStickerParams = new StickerParams(0);
        addStickerParams.source = "social";
        addStickerParams.resourceId = effect.getResourceId();
        addStickerParams.unzipPath = effect.getUnzipPath();
        addStickerParams.id = effect.getId();
        Pair<Float, Float> messageSentPosition = messageSentPosition();
        addStickerParams.x = messageSentPosition.getFirst().floatValue();
        addStickerParams.y = messageSentPosition.getSecond().floatValue();
        String json = GsonProtectorUtils.toJson(ServiceLocator30.get().getGson(), buildStickerTextMap);
        String string = ActivityResolver3.getContext(this).getString(R.string.t6l);
        String countText = OverlayPositionUtils.formatCount(streaksData.getMessageSentCount());
        addStickerParams.texts = new String[]{json, string, countText, str2, str, String.valueOf(RtlUtils4.isRtl(ActivityResolver3.getContext(this))), "false"};
        addStickerParams.startTime = this.durationSeconds;
        // The count argument does not affect the scale, because the first argument is false.
        addStickerParams.scale = stickerScale(false, false, streaksData.getMessageSentCount());
        ToolsLog.info(LogTag11.STREAK, StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("StreakNLE, streak msg sent: ").append(addStickerParams)));
        StoryStreakStickerState stickerAddState = streaksData.getStickerAddState();
        EditorSession sessionOf = NleModelProvider.sessionOf(editorState);
        if (sessionOf != null && (subtitleTrackApi = sessionOf.getSubtitleTrackApi()) != null) {
            addSticker = subtitleTrackApi.addSticker(addStickerParams);
        } else {
            addSticker = null;
        }
        stickerAddState.setMessageSentStickerUUID(addSticker);
    }

    /**
     * Uses the same arguments as friendshipDaysPosition before its x is flipped.
     */
    private final Pair<Float, Float> messageSentPosition() {
        return OverlayPositionUtils.computePosition(false, 646.0f, 58.0f, 116.0f, 45.0f, this.veSize, true);
    }

    /**
     * Same steps as addMessageSentSticker, but with the friendship-days count and its own label
     * string.
     */
    private final void addFriendshipDaysSticker(Effect effect, StreaksData streaksData, String str, String str2, EditorState3 editorState) {
        SubtitleTrackApi subtitleTrackApi;
        String addSticker;
        Map<String, String> buildStickerTextMap = buildStickerTextMap(streaksData);
        StickerParams addStickerParams = new StickerParams(0);
        addStickerParams.source = "social";
        addStickerParams.resourceId = effect.getResourceId();
        addStickerParams.unzipPath = effect.getUnzipPath();
        addStickerParams.id = effect.getId();
        Pair<Float, Float> friendshipDaysPosition = friendshipDaysPosition();
        addStickerParams.x = friendshipDaysPosition.getFirst().floatValue();
        addStickerParams.y = friendshipDaysPosition.getSecond().floatValue();
        String json = GsonProtectorUtils.toJson(ServiceLocator30.get().getGson(), buildStickerTextMap);
        String string = ActivityResolver3.getContext(this).getString(R.string.t6m);
        String countText = OverlayPositionUtils.formatCount(streaksData.getMufDaysCount());
        addStickerParams.texts = new String[]{json, string, countText, str2, str, String.valueOf(RtlUtils4.isRtl(ActivityResolver3.getContext(this))), "false"};
        addStickerParams.startTime = this.durationSeconds;
        addStickerParams.scale = stickerScale(false, false, streaksData.getMufDaysCount());
        ToolsLog.info(LogTag11.STREAK, StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("StreakNLE, streak friend days: ").append(addStickerParams)));
        StoryStreakStickerState stickerAddState = streaksData.getStickerAddState();
        EditorSession sessionOf = NleModelProvider.sessionOf(editorState);
        if (sessionOf != null && (subtitleTrackApi = sessionOf.getSubtitleTrackApi()) != null) {
            addSticker = subtitleTrackApi.addSticker(addStickerParams);
        } else {
            addSticker = null;
        }
        stickerAddState.setFriendshipDaysStickerUUID(addSticker);
    }

    private final Pair<Float, Float> friendshipDaysPosition() {
        // For example, a computed x of 0.3 becomes 0.7, while y is kept as computed.
        Pair<Float, Float> computePosition = OverlayPositionUtils.computePosition(false, 646.0f, 58.0f, 116.0f, 45.0f, this.veSize, true);
        // Mirrored horizontally relative to the message-sent sticker.
        return new Pair<>(Float.valueOf(1.0f - computePosition.getFirst().floatValue()), computePosition.getSecond());
    }

    /**
     * Builds the style map serialized into each text sticker's first slot. A fake level returns
     * five gradient entries taken from the frame config; otherwise it returns level, color mode
     * and an RGBA string.
     */
    private final Map<String, String> buildStickerTextMap(StreaksData streaksData) {
        int color = 0;
        if (streaksData.isFakeLevel()) {
            Pair[] pairArr = new Pair[5];
            pairArr[0] = new Pair("streak_level", String.valueOf(streaksData.getStreaksLevel()));
            pairArr[1] = new Pair("color_mode", "gradient");
            pairArr[2] = new Pair("gradient_start_color", StoryStreakFrameConfig.getConfig().getFakeLevelBottomTextStartColor());
            pairArr[3] = new Pair("gradient_end_color", StoryStreakFrameConfig.getConfig().getFakeLevelBottomTextEndColor());
            pairArr[4] = new Pair("gradient_angle", StoryStreakFrameConfig.getConfig().getFakeLevelBottomTextColorAngle());
            return MapUtilsKt.mapOfPairs(pairArr);
        }
        Pair[] pairArr2 = new Pair[3];
        pairArr2[0] = new Pair("streak_level", String.valueOf(streaksData.getStreaksLevel()));
        pairArr2[1] = new Pair("color_mode", "color");
        Context context = ActivityResolver3.getContext(this);
        int streaksLevel = streaksData.getStreaksLevel();
        // Fallback value, the same as Color.BLACK.
        int rgbColor = -16777216;
        // The text color comes from the theme attribute of the level tier; levels below 3 keep color 0.
        if (streaksLevel >= 200) {
            Integer resolveAttr = ThemeAttrResolver2.resolveAttr(R.attr.tc, context);
            if (resolveAttr != null) {
                color = resolveAttr;
            } else {
                // When the theme attribute does not resolve, this tier falls back to opaque black.
                color = -16777216;
            }
        } else if (streaksLevel >= 100) {
            Integer resolveAttr2 = ThemeAttrResolver2.resolveAttr(R.attr.t_, context);
            if (resolveAttr2 != null) {
                color = resolveAttr2;
            } else {
                color = -16777216;
            }
        } else if (streaksLevel >= 30) {
            Integer resolveAttr3 = ThemeAttrResolver2.resolveAttr(R.attr.t7, context);
            if (resolveAttr3 != null) {
                color = resolveAttr3;
            } else {
                color = -16777216;
            }
        } else if (streaksLevel >= 10) {
            Integer resolveAttr4 = ThemeAttrResolver2.resolveAttr(R.attr.t4, context);
            if (resolveAttr4 != null) {
                color = resolveAttr4;
            } else {
                color = -16777216;
            }
        } else if (streaksLevel >= 3) {
            Integer resolveAttr5 = ThemeAttrResolver2.resolveAttr(R.attr.t1, context);
            if (resolveAttr5 != null) {
                color = resolveAttr5;
            } else {
                color = -16777216;
            }
        }
        // color is an int, so the boxed value is never null and rgbColor always ends up equal to
        // color.
        Integer boxedColor = color;
        if (boxedColor != null) {
            rgbColor = boxedColor.intValue();
        }
        // Alpha is always written as 1. For example, a resolved color of 0xFFFF8800 yields
        // "(255,136,0,1)", and level 2, which keeps color 0, yields "(0,0,0,1)".
        pairArr2[2] = new Pair("RGBA", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append('(').append(Color.red(rgbColor)).append(',').append(Color.green(rgbColor)).append(',').append(Color.blue(rgbColor)).append(",1)")));
        return MapUtilsKt.mapOfPairs(pairArr2);
    }
}
