/*
 * Persists the panel's current image and video inputs to a per-user key-value store. It first
 * loads saved images and writes them into whichever panel state matches the current UI type. It
 * then reads the image and video input states back from the presenter and mirrors each field into
 * a store key built from a fixed prefix plus the user suffix. A present value is written with the
 * store call that matches its type, while an absent one erases its key, so fields cleared in the
 * panel do not survive in the store. All writes run in order inside one trace section.
 */
package app.ui

/**
 * Keeps only the presenter; each execute call reads the panel state from it again instead of
 * caching it.
 */
class SetInputStateInCacheCoroutine(private val presenter: AigcPanelPresenter) {
    suspend fun execute() {
        TraceSection.begin("EditorProAIGCGeneratePanelComponent@7123.setInputStateInCache\$1")
        // Loaded once before the branch, so the same images go to whichever state is chosen.
        val savedImages = presenter.loadSavedImages()
        // Only TEXT_TO_IMAGE_CREATION routes to the image state; every other panel UI type writes
        // the video state.
        if (presenter.getPanelStates().panelUIType == CreationType.TEXT_TO_IMAGE_CREATION) {
            presenter.dispatch { copy(imageImagesState = savedImages) }
        } else {
            presenter.dispatch { copy(videoImagesState = savedImages) }
        }
        // getPanelStates is called again instead of reusing the snapshot from the branch, so this
        // reads whatever the presenter holds after the dispatch.
        val savedImagesState = presenter.getPanelStates().lastImageStates

        // Each non-null value is stored under a per-user key; a null value erases that key.
        savedImagesState.modelReqKey?.let {
            // Example: with a user suffix of 42 the key is model_req_key_image_42. The suffix is
            // fetched again for every key built.
            AigcPreferences.getStore().storeString(buildString { append("model_req_key_image_"); append(AigcPreferences.getUserSuffix()) }, it)
        } ?: run {
            AigcPreferences.getStore().erase(buildString { append("model_req_key_image_"); append(AigcPreferences.getUserSuffix()) })
        }

        // The image and video prompts use separate keys, so saving one side never overwrites the
        // other.
        savedImagesState.lastPromptState?.let {
            AigcPreferences.getStore().storeString(buildString { append("last_prompt_state_image_"); append(AigcPreferences.getUserSuffix()) }, it)
        } ?: run {
            AigcPreferences.getStore().erase(buildString { append("last_prompt_state_image_"); append(AigcPreferences.getUserSuffix()) })
        }
        
        // Aspect ratio is kept in two forms, a string value here and an int state below, and each
        // form is stored or erased on its own.
        savedImagesState.lastAspectRatioValue?.let {
            AigcPreferences.getStore().storeString(buildString { append("aspect_ratio_value_image_"); append(AigcPreferences.getUserSuffix()) }, it)
        } ?: run {
            AigcPreferences.getStore().erase(buildString { append("aspect_ratio_value_image_"); append(AigcPreferences.getUserSuffix()) })
        }
        
        savedImagesState.lastAspectRatioState?.let { state ->
            AigcPreferences.getStore().storeInt(buildString { append("aspect_ratio_state_image_"); append(AigcPreferences.getUserSuffix()) }, state)
        } ?: run {
            AigcPreferences.getStore().erase(buildString { append("aspect_ratio_state_image_"); append(AigcPreferences.getUserSuffix()) })
        }
        
        // One style object fills two keys: defaultPrompt goes under the image key and i2iPrompt
        // under the i2i key. A null style erases both, so neither is left over from an earlier
        // style.
        savedImagesState.lastStylePromptState?.let { style ->
            AigcPreferences.getStore().storeString(buildString { append("style_prompt_state_image_"); append(AigcPreferences.getUserSuffix()) }, style.defaultPrompt)
            AigcPreferences.getStore().storeString(buildString { append("style_prompt_state_i2i_"); append(AigcPreferences.getUserSuffix()) }, style.i2iPrompt)
        } ?: run {
            AigcPreferences.getStore().erase(buildString { append("style_prompt_state_image_"); append(AigcPreferences.getUserSuffix()) })
            AigcPreferences.getStore().erase(buildString { append("style_prompt_state_i2i_"); append(AigcPreferences.getUserSuffix()) })
        }

        savedImagesState.lastStyleEffectIdState?.let {
            AigcPreferences.getStore().storeString(buildString { append("style_effect_id_state_image_"); append(AigcPreferences.getUserSuffix()) }, it)
        } ?: run {
            AigcPreferences.getStore().erase(buildString { append("style_effect_id_state_image_"); append(AigcPreferences.getUserSuffix()) })
        }

        savedImagesState.lastStyleNameState?.let {
            AigcPreferences.getStore().storeString(buildString { append("style_name_state_image_"); append(AigcPreferences.getUserSuffix()) }, it)
        } ?: run {
            AigcPreferences.getStore().erase(buildString { append("style_name_state_image_"); append(AigcPreferences.getUserSuffix()) })
        }
        
        savedImagesState.lastStylePositionState?.let { pos ->
            AigcPreferences.getStore().storeInt(buildString { append("style_position_state_image_"); append(AigcPreferences.getUserSuffix()) }, pos)
        } ?: run {
            AigcPreferences.getStore().erase(buildString { append("style_position_state_image_"); append(AigcPreferences.getUserSuffix()) })
        }
        
        // Stored as a string array. An empty list is still non-null, so it is written as an empty
        // array rather than erased.
        savedImagesState.lastSelectedImageState?.let { images ->
            AigcPreferences.getStore().storeStringArray(buildString { append("selected_image_state_image_"); append(AigcPreferences.getUserSuffix()) }, images.toTypedArray())
        } ?: run {
            AigcPreferences.getStore().erase(buildString { append("selected_image_state_image_"); append(AigcPreferences.getUserSuffix()) })
        }

        savedImagesState.lastSelectedImageSource?.let {
            AigcPreferences.getStore().storeString(buildString { append("selected_image_source_image_"); append(AigcPreferences.getUserSuffix()) }, it)
        } ?: run {
            AigcPreferences.getStore().erase(buildString { append("selected_image_source_image_"); append(AigcPreferences.getUserSuffix()) })
        }
        
        // Booleans are stored as ints, 1 for true and 0 for false, while null erases the key, so a
        // missing key can be told apart from a stored 0.
        savedImagesState.lastSelectedImageAI?.let { ai ->
            AigcPreferences.getStore().storeInt(buildString { append("selected_image_ai_image_"); append(AigcPreferences.getUserSuffix()) }, if (ai) 1 else 0)
        } ?: run {
            AigcPreferences.getStore().erase(buildString { append("selected_image_ai_image_"); append(AigcPreferences.getUserSuffix()) })
        }
        
        // Same 1/0 encoding and erase-on-null rule as the AI flag above.
        savedImagesState.lastSelectedImageMagic?.let { magic ->
            AigcPreferences.getStore().storeInt(buildString { append("selected_image_magic_image_"); append(AigcPreferences.getUserSuffix()) }, if (magic) 1 else 0)
        } ?: run {
            AigcPreferences.getStore().erase(buildString { append("selected_image_magic_image_"); append(AigcPreferences.getUserSuffix()) })
        }
        
        // Video keys follow the image pattern with a _video_ segment in place of _image_. Video
        // adds a prompt rephraser key and two duration keys, and has no style keys.
        val savedVideoStates = presenter.getPanelStates().lastVideoStates

        savedVideoStates.modelReqKey?.let {
            AigcPreferences.getStore().storeString(buildString { append("model_req_key_video_"); append(AigcPreferences.getUserSuffix()) }, it)
        } ?: run {
            AigcPreferences.getStore().erase(buildString { append("model_req_key_video_"); append(AigcPreferences.getUserSuffix()) })
        }

        // Stored only for video; the image side has no matching field.
        savedVideoStates.modelPromptRephraserKey?.let {
            AigcPreferences.getStore().storeString(buildString { append("model_prompt_rephraser_key_video_"); append(AigcPreferences.getUserSuffix()) }, it)
        } ?: run {
            AigcPreferences.getStore().erase(buildString { append("model_prompt_rephraser_key_video_"); append(AigcPreferences.getUserSuffix()) })
        }

        savedVideoStates.lastPromptState?.let {
            AigcPreferences.getStore().storeString(buildString { append("last_prompt_state_video_"); append(AigcPreferences.getUserSuffix()) }, it)
        } ?: run {
            AigcPreferences.getStore().erase(buildString { append("last_prompt_state_video_"); append(AigcPreferences.getUserSuffix()) })
        }
        
        savedVideoStates.lastAspectRatioState?.let { state ->
            AigcPreferences.getStore().storeInt(buildString { append("aspect_ratio_state_video_"); append(AigcPreferences.getUserSuffix()) }, state)
        } ?: run {
            AigcPreferences.getStore().erase(buildString { append("aspect_ratio_state_video_"); append(AigcPreferences.getUserSuffix()) })
        }
        
        // Unlike aspect ratio, both duration forms are stored as ints: the state here and the
        // value below.
        savedVideoStates.lastDurationState?.let { state ->
            AigcPreferences.getStore().storeInt(buildString { append("duration_state_video_"); append(AigcPreferences.getUserSuffix()) }, state)
        } ?: run {
            AigcPreferences.getStore().erase(buildString { append("duration_state_video_"); append(AigcPreferences.getUserSuffix()) })
        }
        
        savedVideoStates.lastAspectRatioValue?.let { value ->
            AigcPreferences.getStore().storeString(buildString { append("aspect_ratio_value_video_"); append(AigcPreferences.getUserSuffix()) }, value)
        } ?: run {
            AigcPreferences.getStore().erase(buildString { append("aspect_ratio_value_video_"); append(AigcPreferences.getUserSuffix()) })
        }
        
        savedVideoStates.lastDurationValue?.let { value ->
            AigcPreferences.getStore().storeInt(buildString { append("duration_value_video_"); append(AigcPreferences.getUserSuffix()) }, value)
        } ?: run {
            AigcPreferences.getStore().erase(buildString { append("duration_value_video_"); append(AigcPreferences.getUserSuffix()) })
        }
        
        // Same array encoding as the image side. The distinct _video_ segment keeps the two image
        // lists apart.
        savedVideoStates.lastSelectedImageState?.let { images ->
            AigcPreferences.getStore().storeStringArray(buildString { append("selected_image_state_video_"); append(AigcPreferences.getUserSuffix()) }, images.toTypedArray())
        } ?: run {
            AigcPreferences.getStore().erase(buildString { append("selected_image_state_video_"); append(AigcPreferences.getUserSuffix()) })
        }

        savedVideoStates.lastSelectedImageSource?.let {
            AigcPreferences.getStore().storeString(buildString { append("selected_image_source_video_"); append(AigcPreferences.getUserSuffix()) }, it)
        } ?: run {
            AigcPreferences.getStore().erase(buildString { append("selected_image_source_video_"); append(AigcPreferences.getUserSuffix()) })
        }
        
        // Same 1/0 boolean encoding as the image-side flags, under video keys.
        savedVideoStates.lastSelectedImageAI?.let { ai ->
            AigcPreferences.getStore().storeInt(buildString { append("selected_image_ai_video_"); append(AigcPreferences.getUserSuffix()) }, if (ai) 1 else 0)
        } ?: run {
            AigcPreferences.getStore().erase(buildString { append("selected_image_ai_video_"); append(AigcPreferences.getUserSuffix()) })
        }
        
        savedVideoStates.lastSelectedImageMagic?.let { magic ->
            AigcPreferences.getStore().storeInt(buildString { append("selected_image_magic_video_"); append(AigcPreferences.getUserSuffix()) }, if (magic) 1 else 0)
        } ?: run {
            AigcPreferences.getStore().erase(buildString { append("selected_image_magic_video_"); append(AigcPreferences.getUserSuffix()) })
        }
        
        // Closes the trace section opened at the start of execute, after every store write and
        // erase has been issued.
        TraceSection.end("EditorProAIGCGeneratePanelComponent@7123.setInputStateInCache\$1")
    }
}
