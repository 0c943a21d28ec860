/*
 * Carries no data; the private constructor stops any instance being made.
 */
package unnamed;

/**
 * Marker type: only selects the public constructor of ContextHolder (callers pass null).
 */
public final class Delegate {

	private Delegate() {
	}
}
