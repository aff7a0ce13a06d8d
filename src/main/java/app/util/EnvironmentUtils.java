package app.util;

import app.data.session.environment.Environment;

/**
 * Environment checks used to pick the live or training theme.
 */
public final class EnvironmentUtils {
    private EnvironmentUtils() {
    }

    /**
     * The enum is compared by reference; a null environment gives false.
     */
    public static boolean isLive(Environment environment) {
        return environment == Environment.Live;
    }
}
