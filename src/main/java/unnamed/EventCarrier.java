package unnamed;

/**
 * What a TaskHandler is handed to handle; it declares no members of its own.
 */
public interface EventCarrier {
}
