package unnamed;

/**
 * Identifies a remote user of a media session (RemoteUserHolder); it declares no members of its own.
 */
public interface RemoteUserKey {
}
