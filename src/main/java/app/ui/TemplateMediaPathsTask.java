/*
 * Suspend block that walks the clip list in order. It hands each clip's non-null video and audio
 * paths to TemplateSlotPreviewComponent.prepareMediaFile, along with saveDir, a prefix and a
 * dot-extension suffix. Non-null results go into two lists, returned as a Pair of String arrays
 * with video first and audio second. create copies the captured values onto a new continuation,
 * and invoke runs that copy.
 */
package app.ui;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Collects the prepared video and audio file paths of the template clips.
 */
@_0myo(c = "com.ss.android.ugc.aweme.shortvideo.mvtemplate.ugctemplate.v2t.nle.CameraNLEPlayerForTemplateScene$initVEVideoPlayer$1$1$1", f = "CameraNLEPlayerForTemplateScene.kt", l = {}, m = "invokeSuspend")
public final class TemplateMediaPathsTask extends _0mlP implements Function2 {

    public final String saveDir;

    public final List<ClipInfo2> clips;

    public final TemplateSlotPreviewComponent previewComponent;

    public TemplateMediaPathsTask(List<ClipInfo2> list, TemplateSlotPreviewComponent templateSlotPreviewComponent, String str, _03KS<? super TemplateMediaPathsTask> continuation) {
        super(2, (_03KS) continuation);
        this.clips = list;
        this.previewComponent = templateSlotPreviewComponent;
        this.saveDir = str;
    }

    @Override
    public final _03KS<Unit> create(Object obj, _03KS<?> continuation) {
        final TemplateMediaPathsTask templateMediaPathsTask = new TemplateMediaPathsTask(this.clips, this.previewComponent, this.saveDir, (_03KS) continuation);
        return (_03KS<Unit>) (_03KS) templateMediaPathsTask;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        final Object invokeSuspend = ((TemplateMediaPathsTask) (Object) create(obj, (_03KS) obj2)).invokeSuspend(Unit.INSTANCE);
        return invokeSuspend;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // end is reached only on normal completion; an exception from the loop propagates before
        // it.
        TraceLogger.begin("CameraNLEPlayerForTemplateScene@f18f.initVEVideoPlayer$1$1$1");
        _07td.LJFF();
        ResultUtils.throwOnFailure(obj);
        // The video and audio lists fill independently, so their indexes need not match per clip;
        // a clip with only an audio path adds to the second list alone.
        ArrayList arrayList = new ArrayList();
        ArrayList arrayList2 = new ArrayList();
        for (ClipInfo2 clipInfo : this.clips) {
            String str = clipInfo.videoPath;
            // A null videoPath skips only the video half, and the clip's audio is still handled
            // below.
            if (str != null) {
                String extension = FileUtils10.getExtension(new LocalFile(str));
                // An empty extension falls back to mp4, so "" gives suffix ".mp4" while "mov"
                // gives ".mov".
                if (extension.length() <= 0) {
                    extension = "mp4";
                }
                String suffix = StringBuilderUtils.build(StringBuilderUtils.newBuilder().append('.').append(extension));
                String str2 = this.saveDir;
                String videoFile = TemplateSlotPreviewComponent.prepareMediaFile(str, str2, "template_video", suffix);
                // A null result from prepareMediaFile leaves this clip out of the video list.
                if (videoFile != null) {
                    Boolean.valueOf(arrayList.add(videoFile));
                }
            }
            String str3 = clipInfo.audioPath;
            if (str3 != null) {
                String extension2 = FileUtils10.getExtension(new LocalFile(str3));
                // Audio uses the same fallback with aac, so "" gives ".aac".
                if (extension2.length() <= 0) {
                    extension2 = "aac";
                }
                String suffix2 = StringBuilderUtils.build(StringBuilderUtils.newBuilder().append('.').append(extension2));
                String str4 = this.saveDir;
                String audioFile = TemplateSlotPreviewComponent.prepareMediaFile(str3, str4, "template_audio", suffix2);
                if (audioFile != null) {
                    arrayList2.add(audioFile);
                }
            }
        }
        // The arrays are sized to the lists, so for an empty clip list the Pair holds two empty
        // arrays.
        Pair pair = new Pair(arrayList.toArray(new String[0]), arrayList2.toArray(new String[0]));
        TraceLogger.end("CameraNLEPlayerForTemplateScene@f18f.initVEVideoPlayer$1$1$1");
        return pair;
    }
}
