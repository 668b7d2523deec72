/*
 * Finds the DspErrorCode whose value equals the given integer by a linear scan, returning UNKNOWN
 * for null or unmatched input.
 */
package app.ui;

public final class ShareStatusLookup {
	public static DspErrorCode fromValue(Integer value) {
		for (DspErrorCode status : DspErrorCode.values()) {
			int code = status.getValue();
			// The first match in declaration order wins.
			if (value != null && code == value) {
				return status;
			}
		}
		return DspErrorCode.UNKNOWN;
	}
}
