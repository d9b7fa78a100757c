/*
 * Article images are shown as list rows, and tapping one opens it in the image preview. The
 * preview's permission delegate is set first, as the app does at start-up. A BaseItemAdapter with
 * only the article-image delegate registered gets two image items. The row for position 1 is
 * created and bound directly, then checked for its view type and padding. A click on it must start
 * ImagePreviewActivity with a config that holds only that row's URI.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.bramenia.android.metis.imagePreview.ImagePreviewActivity;
import com.bramenia.android.metis.imagePreview.ImagePreviewBuilder;
import com.bramenia.android.metis.imagePreview.ImagePreviewConfig;
import com.bramenia.android.metis.util.ui.view.RoundCornerAndAspectImageView;
import java.util.Collections;
import kotlin.coroutines.Continuation;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The teacher review's article images (作文原图): each photo of the student's paper is a padded row in
 * the list, and tapping it opens that photo in the full-screen image preview.
 */
@RunWith(RobolectricTestRunner.class)
public class ArticleImageRowTest {

    @Test
    public void tappingAnArticleImageOpensItInThePreview() {
        // The app sets the preview's permission delegate at start-up (ApplicationInitHelper).
        ImagePreviewBuilder.init(new PreviewPermissionDelegate() {
            @Override
            public Object requestPermission(FragmentActivity activity, String permission,
                                            Continuation<? super Boolean> continuation) {
                // Returning a plain value instead of suspending completes the suspend call at once
                // with true, so every permission the preview asks for is granted.
                return true;
            }
        });
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // The theme is an AppCompat one, which AppCompat-based views need.
        activity.setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar);
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        BaseItemAdapter adapter = new BaseItemAdapter(new MultiTypePool()
                .register(ArticleImageData.class, new ArticleImageAdapter())) {
            @Override
            public boolean isLoadMoreEnabled() {
                return false;
            }
        };
        list.setAdapter(adapter);
        // The second image is the one tapped, so a correct result can't come from always taking
        // the first item.
        String second = "file:///sdcard/essay/page2.jpg";
        adapter.setItems(new java.util.ArrayList<CheckableItem>(java.util.Arrays.asList(
                new ArticleImageData("file:///sdcard/essay/page1.jpg"), new ArticleImageData(second))));
        activity.setContentView(list);

        // The holder is created and bound by hand rather than through a layout pass. Its view type
        // comes from position 1's item, so the article-image delegate builds it.
        RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(list, adapter.getItemViewType(1));
        adapter.onBindViewHolder(holder, 1, Collections.emptyList());
        View row = holder.itemView;
        assertTrue(row instanceof RoundCornerAndAspectImageView);
        // Converts 24dp with the activity's density. The left and top padding must both equal the
        // converted value.
        int pad = DimenUtils.dp(24, activity);
        assertEquals(pad, row.getPaddingLeft());
        assertEquals(pad, row.getPaddingTop());

        row.performClick();
        // Robolectric records the started intent instead of launching the activity, so the click's
        // result can be read here.
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertNotNull(started);
        assertEquals(ImagePreviewActivity.class.getName(), started.getComponent().getClassName());
        ImagePreviewConfig config = started.getParcelableExtra("IMAGE_PREVIEW_CONFIG");
        assertNotNull(config);
        // Originals holds only the tapped photo's URI, not the whole list of images.
        assertEquals(Collections.singletonList(Uri.parse(second)), config.getOriginals());
    }
}
