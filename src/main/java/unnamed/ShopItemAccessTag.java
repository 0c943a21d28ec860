package unnamed;

/**
 * Marker type: only selects the public constructor of ShopItemHolder (callers pass null).
 */
public final class ShopItemAccessTag {

	/**
	 * No instance can be made outside, so the constructor argument is always null.
	 */
	private ShopItemAccessTag() {
	}
}
