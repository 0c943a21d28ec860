package unnamed;

/**
 * Empty type used only to mark the unused constructor argument of the live-service handlers and
 * holders.
 */
public final class LiveServicePlaceholder
{
}
