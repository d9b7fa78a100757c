package unnamed;

import androidx.annotation.NonNull;

import java.io.InputStream;
import java.net.URL;

/**
 * A simple model loader for loading data for {@link URL URLs}.
 */
public class UrlLoader implements hb4<URL, InputStream> {

    public final hb4<sf2, InputStream> delegate;

    public UrlLoader(hb4<sf2, InputStream> delegate) {
        this.delegate = delegate;
    }

    @Override
    public hb4.a<InputStream> b(@NonNull URL url, int width, int height,
                                                   @NonNull zr4 options) {
        // Wraps the URL in sf2 and hands the work to the delegate. Width, height and options pass
        // through unchanged.
        return delegate.b(new sf2(url), width, height, options);
    }

    @Override
    public boolean a(@NonNull URL url) {
        // Handles all urls.
        return true;
    }

    /**
     * Factory for loading {@link InputStream InputStreams} from {@link java.net.URL URL}s.
     */
    public static class Factory2 implements jb4<URL, InputStream> {

        @Override
        @NonNull
        public hb4<URL, InputStream> e(md4 multiFactory) {
            // The delegate is the sf2-to-InputStream loader taken from multiFactory.
            return new UrlLoader(multiFactory.d(sf2.class, InputStream.class));
        }

        @Override
        public void d() {

        }
    }
}
