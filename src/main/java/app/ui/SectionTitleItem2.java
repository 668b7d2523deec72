/*
 * A list entry for a section heading, keyed by its section type. Two titles count as the same diff
 * item when their section types match. Their contents are always reported equal, with no change
 * payload, so the only diff decision for a title is whether its section matches.
 */
package app.ui;

public final class SectionTitleItem2 implements DiffItem2 {

	public final SectionType3 sectionType;

	public SectionTitleItem2(SectionType3 sectionType2) {
		super();
		sectionType = sectionType2;
	}

	@Override
	public final boolean areContentsTheSame(DiffItem2 diffItem) {
		return true;
	}

	@Override
	public final boolean areItemTheSame(DiffItem2 diffItem) {
		return diffItem instanceof SectionTitleItem2 && ((SectionTitleItem2) diffItem).sectionType == sectionType;
	}

	@Override
	public final boolean equals(Object obj) {

		if (this == obj) {
			return true;
		}
		if ((obj instanceof SectionTitleItem2) == false) {
			return false;
		}
		SectionTitleItem2 sectiontitleitem2 = (SectionTitleItem2) obj;
		return sectionType == sectiontitleitem2.sectionType;
	}

	@Override
	public final Object getChangePayload(DiffItem2 diffItem) {
		return null;
	}

	@Override
	public final int hashCode() {
		// Throws if sectionType is null. equals compares the same field, so hashing and equality
		// agree.
		return sectionType.hashCode();
	}

	@Override
	public final String toString() {

		StringBuilder sb = StringBuilderUtils.newBuilder();
		sb.append("SectionTitleItem(sectionType=");
		sb.append(sectionType);
		sb.append(')');
		return StringBuilderUtils.build(sb);
	}
}
