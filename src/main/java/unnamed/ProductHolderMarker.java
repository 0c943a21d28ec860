/*
 * Its only constructor is private, so callers can only pass null.
 */
package unnamed;

/**
 * Constructor tag only: it tells ProductHolder's public constructor apart and carries nothing.
 */
public final class ProductHolderMarker {
	private ProductHolderMarker() {
	}
}
