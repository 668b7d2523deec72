/*
 * Read-only view of a state's task part in modifyState input: next and prev ids, an end flag, a
 * name, a version and a minimum app version, plus an optional comment and parameter.
 * ModifyStateMethod narrows its numbers to long and builds a TaskStateSource from them.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseModel;

import java.util.List;

public interface TaskStateData7 extends XBaseModel {
    @ModelProperty(isGetter = true, keyPath = "comment", required = false)
    String getComment();

    @ModelProperty(isGetter = true, keyPath = "end", required = true)
    boolean getEnd();

    @ModelProperty(isGetter = true, keyPath = "minAppVersion", required = true)
    Number getMinAppVersion();

    @ModelProperty(isGetter = true, keyPath = "name", required = true)
    String getName();

    @ModelProperty(isGetter = true, keyPath = "next", required = true)
    Number getNext();

    @ModelProperty(isGetter = true, keyPath = "parameter", required = false)
    String getParameter();

    @ModelProperty(isGetter = true, keyPath = "prev", primitiveClassType = Number.class, required = true)
    List<Number> getPrev();

    @ModelProperty(isGetter = true, keyPath = "version", required = true)
    Number getVersion();
}
