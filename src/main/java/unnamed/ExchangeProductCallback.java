package unnamed;

/**
 * Empty type used only to mark the unused constructor argument of ExchangeProductHandler.
 */
public final class ExchangeProductCallback
{
}
