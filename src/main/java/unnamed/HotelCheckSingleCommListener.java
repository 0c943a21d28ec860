/*
 * Carries no data; the private constructor stops any instance being made.
 */
package unnamed;

/**
 * Marker type: only selects the public constructor of HotelCheckSingleCommHandler (callers pass null).
 */
public final class HotelCheckSingleCommListener {

	private HotelCheckSingleCommListener() {
	}
}
