/*
 * Builds an ImageEmbedder from the loader and the useGpu flag.
 */
package unnamed

fun createPlayer(loader: ModelLoader, useGpu: Boolean, useLegacy: Boolean): Embedder =
    ImageEmbedder(
        useGpu,
        loader = loader,
    )
