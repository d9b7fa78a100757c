/*
 * Callbacks for an image request's lifecycle and for each producer within it, plus subscription
 * changes and detach; only some carry a request key or producer.
 */
package unnamed;

public interface ImagePipelineListener {
   void onRequestSubmit(ImageRequestKey imageRequestKey);

   void onRequestStart();

   void onRequestSuccess(ImageRequestKey imageRequestKey);

   void onRequestFailure();

   void onRequestCancel();

   void onProducerStart(ImageRequestKey imageRequestKey);

   void onProducerFinish(Producer2<?, ?> dataFetchProducer22);

   void onProducerFailure();

   void onProducerCancel(Producer2<?, ?> dataFetchProducer2);

   void onIntermediateResult(ImageRequestKey imageRequestKey);

   void onUnsubscribe();

   void onResubscribe();

   void onDetach();
}
