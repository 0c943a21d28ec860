/*
 * An empty marker type; TagViewHolder takes an instance only as a constructor argument.
 */
package unnamed;

public final class PlaceholderTag {
}
