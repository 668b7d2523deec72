/*
 * Bridge model for writing user cloud storage, carrying an optional list of nested key-value
 * entries.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseModel;

import java.util.List;

public interface SetUserCloudStorageRequest extends XBaseModel {
    @ParamField(isGetter = true, keyPath = "data", nestedClassType = CloudStorageKeyValue.class, required = false)
    List<CloudStorageKeyValue> getData();
}
