/*
 * Carries no data; the private constructor stops any instance being made.
 */
package unnamed;

/**
 * Marker type: only selects the public constructor of ChatBubbleHolder (callers pass null).
 */
public final class ChatBubbleHolderMarker {

	private ChatBubbleHolderMarker() {
	}
}
