/*
 * Mutable builder for `TaskStateData3`. Callers set the public fields, which mirror the message's
 * fields with `minAppVersion` for `min_app_version`, and `prev` starts from
 * `ListUtils15.emptyList()`. `build()` verifies the five required fields before constructing the
 * message with any collected unknown fields.
 */
package app.ui;

import com.squareup.wire.Message;

import java.util.List;

public final class TaskStateDataBuilder extends Message.Builder<TaskStateData3, TaskStateDataBuilder> {
    public Long next;
    public Boolean end;
    public String name;
    public String comment;
    public List<Long> prev = ListUtils15.emptyList();
    public Long version;
    public Long minAppVersion;
    public String parameter;
    public String conditions;

    @Override
    public final TaskStateData3 build() {
        Long l = this.next;
        if (l == null || this.end == null || this.name == null || this.version == null || this.minAppVersion == null) {
            ListUtils15.throwMissingRequiredFields(l, "next", this.end, "end", this.name, "name", this.version, "version", this.minAppVersion, "min_app_version");
            throw null;
        }
        return new TaskStateData3(this.next, this.end, this.name, this.comment, this.prev, this.version, this.minAppVersion, this.parameter, this.conditions, buildUnknownFields());
    }
}
