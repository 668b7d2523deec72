/*
 * Declares the four rule-hit storage calls; each takes a continuation object and returns Object.
 */
package app.ui;

import java.util.List;

public interface RuleHitDao {
    Object deleteByLimit(int i, RuleHitWriteContinuation continuation);

    Object getCount(GetCountContinuation continuation);

    Object insertAll(List list, RuleHitWriteContinuation continuation);

    Object queryInitial(QueryInitialContinuation continuation);
}
