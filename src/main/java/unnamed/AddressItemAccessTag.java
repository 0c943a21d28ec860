/*
 * The private constructor means no instance can ever exist, so null is the only value that can be
 * passed.
 */
package unnamed;

/**
 * Marker type: only selects the public constructor of AddressItemHolder (callers pass null).
 */
public final class AddressItemAccessTag {

	private AddressItemAccessTag() {
	}
}
