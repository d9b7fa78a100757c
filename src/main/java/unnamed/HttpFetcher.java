/*
 * Fetches Lottie animation URLs with a plain GET over HttpURLConnection and wraps the connected
 * connection in a DefaultLottieFetchResult, with no timeouts or headers set here.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

import com.airbnb.lottie.network.DefaultLottieFetchResult;
import com.airbnb.lottie.network.LottieFetchResult;
import com.airbnb.lottie.network.LottieNetworkFetcher;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

@RestrictTo(RestrictTo.Scope.LIBRARY)
public class HttpFetcher implements LottieNetworkFetcher {
   @NonNull
   @Override
   public LottieFetchResult fetchSync(@NonNull String url) throws IOException {
      HttpURLConnection connection = (HttpURLConnection)(new URL(url)).openConnection();
      connection.setRequestMethod("GET");
      // Network failures throw IOException to the caller; an HTTP error status does not throw here
      // and reaches the result object.
      connection.connect();
      return new DefaultLottieFetchResult(connection);
   }
}
