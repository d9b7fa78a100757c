/*
 * Turns an object name, chunk type and index into a presigned OSS URL with an extra token
 * parameter, and downloads that URL. The token and the presigner client built from it are shared
 * state that the constructor and updateToken replace together. downloadWithRetry tries the current
 * token first; on a 403 or an expired credential it fetches a fresh token by eid, swaps it in and
 * retries once.
 */
package unnamed;

import com.vallenix.zebra.live.network.api.OSSApi;
import com.vallenix.zebra.live.network.api.TutorApi;
import com.bramenia.android.metis.oss.OssUploader;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Response;

public class OssUrlHelper {
    public static ReplayLogger LOG = RateLimitedLogger.forTag("OSSHelper");
    public OssToken token;
    public OssClient presigner;
    public final OSSApi ossApi = new OSSApi();
    public TutorApi tokenApi = new TutorApi();

    /**
     * Rejects a null or invalid token up front, so a constructed helper always has a presigner.
     */
    public OssUrlHelper(OssToken token) {
        if (token == null || !token.isValid()) {
            throw new IllegalArgumentException("Invalid OSS token");
        }
        this.token = token;
        initPresigner(token);
    }

    /**
     * Example: objectName "video", a type whose getValue() returns "a", and index 3 give the key
     * video/a/3, which is then presigned and tagged.
     */
    public final String buildSignedUrl(String objectName, ChunkType type, int index) {
        String objectKey = buildObjectKey(objectName, type, index);
        return appendToken(objectKey);
    }

    /**
     * Fetches the object; on a 403 or an expired credential the token is refreshed and the request retried once.
     */
    public Response<ResponseBody> downloadWithRetry(int eid, String originObject, ChunkType type, int index) throws IOException {
        // Returns null instead of throwing when there is no usable token or presigner.
        if (this.token == null || !this.token.isValid() || presigner == null) {
            return null;
        }
        Response response = null;
        // With an already expired credential the first request is skipped and response stays null,
        // which sends control straight to the refresh branch.
        if (!isTokenExpired()) {
            String url = buildSignedUrl(originObject, type, index);
            response = ossApi.fetchOssResource(url).execute();
        } else {
            LOG.info("OSS credential is expired");
        }

        if ((response != null && response.code() == 403) || isTokenExpired()) {
            if (response != null) {
                LOG.error("OSS api error, code: 403, message: " + response.message() + ", errorBody: " + response.errorBody());
            }

            // An IOException from this call, like one from the first fetch, propagates to the
            // caller; a failed token response is only logged, and the method then returns null.
            Response<OssToken> tokenResponse = tokenApi.fetchOssToken(eid).execute();
            if (tokenResponse == null || !tokenResponse.isSuccessful() || tokenResponse.body() == null) {
                if (tokenResponse != null) {
                    LOG.error("OSSToken api error, code: " + tokenResponse.code() + ", message: " + tokenResponse.message() + ", errorBody: " + tokenResponse.errorBody());
                } else {
                    LOG.error("OSSToken api error, response is null");
                }
            } else {
                // IOExceptions from the retry and IllegalArgumentException from an invalid new
                // token are caught and logged here, so the retry step never throws.
                try {
                    updateToken(tokenResponse.body());
                    String retryUrl = buildSignedUrl(originObject,  type, index);
                    response = ossApi.fetchOssResource(retryUrl).execute();
                    if (response != null && response.isSuccessful()) {
                        LOG.info("OSS api retry success");
                    } else if (response != null) {
                        LOG.error("OSS api retry error, code: " + response.code() + ", message: " + response.message() + ", errorBody: " + response.errorBody());
                    } else {
                        LOG.error("OSS api retry error, response is null");
                    }
                } catch (Exception e) {
                    LOG.error(e.toString());
                }
            }
        } else if (response != null && !response.isSuccessful()) {
            LOG.error("OSS api error, code: " + response.code() + ", message: " + response.message() + ", errorBody: " + response.errorBody());
        }

        // Callers get only a successful response with a body; every failure path ends in null.
        if (response != null && response.isSuccessful() && response.body() != null) {
            return response;
        } else {
            return null;
        }
    }

    public final String presignUrl(String objectName) {
        if (objectName == null) {
            return null;
        }

        // Worked example: an expiry 90,500 ms after now gives expires = 90 seconds, since the long
        // division truncates.
        try {
            // seconds left until the credential expires
            long expires = (token.getOssCredential().getExpireTime() - AppContextHolder.getInstance().currentTimeMillis()) / 1000L;
            return presigner.presignObjectUrl(token.getBucketName(), objectName, expires);
        } catch (ClientError e) {
            // A ClientError from presigning is logged and turned into null instead of propagating.
            LOG.error("OSSClient presignConstrainedObjectURL exception:", e.toString());
            return null;
        }
    }

    public static String buildObjectKey(String originObjectKey, ChunkType type, int index) {
        return originObjectKey + "/" + type.getValue() + "/" + index;
    }

    public final boolean isTokenExpired() {
        // A missing or invalid token counts as expired, and the comparison is strict, so the
        // credential is still usable at the exact expiry millisecond.
        if (this.token != null && this.token.isValid()) {
            long now = AppContextHolder.getInstance().currentTimeMillis();
            long expires = this.token.getOssCredential().getExpireTime();
            return now > expires;
        } else {
            return true;
        }
    }

    public final String appendToken(String objectKey) {
        if (objectKey == null) {
            return null;
        }

        // A failed presign yields null, so the result then begins with the text
        // "null&vallenixToken=". The "&" assumes the presigned URL already carries a query string.
        String signedUrl = presignUrl(objectKey);
        return signedUrl + "&vallenixToken=" + token.getVallenixToken();
    }

    public final void updateToken(OssToken token) {
        // Validation comes before assignment, so a rejected token leaves the old token and
        // presigner in place.
        if (token == null || !token.isValid()) {
            throw new IllegalArgumentException("Invalid OSS token");
        }

        this.token = token;
        initPresigner(token);
    }

    /**
     * Replaces only the presigner; pass the token that is being stored so signing matches its
     * bucket and vallenixToken.
     */
    public final void initPresigner(OssToken token) {
        presigner = OssUploader.INSTANCE.createClient(token.getOssCredential(), token.getOssEndpoint());
    }


}
