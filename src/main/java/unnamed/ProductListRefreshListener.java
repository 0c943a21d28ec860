package unnamed;

/**
 * Empty type used only to mark the unused constructor argument of ProductListHandler.
 */
public final class ProductListRefreshListener
{
}
