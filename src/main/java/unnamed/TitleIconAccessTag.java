package unnamed;

/**
 * Marker type: only selects the public constructor of TitleIconViewHolder (callers pass null).
 */
public final class TitleIconAccessTag {

	/**
	 * The private constructor leaves null as the only usable value.
	 */
	private TitleIconAccessTag() {
	}
}
