package unnamed;

/**
 * Empty type used only for the unused constructor argument of NewAddressHandler.
 */
public final class LiveServicePlaceholder
{
}
