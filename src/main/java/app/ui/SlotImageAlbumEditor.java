/*
 * Builds an NLEEditor preview in which every album image takes one slot, laid end to end on a
 * single image track. LOOP and LIVE_PHOTO images play a live video for a duration taken from the
 * source or the synthesized video, and STATIC images show for a fixed 500000. After the track is
 * added, a set music path is applied through MusicTrackApplier with a duration capped by the
 * track's end. Music is always reported as unsupported.
 */
package app.ui;

import com.bytedance.ies.nle.editor_jni.NLEEditor;
import com.bytedance.ies.nle.editor_jni.NLEModel;
import com.bytedance.ies.nle.editor_jni.NLEResourceAV;
import com.bytedance.ies.nle.editor_jni.NLESegmentVideo;
import com.bytedance.ies.nle.editor_jni.NLEStyCanvas;
import com.bytedance.ies.nle.editor_jni.NLETimeSpaceNode;
import com.bytedance.ies.nle.editor_jni.NLETrack;
import com.bytedance.ies.nle.editor_jni.NLETrackSlot;
import com.ss.android.ugc.aweme.creative.model.album.LivePhotoPreviewMode;
import com.ss.android.ugc.aweme.creative.model.edit.ImageAlbumData;
import com.ss.android.ugc.aweme.creative.model.edit.ImageSynthesisResult;
import com.ss.android.ugc.aweme.creative.model.edit.SingleImageData;
import com.ss.android.ugc.aweme.creative.model.edit.SrcLiveVideoInfo;

import dmt.av.video.VEPreviewMusicParams;
import dmt.av.video.VEPreviewParams;

import java.util.List;

public final class SlotImageAlbumEditor extends AudioTrackEditor {

    public SlotImageAlbumEditor(EditorContext context) {
        super(context);
        ConstructionHook.onConstruct();
    }

    @Override
    public final NLEEditor createEditor(VEPreviewParams params) {
        NLEEditor editor = NleEditorFactory.createEditor();
        ImageAlbumData imageAlbumModel = params.imageAlbumModel;
        // With no album or an empty image list, the editor comes back without tracks and without
        // the LIZJ call.
        if (imageAlbumModel == null) return editor;

        List<SingleImageData> images = imageAlbumModel.getImageList();
        if (images == null || images.isEmpty()) return editor;

        NLEModel model = editor.LJIIIIZZ();
        
        // Width divided by height, falling back to 9:16 when either side is 0.
        model.setCanvasRatio(
            (params.mCanvasHeight != 0 && params.mCanvasWidth != 0)
                    ? (float) params.mCanvasWidth / params.mCanvasHeight : 9f / 16f
        );
        
        NLETrack imageTrack = new NLETrack();
        imageTrack.LJJIFFI(true);

        // currentTime is the end of the last slot so far; each slot starts there and moves it
        // forward by its own length.
        long currentTime = 0L;
        int i = 0;
        for (Object object : images) {
            int index = i + 1;
            // The counter only turns negative if it wraps past Integer.MAX_VALUE, and
            // throwIndexOverflow is called in that case.
            if (i < 0) {
                IndexChecks.throwIndexOverflow();
                throw null;
            }
            SingleImageData image = (SingleImageData) object;
            
            SrcLiveVideoInfo srcLiveInfo = image.getSrcLiveInfo();
            LivePhotoPreviewMode mode = null;
            if (srcLiveInfo != null) {
                mode = srcLiveInfo.getLivePhotoPreviewMode();
            }
            // A missing source info or mode counts as STATIC.
            if (mode == null) mode = LivePhotoPreviewMode.STATIC;
            
            // LOOP and LIVE_PHOTO share the same live video code; only STATIC builds an image
            // slot.
            switch (mode) {
                case LOOP:
                case LIVE_PHOTO:
                    NLETrackSlot slot = new NLETrackSlot();
                    
                    // Prefer the edited duration, then the source duration, then the synthesized video's
                    int durationMs;
                    SrcLiveVideoInfo srcLiveInfo1 = image.getSrcLiveInfo();
                    int duration1 = 0;
                    if (srcLiveInfo1 != null) {
                        duration1 = srcLiveInfo1.getDuration();
                    }
                    Integer duration = Integer.valueOf(duration1);
                    if (duration.intValue() > 0) {
                        durationMs = duration;
                    } else {
                        SrcLiveVideoInfo srcLiveInfo2 = image.getSrcLiveInfo();
                        int duration2 = 0;
                        if (srcLiveInfo2 != null) {
                            duration2 = srcLiveInfo2.getSrcDuration();
                        }
                        Integer srcDuration = Integer.valueOf(duration2);
                        if (srcDuration.intValue() > 0) {
                            durationMs = srcDuration;
                        } else {
                            ImageSynthesisResult synthesisData = image.getSynthesisData();
                            float videoDuration = 0f;
                            if (synthesisData != null) {
                                ImageSynthesisResult liveVideo = synthesisData.getLiveVideo();
                                if (liveVideo != null) {
                                    Float durationFloat = liveVideo.getDuration();
                                    if (durationFloat == null) {
                                        videoDuration = 0f;
                                    } else {
                                        videoDuration = durationFloat;
                                    }
                                }
                            }
                            // The synthesized duration is scaled by 1000 and truncated, so 2.5f
                            // gives 2500 and 0.0009f gives 0; a zero or negative result falls back
                            // to 3000.
                            durationMs = (int) (videoDuration * 1000);
                            if (durationMs <= 0) {
                                durationMs = 3000;
                            }
                        }
                    }

                    // Scaled once more by 1000, so 2500 becomes a slot of 2,500,000.
                    long segmentDuration = durationMs * 1000L;
                    
                    NLESegmentVideo segment = new NLESegmentVideo();
                    segment.LJJIIJ(0L);
                    segment.LJJIII(segmentDuration);
                    segment.LJJIJL(new NLEStyCanvas());
                
                    NLEResourceAV resource = new NLEResourceAV();
                    resource.LJIIL(AudioResourceType.VIDEO);
                    
                    ImageSynthesisResult synthesisData = image.getSynthesisData();
                    String path = null;
                    if (synthesisData != null) {
                        ImageSynthesisResult liveVideo = synthesisData.getLiveVideo();
                        if (liveVideo != null) {
                            path = liveVideo.getPath();
                        }
                    }
                    // Falls back to the source live video's path when no synthesized one exists;
                    // both may be null.
                    if (path == null) {
                        SrcLiveVideoInfo srcLiveInfo3 = image.getSrcLiveInfo();
                        path = null;
                        if (srcLiveInfo3 != null) {
                            path = srcLiveInfo3.getPath();
                        }
                    }
                    resource.LJIIIIZZ(path);
                    
                    segment.LJIJJ(resource);
                    segment.LJJIIJZLJL(0f);
                
                    slot.LJJIZ(segment);
                    slot.setStartTime(currentTime);
                    currentTime += segmentDuration;
                    slot.setEndTime(currentTime);
                    imageTrack.LIZIZ(slot);
                    break;
                    
                case STATIC:
                    slot = new NLETrackSlot();
                    segment = new NLESegmentVideo();
                        
                    // A STATIC image always takes 500000, whatever its live info. Example: a
                    // STATIC image followed by a live one of 2500 gives slots 0 to 500000 and
                    // 500000 to 3000000.
                    segmentDuration = 500000L;
                    segment.LJJIIJ(0L);
                    segment.LJJIII(segmentDuration);
                    segment.LJJIJL(new NLEStyCanvas());
                
                    resource = new NLEResourceAV();
                    resource.LJIIL(AudioResourceType.IMAGE);
                    resource.LJIIIIZZ(image.getSynthesisPathAsPossible());
                    segment.LJIJJ(resource);
                
                    slot.LJJIZ(segment);
                    slot.setStartTime(currentTime);
                    currentTime += segmentDuration;
                    slot.setEndTime(currentTime);
                    imageTrack.LIZIZ(slot);
                    break;

                default:
                    // Reached only by a mode other than the three handled, since null was already
                    // replaced with STATIC.
                    throw new UnhandledCaseException();
            }
            // index already holds i + 1, so the counter advances once after each image.
            i = index;
        }
        
        // Each image in the non-empty list passes one slot to LIZIZ or throws; the end time of the
        // last item of LJIILLIIL() becomes both the track's end and its duration.
        imageTrack.setEndTime(((NLETimeSpaceNode)
                ListItems.getLastItem(imageTrack.LJIILLIIL())).getEndTime());
        imageTrack.setDuration(((NLETimeSpaceNode)
                ListItems.getLastItem(imageTrack.LJIILLIIL())).getEndTime());
        model.addTrack(imageTrack);
        model.setDuration(imageTrack.getDuration());

        // A null path skips the music; TextChecks.isNotEmpty decides the rest.
        if (params.mMusicPath != null && TextChecks.isNotEmpty(params.mMusicPath)) {
            // The track end is scaled down by 1000 and then capped by the span from the music in
            // point to the out point. For example, 1,500,000 gives 1500, and an in point of 500
            // with an out point of 1500 lowers it to 1000.
            long musicDuration = ((NLETimeSpaceNode)
                    ListItems.getLastItem(imageTrack.LJIILLIIL()))
                    .getEndTime() / 1000L;
            musicDuration = Math.min(musicDuration, params.mMusicOutPoint - params.mMusicInPoint);
            
            MusicTrackParams musicTrack = new MusicTrackParams();
            musicTrack.path = params.mMusicPath;
            // Volume is fixed at 1.0 and offset at 0, whatever params.mMusicVolume holds.
            musicTrack.volume = 1.0f;
            musicTrack.offset = 0L;
            musicTrack.duration = musicDuration;
            musicTrack.inPoint = params.mMusicInPoint;

            // The end point lies musicDuration past the in point, so it stays within the out
            // point.
            musicTrack.endPoint = musicTrack.inPoint + musicDuration;
            // The applier is built after the image track is in the model, and LIZJ is called only
            // after the applier has run.
            MusicTrackApplier applier = new MusicTrackApplier(musicTrack);

            applier.apply(editor);
        }
        editor.LIZJ();
        return editor;
    }

    @Override
    public final boolean isMusicSupported(
            VEPreviewMusicParams musicParams,
            List<? extends VEPreviewMusicParams> list) {
        // Always false, whatever the arguments.
        return false;
    }
}
