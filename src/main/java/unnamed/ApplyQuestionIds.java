/*
 * Two public int constants, named for a right and a wrong apply-question result.
 */
package unnamed;

public final class ApplyQuestionIds {
    public static final int conanlive_apply_question_right = 2131755008;
    public static final int conanlive_apply_question_wrong = 2131755009;
}
