package unnamed;

/**
 * Marker type: only selects the public constructor of TitleViewHolder (callers pass null).
 */
public final class TitleViewHolderAccess {

	/**
	 * With its only constructor private, callers can supply nothing but null.
	 */
	private TitleViewHolderAccess() {
	}
}
