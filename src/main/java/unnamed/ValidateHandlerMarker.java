package unnamed;

/**
 * Marker type of a ValidateHandler constructor overload; callers pass null.
 */
public final class ValidateHandlerMarker {
    /**
     * The private constructor means only null can be passed for this overload.
     */
    private ValidateHandlerMarker() {
    }
}
