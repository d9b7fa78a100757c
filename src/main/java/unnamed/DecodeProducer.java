/*
 * Produces an EncodedImage for an image request by running the subclass's decodeImage on the
 * supplied executor, and tells the request's listener whether a result was found. produceResults
 * wraps decoding in a StatefulProducerRunnable, links cancellation of the request to that
 * runnable, and then hands it to the executor. Subclasses supply decodeImage and getProducerName,
 * and can build an image from a stream with decodeStream.
 */
package unnamed;

import com.facebook.imagepipeline.producers.Consumer;
import com.facebook.imagepipeline.request.ImageRequest;

import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.Executor;

import javax.annotation.Nullable;

public abstract class DecodeProducer implements Producer3<EncodedImage> {

  public final Executor executor;
  public final NetworkFetcher fetcher;

  public DecodeProducer(Executor executor, NetworkFetcher fetcher){
    this.executor = executor;
    this.fetcher = fetcher;
  }


  @Override public void produceResults(Consumer<EncodedImage> consumer,
      ProducerContext producerContext) {
    final ProducerListener listener = producerContext.getListener();
    final String requestId = producerContext.getId();
    final ImageRequest imageRequest = producerContext.getImageRequest();
    final StatefulProducerRunnable localFetchProducer =
        new StatefulProducerRunnable<EncodedImage>(consumer, listener, getProducerName(), requestId) {

          @Override
          @Nullable
          public EncodedImage getResult()
                  throws IOException {
            final EncodedImage encodedImage = decodeImage(imageRequest);
            // A null image means this producer had nothing, so the listener is told false and null
            // is passed on. A found image has its metadata parsed before the listener is told
            // true.
            if (encodedImage == null) {
              listener.onUltimateProducerReached(requestId, getProducerName(), false);
              return null;
            } else {
              encodedImage.parseMetaData();
              listener.onUltimateProducerReached(requestId, getProducerName(), true);
              return encodedImage;

            }
          }

          @Override public void disposeResult(EncodedImage result){
            EncodedImage.closeSafely(result);//关闭流
          }
        };
    // Forwards a cancellation request on the producer context to the runnable.
    producerContext.addCallbacks(new BaseProducerContextCallbacks() {
      @Override
      public void onCancellationRequested()
      {
        localFetchProducer.cancel();
      }
    });
    executor.execute(localFetchProducer);
  }

  public EncodedImage decodeStream(InputStream inputStream, int length) throws IOException
  {
    CloseableReference closeableReference = null;
    try
    {
      // A length of zero or less is treated as unknown, so the buffer is read without a size;
      // otherwise the size-aware newByteBufferOfSize receives length.
      if (length <= 0) {
        closeableReference = CloseableReference.of(fetcher.newByteBuffer(inputStream));
      } else {
        closeableReference = CloseableReference.of(fetcher.newByteBufferOfSize(inputStream, length));
      }
      return new EncodedImage(closeableReference);
    }
    finally
    {
      // This runs whether or not building succeeds: the stream is closed here, so callers must not
      // reuse it, and the local reference is closed too.
      Closeables.closeQuietly(inputStream);
      CloseableReference.closeSafely(closeableReference);
    }
  }

  public abstract EncodedImage decodeImage(ImageRequest imageRequest) throws IOException;

  public EncodedImage decodeStreamWithLength(InputStream inputStream, int length) throws IOException
  {
    return decodeStream(inputStream, length);
  }

  public abstract String getProducerName();
}
