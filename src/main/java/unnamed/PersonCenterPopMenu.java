package unnamed;

/**
 * The personal centre's pop-up menu. DynPersonCenter5060 only declares a field of this type and
 * never creates or shows it.
 */
public final class PersonCenterPopMenu {
}
