/*
 * Marker interface adding no members to those inherited from StateHolder2.
 */
package unnamed;

public interface RecordListener extends StateHolder2 {
}
