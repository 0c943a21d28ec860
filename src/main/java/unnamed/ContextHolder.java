/*
 * Package-private mutable holder for a single Delegate reference, initially null.
 */
package unnamed;

final class ContextHolder {
    Delegate delegate;
}
