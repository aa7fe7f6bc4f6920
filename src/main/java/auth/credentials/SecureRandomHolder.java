/*
 * Holds one shared SecureRandom instance created when the class loads.
 */
package auth.credentials;

import java.security.SecureRandom;

public final class SecureRandomHolder {
    public static final SecureRandom RANDOM = new SecureRandom();
}
