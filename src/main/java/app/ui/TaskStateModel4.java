/*
 * Readable and writable bridge model for the task part of a state returned by modifyState, using
 * the same keys as the task input view. ModifyStateMethod fills every setter from a
 * TaskStateSource, and comment and parameter are the only keys not marked required. Unlike the
 * input view, end is a boxed Boolean, and setPrev takes a list of any Number subtype.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseModel;

import java.util.List;

public interface TaskStateModel4 extends XBaseModel {
    @ModelProperty(isGetter = true, keyPath = "comment", required = false)
    String getComment();

    /**
     * Boxed Boolean, so a caller reading end gets an object rather than a primitive.
     */
    @ModelProperty(isGetter = true, keyPath = "end", required = true)
    Boolean getEnd();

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

    @ModelProperty(isGetter = false, keyPath = "comment", required = false)
    void setComment(String str);

    @ModelProperty(isGetter = false, keyPath = "end", required = true)
    void setEnd(Boolean bool);

    @ModelProperty(isGetter = false, keyPath = "minAppVersion", required = true)
    void setMinAppVersion(Number number);

    @ModelProperty(isGetter = false, keyPath = "name", required = true)
    void setName(String str);

    @ModelProperty(isGetter = false, keyPath = "next", required = true)
    void setNext(Number number);

    @ModelProperty(isGetter = false, keyPath = "parameter", required = false)
    void setParameter(String str);

    /**
     * The wildcard lets a List of Long be passed, which a plain List of Number parameter would
     * reject at compile time.
     */
    @ModelProperty(isGetter = false, keyPath = "prev", primitiveClassType = Number.class, required = true)
    void setPrev(List<? extends Number> list);

    @ModelProperty(isGetter = false, keyPath = "version", required = true)
    void setVersion(Number number);
}
