package unnamed;

/**
 * Base of the live room's API holders (KeynoteApi, OSSApi, TutorApi): each builds its Retrofit
 * service from RetrofitFactory itself.
 */
public abstract class BaseApi {
}
