package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseModel;

import java.util.List;

/**
 * Bridge model for a task state. Getters and setters come in pairs under the same keyPath and must
 * be changed together.
 */
public interface TaskStateData4 extends XBaseModel {
    @ModelField(isGetter = true, keyPath = "comment", required = false)
    String getComment();

    /**
     * end is a boxed Boolean here, so the getter's type admits null even though the key is
     * required.
     */
    @ModelField(isGetter = true, keyPath = "end", required = true)
    Boolean getEnd();

    /**
     * minAppVersion and version are plain Numbers, so the caller chooses the integer or floating
     * form.
     */
    @ModelField(isGetter = true, keyPath = "minAppVersion", required = true)
    Number getMinAppVersion();

    @ModelField(isGetter = true, keyPath = "name", required = true)
    String getName();

    @ModelField(isGetter = true, keyPath = "next", required = true)
    Number getNext();

    @ModelField(isGetter = true, keyPath = "parameter", required = false)
    String getParameter();

    /**
     * prev holds a list of Numbers, while next is a single Number.
     */
    @ModelField(isGetter = true, keyPath = "prev", primitiveClassType = Number.class, required = true)
    List<Number> getPrev();

    @ModelField(isGetter = true, keyPath = "version", required = true)
    Number getVersion();

    @ModelField(isGetter = false, keyPath = "comment", required = false)
    void setComment(String comment);

    @ModelField(isGetter = false, keyPath = "end", required = true)
    void setEnd(Boolean end);

    @ModelField(isGetter = false, keyPath = "minAppVersion", required = true)
    void setMinAppVersion(Number minAppVersion);

    @ModelField(isGetter = false, keyPath = "name", required = true)
    void setName(String name);

    @ModelField(isGetter = false, keyPath = "next", required = true)
    void setNext(Number next);

    @ModelField(isGetter = false, keyPath = "parameter", required = false)
    void setParameter(String parameter);

    @ModelField(isGetter = false, keyPath = "prev", primitiveClassType = Number.class, required = true)
    void setPrev(List<? extends Number> prev);

    @ModelField(isGetter = false, keyPath = "version", required = true)
    void setVersion(Number version);
}
