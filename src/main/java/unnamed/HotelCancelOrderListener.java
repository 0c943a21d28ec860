/*
 * Carries no data; the private constructor stops any instance being made.
 */
package unnamed;

/**
 * Marker type: only selects the public constructor of HotelCancelOrderHandler (callers pass null).
 */
public final class HotelCancelOrderListener {

	private HotelCancelOrderListener() {
	}
}
