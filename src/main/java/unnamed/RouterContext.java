/*
 * Through this one interface, route handlers get both the host activity and a screen launch that
 * returns a result.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;

/** What a route handler starts its screens from: the host activity and its startActivityForResult. */
public interface RouterContext {

    Activity getActivity();

    void startActivityForResult(Intent intent, int requestCode);
}
