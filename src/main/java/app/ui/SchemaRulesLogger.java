/*
 * Zero-argument function producing a log message: a fixed success line followed by the rules model
 * serialised to JSON.
 */
package app.ui;

import com.bytedance.android.btm.impl.setting.SchemaRulesModel;
import com.bytedance.mt.protector.impl.GsonProtectorUtils;
import com.google.gson.Gson;

import kotlin.jvm.functions.Function0;

public final class SchemaRulesLogger extends LambdaBase<Object> implements Function0<Object> {
    public final SchemaRulesModel rules;

    @Override
    public final Object invoke() {
        StringBuilder sb = StringBuilderUtils.newStringBuilder();
        sb.append("SchemaUtils init success");
        // Serialises through GsonProtectorUtils.toJson with the shared Gson from GsonHolder
        // instead of creating a new instance on each invoke.
        sb.append("\nrules: ").append(GsonProtectorUtils.toJson((Gson) GsonHolder.gson.getValue(), this.rules));
        return StringBuilderUtils.build(sb);
    }

    public SchemaRulesLogger(SchemaRulesModel rules) {
        super(0);
        this.rules = rules;
    }
}
