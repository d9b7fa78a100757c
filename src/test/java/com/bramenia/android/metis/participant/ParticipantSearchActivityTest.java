/*
 * Opens ParticipantSearchActivity with one school of three members, types 张 into the search bar,
 * and checks that two matches are listed. A list holder is created and bound through the adapter
 * by hand, so the row does not depend on RecyclerView layout. Ticking the first row finishes the
 * activity with RESULT_OK. The result carries a SEARCH_RESULT list holding only that member's id,
 * and FINISH_SELECT set to false.
 */
package com.bramenia.android.metis.participant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;
import com.bramenia.android.metis.participant.view.SelectItemView;
import java.util.concurrent.TimeUnit;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import static org.robolectric.Shadows.shadowOf;

/** Participant search: typing a name lists the matching members; ticking one returns it as selected. */
@RunWith(RobolectricTestRunner.class)
public class ParticipantSearchActivityTest {

    /**
     * Two of the three names contain 张, so searching for it should match members 1 and 3 and leave
     * out member 2.
     */
    private static ParticipantMemberShip data() {
        Member zhang = new Member(1L, null, "张老师", true, false, null, null, null);
        Member li = new Member(2L, null, "李老师", true, false, null, null, null);
        Member zhangSan = new Member(3L, null, "张三", true, false, null, null, null);
        InstitutionTeacherOption school = new InstitutionTeacherOption(10L, "实验学校", Arrays.asList(zhang, li, zhangSan));
        return new ParticipantMemberShip(null, null, null, Collections.singletonList(school));
    }

    @Test
    public void typingANameListsMatchesAndTickingOneReturnsIt() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ParticipantSearchActivity.class)
                .putExtra("PARTICIPANT_DATA", data());
        ActivityController<ParticipantSearchActivity> controller =
                Robolectric.buildActivity(ParticipantSearchActivity.class, intent).setup();
        ParticipantSearchActivity activity = controller.get();

        activity.viewBind.searchBar.getInputView().setText("张");
        // Moves the main looper 400 ms before the adapter is read, so the search triggered by the
        // text has run first.
        ShadowLooper.idleMainLooper(400, TimeUnit.MILLISECONDS);
        RecyclerView list = activity.viewBind.recyclerview;
        RecyclerView.Adapter adapter = list.getAdapter();
        assertEquals(2, adapter.getItemCount());

        // The holder is made and bound directly, because the list may not have laid out any rows.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(0));
        adapter.bindViewHolder(holder, 0);
        SelectItemView first = (SelectItemView) holder.itemView;
        assertEquals("张老师", first.getName().toString());
        first.toggleSelectState();
        // Runs the work the toggle posted, which finishes the activity.
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        Intent result = shadowOf(activity).getResultIntent();
        ArrayList<OutputParticipantRelation> selected = result.getParcelableArrayListExtra("SEARCH_RESULT");
        assertEquals(1, selected.size());
        assertEquals(1L, selected.get(0).getId());
        // The default is true, so this fails when the extra is missing as well as when it is true.
        assertEquals(Boolean.FALSE, result.getBooleanExtra("FINISH_SELECT", true));
    }
}
