/*
 * Story edit scene component that observes the edit preview's ready event and can fetch one frame
 * near the end of the session. The preview API is provided lazily by the DI container and read
 * through a property delegate. The story file from the homepage service is captured once, at
 * construction.
 */
package app.ui;

import X._18oh;
import X._18oo;
import Y.AObserverS202S0100000_15;

import androidx.lifecycle.LiveData;

import com.ss.android.ugc.aweme.story.homepage.StoryHomepageService;
import com.ss.android.vesdk.VEEditor;

import java.io.File;
import java.util.concurrent.atomic.AtomicBoolean;

public final class StoryEditPreviewActivity extends BaseComponent2 implements EditSceneExtension, DiContainerOwner {
    /**
     * Property descriptor array; index 0 describes editApi and is passed whenever the delegate is
     * read.
     */
    public static final _18oo<Object>[] properties;
    public static final StoryEditPreviewCompanion companion = new StoryEditPreviewCompanion();
    /**
     * Requested frame size in pixels, converted from 300 dp and 400 dp once at class load.
     */
    public static final int frameHeight = DimensionUtils2.toInt(DpExtension13.dpToPx(300));
    public static final int frameWidth = DimensionUtils2.toInt(DpExtension13.dpToPx(400));
    public final DiContainer diContainer;
    public final PropertyDelegate editApi;
    public AtomicBoolean flag;
    public final StoryEditPreviewActivity self;
    public final File storyFile;

    static {
        Class<StoryEditPreviewActivity> cls = StoryEditPreviewActivity.class;
        _18oo<Object>[] kPropertyArr = new _18oo[1];
        kPropertyArr[0] = new _18oh(cls, "editApi", "getEditApi()Lcom/ss/android/ugc/aweme/shortvideo/preview/EditPreviewApi;", 0);
        properties = kPropertyArr;
    }

    @Override
    public DiContainer getDiContainer() {
        return this.diContainer;
    }

    public StoryEditPreviewActivity getSelf() {
        return this.self;
    }

    @Override
    public ComponentMarker getApiComponent() {
        return getSelf();
    }

    private final EditPreviewApi2 getEditApi2() {
        // Reads through the delegate with properties[0] as the descriptor; callers handle a null
        // result.
        return (EditPreviewApi2) this.editApi.getValue(this, properties[0]);
    }

    public final void extractFirstFrame() {
        EditPreviewApi2 editApi2 = getEditApi2();
        if (editApi2 != null) {
            LiveData<EditorState3> sessionLiveData = editApi2.getSessionLiveData();
            if (sessionLiveData != null) {
                EditorState3 sessionState = sessionLiveData.getValue();
                if (sessionState != null) {
                    // Requests a single frame at duration minus one, the last position inside the
                    // session; for example, a duration of 5000 asks for 4999.
                    int[] iArr = {sessionState.getDuration() - 1};
                    // Height is passed before width, frames are taken without effects, and the
                    // callback is bound to this component.
                    sessionState.getFrames(iArr, frameHeight, frameWidth,
                            VEEditor.GET_FRAMES_FLAGS.GET_FRAMES_MODE_NOEFFECT, new ByteFrameCallback(this));
                }
            }
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        EditPreviewApi2 editApi2 = getEditApi2();
        if (editApi2 != null) {
            LiveData<Void> readyEvent = editApi2.getReadyEvent();
            if (readyEvent != null) {
                // Observes with this component as the lifecycle owner, so observation stops when
                // the component's lifecycle ends.
                readyEvent.observe(this, new AObserverS202S0100000_15(this, 81));
            }
        }
    }

    public StoryEditPreviewActivity(DiContainer diContainer2) {
        this.diContainer = diContainer2;
        // Calls getDiContainer, so diContainer must be assigned on the line above first.
        this.editApi = DiProvider.provideLazy(getDiContainer(), EditPreviewApi2.class, null);
        this.self = this;
        StoryHomepageService storyHomepageService = StoryServiceDelegate.instance.getStoryHomepageService();
        // storyFile is null when the homepage service is unavailable.
        this.storyFile = storyHomepageService != null ? storyHomepageService.getStoryFile() : null;
        this.flag = new AtomicBoolean(false);
    }
}
