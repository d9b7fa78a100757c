package unnamed;

/**
 * What a ReplaySource is started with (ReplaySource.onStart); it declares no members of its own.
 */
public interface ReplayInput {
}
