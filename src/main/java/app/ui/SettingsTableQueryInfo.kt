/*
 * Supplies the conversation_setting part of a QueryInfo: the left join, the extra selected
 * columns, and a where fragment for mute, category and tags. Unlike buildQuery, it writes every
 * value straight into the SQL text and doubles any single quote in a tag. buildQueryInfoSql then
 * places these pieces next to the other tables' fragments.
 */
package app.ui

data class SettingsTableQueryInfo(
    val category: ConversationCategory2?,
    val tagsAllNeedQualified: Set<String>,
    val tagsNeedQualifiedAny: Set<String>,
    val muteFlag: MuteAction
) : ChatInfoDefaults() {
	/**
	 * The leading space lets this join follow "from conversation_list" directly. A list row is
	 * kept even without a setting row.
	 */
	override fun getTitle(): String = buildString {
		append("")
		append(" left join conversation_setting on conversation_list.${ConversationColumn.COLUMN_ID.key}")
		append(" = conversation_setting.${ConversationSettingColumn.COLUMN_ID.key}")
		append(" ")
	}

	override fun getSelect(): String = "conversation_setting.*, conversation_list.${ConversationColumn.COLUMN_ID.key} as ${(ConversationLookup.DEFAULT.idKey)}"
	
	override fun getHint(): String {
	    val mute_key = ConversationSettingColumn.COLUMN_MUTE.key
		var s = when (muteFlag) {// MUTE / UNMUTE are opposite — never true together.
		    MuteAction.UNMUTE -> "" + " " + "$mute_key = 0"
		    MuteAction.MUTE   -> "" + " " + "$mute_key = 1"
		    MuteAction.ALL -> ""
		}
		
		category?.let { category ->
		    // The primary category also matches 0 and null.
            val c = ConversationCategory2.USER_SET_CONVERSATION_CATEGORY_PRIMARY.value
            val categoryKey = ConversationSettingColumn.COLUMN_CATEGORY.key
			// " and " is added only after earlier text, so the fragment never starts with a
			// dangling and.
			if(s.isNotEmpty()) s += " and "
			s += when(category) {
				ConversationCategory2.USER_SET_CONVERSATION_CATEGORY_PRIMARY -> " ($categoryKey = $c or $categoryKey = 0 or $categoryKey is null)"
			    else -> " $categoryKey = ${category.value}"
			}
		}
	    
	    val key = ConversationSettingColumn.COLUMN_CONVERSATION_TAGS.key
	    tagsAllNeedQualified.forEach { tag ->
	        if(s.isNotEmpty()) s += " and "
	        s += " $key like '%${tag.replace("'", "''")}%' ESCAPE '\\'"
	    }
	    // Any-of tags form one group. The first tag opens " (" after any needed " and ", later
	    // tags add " or ", and the last tag closes the group. Tags {x, y} give " ( … like '%x%' …
	    // or … like '%y%' … ) ".
	    tagsNeedQualifiedAny.forEachIndexed { idx, tag ->
	        s = if(idx == 0) {
	            if(s.isNotEmpty()) s += " and "
	            "$s ("
	        } else {
	            "$s or "
	        }
	        s += " $key like '%${tag.replace("'", "''")}%' ESCAPE '\\'"
	        if(idx == tagsNeedQualifiedAny.size - 1) {
	            s += ") "
	        }
	    }

	    return s
	}
}
