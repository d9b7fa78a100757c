/*
 * Fresco request listener that copies request timing and identity into an ImagePerfState. Start
 * stamps the start time and stores the request, caller context, id and prefetch flag. Success,
 * failure and cancellation each stamp the end time and overwrite what they know. Cancellation has
 * only the request id, and a failure's throwable is not recorded.
 */
package unnamed;

import com.facebook.common.time.MonotonicClock;
import com.facebook.drawee.backends.pipeline.info.ImagePerfState;
import com.facebook.imagepipeline.listener.BaseRequestListener;
import com.facebook.imagepipeline.request.ImageRequest;

public class ImageRequestTimingListener extends BaseRequestListener {
   public final MonotonicClock clock;
   public final ImagePerfState logger;

   public ImageRequestTimingListener(MonotonicClock clock, ImagePerfState logger) {
      this.clock = clock;
      this.logger = logger;
   }

   @Override
   public void onRequestStart(ImageRequest request, Object callerId, String requestId, boolean isPrefetch) {
      // Times come from the monotonic clock, so end minus start is not affected by wall-clock
      // changes.
      this.logger.setImageRequestStartTimeMs(this.clock.now());
      this.logger.setImageRequest(request);
      this.logger.setCallerContext(callerId);
      this.logger.setRequestId(requestId);
      this.logger.setPrefetch(isPrefetch);
   }

   @Override
   public void onRequestSuccess(ImageRequest request, String requestId, boolean isPrefetch) {
      this.logger.setImageRequestEndTimeMs(this.clock.now());
      this.logger.setImageRequest(request);
      this.logger.setRequestId(requestId);
      this.logger.setPrefetch(isPrefetch);
   }

   @Override
   public void onRequestFailure(ImageRequest request, String requestId, Throwable throwable, boolean isPrefetch) {
      this.logger.setImageRequestEndTimeMs(this.clock.now());
      this.logger.setImageRequest(request);
      this.logger.setRequestId(requestId);
      this.logger.setPrefetch(isPrefetch);
   }

   @Override
   public void onRequestCancellation(String requestId) {
      // Only the end time and id are updated, so the request and prefetch flag from onRequestStart
      // remain.
      this.logger.setImageRequestEndTimeMs(this.clock.now());
      this.logger.setRequestId(requestId);
   }
}
