/*
 * Contract for session persistence: token and logged-in flag, email and client-code credentials,
 * base URL, derived environment and language; the SharedPreferences implementation returns
 * defaults or empty strings rather than null.
 */
package app.data.session;

import app.data.session.environment.Environment;
import kotlin.Pair;

public interface SessionStore {

    public abstract void clear();

    public abstract void clearCredentials();

    public abstract String getBaseUrl();

    public abstract Pair<String, String> getCredentials();

    public abstract Environment getEnvironment();

    public abstract String getLanguage();

    public abstract String getToken();

    public abstract boolean isLoggedIn();

    public abstract void saveCredentials(String email, String clientCode);

    public abstract void saveToken(String token);

    public abstract void setBaseUrl(String baseUrl);

    public abstract void setLanguage(String lang);

    public abstract void setLoggedIn();

}
