/*
 * Carries no data; the private constructor stops any instance being made.
 */
package unnamed;

/**
 * Constructor tag only: it tells the handler's public constructor apart and carries nothing.
 */
public final class GalleryTextListener {
	private GalleryTextListener() {
	}
}
