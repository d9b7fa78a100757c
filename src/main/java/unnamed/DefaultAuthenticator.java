/*
 * Singleton wrapper that installs an Authenticator as the JVM-wide default through
 * Authenticator.setDefault, replacing any default set before for the whole process.
 */
package unnamed;

import java.net.Authenticator;

import org.jetbrains.annotations.NotNull;

public final class DefaultAuthenticator {
    public static final DefaultAuthenticator INSTANCE = new DefaultAuthenticator();

    public static DefaultAuthenticator getInstance() {
        return INSTANCE;
    }

    public void setDefaultAuthenticator(@NotNull Authenticator authenticator) {
        Authenticator.setDefault(authenticator);
    }
}
