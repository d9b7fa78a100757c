/*
 * One history page, as the server sends it, is parsed with the app's Moshi and shown in the rows
 * that the history screen's adapter builds. The parsed entries go straight into a BaseItemAdapter
 * with only the history delegate registered. Rows 0 and 1 are each created and bound by hand.
 * Their texts and the visibility of the score group and the rating are then compared. The two
 * entries take the two display branches: score plus writing score, and a rating in place of a
 * score.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.bramenia.android.metislive.teacher.R;
import com.squareup.moshi.Moshi;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The correction history list (批改记录): a page as the server sends it, read by the app's Moshi and
 * shown by the history row delegate in the list adapter the history screen uses.
 */
@RunWith(RobolectricTestRunner.class)
public class CorrectionHistoryListTest {

    /**
     * Entry 11 has a writing-score rule (setting 1, score 3) and no rating. Entry 12 is rated A
     * with evaluateType RATING and null writing fields. The cursor equals the last entry's
     * createdTime.
     */
    private static final String PAGE = "{\"cursor\":\"1700000001000\",\"corrects\":["
            + "{\"id\":11,\"createdTime\":1700000000000,\"question\":\"我的妈妈\",\"content\":\"妈妈每天早上\","
            + "\"score\":45.5,\"rating\":null,\"evaluateType\":null,\"writingScore\":3,"
            + "\"writingScoreRule\":{\"enableWritingScore\":true,\"maxScore\":5,\"writingScoreSetting\":1}},"
            + "{\"id\":12,\"createdTime\":1700000001000,\"question\":\"春天\",\"content\":\"春天来了\","
            + "\"score\":80,\"rating\":\"A\",\"evaluateType\":\"RATING\",\"writingScore\":null,\"writingScoreRule\":null}"
            + "]}";

    @Test
    public void historyPageShowsScoreWithWritingScoreOrRating() throws Exception {
        // Uses the app's own Moshi builder so the adapters it registers decode this page.
        Moshi moshi = RetrofitFactory.INSTANCE.createMoshiBuilder().build();
        // fromJson returns null for a JSON null body, which is why the result is checked before
        // use.
        CorrectHistoryResponse page = moshi.adapter(CorrectHistoryResponse.class).fromJson(PAGE);
        assertNotNull(page);
        assertEquals("1700000001000", page.getCursor());
        assertEquals(2, page.getCorrects().size());

        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        activity.setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar);
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        BaseItemAdapter adapter = new BaseItemAdapter(new MultiTypePool()
                .register(CompositionHistoryItem.class, new CorrectCompositionHistoryAdapter())) {
            @Override
            public boolean isLoadMoreEnabled() {
                return false;
            }
        };
        list.setAdapter(adapter);
        // The parsed entries are passed as they are, so each must already be an item type the
        // registered delegate binds.
        adapter.setItems(new java.util.ArrayList<CheckableItem>(page.getCorrects()));
        activity.setContentView(list);

        // Separate writing score (rule setting 1): the essay score plus the writing score.
        View first = row(list, adapter, 0);
        assertEquals("我的妈妈", text(first, R.id.tv_title));
        assertEquals("妈妈每天早上", text(first, R.id.tv_content));
        // The score keeps its decimal, 45.5, and the writing score 3 follows a plus sign, giving
        // "45.5+3".
        assertEquals("45.5+3", text(first, R.id.tv_score));
        assertEquals(View.VISIBLE, first.findViewById(R.id.group_score).getVisibility());
        // The rating is hidden whenever the score group is shown.
        assertEquals(View.GONE, first.findViewById(R.id.tv_rating).getVisibility());

        // A rated essay shows its grade instead of a score.
        View second = row(list, adapter, 1);
        assertEquals("A", text(second, R.id.tv_rating));
        assertEquals(View.VISIBLE, second.findViewById(R.id.tv_rating).getVisibility());
        // For a rated essay the score group is hidden, the reverse of the first row.
        assertEquals(View.GONE, second.findViewById(R.id.group_score).getVisibility());
    }

    /** A row as the list creates and binds it for that position. */
    private static View row(RecyclerView list, BaseItemAdapter adapter, int position) {
        // Creates the holder with the view type for that position and binds it without a payload,
        // so a full bind runs.
        RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(list, adapter.getItemViewType(position));
        adapter.onBindViewHolder(holder, position, java.util.Collections.emptyList());
        return holder.itemView;
    }

    private static String text(View row, int id) {
        // Throws if the row has no TextView with that id.
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
