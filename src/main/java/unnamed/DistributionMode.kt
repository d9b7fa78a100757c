/*
 * Enum of two item distribution modes: BROADCAST and FCFS.
 */
package unnamed

enum class DistributionMode {
    BROADCAST,
    FCFS
}
