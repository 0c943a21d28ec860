/*
 * Carries no data; the private constructor stops any instance being made.
 */
package unnamed;

/**
 * Marker type: only selects the public constructor of HotelCityViewHolder (callers pass null).
 */
public final class HotelCityListAccessTag {

	private HotelCityListAccessTag() {
	}
}
