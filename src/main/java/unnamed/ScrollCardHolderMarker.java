/*
 * Nothing outside can construct it, so callers can only supply null.
 */
package unnamed;

/**
 * Marker type: only selects the public constructor of ScrollCardHolder (callers pass null).
 */
public final class ScrollCardHolderMarker {

	private ScrollCardHolderMarker() {
	}
}
