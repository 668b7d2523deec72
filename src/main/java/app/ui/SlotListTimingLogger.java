/*
 * Function0 that builds a log line from the current time and the host's node keys.
 */
package app.ui;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.jvm.functions.Function0;

public final class SlotListTimingLogger extends LambdaBase implements Function0 {
    public final ComponentConfig4 host;

    public SlotListTimingLogger(ComponentConfig4 componentConfig4) {
        super(0);
        this.host = componentConfig4;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Each key is appended after ", ", so keys ["a","b"] give ", a, b" and the line reads
        // "timing: <millis> --- calculate current slot list: , a, b". With no keys, the list part
        // is empty.
        String str = "";
        StringBuilder sb = new StringBuilder();
        sb.append("timing: ");
        sb.append(System.currentTimeMillis());
        sb.append(" --- calculate current slot list: ");
        Iterator<String> it = ((ArrayList<String>) (ArrayList) this.host.nodeKeys).iterator();
        while (it.hasNext()) {
            String next = it.next();
            StringBuilder sb2 = StringBuilderUtils.obtain();
            sb2.append(str);
            sb2.append(", ");
            sb2.append(next);
            str = StringBuilderUtils.build(sb2);
        }
        sb.append(str);
        return sb.toString();
    }
}
