/*
 * Carries no data; the private constructor stops any instance being made.
 */
package unnamed;

/**
 * Constructor tag only: it selects the public constructor and carries nothing.
 */
public final class ImageTextViewHolderAccess {
	private ImageTextViewHolderAccess() {
	}
}
