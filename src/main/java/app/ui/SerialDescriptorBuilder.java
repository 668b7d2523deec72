/*
 * Collects the elements of a named descriptor in parallel lists: the i-th entry of elementNames,
 * elementDescriptors, elementAnnotations and elementOptional all describe the same element.
 * elementNameSet guards against duplicate names, and the descriptor's own annotations start as
 * _0o4L.INSTANCE.
 */
package app.ui;

import java.lang.annotation.Annotation;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import X._0o4L;
import X._15yq;

public final class SerialDescriptorBuilder {
    public final List<List<Annotation>> elementAnnotations;
    public final List<_15yq> elementDescriptors;
    /**
     * Mirrors elementNames so a duplicate can be detected without scanning the list.
     */
    public final Set<String> elementNameSet;
    public final List<String> elementNames;
    public final List<Boolean> elementOptional;
    /**
     * Not final, so the descriptor-level annotations can be replaced after construction.
     */
    public List<? extends Annotation> annotations;
    public final String name;

    public SerialDescriptorBuilder(String serialName) {
        this.name = serialName;
        this.annotations = _0o4L.INSTANCE;
        this.elementNames = new ArrayList<>();
        this.elementNameSet = new HashSet<>();
        this.elementDescriptors = new ArrayList<>();
        this.elementAnnotations = new ArrayList<>();
        this.elementOptional = new ArrayList<>();
    }

    // Registers a required element without annotations; names must be unique within the descriptor.
    public static void addElement(SerialDescriptorBuilder builder, String str, _15yq serialDescriptor) {
        _0o4L as = _0o4L.INSTANCE;
        // Set.add returns false for a name already present, so a duplicate fails here before any
        // list is touched and the lists stay the same length.
        if (!builder.elementNameSet.add(str)) {
            // Registering "x" twice in a builder named "Point" gives "Element with name 'x' is
            // already registered in Point".
            String message = StringBuilderUtils.toText(StringBuilderUtils.newBuilder().append("Element with name '").append(str)
                    .append("' is already registered in ").append(builder.name));
            throw new IllegalArgumentException(message);
        }
        builder.elementNames.add(str);
        builder.elementDescriptors.add(serialDescriptor);
        builder.elementAnnotations.add(as);
        // Every element added here is marked not optional.
        builder.elementOptional.add(false);
    }
}
