/*
 * With no reachable constructor, only null can be passed for this type.
 */
package unnamed;

/**
 * Marker type of a RemarkUpdateHandler constructor overload; callers pass null.
 */
public final class RemarkUpdateHandlerMarker {
    private RemarkUpdateHandlerMarker() {
    }
}
