package unnamed

import java.util.regex.MatchResult
import java.util.regex.Matcher

/**
 * Finds the next occurrence of the regular expression Pattern in the input String starting from the specified
 * index [from] and returns the result of this match, or null if there is none.
 */
internal fun Matcher.findMatchFrom(from: Int, sequence: CharSequence): MatchResultImpl? =
        findFrom(from, sequence)


/**
 * Attempts to match the entire input String against the Pattern and returns the result of this match,
 * or null if it does not match.
 */
internal fun Matcher.matchWhole(sequence: CharSequence): MatchResultImpl? = matchWholeInput(sequence)

/**
 * Returns the index range of this match.
 */
internal val MatchResult.matchRange: IntRange2 get() = rangeOfMatch()

/**
 * Returns the index range of the specified capturing group.
 */
internal fun MatchResult.groupRange(group: Int): IntRange2 = rangeOfGroup(group)

/**
 * Searching starts at index from and resets this matcher first; with no match the result is null.
 */
internal fun Matcher.findFrom(from: Int, sequence: CharSequence): MatchResultImpl? {
    return if (this.find(from)) q24(this, sequence) else null
}

/**
 * The whole input must match, not just a prefix; otherwise the result is null.
 */
internal fun Matcher.matchWholeInput(sequence: CharSequence): MatchResultImpl? {
    return if (this.matches()) q24(this, sequence) else null
}

/**
 * The range is built with upTo from start and end, so end is the exclusive end of the match.
 */
internal fun MatchResult.rangeOfMatch(): IntRange2 {
    return (start() upTo end())
}

/**
 * A group that took part in no match has start and end of -1 in java.util.regex.
 */
internal fun MatchResult.rangeOfGroup(group: Int): IntRange2 {
    return (start(group) upTo end(group))
}
