/*
 * Result model holding a required list of temp file entries, where the nested type tells the
 * bridge how to build each element.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel;

import java.util.List;

@EmptyMarkerAnnotation2
public interface TempFilesResult extends XBaseResultModel {

    @BridgeFieldAnnotation(isGetter = true, keyPath = "tempFiles", nestedClassType = TempFileModel.class, required = true)
    List<TempFileModel> getTempFiles();


    /**
     * The setter accepts a list of any TempFileModel subtype.
     */
    @BridgeFieldAnnotation(isGetter = false, keyPath = "tempFiles", nestedClassType = TempFileModel.class, required = true)
    void setTempFiles(List<? extends TempFileModel> tempFiles);
}
