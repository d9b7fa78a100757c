/*
 * Captures one config request's manager, context and params in a Callable; call delegates to
 * loadConfig, which hands all three to SdkManager.requestConfig and returns its string.
 */
package unnamed;

import android.content.Context;

import java.util.HashMap;
import java.util.concurrent.Callable;

public class ConfigLoadTask implements Callable {
   public final Context context;
   public final SdkManager manager;
   public final HashMap params;

   public ConfigLoadTask(SdkManager manager, Context context, HashMap params) {
      this.manager = manager;
      this.context = context;
      this.params = params;
   }

   public String loadConfig() {
      return SdkManager.requestConfig(this.manager, this.context, this.params);
   }

   @Override
   public Object call() {
      return this.loadConfig();
   }
}
