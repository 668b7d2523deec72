/*
 * Starts with MuteCheckAudioTask, which fans out to ExtractAudioTask and AuthKeyHandler; both
 * connect into UploadAudioTask, the pipeline's single end step. resetState installs four named
 * ability factories.
 */
package app.ui;

import java.util.Collections;

public final class SingleExtractPipeline extends PPBaseHandler {
    @Override
    public final void setupSteps() {
        MuteCheckAudioTask muteCheckAudioTask = new MuteCheckAudioTask();
        if ((Object) muteCheckAudioTask instanceof Initializable) {
            ((Initializable) (Object) muteCheckAudioTask).initialize();
        }
        // Mute check and extract both read original_file_path, so they work on the same source
        // file.
        muteCheckAudioTask.putExtra("ORIGINAL_FILE_PATH", "original_file_path");
        muteCheckAudioTask.putExtra("MUTE_CHECK_RESULT", "mute_check_res");

        ExtractAudioTask extractAudioTask = new ExtractAudioTask();
        if ((Object) extractAudioTask instanceof Initializable) {
            ((Initializable) (Object) extractAudioTask).initialize();
        }
        extractAudioTask.putExtra("Original_File_Path", "original_file_path");
        extractAudioTask.putExtra("Set_Extract_File_Path", "extract_file_path");
        // UploadAudioTask reads extract_res_path as Extract_File_Path, which carries the
        // extraction output to upload.
        extractAudioTask.putExtra("Extract_File_Path", "extract_res_path");

        AuthKeyHandler authKeyHandler = new AuthKeyHandler();
        if ((Object) authKeyHandler instanceof Initializable) {
            ((Initializable) (Object) authKeyHandler).initialize();
        }
        authKeyHandler.putExtra("AUTH_KEY", "authKey");

        UploadAudioTask uploadAudioTask = new UploadAudioTask();
        if ((Object) uploadAudioTask instanceof Initializable) {
            ((Initializable) (Object) uploadAudioTask).initialize();
        }
        // authKey matches the name the auth-key step writes AUTH_KEY to.
        uploadAudioTask.putExtra("AUTH_KEY", "authKey");
        uploadAudioTask.putExtra("Extract_File_Path", "extract_res_path");
        uploadAudioTask.putExtra("VID", "original_vid");

        authKeyHandler.resetItemState(1, "schedule_item_all");
        // The handler group names upload's two predecessors, extract and auth-key.
        uploadAudioTask.resetHandlerGroup("schedule_handler_all", CollectionHelper.toMutableList(extractAudioTask, authKeyHandler));
        // Mute check uses schedule_item_add_to_max where auth-key uses schedule_item_all; it is
        // the only step in these pipelines given that mode.
        muteCheckAudioTask.resetItemState(1, "schedule_item_add_to_max");

        connect(muteCheckAudioTask, "_CONNECT_ID_DEFAULT", extractAudioTask);
        connect(muteCheckAudioTask, "_CONNECT_ID_DEFAULT", authKeyHandler);
        connect(extractAudioTask, "_CONNECT_ID_DEFAULT", uploadAudioTask);
        connect(authKeyHandler, "_CONNECT_ID_DEFAULT", uploadAudioTask);

        linkInnerStart(Collections.singletonList(muteCheckAudioTask));
        // No cache check or download step is wired here; upload is the last step linked.
        linkAbilities(Collections.singletonList(uploadAudioTask), null);
    }

    @Override
    public final void resetState() {
        AbilityProviderMap providerMap = new AbilityProviderMap();
        // CheckAudioFile and SingleExtract differ from the multiple-extract map; GetAuthKey and
        // UploadAudio reuse the same factories.
        providerMap.register("CheckAudioFile", new AudioFileCheckFactory());
        providerMap.register("GetAuthKey", new GetAuthKeyFactory());
        providerMap.register("SingleExtract", new SingleExtractFactory());
        providerMap.register("UploadAudio", new UploadAudioFactory());
        abilityProviders = providerMap;
    }
}
