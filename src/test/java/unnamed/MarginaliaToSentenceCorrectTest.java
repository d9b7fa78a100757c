/*
 * Tests ScoreFormatterKt.toSentenceCorrect on Marginalia notes built by note(). Each note shares
 * the same box list and fixed texts, and differs only in sentence type, editor, editor status and
 * custom dimension. Each test checks the SentenceCorrect fields that result, or that no sentence
 * is made at all. Together the tests cover three cases: a plain note whose title gets its
 * dimension prefix, a teacher edit that overrides the note's texts, and the status and type that
 * yield null.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.bramenia.android.metis.thoth.api.Box;
import com.bramenia.android.metis.thoth.api.CustomDimension;
import com.bramenia.android.metis.thoth.api.Editor;
import com.bramenia.android.metis.thoth.api.Marginalia;
import com.bramenia.android.metis.thoth.api.SentenceCorrect;
import java.util.Collections;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A correction's marginal notes as the correction detail shows them (sentence corrections). */
@RunWith(RobolectricTestRunner.class)
public class MarginaliaToSentenceCorrectTest {

    /**
     * The one box every note carries; no test reads its values.
     */
    private static final List<Box> BOXES = Collections.singletonList(new Box(10, 20, 30, 40, 0, 1f, 0, 0));

    private static Marginalia note(SentenceType type, Editor editor, EditorStatus status, CustomDimension dimension) {
        // The origin, comment and title texts are fixed here, and the first test expects them back
        // unchanged as origin, comment and the title's tail.
        return new Marginalia(type, "m1", BOXES, 1, "原句", "批语", "标题", null, editor, status, dimension, Boolean.TRUE, false);
    }

    @Test
    public void marginalNoteGetsItsDimensionNameAndComment() {
        CustomDimension dimension = new CustomDimension(Collections.emptyList(), 0, "立意", null);
        // No editor and no status, so the note's own texts are kept, and the dimension name is
        // wrapped in 【】 in front of the title: "立意" and "标题" give "【立意】标题".
        SentenceCorrect correct = ScoreFormatterKt.toSentenceCorrect(note(SentenceType.MARGINALIA, null, null, dimension));
        assertEquals("【立意】标题", correct.getTitle());
        assertEquals("原句", correct.getOrigin());
        assertEquals("批语", correct.getComment());
        assertEquals(SentenceFeedbackType.MARGINALIA, correct.getType());
        assertFalse(correct.getEdited());
        assertTrue(correct.getMarkGoldenSentence());
        assertTrue(correct.shouldDisplay());
    }

    @Test
    public void teacherEditReplacesTitleAndComment() {
        // With EDITED status, the editor's title and comment replace the note's. With no
        // dimension, the title gets no 【】 prefix.
        SentenceCorrect correct = ScoreFormatterKt.toSentenceCorrect(
                note(SentenceType.GOOD, new Editor("老师标题", "老师批语"), EditorStatus.EDITED, null));
        assertEquals("老师标题", correct.getTitle());
        assertEquals("老师批语", correct.getComment());
        // The note's SentenceType becomes the SentenceFeedbackType of the same name: MARGINALIA
        // stays MARGINALIA here, and GOOD stays GOOD above.
        assertEquals(SentenceFeedbackType.GOOD, correct.getType());
        assertTrue(correct.getEdited());
    }

    @Test
    public void deletedNotesAndWrongCharactersAreNotSentences() {
        // A DELETED status alone yields null, even though BAD is a sentence type.
        assertNull(ScoreFormatterKt.toSentenceCorrect(note(SentenceType.BAD, null, EditorStatus.DELETED, null)));
        // A WRONG_CHARACTER note yields null even with no status, so the type alone rules it out.
        assertNull(ScoreFormatterKt.toSentenceCorrect(note(SentenceType.WRONG_CHARACTER, null, null, null)));
    }
}
