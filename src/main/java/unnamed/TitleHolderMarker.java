package unnamed;

/**
 * Constructor tag only: it tells TitleHolder's public constructor apart and carries nothing.
 */
public final class TitleHolderMarker {
	/**
	 * No instance can be created outside, so callers pass null.
	 */
	private TitleHolderMarker() {
	}
}
