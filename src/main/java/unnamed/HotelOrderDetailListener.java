/*
 * Carries no data; the private constructor stops any instance being made.
 */
package unnamed;

/**
 * Marker type: only selects the public constructor of HotelOrderDetailHandler (callers pass null).
 */
public final class HotelOrderDetailListener {

	private HotelOrderDetailListener() {
	}
}
