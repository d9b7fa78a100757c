package unnamed;

/**
 * Predicate deciding whether a URL string meets an implementer-defined rule.
 */
public interface UrlMatcher {

  boolean matches(String url);

}
