/*
 * A shared mutable property reference to TakoInputSkillLabelState's selectedStyleSubSkill, so
 * callers can read and write the field through the reference.
 */
package app.ui;

import com.ss.android.ugc.aweme.tako.ccl.model.api.ConvertStyleItem;

public final class SelectedStyleSubSkillRef extends MutablePropertyReference {
    public static final SelectedStyleSubSkillRef INSTANCE = new SelectedStyleSubSkillRef();

    public SelectedStyleSubSkillRef() {
        super(TakoInputSkillLabelState.class, "selectedStyleSubSkill", "getSelectedStyleSubSkill()Lcom/ss/android/ugc/aweme/tako/ccl/model/api/ConvertStyleItem;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((TakoInputSkillLabelState) obj).selectedStyleSubSkill;
    }

    /**
     * Casts the value to ConvertStyleItem, so another type throws ClassCastException, while null
     * passes the cast and is stored.
     */
    @Override
    public final void set(Object obj, Object obj2) {
        ((TakoInputSkillLabelState) obj).selectedStyleSubSkill = (ConvertStyleItem) obj2;
    }
}
