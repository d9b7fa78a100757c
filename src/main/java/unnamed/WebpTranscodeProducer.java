/*
 * Sits in an image pipeline between an input producer and a consumer. Encoded images pass through
 * unchanged unless they are WebP variants the transcoder reports as not natively supported; those
 * are re-encoded to JPEG or PNG on the given executor. TranscodeConsumer makes the decision once,
 * from the first result whose format is known, then either forwards every result or waits for the
 * last one. The transcode runs in a StatefulRunnable that works on a cloned input, closes that
 * clone on success, failure and cancellation, and writes into a stream from the buffer factory.
 */
package unnamed;

import com.facebook.imagepipeline.producers.Consumer;

import java.io.InputStream;
import java.util.concurrent.Executor;

import javax.annotation.Nullable;

/**
 * Transcodes WebP images that the transcoder reports as not natively supported into JPEG or PNG.
 */
public class WebpTranscodeProducer implements Producer3<EncodedImage> {

    public final Executor executor;
    public final NetworkFetcher bufferFactory;
    public final Producer3<EncodedImage> inputProducer;

    public WebpTranscodeProducer(Executor executor, NetworkFetcher bufferFactory, Producer3<EncodedImage> inputProducer) {
        // All three dependencies are checked at construction, so later calls can use them without
        // null checks.
        this.executor = Assertions.checkNotNull(executor);
        this.bufferFactory = Assertions.checkNotNull(bufferFactory);
        this.inputProducer = Assertions.checkNotNull(inputProducer);
    }

    @Override
    public void produceResults(Consumer<EncodedImage> consumer, ProducerContext producerContext) {
        final TranscodeConsumer transcodeConsumer = new TranscodeConsumer(consumer, producerContext);
        // Wraps the downstream consumer, so every result from the input producer passes the
        // transcode decision before it arrives.
        inputProducer.produceResults(transcodeConsumer, producerContext);
    }

    public static TriState evaluateTranscode(final EncodedImage encodedImage) {
        return getTranscodeDecision(encodedImage);
    }

    public static TriState getTranscodeDecision(EncodedImage encodedImage) {
        Assertions.checkNotNull(encodedImage);
        // The format is detected from the header of the image's input stream.
        final ImageFormat imageFormat = ImageFormatChecker.getImageFormat(encodedImage.getInputStream());
        if (DefaultImageFormats.isWebpFormat(imageFormat)) {
            final WebpTranscoder transcoder = WebpTranscoders.getTranscoder();
            // With no transcoder available the answer is NO and the image passes unchanged;
            // otherwise it is YES only when the detected WebP format is not natively supported.
            if (transcoder == null) {
                return TriState.NO;
            } else {
                return TriState.valueOf(!transcoder.isWebpNativelySupported(imageFormat));
            }
        } else if (imageFormat == ImageFormat.UNKNOWN) {
            // An unknown format leaves the decision UNSET, so the consumer checks again on the
            // next result.
            return TriState.UNSET;
        } else {
            return TriState.NO;
        }
    }

    public static void runTranscode(WebpTranscodeProducer producer,
                                    final EncodedImage encodedImage,
                                    final Consumer<EncodedImage> consumer,
                                    final ProducerContext context) {
        producer.doTranscode(encodedImage, consumer, context);
    }

    public final void doTranscode(final EncodedImage encodedImage, final Consumer<EncodedImage> consumer, final ProducerContext producerContext) {
        Assertions.checkNotNull(encodedImage);
        // The task works on its own clone, which every outcome path below closes.
        final EncodedImage input = EncodedImage.cloneEncodedImage(encodedImage);
        final StatefulRunnable<EncodedImage> task = new StatefulRunnable<EncodedImage>(consumer, producerContext.getProducerListener(), "WebpTranscodeProducer", producerContext.getId()) {

            @Override
            public void onCancellation() {
                EncodedImage.closeSafely(input);
                super.onCancellation();
            }

            @Override
            public void onFailure(Exception e) {
                EncodedImage.closeSafely(input);
                super.onFailure(e);
            }

            @Override
            public EncodedImage getResult() {
                // The output stream from the buffer factory is closed in the outer finally,
                // whether the transcode succeeds or throws.
                SizedOutputStream outputStream = bufferFactory.newOutputStream();
                try {
                    transcodeInto(input, outputStream);
                    // The local reference is closed in finally once the new EncodedImage has been
                    // built from it, including when construction throws.
                    final CloseableReference ref = CloseableReference.of(outputStream.getBuffer());
                    try {
                        final EncodedImage encodedImage = new EncodedImage(ref);
                        // transcode has just set the input's format to JPEG or PNG, so copying
                        // metadata gives the result its new format.
                        encodedImage.copyMetaDataFrom(input);
                        return encodedImage;
                    } finally {
                        CloseableReference.closeSafely(ref);
                    }
                } finally {
                    outputStream.close();
                }
            }

            @Override
            public void onSuccess(EncodedImage result) {
                EncodedImage.closeSafely(input);
                super.onSuccess(result);
            }

            @Override
            public void disposeResult(EncodedImage encodedImage) {
                // Closes a transcoded image that the runnable disposes of.
                EncodedImage.closeSafely(encodedImage);
            }
        };
        executor.execute(task);
    }

    public static void transcodeInto(EncodedImage input, SizedOutputStream outputStream) {
        WebpTranscodeProducer.transcode(input, outputStream);
    }

    public static void transcode(EncodedImage encodedImage, SizedOutputStream outputStream) {
        final InputStream imageInputStream = encodedImage.getInputStream();
        ImageFormat imageFormat = ImageFormatChecker.getImageFormat(imageInputStream);
        // Simple and lossless WebP become JPEG at quality 80; both extended forms, including the
        // one with alpha, become PNG.
        if (imageFormat == DefaultImageFormats.WEBP_SIMPLE || imageFormat == DefaultImageFormats.WEBP_LOSSLESS) {
            // Reached through TranscodeConsumer only after the decision was YES, which required
            // getTranscoder to return non-null.
            WebpTranscoders.getTranscoder().transcodeWebpToJpeg(imageInputStream, outputStream, 80);
            encodedImage.setImageFormat(DefaultImageFormats.JPEG);
        } else if (imageFormat == DefaultImageFormats.WEBP_EXTENDED || imageFormat == DefaultImageFormats.WEBP_EXTENDED_WITH_ALPHA) {
            WebpTranscoders.getTranscoder().transcodeWebpToPng(imageInputStream, outputStream);
            encodedImage.setImageFormat(DefaultImageFormats.PNG);
        } else {
            // Any other format, including non-WebP input, throws here.
            throw new IllegalArgumentException("Wrong image format");
        }
    }

    /**
     * Inner class, not static, so it can pass the enclosing producer to runTranscode.
     */
    public class TranscodeConsumer extends DelegatingConsumer<EncodedImage, EncodedImage> {

        public final ProducerContext producerContext;
        /**
         * Starts UNSET and becomes fixed at the first non-null result whose format is known.
         */
        public TriState transcodeDecision;

        public TranscodeConsumer(Consumer<EncodedImage> encodedImageConsumer, ProducerContext producerContext) {
            super(encodedImageConsumer);
            this.producerContext = producerContext;
            this.transcodeDecision = TriState.UNSET;
        }

        @Override
        public void onNewResultImpl(@Nullable EncodedImage encodedImage, int status) {
            if (transcodeDecision == TriState.UNSET && encodedImage != null) {
                transcodeDecision = evaluateTranscode(encodedImage);
            }
            // For NO, every result is forwarded, intermediate and last alike.
            if (transcodeDecision == TriState.NO) {
                getConsumer().onNewResult(encodedImage, status);
                return;
            }
            // For YES or a still-UNSET decision, intermediate results are dropped: a progressive
            // image sending three partial results and a final one reaches the consumer once.
            if (ConsumerStatus.isLast(status)) {
                if (transcodeDecision == TriState.YES && encodedImage != null) {
                    // Only a YES decision with a non-null final image is transcoded; an UNSET or
                    // null final result is forwarded as it is.
                    runTranscode(WebpTranscodeProducer.this, encodedImage, getConsumer(), producerContext);
                } else {
                    getConsumer().onNewResult(encodedImage, status);
                }
            }
        }
    }
}
