/*
 * Creates a Producer from an ImageRequest3.
 */
package unnamed;

public interface ProducerFactory {

    Producer createProducer(ImageRequest3 request);

}
