/*
 * Static index from rule id to the records matching that rule, and to how many there are.
 */
package app.ui;

import com.ss.android.ugc.aweme.outreach.dispersion.save.OutreachRecordData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class RuleRecordIndex {

    /**
     * Match count per ruleId, kept next to recordsByRule, so each count equals the size of that
     * rule's list.
     */
    public static final HashMap<String, Integer> ruleCounts = new HashMap<>();

    /**
     * 缓存规则和record之间的绑定关系（实时）
     */
    public static final HashMap<String, List<OutreachRecordData>> recordsByRule = new HashMap<>();

    // 索引所有record
    public static void indexRecords(OutreachRecordData repo, List<OutreachRule> ruleList) {
        // A null rule list indexes nothing and leaves both maps unchanged.
        if (null == ruleList) {
            return;
        }

        for (OutreachRule outreachRule : ruleList) {
            // 跳过处理时间的dimension
            if (outreachRule.timeWindowDimension instanceof SecondDimension) {
                continue;
            }
            // 触达消息满足规则
            if (DispersionManager.checkRuleMatched(repo, outreachRule)) {
                String outreachRuleId = outreachRule.ruleId;
                // First match stores 1 and each later match adds 1, so a record matching rule r1
                // after two earlier matches makes r1's count 3.
                ruleCounts.put(outreachRuleId, Integer.valueOf(ruleCounts.get(outreachRuleId) != null ? ruleCounts.get(outreachRuleId) + 1 : 1));
                List<OutreachRecordData> list = recordsByRule.get(outreachRuleId);
                // A rule's first match creates a new list; later matches append, so indexing the
                // same record twice lists it twice.
                if (list == null) {
                    ArrayList<OutreachRecordData> ruleRecordList = new ArrayList<>();
                    ruleRecordList.add(repo);
                    recordsByRule.put(outreachRuleId, ruleRecordList);
                } else {
                    list.add(repo);
                }
            }
        }
    }
}
