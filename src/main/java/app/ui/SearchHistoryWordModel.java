/*
 * Bridge model that holds one required string under the key word, with a getter and a setter.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseModel;

public interface SearchHistoryWordModel extends XBaseModel {

    @BridgeModelField(isGetter = true, keyPath = "word", required = true)
    String getWord();

    @BridgeModelField(isGetter = false, keyPath = "word", required = true)
    void setWord(String value);
}
