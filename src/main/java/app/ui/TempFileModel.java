/*
 * Describes one temporary media file passed over the bridge: its source, media type, MIME type,
 * size, optional technical parameters, and relative and absolute paths. Each key has a paired
 * getter and setter whose annotations must agree on key, required flag and options, or reading and
 * writing would disagree.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseModel;

public interface TempFileModel extends XBaseModel {

    /**
     * Enum field whose listed options are only "album" and "camera".
     */
    @BridgeFieldAnnotation(isEnum = true, isGetter = true, keyPath = "mediaSource", required = true)
    @BridgeOptionAnnotation(option = {"album", "camera"})
    String getMediaSource();


    /**
     * Enum field whose listed options are only "image" and "video".
     */
    @BridgeFieldAnnotation(isEnum = true, isGetter = true, keyPath = "mediaType", required = true)
    @BridgeOptionAnnotation(option = {"image", "video"})
    String getMediaType();


    /**
     * MIME type is optional and may be missing even when mediaType is set.
     */
    @BridgeFieldAnnotation(isGetter = true, keyPath = "mimeType", required = false)
    String getMimeType();


    /**
     * Size is typed as a generic Number, so callers must not assume it is an int or a long.
     */
    @BridgeFieldAnnotation(isGetter = true, keyPath = "size", required = true)
    Number getSize();


    @BridgeFieldAnnotation(isGetter = true, keyPath = "techParams", required = false)
    String getTechParams();


    /**
     * The absolute path is optional, unlike tempFilePath below, which is required.
     */
    @BridgeFieldAnnotation(isGetter = true, keyPath = "tempFileAbsolutePath", required = false)
    String getTempFileAbsolutePath();


    @BridgeFieldAnnotation(isGetter = true, keyPath = "tempFilePath", required = true)
    String getTempFilePath();


    /**
     * This setter repeats the getter's enum options, so change both together.
     */
    @BridgeFieldAnnotation(isEnum = true, isGetter = false, keyPath = "mediaSource", required = true)
    @BridgeOptionAnnotation(option = {"album", "camera"})
    void setMediaSource(String mediaSource);


    @BridgeFieldAnnotation(isEnum = true, isGetter = false, keyPath = "mediaType", required = true)
    @BridgeOptionAnnotation(option = {"image", "video"})
    void setMediaType(String mediaType);


    @BridgeFieldAnnotation(isGetter = false, keyPath = "mimeType", required = false)
    void setMimeType(String mimeType);


    /**
     * Size stays required on write as well, matching its getter.
     */
    @BridgeFieldAnnotation(isGetter = false, keyPath = "size", required = true)
    void setSize(Number size);


    @BridgeFieldAnnotation(isGetter = false, keyPath = "techParams", required = false)
    void setTechParams(String techParams);


    @BridgeFieldAnnotation(isGetter = false, keyPath = "tempFileAbsolutePath", required = false)
    void setTempFileAbsolutePath(String tempFileAbsolutePath);


    @BridgeFieldAnnotation(isGetter = false, keyPath = "tempFilePath", required = true)
    void setTempFilePath(String tempFilePath);
}
