package unnamed;

import com.facebook.imagepipeline.request.ImageRequest;

/**
 * Every callback stamps clock.now() on the logger first, then copies over whatever request details
 * it receives.
 */
public class ImageRequestTimingListener extends ImageRequestListener {
   public final Clock clock;
   public final Logger22 logger;

   public ImageRequestTimingListener(Clock clock, Logger22 logger) {
      this.clock = clock;
      this.logger = logger;
   }

   @Override
   public void onRequestSuccess(ImageRequest request, Object callerId, String requestId, boolean isPrefetch) {
      this.logger.setRequestStartTimeMs(this.clock.now());
      this.logger.setImageRequest(request);
      this.logger.setCallerContext(callerId);
      this.logger.setRequestId(requestId);
      this.logger.setPrefetch(isPrefetch);
   }

   @Override
   public void onRequestStart(ImageRequest request, String requestId, boolean isPrefetch) {
      this.logger.setRequestEndTimeMs(this.clock.now());
      this.logger.setImageRequest(request);
      this.logger.setRequestId(requestId);
      this.logger.setPrefetch(isPrefetch);
   }

   @Override
   public void onRequestFailure(ImageRequest request, String requestId, Throwable throwable, boolean isPrefetch) {
      this.logger.setRequestEndTimeMs(this.clock.now());
      this.logger.setImageRequest(request);
      this.logger.setRequestId(requestId);
      this.logger.setPrefetch(isPrefetch);
   }

   @Override
   public void onRequestCancellation(String requestId) {
      // Cancellation carries only the request id, so the request and prefetch flag are not updated
      // here.
      this.logger.setRequestEndTimeMs(this.clock.now());
      this.logger.setRequestId(requestId);
   }
}
