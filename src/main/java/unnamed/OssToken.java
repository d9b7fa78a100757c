package unnamed;

/**
 * The OSS access token a replay's meta carries for fetching its chunks from OSS. Its members are
 * the ones OssUrlHelper reads (not yet in the build); the replay meta only holds it.
 */
public class OssToken {
}
