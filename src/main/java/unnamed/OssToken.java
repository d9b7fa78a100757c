/*
 * A getter-only holder: each getter returns its field as stored, possibly null. isValid is the
 * single check of whether the token can reach storage.
 */
package unnamed;

/**
 * The OSS access token a replay's meta carries (and TutorApi's ossToken endpoint answers) for
 * fetching its chunks from OSS: the temporary credential, the bucket and endpoint, and the app
 * token appended to each signed URL.
 */
public class OssToken {
    private OssCredential ossCredential;
    private String bucketName;
    private String ossEndpoint;
    private String vallenixToken;

    public OssCredential getOssCredential() {
        return ossCredential;
    }

    public String getBucketName() {
        return bucketName;
    }

    public String getOssEndpoint() {
        return ossEndpoint;
    }

    public String getVallenixToken() {
        return vallenixToken;
    }

    /** Usable when it has a credential, a bucket and an endpoint. */
    public boolean isValid() {
        // vallenixToken is not checked, so a valid token may still carry a null app token.
        return ossCredential != null && bucketName != null && ossEndpoint != null;
    }
}
