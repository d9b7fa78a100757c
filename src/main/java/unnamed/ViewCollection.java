/*
 * Extends ViewCollectionBase with operations to add or remove one view.
 */
package unnamed;

import android.view.View;

import androidx.annotation.NonNull;

/**
 * 视图收集
 */
public interface ViewCollection extends ViewCollectionBase {
    void add(@NonNull View view);

    void remove(@NonNull View view);
}
