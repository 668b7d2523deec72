/*
 * Immutable protobuf message for a task state. It has five required fields (`next`, `end`, `name`,
 * `version` and `min_app_version`), optional `comment`, `parameter` and `conditions` strings, and
 * a packed list `prev` of 64-bit ids. It is built through `TaskStateDataBuilder`, converted by
 * `TaskStateDataAdapter`, and carried as the optional tag-3 payload of `State3`. `equals`,
 * `hashCode` and `toString` treat the required fields as non-null, which `build()` enforces.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireField;

import java.util.List;

import okio.ByteString;

public final class TaskStateData3 extends Message<TaskStateData3, TaskStateDataBuilder> {
    public static final long serialVersionUID = 0L;
    /**
     * Shared adapter instance that `StateAdapter` also uses for the nested tag-3 payload.
     */
    public static final ProtoAdapter<TaskStateData3> ADAPTER = new TaskStateDataAdapter();
    public static final Long DEFAULT_NEXT = 0L;
    public static final Boolean DEFAULT_END = Boolean.FALSE;
    /**
     * `DEFAULT_VERSION` and `DEFAULT_MIN_APP_VERSION` chain back to `DEFAULT_NEXT`, so all three
     * are 0L. As with the others, nothing in this class applies them automatically.
     */
    public static final Long DEFAULT_VERSION = DEFAULT_NEXT;
    public static final Long DEFAULT_MIN_APP_VERSION = DEFAULT_VERSION;

    @WireField(adapter = "com.squareup.wire.ProtoAdapter#INT64", label = WireField.Label.REQUIRED, tag = 1)
    public final Long next;

    @WireField(adapter = "com.squareup.wire.ProtoAdapter#BOOL", label = WireField.Label.REQUIRED, tag = 2)
    public final Boolean end;

    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.REQUIRED, tag = 3)
    public final String name;

    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", tag = 4)
    public final String comment;

    /**
     * Repeated int64 values written as one packed block under tag 5. This is the only list field
     * in the message.
     */
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#INT64", label = WireField.Label.PACKED, tag = 5)
    public final List<Long> prev;

    /**
     * Required like `next`, `end`, `name` and `min_app_version`; the builder refuses to build
     * while any of them is null.
     */
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#INT64", label = WireField.Label.REQUIRED, tag = 6)
    public final Long version;

    @WireField(adapter = "com.squareup.wire.ProtoAdapter#INT64", label = WireField.Label.REQUIRED, tag = 7)
    public final Long min_app_version;

    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", tag = 8)
    public final String parameter;

    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", tag = 9)
    public final String conditions;

    public TaskStateData3(Long next, Boolean end, String name, String comment, List<Long> prev, Long version, Long min_app_version, String parameter, String conditions) {
        this(next, end, name, comment, prev, version, min_app_version, parameter, conditions, ByteString.EMPTY);
    }

    /**
     * Full constructor with no null checks. `prev` goes through `ListUtils15.immutableCopyOf`, and
     * every other value is stored as given.
     */
    public TaskStateData3(Long next, Boolean end, String name, String comment, List<Long> prev, Long version, Long min_app_version, String parameter, String conditions, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.next = next;
        this.end = end;
        this.name = name;
        this.comment = comment;
        this.prev = ListUtils15.immutableCopyOf("prev", prev);
        this.version = version;
        this.min_app_version = min_app_version;
        this.parameter = parameter;
        this.conditions = conditions;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof TaskStateData3)) {
            return false;
        }
        TaskStateData3 taskStateData3 = (TaskStateData3) obj;
        return unknownFields().equals(taskStateData3.unknownFields()) && this.next.equals(taskStateData3.next) && this.end.equals(taskStateData3.end) && this.name.equals(taskStateData3.name) && ListUtils15.equalsNullable(this.comment, taskStateData3.comment) && this.prev.equals(taskStateData3.prev) && this.version.equals(taskStateData3.version) && this.min_app_version.equals(taskStateData3.min_app_version) && ListUtils15.equalsNullable(this.parameter, taskStateData3.parameter) && ListUtils15.equalsNullable(this.conditions, taskStateData3.conditions);
    }

    @Override
    public int hashCode() {
        int cached = this.hashCode;
        if (cached != 0) {
            return cached;
        }
        int afterName = ((((((unknownFields().hashCode() * 37) + this.next.hashCode()) * 37) + this.end.hashCode()) * 37) + this.name.hashCode()) * 37;
        String comment = this.comment;
        int conditionsHash = 0;
        // Continues the fold through `comment` (0 if null), `prev`, `version` and
        // `min_app_version`. With a null comment and an empty `prev` (empty List hash 1), this is
        // ((afterName*37+1)*37+versionHash)*37+minAppVersionHash.
        int afterMinAppVersion = ((((((afterName + (comment != null ? comment.hashCode() : 0)) * 37) + this.prev.hashCode()) * 37) + this.version.hashCode()) * 37) + this.min_app_version.hashCode();
        String parameter = this.parameter;
        // Multiplying by 37 here, before the parameter hash is added, keeps the same step pattern
        // across the line split; `result` repeats it for `conditions`.
        int afterParameter = (afterMinAppVersion * 37) + (parameter != null ? parameter.hashCode() : 0);
        String conditions = this.conditions;
        if (conditions != null) {
            conditionsHash = conditions.hashCode();
        }
        int result = afterParameter * 37 + conditionsHash;
        this.hashCode = result;
        return result;
    }

    @Override
    public TaskStateDataBuilder newBuilder() {
        TaskStateDataBuilder taskStateDataBuilder = new TaskStateDataBuilder();
        taskStateDataBuilder.next = this.next;
        taskStateDataBuilder.end = this.end;
        taskStateDataBuilder.name = this.name;
        taskStateDataBuilder.comment = this.comment;
        taskStateDataBuilder.prev = ListUtils15.mutableCopyOf("prev", this.prev);
        taskStateDataBuilder.version = this.version;
        taskStateDataBuilder.minAppVersion = this.min_app_version;
        taskStateDataBuilder.parameter = this.parameter;
        taskStateDataBuilder.conditions = this.conditions;
        taskStateDataBuilder.addUnknownFields(unknownFields());
        return taskStateDataBuilder;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(", next=");
        sb.append(this.next);
        sb.append(", end=");
        sb.append(this.end);
        sb.append(", name=");
        sb.append(this.name);
        if (this.comment != null) {
            sb.append(", comment=");
            sb.append(this.comment);
        }
        if (!this.prev.isEmpty()) {
            sb.append(", prev=");
            sb.append(this.prev);
        }
        sb.append(", version=");
        sb.append(this.version);
        sb.append(", min_app_version=");
        sb.append(this.min_app_version);
        if (this.parameter != null) {
            sb.append(", parameter=");
            sb.append(this.parameter);
        }
        if (this.conditions != null) {
            sb.append(", conditions=");
            sb.append(this.conditions);
        }
        // Example: `next`=2, `end`=true, `name`="a", `version`=1, `min_app_version`=0 gives
        // "SyeTaskStateData{next=2, end=true, name=a, version=1, min_app_version=0}".
        StringBuilder replace = sb.replace(0, 2, "SyeTaskStateData{");
        replace.append('}');
        return replace.toString();
    }
}
