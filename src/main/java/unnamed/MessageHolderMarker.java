package unnamed;

/**
 * Marker type: only selects the public constructor of MessageHolder (callers pass null).
 */
public final class MessageHolderMarker {

	private MessageHolderMarker() {
	}
}
