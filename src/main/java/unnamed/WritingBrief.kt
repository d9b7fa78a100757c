/*
 * Describes a writing task either by a full Genres record (Detailed) or by a bare type and phase
 * (Brief). Both give the same two derived values, writingType and userPhase. Detailed reads them
 * from the genre and falls back to defaults, while Brief returns its stored fields. Each class has
 * value equality on its own fields.
 */
package unnamed

import com.bramenia.android.metis.thoth.api.Genres
import com.bramenia.android.metis.thoth.api.WritingTypeNew
import com.bramenia.android.metis.thoth.helper.CompositionUserPhase

sealed interface WritingBrief {

    /**
     * For Detailed, NARRATIVE is used when the genre has no type.
     */
    val writingType: WritingTypeNew
        get() = when (this) {
            is Detailed -> writingGenre.type ?: WritingTypeNew.NARRATIVE
            is Brief -> genreType
        }

    val userPhase: CompositionUserPhase
        get() = when (this) {
            is Detailed -> {
                // The genre's phaseId is compared with each phase's value. For example, an id
                // equal to SENIOR.value gives SENIOR, and any id that matches neither PRIMARY nor
                // SENIOR gives MIDDLE.
                when (writingGenre.phaseId) {
                    CompositionUserPhase.PRIMARY.value -> {
                        CompositionUserPhase.PRIMARY
                    }
                    CompositionUserPhase.SENIOR.value -> {
                        CompositionUserPhase.SENIOR
                    }
                    else -> {
                        CompositionUserPhase.MIDDLE
                    }
                }
            }
            is Brief -> phase
        }

    /**
     * Equality and hash depend only on writingGenre, so it is never equal to a Brief, even when
     * both give the same type and phase.
     */
    class Detailed(val writingGenre: Genres): WritingBrief {

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Detailed) return false

            if (writingGenre != other.writingGenre) return false

            return true
        }

        override fun hashCode(): Int {
            return writingGenre.hashCode()
        }

        override fun toString(): String {
            return "Detailed(writingGenre=$writingGenre)"
        }

    }
    class Brief(val genreType: WritingTypeNew, val phase: CompositionUserPhase): WritingBrief {

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Brief) return false

            if (genreType != other.genreType) return false
            if (phase != other.phase) return false

            return true
        }

        override fun hashCode(): Int {
            // The hash combines both fields with the factor 31, so briefs that are equal under
            // equals() also share a hash.
            var result = genreType.hashCode()
            result = 31 * result + phase.hashCode()
            return result
        }

        override fun toString(): String {
            return "Brief(genreType=$genreType, phase=$phase)"
        }

    }
}
