/*
 * Runs the time-setting mode for stickers on the video edit page. It picks which sticker is being
 * timed, emphasizes it in the preview, trims its start and end on a timeline panel, toggles
 * playback and logs analytics for confirm, cancel and duration changes. Selection goes through
 * selectSticker or highlightSticker, which snapshot each touched sticker into originalValues and
 * write every snapshot back when the selection is cleared with null; confirmTimeSet empties that
 * map before leaving, so cancel discards edits while confirm keeps them. The panel container's
 * play boundary feeds updateStickerRange, which writes the new times into the selected sticker's
 * own data according to its type. The constructor sets no view or helper fields, so pinHelper,
 * panelContainer, veEditor, publishModel and the views must be assigned before use. The flags
 * tabsInitialized, listenersAttached and timelineInitialized make one-time wiring happen only
 * once.
 */
package app.ui;

import Y.ACListenerS127S0100000_8;
import Y.AObjectS306S0200000_8;
import Y.AObjectS336S0100000_8;
import Y.AObserverS195S0100000_8;
import Y.ARunnableS1S0202000_8;
import Y.ARunnableS74S0200000_8;
import Y.ARunnableS93S0100000_8;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Handler;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;

import com.bytedance.bpea.transmit.hook.HandlerHook;
import com.bytedance.scene.Scene;
import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.aweme.comment.model.CommentVideoModel;
import com.ss.android.ugc.aweme.creative.model.CreativeInfo;
import com.ss.android.ugc.aweme.editSticker.model.StickerItemModel;
import com.ss.android.ugc.aweme.editSticker.text.bean.TextStickerData;
import com.ss.android.ugc.aweme.mediachoose.helper.MediaModel;
import com.ss.android.ugc.aweme.shortvideo.SafeHandler;
import com.ss.android.ugc.aweme.shortvideo.ScreenUtils;
import com.ss.android.ugc.aweme.shortvideo.cover.VEMultiEditVideoCoverGeneratorImpl;
import com.ss.android.ugc.aweme.shortvideo.cover.VEVideoCoverGeneratorImpl;
import com.ss.android.ugc.aweme.shortvideo.cut.CutMultiVideoViewModel;
import com.ss.android.ugc.aweme.shortvideo.cut.videoedit.VideoEditViewModel;
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel;
import com.ss.android.ugc.aweme.shortvideo.edit.infosticker.InfoStickerViewModel;
import com.ss.android.ugc.aweme.shortvideo.edit.VideoEditPageUtils;
import com.ss.android.ugc.tiktok.lite.R;
import com.ss.android.vesdk.VEEditor;
import com.ss.android.vesdk.VEException;
import com.ss.android.vesdk.VESize;

import java.util.FormatFlagsConversionMismatchException;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

import kotlin.Unit;

import settings.AnalyticsHolder;

/**
 * Controls the time-setting panels for stickers (info, text, comment and other entries)
 * on the video edit page: selection, highlight, time range trimming, playback and event reporting.
 */
public final class StickerLayerController implements GestureHelper2, StickerStateQuery {
    /**
     * Used for dp-to-pixel conversion, screen sizes and the play and pause drawables.
     */
    public Context context;
    public Scene scene;
    /**
     * Holds the info sticker group, its touch helper, the interaction mode (0 when idle, 1 after
     * applyTimeSelection(true, ...)) and the frame size used when snapshots are written back;
     * cancelTimeSet, confirmTimeSet and applyTimeSelection dereference it without a null check.
     */
    public InfoStickerPinHelper pinHelper;
    public View contentView;
    public View sheetView;
    /**
     * Label that shows either a fixed playing text or the formatted selected duration;
     * updateTimeLabel writes to it.
     */
    public TimeLabelView audioEffectView;
    /**
     * Source of the play boundary, the selected time and the minimum length; every use here is
     * null-checked, so the time UI does nothing until it is set.
     */
    public PanelContainer panelContainer;
    public ImageView frameContainer;
    public ImageView rightIconView;
    /**
     * Play and pause toggle; enabled only while a panel is shown, and its drawable switches
     * between the play and pause images in togglePlayback.
     */
    public ImageView goForwardButton;
    /**
     * Fetched lazily from the scene's view models; its maxLength is rewritten whenever a panel
     * reopens and is compared before and after confirmTimeSet.
     */
    public CutMultiVideoViewModel cutViewModel;
    public View overlayView;
    public TuxTextView startTab;
    public TuxTextView endTab;
    public SeekBar progressBar;
    public ViewGroup timeEditContainer;
    /**
     * Nullable editor wrapper; most paths skip editor work, or use 0 as the duration, when it is
     * absent.
     */
    public VeEditorHolder veEditor;
    public InfoStickerViewModel stickerViewModel;
    public VideoPublishEditModel publishModel;
    public View maskView;
    /**
     * Set by the first showPanel call, after which the tab fonts, tab clicks, timeline and seek
     * bar listener are never wired again.
     */
    public boolean tabsInitialized;
    /**
     * Set by the first switchPanel call; until then selectSticker does not trim the timeline in
     * mode 0.
     */
    public boolean listenersAttached;
    /**
     * Set inside initTimeline only once editor, panel container and publish model all exist, so
     * earlier calls leave it false and allow another attempt.
     */
    public boolean timelineInitialized;
    public List<MediaModel> mediaModels;
    /**
     * Flipped by togglePlayback and forced back to false whenever either panel is hidden.
     */
    public boolean isPlaying;
    /**
     * Runs playbackTicker, deferred editor work and the 300 ms trim retry posted by selectSticker.
     */
    public SafeHandler handler;
    public StickerTimeEditState timeEditState;
    public FrameLayout previewLayout;
    /**
     * Handed to the panel container in initTimeline together with firstFrameVisible.
     */
    public MutableLiveData<Bitmap> firstFrameBitmap;
    public MutableLiveData<Boolean> firstFrameVisible;
    public int sheetOffset;
    /**
     * Recomputed on each showPanel and switchPanel from the overlay or sheet height, with a dp
     * fallback when the view reports 0.
     */
    public int panelHeight;
    /**
     * Filled by computeTouchBounds with the container's size offset by its top margin.
     */
    public Rect touchBounds;
    public StickerPreviewHelper previewHelper;
    public StickerGestureHandler gestureHandler;
    /**
     * Notified of panel visibility and play state; confirmTimeSet reads its host without a null
     * check, so it must be set before confirming.
     */
    public PanelCallback3 panelCallback;
    public TimeEditListener timeEditListener;
    /**
     * The sticker being timed, or null; its concrete type picks the analytics event and how
     * updateStickerRange stores times.
     */
    public StickerDataSource selectedSticker;
    /**
     * Set by switchPanel; seekToBoundaryStart and updatePlayBoundaryPreview act only while it is
     * true.
     */
    public boolean panelVisible;
    public boolean panelExpanded;
    public TimeEditPanel timeEditPanel;
    public CoverFrameProvider coverFrameProvider;
    /**
     * When true on a later switchPanel(true, ...) with the timeline initialized, the media models
     * and clips are rebuilt and the flag is cleared.
     */
    public boolean hasAppliedTiming;
    /**
     * Receives confirm, cancel and duration-adjust reports for comment, panel and lyric stickers,
     * keyed by an entry code.
     */
    public EntryEventReporter editActions;
    public int defaultLimit = 30;
    /**
     * Read once at construction; later code calls the same getter again instead of using this
     * field.
     */
    public int previewOffset = AnalyticsHolder.INSTANCE.getPreviewOffset();
    /**
     * Posted when playback starts and removed on pause or when a panel hides, so it never runs
     * while isPlaying is false after a hide.
     */
    public final ARunnableS93S0100000_8 playbackTicker = new ARunnableS93S0100000_8(this, 32);
    public final FrameUpdater frameUpdater = new FrameUpdater(this, 4);
    // Original sticker data, restored when the selection is cleared
    public final ParamMap4<StickerDataSource, EmptyStickerMarker> originalValues = new ParamMap4<>();
    /**
     * Chosen in the constructor; when true, leaving the mode goes through applyTimeSelection and
     * timeline refresh goes through highlightSticker and the host duration callback.
     */
    public boolean isMultiSticker;
    /**
     * Dereferenced without a null check by applyTimeSelection and refreshTimelineSelection
     * whenever they receive a non-null sticker.
     */
    public StickerHostPair hostPair;
    public boolean hostReady;
    public final EditPreviewApi2 editPreviewApi;
    public final CreativeInfo creativeInfo;
    public final DiContainer diContainer;

    /**
     * Only stores the collaborators and decides the multi-sticker path; every view, helper and
     * view-model field stays null until assigned elsewhere.
     */
    public StickerLayerController(EditPreviewApi2 editPreview,
                                  CreativeInfo creativeInfo,
                                  DiContainer diContainer,
                                  VideoPublishEditModel publishModel) {
        this.isMultiSticker = false;
        this.hostPair = null;
        this.hostReady = false;
        this.editPreviewApi = editPreview;
        this.creativeInfo = creativeInfo;
        this.diContainer = diContainer;
        // The final value of isMultiSticker depends only on the publish model passed in.
        this.isMultiSticker = PublishEditUtils2.useTextNewEngine(publishModel);
    }

    /**
     * Reads the view model's ready flag and returns false when the model, its LiveData or the
     * current value is missing.
     */
    @Override
    public final boolean isReady() {
        InfoStickerViewModel model = stickerViewModel;
        if (model != null) {
            LiveData readyLiveData = model.readyLiveData;
            if (readyLiveData != null && readyLiveData.getValue() != null) {
                return (Boolean) readyLiveData.getValue();
            }
        }
        return false;
    }

    /** Cancel time-setting mode */
    public final void cancelTimeSet() {
        // The pin helper returns to mode 0 before reporting, so the sticker group stops time-set
        // interaction even if reporting throws.
        pinHelper.reset();
        pinHelper.mode = 0;
        // Info stickers count as props and get the prop_timeset_cancel event; every other type
        // goes to the type-specific branch below.
        if (isPropSelected()) {
            StickerDataSource sticker = selectedSticker;
            // The DIY flag is sent as 0 or 1; non-info stickers cannot reach this line, so it is 1
            // only for a DIY info sticker.
            int isDiyProp = 0;
            if (sticker instanceof InfoStickerItem) {
                isDiyProp = ((InfoStickerItem) sticker).diyProp ? 1 : 0;
            }
            EventParams7 params = new EventParams7();
            Object sel = selectedSticker;
            // A text sticker cannot reach this branch, since isPropSelected returns false for it,
            // so propId ends up as the info sticker's id.
            String propId = "";
            if (sel instanceof InfoStickerItem) {
                propId = ((InfoStickerItem) sel).stickerModel.stickerId;
            } else if (sel instanceof TextStickerItem) {
                propId = "text_sticker";
            }
            params.putString("prop_id", propId);
            params.putString("creation_id", publishModel.getCreationId());
            params.putString("content_source", publishModel.getAvetParameter().getContentSource());
            params.putString("shoot_entrance", publishModel.mShootWay);
            params.putString("enter_from", "video_edit_page");
            // EventParams7.putInt takes the value first and the key second; sticker_type is always
            // -1 in these events.
            params.putInt(-1, "sticker_type");
            params.putInt(isDiyProp, "is_diy_prop");
            // draft_id is added only when non-zero and new_draft_id only when non-empty, so a
            // fresh creation omits both keys.
            if (publishModel.getDraftId() != 0) {
                params.putInt(publishModel.getDraftId(), "draft_id");
            }
            if (!TextUtils.isEmpty(publishModel.getNewDraftId())) {
                params.putString("new_draft_id", publishModel.getNewDraftId());
            }
            List<EventParam4> trackers = EventTracker6.TRACKERS;
            EventTracker6.track("prop_timeset_cancel", params.params);
        } else {
            // Text stickers log text_timeset_cancel with whether the text audio was read; comment
            // stickers use entry code 4, panel-callback stickers code 6 and lyric stickers their
            // own entry type.
            Object sel = selectedSticker;
            if (sel instanceof TextStickerItem) {
                TextStickerItem textItem = (TextStickerItem) sel;
                TextStickerData data = textItem.getData();
                boolean hasTextAudio = data != null && data.getHasReadTextAudio();
                EventLogger13.logEvent("text_timeset_cancel",
                        VideoEditPageUtils.buildBaseEditEvent(publishModel, false, hasTextAudio, 2).params);
            } else if (sel instanceof CommentSticker) {
                editActions.cancelEntry(4);
            } else if (sel instanceof StickerPanelCallback2) {
                editActions.cancelEntry(6);
            } else if (sel instanceof LyricEditorCallbacks) {
                editActions.cancelEntry(((LyricEditorCallbacks) sel).getEntryType());
            }
        }

        // originalValues is still full here, so leaving with a null sticker writes every snapshot
        // back and discards the edits; for example switchPanel(false, null) reaches
        // selectSticker(null, 0) through refreshTimelineSelection.
        if (isMultiSticker) {
            applyTimeSelection(false, null);
        } else {
            switchPanel(false, null);
        }
    }

    /** Confirm/save time-setting */
    public final void confirmTimeSet() {
        // The view model may not exist yet if initTimeline never completed, so it is fetched on
        // demand before maxLength is read.
        if (cutViewModel == null) {
            cutViewModel = SceneViewModels.of(scene).get(CutMultiVideoViewModel.class);
        }
        // Captured before leaving the mode so a max length changed during the session can be
        // detected afterwards.
        int prevMaxVideoLength = cutViewModel.maxLength;

        pinHelper.reset();
        pinHelper.mode = 0;
        // Emptying the snapshots before leaving means the later null selection restores nothing,
        // so the confirmed times stay.
        originalValues.clear();

        boolean isProp = isPropSelected();
        if (isProp) {
            StickerDataSource sticker = selectedSticker;
            int isDiyProp = 0;
            if (sticker instanceof InfoStickerItem) {
                isDiyProp = ((InfoStickerItem) sticker).diyProp ? 1 : 0;
            }
            EventParams7 params = new EventParams7();
            Object sel = selectedSticker;
            String propId = "";
            if (sel instanceof InfoStickerItem) {
                propId = ((InfoStickerItem) sel).stickerModel.stickerId;
            } else if (sel instanceof TextStickerItem) {
                propId = "text_sticker";
            }
            params.putString("prop_id", propId);
            params.putString("creation_id", publishModel.getCreationId());
            params.putString("content_source", publishModel.getAvetParameter().getContentSource());
            params.putString("shoot_entrance", publishModel.mShootWay);
            params.putString("enter_from", "video_edit_page");
            params.putInt(-1, "sticker_type");
            params.putInt(isDiyProp, "is_diy_prop");
            if (publishModel.getDraftId() != 0) {
                params.putInt(publishModel.getDraftId(), "draft_id");
            }
            if (!TextUtils.isEmpty(publishModel.getNewDraftId())) {
                params.putString("new_draft_id", publishModel.getNewDraftId());
            }
            List<EventParam4> trackers = EventTracker6.TRACKERS;
            EventTracker6.track("prop_timeset_confirm", params.params);
        } else {
            Object sel = selectedSticker;
            if (sel instanceof TextStickerItem) {
                TextStickerItem textItem = (TextStickerItem) sel;
                TextStickerData data = textItem.getData();
                boolean hasTextAudio = false;
                if (data != null) {
                    // When a placeholder slot id is set and an editor exists, a task carrying the
                    // text data runs through MainThreadRunner8 before the confirm event is logged.
                    String slotId = data.getPlaceholderSlotId();
                    if (!TextUtils.isEmpty(slotId)) {
                        VeEditorHolder editor = veEditor;
                        if (editor != null) {
                            MainThreadRunner8.runWithEditor("", editor, new AObjectS336S0100000_8(data, 6));
                        }
                    }
                    hasTextAudio = data.getHasReadTextAudio();
                }
                EventLogger13.logEvent("text_timeset_confirm",
                        VideoEditPageUtils.buildBaseEditEvent(publishModel, false, hasTextAudio, 2).params);
            } else if (sel instanceof CommentSticker) {
                editActions.confirmEntry(4);
            } else if (sel instanceof LyricEditorCallbacks) {
                editActions.confirmEntry(((LyricEditorCallbacks) sel).getEntryType());
            }
        }

        // Same exit path as cancelTimeSet, but with no snapshots left there is nothing to write
        // back.
        if (isMultiSticker) {
            applyTimeSelection(false, null);
        } else {
            switchPanel(false, null);
        }

        int newMaxVideoLength = cutViewModel.maxLength;
        PanelCallback3 panelCallbackLocal = panelCallback;
        // maxLengthChanged fires only when the length differs, for example 15000 before and 60000
        // after; timeSetConfirmed fires on every confirm.
        if (prevMaxVideoLength != newMaxVideoLength) {
            panelCallbackLocal.host.getStickerEvents().maxLengthChanged().setValue(Unit.INSTANCE);
        }
        panelCallbackLocal.host.getStickerEvents().timeSetConfirmed().setValue(Unit.INSTANCE);

        // Marks the creative model as having used timestamp editing.
        publishModel.creativeModel.editStickerModel.hasUsedTimestampAbility = true;
    }

    /** Clears the highlight flag of all info stickers; returns true if any was cleared. */
    public final boolean clearHighlight() {
        // Needs both the helper and its group; the touch helper is cleared even when the item list
        // turns out to be empty.
        InfoStickerPinHelper helper = pinHelper;
        if (helper != null && helper.stickerGroup != null) {
            helper.touchHelper.clear();
            List<InfoStickerItem> items = pinHelper.stickerGroup.items;
            if (items != null && items.size() > 0) {
                boolean changed = false;
                for (InfoStickerItem item : pinHelper.stickerGroup.items) {
                    if (item.highlightFlag) {
                        item.highlightFlag = false;
                        changed = true;
                    }
                }
                // The redraw happens only when at least one flag was actually set, and the return
                // value tells the caller the same thing.
                if (changed) {
                    InfoStickerPinHelper helper2 = pinHelper;
                    helper2.dirty = false;
                    helper2.invalidate();
                }
                return changed;
            }
        }
        return false;
    }

    /** Initialize timeline seekbar */
    public final void initTimeline() {
        // The guard below sets timelineInitialized only when editor, panel and publish model are
        // present, so a call made too early is retried by the next call.
        if (!timelineInitialized) {
            VeEditorHolder editor = veEditor;
            if (editor != null && panelContainer != null && publishModel != null) {
                timelineInitialized = true;
                int maxLength = editor.getMaxVideoLength();
                cutViewModel = SceneViewModels.of(scene).get(CutMultiVideoViewModel.class);
                panelContainer.setCanEdit(false);
                // Minimum selectable length is 100 ms here and in switchPanel, while showPanel
                // uses 1000 ms.
                panelContainer.setMinVideoLength(100L);
                panelContainer.setUseCustomMaxVideoLengthDirectly(true);
                panelContainer.setMaxVideoLength(maxLength);
                cutViewModel.mvTheme = publishModel.isMvThemeVideoType();
                cutViewModel.maxLength = maxLength;
                panelContainer.setFirstFrameVisibleLiveData(firstFrameVisible);
                panelContainer.setFirstFrameBitmapLiveData(firstFrameBitmap);
                panelContainer.setVeEditor(veEditor);

                PanelContainer panel = panelContainer;
                CoverFrameProvider provider;
                if (veEditor == null) {
                    provider = null;
                } else {
                    // The frame count is ceil((screenWidth - 2 * margin) / frameWidth); with a
                    // 1080 px screen, a 40 px margin and 100 px frames, 1000 / 100 gives 10, and a
                    // 1005 px span would give 11.
                    int imgWidth = panel.getFrameWidth();
                    int imgHeight = panel.getFrameHeight();
                    int frameCount = (int) Math.ceil(
                            (ViewVisibility4.getScreenWidth(context) - panel.getLeftRightMargin() * 2) / (imgWidth * 1.0F));
                    // Frames include effects only when the cover effect switch is on; otherwise
                    // they are taken without effects.
                    VEEditor.GET_FRAMES_FLAGS flags;
                    if (CoverEffectSwitch.isEnabled()) {
                        flags = VEEditor.GET_FRAMES_FLAGS.GET_FRAMES_MODE_NORMAL;
                    } else {
                        flags = VEEditor.GET_FRAMES_FLAGS.GET_FRAMES_MODE_NOEFFECT;
                    }
                    VideoPublishEditModel model = publishModel;
                    // Multi-video edits use the multi-edit generator with the editor's total
                    // duration and the multi-edit start time; every other video uses the
                    // single-video generator tagged for sticker time selection.
                    if (model != null && model.isMultiVideoEdit()) {
                        int totalDuration = veEditor.getDuration();
                        int startTime = (int) publishModel.getMultiEditVideoStartTime();
                        provider = new CoverFrameProvider(
                                new VEMultiEditVideoCoverGeneratorImpl(veEditor, scene, frameCount, totalDuration, startTime, flags),
                                imgWidth, imgHeight, frameCount);
                    } else {
                        provider = new CoverFrameProvider(
                                new VEVideoCoverGeneratorImpl(veEditor, scene, frameCount, flags, "sticker_select_time"),
                                imgWidth, imgHeight, frameCount);
                    }
                }
                coverFrameProvider = provider;

                VeEditorHolder editorHolder;
                // In auto-cut mode with an NLE editor the media list is rebuilt from the editor's
                // current state; otherwise the publish model's list is used as is.
                if (publishModel.isCurrentAutoCutMode() && (editorHolder = veEditor) instanceof NleVideoEditor) {
                    mediaModels = VideoEditPageUtils.buildMediaModels((NleVideoEditor) editorHolder);
                } else {
                    mediaModels = publishModel.getMediaModelList();
                }

                PanelContainer panel2 = panelContainer;
                SceneLifecycleHost lifecycleHost = SceneNavigationUtils.getLifecycleHost(scene);
                ViewModelProvider provider2 = SceneViewModels.of(scene);
                CutMultiVideoViewModel cutVM = cutViewModel;
                CoverFrameProvider coverProv = coverFrameProvider;
                List<MediaModel> models2 = mediaModels;
                // The cover provider and boundary flag are set before setup so setup can see them.
                panel2.coverProvider = coverProv;
                panel2.boundaryEnabled = true;
                panel2.setup(lifecycleHost, provider2, cutVM, models2);

                panelContainer.setEnableBoundaryText(true);
                // Boundary text and pointer type 2 are applied after setup.
                panelContainer.setPointerType(2);
            }
        }
    }

    /** Check if a sticker is an interactive prop */
    public final boolean isPropSelected() {
        // Only InfoStickerItem counts as a prop; text, comment, panel-callback and any other type,
        // including null, return false.
        Object sticker = selectedSticker;
        if (sticker instanceof InfoStickerItem) {
            return true;
        }
        if (sticker instanceof TextStickerItem) {
            return false;
        }
        if (sticker instanceof CommentSticker) {
            return false;
        }
        if (sticker instanceof StickerPanelCallback2) {
            return false;
        }
        return false;
    }

    /** Report duration change event for analytics */
    public final void reportDurationAdjust() {
        // Props log prop_duration_adjust with the DIY flag and sticker_type -1; text stickers use
        // the text-specific logger, and the other types report through editActions with codes 6, 4
        // or the lyric entry type.
        if (isPropSelected()) {
            Object sticker = selectedSticker;
            boolean isDiy = sticker instanceof InfoStickerItem ? ((InfoStickerItem) sticker).diyProp : false;
            EventParams7 params = VideoEditPageUtils.buildBaseEditEvent(publishModel, isDiy, false, 4);
            params.putInt(-1, "sticker_type");
            EventLogger13.logEvent("prop_duration_adjust", params.params);
        } else {
            Object sticker = selectedSticker;
            if (sticker instanceof TextStickerItem) {
                VideoPublishEditModel model = publishModel;
                VideoEditPageUtils.logTextDurationAdjust(veEditor, model);
                return;
            }
            if (sticker instanceof StickerPanelCallback2) {
                editActions.adjustEntryDuration(6);
                return;
            }
            if (sticker instanceof CommentSticker) {
                editActions.adjustEntryDuration(4);
                return;
            }
            if (sticker instanceof LyricEditorCallbacks) {
                editActions.adjustEntryDuration(((LyricEditorCallbacks) sticker).getEntryType());
                return;
            }
        }
    }

    /**
     * Runs only while the sheet panel is visible with an editor, moves the preview to the boundary
     * start converted to editor milliseconds, then stores the clamped range and reports the
     * adjustment.
     */
    public final void seekToBoundaryStart() {
        if (panelVisible && veEditor != null) {
            PlayBoundaryProvider container = panelContainer;
            if (container != null) {
                PlayBoundary boundary = container.getPlayBoundary();
                long nleTimeMs = veEditor.toTimeMs(((Long) boundary.start).intValue());
                stickerViewModel.timelineState().setValue(CollageStateFactory.timeState(nleTimeMs));
                // The range is clamped to the video: a boundary of -20..16000 on a 15000 ms video
                // becomes 0..15000; updateAudio is true so text audio follows the new start.
                updateStickerRange(Math.max(((Long) boundary.start).intValue(), 0),
                        Math.min(((Long) boundary.end).intValue(), veEditor.getDuration()), false, true);
                reportDurationAdjust();
            }
        }
    }

    /** Applies the current play boundary to the selected sticker, pausing playback first */
    public final void updatePlayBoundaryPreview() {
        if (panelVisible && veEditor != null && panelContainer != null) {
            // Playback is paused first so the ticker stops moving the preview while the range
            // changes.
            if (isPlaying) {
                togglePlayback();
            }
            PlayBoundary boundary = panelContainer.getPlayBoundary();
            long nleTimeMs = veEditor.toTimeMs(((Long) panelContainer.getPlayBoundary().start).intValue());
            // Here the timeline audio marker is refreshed but the editor's text audio start is
            // left alone, the reverse of seekToBoundaryStart.
            updateStickerRange(Math.max(((Long) boundary.start).intValue(), 0),
                    Math.min(((Long) boundary.end).intValue(), veEditor.getDuration()), true, false);
            stickerViewModel.timelineState().setValue(CollageStateFactory.timeState(nleTimeMs));
        }
    }

    /**
     * Shows or hides the smaller overlay panel used for preview selection; the first call wires
     * the tabs, timeline and seek bar, later calls only refresh the maximum length with a 1000 ms
     * minimum.
     */
    public final void showPanel(boolean preview, InfoStickerItem sticker, boolean loop) {
        this.panelExpanded = preview;
        if (!tabsInitialized) {
            tabsInitialized = true;
            endTab.setTuxFont(42);
            startTab.setTuxFont(42);
            ViewUtils5.bindClick(startTab, new ACListenerS127S0100000_8(this, 150));
            ViewUtils5.bindClick(endTab, new ACListenerS127S0100000_8(this, 151));
            initTimeline();
            ViewUtils5.setSeekBarListener(progressBar, new ProgressSeekListener(this, 2));
        } else if (veEditor != null) {
            PlayBoundaryProvider panel = panelContainer;
            if (panel != null) {
                panel.setMinVideoLength(1000L);
                int maxLen = veEditor.getMaxVideoLength();
                panelContainer.setMaxVideoLength(maxLen);
                panelContainer.updateMaxLength(maxLen);
                panelContainer.refreshTimeline();
                cutViewModel.maxLength = maxLen;
            }
        }

        if (preview) {
            // While the overlay is shown, highlighting on the sticker group is switched off,
            // except for a selected prop.
            setHighlightEnabled(false);
        }
        // Mode 1 selection syncs the progress bar with the playhead and does not trim the
        // timeline.
        selectSticker(sticker, 1);

        View ov = overlayView;
        if (ov != null) {
            panelHeight = ov.getHeight();
        }
        // Fallback when the overlay has not been laid out yet: 120 dp, for example 360 px at
        // density 3.
        if (panelHeight == 0) {
            panelHeight = (int) ViewVisibility4.dp2px(120.0F, context);
        }

        VeEditorHolder ve = veEditor;
        if (ve != null) {
            // Progress is a percentage of the playhead: position 3000 of a 12000 ms duration gives
            // 25.
            progressBar.setProgress((int) (ve.getCurrentPosition() * 100.0F / veEditor.getDuration()));
        }

        View animatedView = overlayView;
        AnimationUtils2.animateSlide(animatedView, preview, panelHeight, animatedView,
                new PanelAnimationCallback(this, preview, loop));

        PanelCallback3 callback = panelCallback;
        if (callback != null) {
            callback.notifyPanel(preview, true);
        }

        // The preview area spans from panelHeight down to full height minus panelHeight minus the
        // navigation bar, for example 2340 - 360 - 120 = 1860.
        if (preview) {
            MutableLiveData liveData = stickerViewModel.stickerLiveData();
            int flags = GiftDialogView1.buildPlaybackFlags(true, false, false, false);
            int top = panelHeight;
            int bottom = ScreenUtils.getFullScreenHeight(context) - panelHeight
                    - ScreenUtils.com_ss_android_ugc_aweme_shortvideo_ScreenUtils_com_ss_android_ugc_tiktok_tools_performance_lancet_SearchPreloadLancet_getNavigationBarHeight(context);
            AnalyticsHolder.INSTANCE.getPreviewOffset();
            liveData.setValue(StickerFactory2.createStickerFull(flags, 0, top, bottom, true, loop, 1536));
            ImageView button = goForwardButton;
            button.setImageDrawable(button.getContext().getResources().getDrawable(R.drawable.aw5));
            goForwardButton.setEnabled(true);
            return;
        }

        // Hiding disables the toggle, stops the ticker, clears the timeline state and pushes a
        // spec built with the background color and the loop and reversed flags.
        goForwardButton.setEnabled(false);
        handler.removeCallbacks(playbackTicker);
        stickerViewModel.timelineState().setValue(CollageStateFactory.emptyState());
        if (pinHelper != null) {
            MutableLiveData liveData = stickerViewModel.stickerLiveData();
            int bgColor = pinHelper.getResources().getColor(R.color.b6);
            int statusBarH = ScreenUtils.getStatusBarHeight(context);
            int top = panelHeight;
            int bottom = ScreenUtils.getFullScreenHeight(context) - panelHeight
                    - ScreenUtils.com_ss_android_ugc_aweme_shortvideo_ScreenUtils_com_ss_android_ugc_tiktok_tools_performance_lancet_SearchPreloadLancet_getNavigationBarHeight(context);
            AnalyticsHolder.INSTANCE.getPreviewOffset();
            StickerItemSpec hideSpec = new StickerItemSpec(0, bgColor);
            hideSpec.statusBarHeight = statusBarH;
            hideSpec.contentHeight = top;
            hideSpec.layerIndex = bottom;
            hideSpec.loop = loop;
            hideSpec.reversed = true;
            liveData.setValue(hideSpec);
        }
        // Any playback running when the overlay hides is treated as stopped.
        this.isPlaying = false;
    }

    /**
     * Logs prop_time_set only for info stickers when a publish model exists; method is click when
     * nothing was selected before and change otherwise, so it must run before selectedSticker is
     * reassigned.
     */
    public final void reportTimeSetEvent(StickerDataSource sticker) {
        if (sticker != null && sticker instanceof InfoStickerItem) {
            int isDiyProp = ((InfoStickerItem) sticker).diyProp ? 1 : 0;
            if (publishModel != null) {
                EventParams7 ep = new EventParams7();
                ep.putString("prop_id", ((InfoStickerItem) sticker).stickerModel.stickerId);
                ep.putString("creation_id", publishModel.getCreationId());
                ep.putString("method", selectedSticker == null ? "click" : "change");
                ep.putString("content_type", publishModel.getAvetParameter().getContentType());
                ep.putString("content_source", publishModel.getAvetParameter().getContentSource());
                ep.putString("shoot_entrance", publishModel.mShootWay);
                ep.putString("enter_from", "video_edit_page");
                ep.putInt(-1, "sticker_type");
                ep.putInt(isDiyProp, "is_diy_prop");
                if (publishModel.getDraftId() != 0) {
                    ep.putInt(publishModel.getDraftId(), "draft_id");
                }
                if (!TextUtils.isEmpty(publishModel.getNewDraftId())) {
                    ep.putString("new_draft_id", publishModel.getNewDraftId());
                }
                List<EventParam4> trackers = EventTracker6.TRACKERS;
                EventTracker6.track("prop_time_set", ep.params);
            }
        }
    }

    /** Switch panel UI: show/hide bottom panel */
    public final void switchPanel(boolean preview, StickerDataSource sticker) {
        // Shows or hides the main bottom sheet; the flag is stored first because
        // seekToBoundaryStart and updatePlayBoundaryPreview read it.
        this.panelVisible = preview;
        // After timing was applied elsewhere, reopening rebuilds the media list, refreshes cover
        // frames and replaces the panel's clips so the timeline matches the current edit.
        if (preview && this.hasAppliedTiming && this.timelineInitialized) {
            VideoPublishEditModel pm = publishModel;
            if (pm != null) {
                this.hasAppliedTiming = false;
                VeEditorHolder editor;
                if (pm.isCurrentAutoCutMode() && (editor = veEditor) instanceof NleVideoEditor) {
                    this.mediaModels = VideoEditPageUtils.buildMediaModels((NleVideoEditor) editor);
                } else {
                    this.mediaModels = publishModel.getMediaModelList();
                }
                CoverFrameProvider provider = this.coverFrameProvider;
                if (provider != null) {
                    provider.refresh();
                }
                PanelContainer container = panelContainer;
                if (container != null) {
                    container.updateClips(null, ClipConfig.create(mediaModels, true, null, false, 12));
                }
            }
        }

        // The first call attaches the three click listeners, initializes the timeline and
        // registers eight observers on the panel's edit view model, all scoped to the scene
        // lifecycle.
        if (!listenersAttached) {
            listenersAttached = true;
            ViewUtils5.setClickListener(frameContainer, new ACListenerS127S0100000_8(this, 152));
            ViewUtils5.setClickListener(rightIconView, new ACListenerS127S0100000_8(this, 153));
            ViewUtils5.setClickListener(goForwardButton, new ACListenerS127S0100000_8(this, 154));
            initTimeline();

            PanelContainer container = panelContainer;
            if (container != null) {
                VideoEditViewModel vm = container.getVideoEditViewModel();
                if (vm != null) {
                    vm.selectedIndexLiveData.observe(scene, new AObserverS195S0100000_8(this, 253));
                    vm.sourceLiveData.observe(scene, new AObserverS195S0100000_8(this, 254));
                    vm.trimLiveData.observe(scene, new AObserverS195S0100000_8(this, 255));
                    vm.speedLiveData.observe(scene, new AObserverS195S0100000_8(this, 256));
                    vm.titleLiveData.observe(scene, new AObserverS195S0100000_8(this, 257));
                    vm.modeLiveData.observe(scene, new AObserverS195S0100000_8(this, 258));
                    vm.boundsLiveData.observe(scene, new AObserverS195S0100000_8(this, 251));
                    vm.durationLiveData.observe(scene, new AObserverS195S0100000_8(this, 252));
                }
            }
        } else if (veEditor != null) {
            // Later calls only reset the limits: a 100 ms minimum and the editor's current maximum
            // length, mirrored into the cut view model.
            PlayBoundaryProvider container = panelContainer;
            if (container != null) {
                container.setMinVideoLength(100L);
                int maxVideoLength = veEditor.getMaxVideoLength();
                panelContainer.setMaxVideoLength(maxVideoLength);
                panelContainer.updateMaxLength(maxVideoLength);
                panelContainer.refreshTimeline();
                cutViewModel.maxLength = maxVideoLength;
            }
        }

        // Group highlighting is on while the sheet is hidden and off while it is shown.
        setHighlightEnabled(!preview);
        // With a null sticker this writes back all snapshots, except after confirmTimeSet has
        // emptied them.
        refreshTimelineSelection(sticker);

        View sheet = sheetView;
        if (sheet != null) {
            panelHeight = sheet.getHeight();
        }
        // Fallback is 208 dp; 16 dp is then added, so a 600 px sheet at density 3 becomes 648 px,
        // and that value is used for the animation and the preview spec.
        if (panelHeight == 0) {
            panelHeight = (int) ViewVisibility4.dp2px(208.0F, context);
        }

        // Extra 16dp on top of the sheet height
        float extraPx = ViewVisibility4.dp2px(16.0F, context);
        int animHeight = panelHeight + (int) extraPx;
        panelHeight = animHeight;

        View sheetView2 = sheetView;
        AnimationUtils2.animateSlide(sheetView2, preview, animHeight, sheetView2, new AnimationEndListener3(this, preview, 5));

        PanelCallback3 callback = panelCallback;
        if (callback != null) {
            callback.notifyPanel(preview, false);
        }

        // Unlike showPanel, the bottom here also subtracts the status bar height, and the spec
        // carries the status bar height and the preview offset.
        if (preview) {
            stickerViewModel.stickerLiveData()
                    .setValue(StickerItemSpec.create(GiftDialogView1.buildPlaybackFlags(true, false, false, false),
                            ScreenUtils.getStatusBarHeight(context),
                            panelHeight,
                            ScreenUtils.getFullScreenHeight(context) - panelHeight - ScreenUtils.getStatusBarHeight(context)
                                    - ScreenUtils.com_ss_android_ugc_aweme_shortvideo_ScreenUtils_com_ss_android_ugc_tiktok_tools_performance_lancet_SearchPreloadLancet_getNavigationBarHeight(context),
                            AnalyticsHolder.INSTANCE.getPreviewOffset()));
            ImageView button = goForwardButton;
            button.setImageDrawable(button.getContext().getResources().getDrawable(R.drawable.aw5));
            goForwardButton.setEnabled(true);
            PanelContainer container = panelContainer;
            if (container != null) {
                container.setEnabled(true);
                panelContainer.setHandlesEnabled(true);
            }
            return;
        }

        // Hiding disables the toggle and the panel container, stops the ticker and clears the
        // timeline state before pushing the hidden spec.
        goForwardButton.setEnabled(false);
        PanelContainer container3 = panelContainer;
        if (container3 != null) {
            container3.setEnabled(false);
        }
        handler.removeCallbacks(playbackTicker);
        stickerViewModel.timelineState().setValue(CollageStateFactory.emptyState());

        if (pinHelper != null) {
            MutableLiveData liveData = stickerViewModel.stickerLiveData();
            int bgColor = pinHelper.getResources().getColor(R.color.b6);
            int statusBar = ScreenUtils.getStatusBarHeight(context);
            int topY = panelHeight;
            int bottomY = ScreenUtils.getFullScreenHeight(context) - panelHeight - ScreenUtils.getStatusBarHeight(context)
                    - ScreenUtils.com_ss_android_ugc_aweme_shortvideo_ScreenUtils_com_ss_android_ugc_tiktok_tools_performance_lancet_SearchPreloadLancet_getNavigationBarHeight(context);
            AnalyticsHolder.INSTANCE.getPreviewOffset();
            liveData.setValue(StickerFactory2.createSticker(bgColor, statusBar, topY, bottomY));
        }
        this.isPlaying = false;
    }

    /** Apply time selection to pin helper */
    public final void applyTimeSelection(boolean isActive, StickerDataSource sticker) {
        // Any ongoing pin interaction is cancelled and interaction re-enabled before the mode
        // changes; mode becomes 1 only when active, and cancel and confirm reset it to 0
        // themselves.
        pinHelper.cancelInteraction();
        pinHelper.setInteractive(true);
        if (isActive) {
            pinHelper.mode = 1;
        }
        if (isActive) {
            setHighlightEnabled(false);
        }
        // For a newly chosen sticker the host's duration callback receives its start and the value
        // of durationAt for the editor duration, or for 0 when the editor LiveData is empty.
        if (sticker != selectedSticker && sticker != null) {
            StickerHostPair pair = hostPair;
            PanelController panel = pair.host.getPanelController();
            if (panel != null) {
                DurationCallback cb = panel.getDurationCallback();
                if (cb != null) {
                    float startTime = sticker.startAt(0);
                    VeEditorHolder editor = (VeEditorHolder) pair.host.getPreviewViewModel().getEditorLiveData().getValue();
                    cb.updateEnd(startTime, sticker.durationAt(editor != null ? editor.getDuration() : 0));
                }
            }
        }
        // Selection, snapshotting and restore on null all happen in highlightSticker.
        highlightSticker(sticker);
        PanelCallback3 callback = panelCallback;
        if (callback != null) {
            callback.notifyPanel(isActive, false);
        }
    }

    /** Refresh timeline selection (time-set mode) */
    public final void refreshTimelineSelection(StickerDataSource sticker) {
        // In multi-sticker mode a non-null sticker is highlighted and its start and end are pushed
        // to the host callback without refreshing audio; a null sticker restores snapshots and
        // then clears the audio marker.
        if (isMultiSticker) {
            highlightSticker(sticker);
            if (sticker != null) {
                StickerHostPair pair = hostPair;
                PanelController panel = pair.host.getPanelController();
                if (panel != null) {
                    DurationCallback cb = panel.getDurationCallback();
                    if (cb != null) {
                        float startTime = sticker.startAt(0);
                        VeEditorHolder editor = (VeEditorHolder) pair.host.getPreviewViewModel().getEditorLiveData().getValue();
                        cb.updateStartEnd(startTime, sticker.durationAt(editor != null ? editor.getDuration() : 0));
                    }
                }
                return;
            }
            refreshTimelineAudio();
            return;
        }
        // Mode 0 is the sticker-panel path, so the timeline is trimmed and prop_time_set is
        // reported.
        selectSticker(sticker, 0);
        refreshTimelineAudio();
    }

    /**
     * Selects a sticker for time editing.
     * mode 0: selected from the sticker panel (trims the timeline and reports the event),
     * mode 1: selected from the preview (syncs the progress bar).
     * A null sticker restores the original data of all touched stickers.
     */
    public final void selectSticker(StickerDataSource sticker, int mode) {
        // Reselecting the current sticker is a no-op, which also keeps a second null from
        // restoring twice.
        if (sticker == selectedSticker) {
            return;
        }

        if (sticker != null) {
            if (sticker instanceof TextStickerItem) {
                TextStickerData dd = ((TextStickerItem) sticker).getData();
                // A text sticker with an end time but a UI end of 0 gets its UI end copied from
                // the end, for example 0 becomes 4000, so the UI range matches the stored range.
                if (dd != null && dd.getEndTime() != 0 && dd.getUiEndTime() == 0) {
                    dd.setUiEndTime(dd.getEndTime());
                }
            }

            // The snapshot is taken only the first time a sticker is touched, so it holds its
            // state from before any edit in this session.
            if (!originalValues.containsKey(sticker)) {
                originalValues.put(sticker, sticker.snapshotData());
            }

            sticker.setHighlightState(StickerLayer.EMPHASIZED);

            if (sticker instanceof InfoStickerItem) {
                Handler mHandler = handler;
                if (mHandler != null && veEditor != null) {
                    // For info stickers, deferred work is posted only when both the handler and
                    // the editor exist.
                    mHandler.post(new ARunnableS93S0100000_8(this, 122));
                }
            }

            // Trimming needs the sheet's listeners to be attached and mode 0; if selectRange
            // refuses the range, the same trim is retried once after 300 ms with the same times
            // and sticker.
            if (listenersAttached && mode == 0) {
                int startTime = sticker.getStartTime();
                VeEditorHolder editor = veEditor;
                // With no editor the end time is 0, which still passes the non-negative check.
                int endTime = editor != null ? sticker.getEndTime(editor.getTimelineDuration()) : 0;
                if (startTime >= 0 && endTime >= 0 && !trimSticker(startTime, endTime, sticker)) {
                    // The timeline may not be ready yet, retry later
                    handler.postDelayed(new ARunnableS1S0202000_8(this, startTime, endTime, sticker, 2), 300L);
                }
                updateTimeLabel();
            }

            // The previous sticker is de-emphasized only when the matching panel was set up: mode
            // 0 needs listenersAttached and mode 1 needs tabsInitialized; a previous info sticker
            // also stops the editor preview.
            StickerRenderable prev = selectedSticker;
            if (prev != null) {
                if (mode != 0) {
                    if (mode == 1 && tabsInitialized) {
                        prev.setHighlightState(StickerLayer.IGNORED);
                    }
                } else if (listenersAttached) {
                    prev.setHighlightState(StickerLayer.IGNORED);
                }
                if (selectedSticker instanceof InfoStickerItem) {
                    VeEditorHolder editor = veEditor;
                    if (editor != null) {
                        editor.stopPreview();
                    }
                }
            }

            if (mode == 0) {
                reportTimeSetEvent(sticker);
            } else if (mode == 1) {
                VeEditorHolder editor = veEditor;
                if (editor != null) {
                    // durationAt serves as the sticker's end point: start 2000, durationAt 8000
                    // and playhead 5000 give (5000 - 2000) / 6000 = 0.5, so the bar shows 50.
                    float totalDur = sticker.durationAt(editor.getDuration()) - sticker.startAt(0);
                    float playbackProgress = (veEditor.getCurrentPosition() - sticker.startAt(0)) / totalDur;
                    progressBar.setProgress((int) (playbackProgress * 100.0F));
                }
            }
        } else {
            // Clearing the selection writes each snapshot back with the pin helper's frame size;
            // text data with read audio and an NLE id also runs an editor task. The map is emptied
            // even when pinHelper is null and nothing was written back.
            for (Map.Entry<StickerDataSource, EmptyStickerMarker> e : originalValues.entrySet()) {
                StickerDataSource entrySticker = e.getKey();
                EmptyStickerMarker entryVal = e.getValue();
                if (entrySticker != null && entryVal != null) {
                    InfoStickerPinHelper helper = pinHelper;
                    if (helper != null) {
                        entrySticker.fillPayload(entryVal, helper.frameWidth, helper.frameHeight);
                        if (entryVal instanceof TextStickerData) {
                            TextStickerData dd2 = (TextStickerData) entryVal;
                            if (dd2.getHasReadTextAudio() && !TextUtils.isEmpty(dd2.getNleUuid())) {
                                VeEditorHolder editor = veEditor;
                                if (editor != null) {
                                    MainThreadRunner8.runWithEditor("InfoStickerHelper#setTimeEditSelectedViewA",
                                            editor, new AObjectS336S0100000_8(dd2, 5));
                                }
                            }
                        }
                    }
                }
            }
            originalValues.clear();
        }

        // Assigned last so reportTimeSetEvent above still sees the previous selection.
        selectedSticker = sticker;
        refreshTimelineAudio();
    }

    /** Highlight a sticker in the preview */
    public final void highlightSticker(StickerDataSource sticker) {
        // Same selection and restore logic as selectSticker but without timeline trimming,
        // progress sync or mode checks; it always de-emphasizes the previous sticker and reports.
        if (sticker == selectedSticker) {
            return;
        }
        if (sticker != null) {
            if (!originalValues.containsKey(sticker)) {
                originalValues.put(sticker, sticker.snapshotData());
            }
            sticker.setHighlightState(StickerLayer.EMPHASIZED);

            if (sticker instanceof InfoStickerItem) {
                Handler h = handler;
                if (h != null && veEditor != null) {
                    h.post(new ARunnableS93S0100000_8(this, 121));
                }
            }

            StickerRenderable prev = selectedSticker;
            if (prev != null) {
                prev.setHighlightState(StickerLayer.IGNORED);
                if (selectedSticker instanceof InfoStickerItem) {
                    VeEditorHolder editor = veEditor;
                    if (editor != null) {
                        editor.stopPreview();
                    }
                }
            }
            reportTimeSetEvent(sticker);
        } else {
            // Restore on null mirrors selectSticker but skips the text audio editor update.
            for (Map.Entry<StickerDataSource, EmptyStickerMarker> e : originalValues.entrySet()) {
                StickerDataSource entrySticker = e.getKey();
                EmptyStickerMarker entryVal = e.getValue();
                if (entrySticker != null && entryVal != null) {
                    InfoStickerPinHelper helper = pinHelper;
                    if (helper != null) {
                        entrySticker.fillPayload(entryVal, helper.frameWidth, helper.frameHeight);
                    }
                }
            }
            originalValues.clear();
        }
        selectedSticker = sticker;
    }

    /** Refresh audio display */
    public final void refreshTimelineAudio() {
        // The audio marker is shown only for a text sticker whose data has read audio and an
        // editor is present; every other case resets the marker.
        Object sticker = selectedSticker;
        if (sticker instanceof TextStickerItem) {
            TextStickerData textData = ((TextStickerItem) sticker).getData();
            if (panelContainer != null) {
                if (textData == null || veEditor == null || !textData.getHasReadTextAudio()) {
                    panelContainer.resetAudioMarker();
                    return;
                }
                // The marker is sized from the audio track duration relative to the full timeline
                // duration.
                panelContainer.showAudioMarker(textData.getAudioTrackDuration(), veEditor.getTimelineDuration());
            }
        } else {
            PanelContainer container = panelContainer;
            if (container != null) {
                container.resetAudioMarker();
                return;
            }
        }
    }

    /** Toggle play/pause mode */
    public final void togglePlayback() {
        // The flag flips first because the highlight, the label and the callback below all read
        // the new value.
        isPlaying = !isPlaying;
        setHighlightEnabled(isPlaying);
        updateTimeLabel();

        PanelCallback3 callback = panelCallback;
        if (callback != null) {
            callback.notifyPlayState(isPlaying);
        }

        // Pausing pushes the current position and then the empty state to the timeline, stops the
        // ticker and re-emphasizes the selection; for text audio the marker is shown after the
        // next layout pass.
        if (!isPlaying) {
            Context ctx = context;
            if (ctx != null) {
                goForwardButton.setImageDrawable(ctx.getResources().getDrawable(R.drawable.aw5));
            }
            if (veEditor != null) {
                stickerViewModel.timelineState().setValue(CollageStateFactory.timeState(veEditor.getCurrentPosition()));
            }
            stickerViewModel.timelineState().setValue(CollageStateFactory.emptyState());
            handler.removeCallbacks(playbackTicker);
            StickerRenderable selected = selectedSticker;
            if (selected != null) {
                selected.setHighlightState(StickerLayer.EMPHASIZED);
                StickerDataSource current = selectedSticker;
                if (current instanceof TextStickerItem) {
                    TextStickerData textData = ((TextStickerItem) current).getData();
                    if (panelContainer != null && textData != null && veEditor != null && textData.getHasReadTextAudio()) {
                        PanelContainer container = panelContainer;
                        int audioDuration = textData.getAudioTrackDuration();
                        int totalDuration = veEditor.getTimelineDuration();
                        ViewUtils5.addGlobalLayoutListener(container.rootView.getViewTreeObserver(),
                                new ShowPanelOnLayoutListener(container, audioDuration, totalDuration));
                    }
                }
            }
        } else {
            // Starting playback shows the pause drawable, posts the ticker, sets the idle timeline
            // state and hides the audio marker.
            Context ctx = context;
            if (ctx != null) {
                goForwardButton.setImageDrawable(ctx.getResources().getDrawable(R.drawable.aw4));
            }
            handler.post(playbackTicker);
            stickerViewModel.timelineState().setValue(CollageStateFactory.idleState());
            PanelContainer container = panelContainer;
            if (container != null) {
                container.resetAudioMarker();
            }
        }

        PanelContainer container = panelContainer;
        if (container != null) {
            // Trim handles are disabled during playback so the range cannot change while the
            // preview runs.
            container.setHandlesEnabled(!isPlaying);
        }
    }

    /** Set highlight enabled state on all sticker groups */
    public final void setHighlightEnabled(boolean enabled) {
        // Switches the whole group between emphasized and ignored; a selected prop is then forced
        // back to emphasized, so disabling never hides it.
        InfoStickerPinHelper helper = pinHelper;
        if (helper != null) {
            InfoStickerGroup group = helper.stickerGroup;
            if (group != null) {
                if (enabled) {
                    group.setHighlight(StickerLayer.EMPHASIZED);
                } else {
                    group.setHighlight(StickerLayer.IGNORED);
                }
            }
        }
        if (selectedSticker == null) {
            return;
        }
        if (isPropSelected()) {
            selectedSticker.setHighlightState(StickerLayer.EMPHASIZED);
        }
    }

    /** Compute touch hit bounds for sticker interaction overlay */
    public final void computeTouchBounds(FrameLayout container) {
        // An unmeasured container falls back to its layout params; if those are not positive
        // either, a recompute is posted to run after layout, and the bounds are still set from the
        // current values.
        int width = container.getWidth();
        int height = container.getHeight();
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) container.getLayoutParams();
        if (width <= 0 || height <= 0) {
            width = lp.width;
            height = lp.height;
            if (width <= 0 || height <= 0) {
                // Not measured yet, compute again after layout
                HandlerHook.viewPost(container, new ARunnableS74S0200000_8(this, container, 54));
            }
        }
        int top = lp.topMargin;
        // Bounds start at the top margin: width 1080, height 1920 and margin 100 give (0, 100,
        // 1080, 2020).
        touchBounds = new Rect(0, top, width, height + top);
    }

    /** Updates the selected duration label, marking the value when it is below the minimum length. */
    public final void updateTimeLabel() {
        // While playing, the label shows a fixed string; if the label view is null the method goes
        // on to the duration text path.
        if (isPlaying) {
            View labelView = audioEffectView;
            if (labelView != null) {
                String playingText = labelView.getContext().getResources().getString(R.string.tnq);
                TextView textView = audioEffectView;
                if (textView != null) {
                    textView.setText(playingText);
                }
                return;
            }
        }

        PlayBoundaryProvider container = panelContainer;
        if (container != null) {
            float selectedTime = container.getSelectedTime();
            // The selection counts as near the minimum when 1000 * t * 0.99 is below it: with a
            // 1000 ms minimum, 1.0 s gives 990 and is marked, 1.1 s gives 1089 and is not.
            boolean nearMin = 1000.0F * selectedTime * 0.99F < panelContainer.getMinVideoLength();
            // One decimal in the default locale, so the separator may be a comma.
            String progressStr = ViewUtils5.formatLocale(Locale.getDefault(), "%.1f", new Object[]{selectedTime});
            View labelView = audioEffectView;
            String displayStr = "";
            CharSequence label = displayStr;
            if (labelView != null) {
                // If the formatted resource throws FormatFlagsConversionMismatchException, the
                // fallback string is used instead and a monitor event records the stack trace and
                // both strings; failures while reporting are only logged.
                try {
                    displayStr = labelView.getContext().getResources().getString(R.string.k7v, progressStr);
                    label = displayStr;
                } catch (FormatFlagsConversionMismatchException e) {
                    String fallback = audioEffectView.getContext().getResources().getString(R.string.k7u, progressStr);
                    try {
                        View view = audioEffectView;
                        if (view != null) {
                            displayStr = view.getContext().getResources().getString(R.string.k7v);
                            label = displayStr;
                        }
                        MonitorParams monitorParams = new MonitorParams();
                        String stackTrace = ExceptionUtils.getStackTrace(e);
                        monitorParams.params.put("exception", stackTrace);
                        String event = "normal_str=" + fallback + ", error_str=" + displayStr;
                        monitorParams.params.put("event", event);
                        MonitorReporter.report("info_sticker_string_format_event", monitorParams.build());
                    } catch (Exception ex) {
                        ToolsLog.error(ex.getLocalizedMessage());
                    }
                    displayStr = fallback;
                    label = displayStr;
                }
            }

            if (nearMin && audioEffectView != null) {
                SpannableString ss = new SpannableString(label);
                // The span covers the number inside the label; a missing number gives index -1,
                // which is clamped to 0, and the bounds check then decides whether to color
                // anything.
                int start = displayStr.indexOf(progressStr);
                int end = displayStr.indexOf(progressStr) + progressStr.length();
                int color = audioEffectView.getResources().getColor(R.color.cs);
                start = Math.max(0, start);
                if (!TextUtils.isEmpty(ss) && start <= end && start < ss.length() && end <= ss.length()) {
                    ForegroundColorSpan span = new ForegroundColorSpan(color);
                    try {
                        // 17 is Spanned.SPAN_INCLUSIVE_EXCLUSIVE; any failure while setting the
                        // span leaves the text uncolored.
                        ss.setSpan(span, start, end, 17);
                    } catch (Throwable ignore) {
                    }
                }
                label = ss;
            }

            TextView playView = audioEffectView;
            if (playView != null) {
                playView.setText(label);
                return;
            }
        }
    }

    /** Updates the time range of the info sticker with the given id. */
    public final void updateStickerTimeById(int startTime, int endTime, String stickerId) {
        // Every stored info sticker with an equal id gets an updater scheduled on the editor, so
        // duplicate ids are all updated; nothing happens without an editor or stickers.
        VideoPublishEditModel pm = publishModel;
        if (pm != null && pm.getInfoStickerModel() != null
                && !CollectionUtils3.isEmpty(publishModel.getInfoStickerModel().stickers)) {
            for (StickerItemModel item : publishModel.getInfoStickerModel().stickers) {
                if (Objects.equals(item.stickerId, stickerId)) {
                    VeEditorHolder editor = veEditor;
                    if (editor != null) {
                        MainThreadRunner8.runWithEditor("", editor, new StickerTimeUpdater(item, endTime, startTime));
                    }
                }
            }
        }
    }

    /** Update sticker time after trim */
    public final boolean trimSticker(int startTime, int endTime, StickerDataSource stickerDS) {
        // Returns the panel's range selection result; on success the cut view model and timeline
        // move to the sticker's start, and a false result makes selectSticker retry.
        PanelContainer container = panelContainer;
        if (container != null) {
            boolean selected = container.selectRange(startTime, endTime, true);
            refreshTimelineAudio();
            if (selected && stickerDS != null) {
                cutViewModel.currentPosition.setValue((long) stickerDS.startAt(0));
                stickerViewModel.timelineState().setValue(CollageStateFactory.stateAt(stickerDS.startAt(0)));
            }
            return selected;
        }
        return false;
    }

    /**
     * Update sticker time range.
     * refreshAudio: whether to refresh timeline audio, updateAudio: whether to
     * push the new start time to the text audio in the editor.
     */
    public final void updateStickerRange(int startTime, int endTime,
                                         boolean refreshAudio, boolean updateAudio) {
        // The label refreshes even when nothing is selected.
        updateTimeLabel();
        if (selectedSticker == null) {
            return;
        }
        // Info stickers change their range through the sticker group; if pinHelper is null the
        // code falls through, and none of the later branches matches an info sticker.
        if (isPropSelected()) {
            InfoStickerPinHelper helper = pinHelper;
            if (helper != null) {
                InfoStickerItem stickerItem = (InfoStickerItem) selectedSticker;
                InfoStickerGroup group = helper.stickerGroup;
                if (group != null) {
                    group.updateRange(stickerItem, startTime, endTime);
                }
                return;
            }
        }
        StickerDataSource sel = selectedSticker;
        // Text stickers store the range in both the data times and the UI times.
        if (sel instanceof TextStickerItem) {
            TextStickerData data = ((TextStickerItem) sel).getData();
            if (data != null) {
                data.setStartTime(startTime);
                data.setEndTime(endTime);
                data.setUiStartTime(startTime);
                data.setUiEndTime(endTime);
                if (refreshAudio) {
                    refreshTimelineAudio();
                }
                // The editor's text audio start follows only when asked, the audio was read and an
                // NLE id and editor exist.
                if (updateAudio && data.getHasReadTextAudio() && veEditor != null && !TextUtils.isEmpty(data.getNleUuid())) {
                    MainThreadRunner8.runWithEditor("InfoStickerHelper#updateWhenSelectChangeA",
                            veEditor, new TextAudioTimeUpdater(data, startTime));
                    return;
                }
            }
        } else if (sel instanceof CommentSticker) {
            CommentVideoModel commentData = ((CommentSticker) sel).getData();
            if (commentData != null) {
                commentData.setStartTime(startTime);
                commentData.setEndTime(endTime);
                return;
            }
        } else {
            // Panel-callback and lyric stickers take no times from here; they commit their own
            // range and are then notified.
            if (sel instanceof StickerPanelCallback2) {
                ((StickerPanelCallback2) sel).commitTimeRange();
                ((StickerPanelCallback2) selectedSticker).notifyTimeRangeChanged();
                return;
            }
            if (sel instanceof LyricEditorCallbacks) {
                ((LyricEditorCallbacks) sel).commitTimeRange();
                ((LyricEditorCallbacks) selectedSticker).notifyTimeRangeChanged();
                return;
            }
        }
    }

    /**
     * Same routing as updateStickerRange without the label refresh or a text branch, so a selected
     * text sticker is left unchanged.
     */
    public final void updateCommentRange(int startTime, int endTime) {
        if (isPropSelected()) {
            InfoStickerPinHelper helper = pinHelper;
            if (helper != null) {
                InfoStickerItem stickerItem = (InfoStickerItem) selectedSticker;
                InfoStickerGroup group = helper.stickerGroup;
                if (group != null) {
                    group.updateRange(stickerItem, startTime, endTime);
                }
                return;
            }
        }
        StickerDataSource sel = selectedSticker;
        if (sel instanceof CommentSticker) {
            CommentVideoModel data = ((CommentSticker) sel).getData();
            if (data != null) {
                data.setStartTime(startTime);
                data.setEndTime(endTime);
                return;
            }
        } else {
            if (sel instanceof StickerPanelCallback2) {
                ((StickerPanelCallback2) sel).commitTimeRange();
                ((StickerPanelCallback2) selectedSticker).notifyTimeRangeChanged();
                return;
            }
            if (sel instanceof LyricEditorCallbacks) {
                ((LyricEditorCallbacks) sel).commitTimeRange();
                ((LyricEditorCallbacks) selectedSticker).notifyTimeRangeChanged();
                return;
            }
        }
    }

    /**
     * Reads the view model's enabled flag and falls back to false when the model, its LiveData or
     * the value is missing.
     */
    @Override
    public final boolean isEditing() {
        InfoStickerViewModel model = stickerViewModel;
        if (model != null) {
            LiveData data = model.enabledLiveData;
            if (data != null && data.getValue() != null) {
                return (Boolean) data.getValue();
            }
        }
        return false;
    }

    /** Checks if any info sticker lies outside the given region. */
    @Override
    public final boolean isStickerInRegion(RectF region) {
        // Returns true as soon as any info sticker is an image sticker or its box crosses the
        // region; returns false when there are no stickers, no editor or all boxes fit.
        VideoPublishEditModel model = publishModel;
        if (model != null && veEditor != null && model.hasInfoStickers()) {
            VESize videoSize = veEditor.getVideoSize();
            ValueHolder clipHolder = new ValueHolder<>();
            RectF boxRect = new RectF();
            for (StickerItemModel sm : publishModel.getInfoStickerModel().stickers) {
                if (sm.isImageSticker()) {
                    return true;
                }
                try {
                    // The editor task writes the sticker's normalized bounding box into
                    // clipHolder; an editor exception is logged with the sticker id and editor
                    // state and ends the check with false.
                    MainThreadRunner8.runWithEditor("", veEditor, new AObjectS306S0200000_8(sm, clipHolder, 2));
                } catch (VEException e) {
                    String errorStr = "getInfoStickerBoundingBox error, index is "
                            + sm.getId() + " veState is " + veEditor.getState().getValue();
                    ToolsLog.error(errorStr);
                    return false;
                }

                float[] clip = (float[]) clipHolder.element;
                // A missing box also ends the whole check with false instead of skipping that
                // sticker.
                if (clip == null) {
                    return false;
                }

                // Scale the normalized bounding box to the video size
                float left = clip[0] * videoSize.width;
                // Vertical edges come from indices 3 and 1: clip [0.1, 0.2, 0.9, 0.8] on a
                // 720x1280 video gives left 72, top 1024, right 648 and bottom 256.
                float top = clip[3] * videoSize.height;
                float right = clip[2] * videoSize.width;
                float bottom = clip[1] * videoSize.height;
                boxRect.set(left, top, right, bottom);

                // Top and bottom are always checked; the left and right edges are checked only
                // when FeatureFlag10 is enabled.
                if (boxRect.top < region.top) {
                    return true;
                }
                if (boxRect.bottom > region.bottom) {
                    return true;
                }
                if (FeatureFlag10.isEnabled()) {
                    if (boxRect.left < region.left) {
                        return true;
                    }
                    if (boxRect.right > region.right) {
                        return true;
                    }
                }
            }
        }
        return false;
    }
}
