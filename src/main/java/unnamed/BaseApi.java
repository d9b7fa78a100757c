package unnamed;

/**
 * Common base of the live room's Retrofit API holders (KeynoteApi, OSSApi, TutorApi); each
 * builds its own service.
 */
public abstract class BaseApi {
}
