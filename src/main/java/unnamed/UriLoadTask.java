/*
 * Task that loads and parses the data behind a URI into a T. The constructor builds a UriRequest
 * from the string. load opens a UriDataSource over that request and hands the stream, together
 * with dataSource.getUri(), to the parser. It stores the outcome in the volatile result and closes
 * the source even when parsing throws. getResult stays null until a load succeeds, and cancel sets
 * a flag that isCancelled reads.
 */
package unnamed;

import android.net.Uri;

import java.io.IOException;
import java.io.InputStream;

public final class UriLoadTask<T> implements TaskLoader.Loadable {
  public final UriProvider dataSource;
  public final Parser<T> parser;
  public final UriRequest request;
  public volatile T result;
  public volatile boolean cancelled;

  public UriLoadTask(String uriString, UriProvider dataSource, Parser<T> parser) {
    this.dataSource = dataSource;
    this.parser = parser;
    request = new UriRequest(Uri.parse(uriString), 1);
  }

  @Override
  public final void load() throws IOException {
    UriDataSource source = new UriDataSource(dataSource, request);
    try {
      source.open();
      result = parser.parse(dataSource.getUri(), source);
    } finally {
      source.close();
    }
  }

  public final T getResult() {
    return result;
  }

  @Override
  public final boolean isCancelled() {
    return cancelled;
  }

  @Override
  public final void cancel() {
    cancelled = true;
  }

  public interface Parser<T> {
    T parse(String uriString, InputStream stream) throws IOException;
  }
}
