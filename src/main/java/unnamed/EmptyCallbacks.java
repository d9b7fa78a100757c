/*
 * Shared ImagePipelineListener whose callbacks all do nothing, created on first request. Passing
 * it wherever a listener is needed makes every pipeline event be ignored.
 */
package unnamed;

public class EmptyCallbacks implements ImagePipelineListener {
  public static EmptyCallbacks INSTANCE;

  /**
   * Synchronized so that two threads making the first call at the same time cannot each create an
   * instance; every later call returns the same object.
   */
  public static synchronized EmptyCallbacks getInstance() {
    if (INSTANCE == null) {
      INSTANCE = new EmptyCallbacks();
    }
    return INSTANCE;
  }

  @Override
  public void onRequestSubmit(ImageRequestKey key) {}

  @Override
  public void onRequestStart() {}

  @Override
  public void onRequestSuccess(ImageRequestKey key) {}

  @Override
  public void onRequestFailure() {}

  @Override
  public void onRequestCancel() {}

  @Override
  public void onProducerStart(ImageRequestKey key) {}

  @Override
  public void onProducerFinish(Producer2<?, ?> producer) {}

  @Override
  public void onProducerFailure() {}

  @Override
  public void onProducerCancel(Producer2<?, ?> producer) {}

  @Override
  public void onIntermediateResult(ImageRequestKey key) {}

  @Override
  public void onUnsubscribe() {}

  @Override
  public void onResubscribe() {}

  @Override
  public void onDetach() {}
}
