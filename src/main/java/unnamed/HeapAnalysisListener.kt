/*
 * Declares a callback that is told which step a heap analysis has reached, with the possible steps
 * listed as an enum.
 */
package unnamed

/**
 * A heap analysis can execute multiple steps.
 */
interface HeapAnalysisListener {

    enum class HeapAnalysisStep {
        PARSING_HEAP_DUMP,
        EXTRACTING_METADATA,
        FINDING_RETAINED_OBJECTS,
        FINDING_PATHS_TO_RETAINED_OBJECTS,
        FINDING_DOMINATORS,
        INSPECTING_OBJECTS,
        COMPUTING_NATIVE_RETAINED_SIZE,
        COMPUTING_RETAINED_SIZE,
        BUILDING_LEAK_TRACES,
        REPORTING_HEAP_ANALYSIS
    }

    fun onAnalysisStep(step: HeapAnalysisStep)
}
