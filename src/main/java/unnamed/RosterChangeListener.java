/*
 * Smack roster listener whose callbacks for added, deleted and updated entries and for presence
 * changes are all empty, so registering it has no effect.
 */
package unnamed;

import java.util.Collection;

import org.jivesoftware.smack.packet.Presence;
import org.jivesoftware.smack.roster.RosterListener;

public final class RosterChangeListener implements RosterListener {
	@Override
	public void entriesAdded(Collection<String> addresses) {
	}

	@Override
	public void entriesDeleted(Collection<String> addresses) {
	}

	@Override
	public void entriesUpdated(Collection<String> addresses) {
	}

	@Override
	public void presenceChanged(Presence presence) {

	}
}
