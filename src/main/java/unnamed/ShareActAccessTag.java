package unnamed;

/**
 * Marker type of ShareActHandler's public constructor; callers pass null.
 */
public final class ShareActAccessTag {
	/**
	 * The private constructor leaves null as the only value callers can pass.
	 */
	private ShareActAccessTag() {
	}
}
