// Stand-in for the CMCC one-tap login SDK's login-click listener (not the library), under the name the app imports.
package unnamed;

import android.content.Context;

import org.json.JSONObject;

public interface QuickLoginClickListener {
    void onLoginStarted(Context context, JSONObject result);

    void onLoginFinished(Context context, JSONObject result);
}
