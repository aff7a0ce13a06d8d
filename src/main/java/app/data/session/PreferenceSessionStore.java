/*
 * Keeps the user's session in one SharedPreferences file named after the app package. It stores an
 * auth token, a logged-in flag, the email and client code, the service base URL and a language
 * tag. When a key is absent, every getter returns a default, an empty string or false, so callers
 * never receive null. Writes use apply(), which updates memory at once and persists in the
 * background. Environment is not stored; it is derived from the base URL on each call.
 */
package app.data.session;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Locale;

import app.data.session.environment.Environment;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

public final class PreferenceSessionStore implements SessionStore {

    /**
     * The one backing store that every method reads and writes; replacing it redirects all of
     * them.
     */
    public SharedPreferences preferences;

    public PreferenceSessionStore(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        SharedPreferences sharedPreferences = context.getSharedPreferences(context.getPackageName(), 0);
        Intrinsics.checkNotNullExpressionValue(sharedPreferences, "context.getSharedPrefere…me, Context.MODE_PRIVATE)");
        preferences = sharedPreferences;
    }

    @Override
    public void clearCredentials() {
        // Drops only the email and client code; the token, logged-in flag, base URL and language
        // stay.
        preferences.edit().remove("data.in.email").remove("data.in.client.code").apply();
    }

    @Override
    public void saveCredentials(String email, String clientCode) {
        Intrinsics.checkNotNullParameter(email, "email");
        Intrinsics.checkNotNullParameter(clientCode, "clientCode");
        preferences.edit().putString("data.in.email", email).putString("data.in.client.code", clientCode).apply();
    }

    @Override
    public String getBaseUrl() {
        // Falls back to the built-in default URL when none was saved, so getEnvironment reports
        // Live until setBaseUrl stores a URL containing training.
        String string = preferences.getString("base.url", "https://www.service.example/id/v1/");
        return string != null ? string : "https://www.service.example/id/v1/";
    }

    @Override
    public void clear() {
        // Logs out by removing the token and the logged-in flag; saved credentials, base URL and
        // language remain.
        preferences.edit().remove("token.user").remove("logged.in").apply();
    }

    @Override
    public void saveToken(String token) {
        Intrinsics.checkNotNullParameter(token, "token");
        preferences.edit().putString("token.user", token).apply();
    }

    @Override
    public boolean isLoggedIn() {
        return preferences.getBoolean("logged.in", false);
    }

    @Override
    public String getToken() {
        String string = preferences.getString("token.user", "");
        return string != null ? string : "";
    }

    @Override
    public Environment getEnvironment() {
        // Plain substring test: a base URL with training anywhere in it selects Training, and
        // every other URL, including the default, selects Live.
        return getBaseUrl().contains("training") ?
               Environment.Training :
               Environment.Live;
    }

    @Override
    public void setLoggedIn() {
        preferences.edit().putBoolean("logged.in", true).apply();
    }

    @Override
    public void setBaseUrl(String baseUrl) {
        Intrinsics.checkNotNullParameter(baseUrl, "baseUrl");
        preferences.edit().putString("base.url", baseUrl).apply();
    }

    @Override
    public Pair<String, String> getCredentials() {
        String email;
        String clientCode;
        email = preferences.getString("data.in.email", "");
        if (email == null) email = "";

        clientCode = preferences.getString("data.in.client.code", "");
        // Email comes first and client code second, each an empty string when it was never saved.
        return new Pair<>(email, clientCode != null ? clientCode : "");
    }

    @Override
    public void setLanguage(String lang) {
        Intrinsics.checkNotNullParameter(lang, "lang");
        SharedPreferences.Editor edit = preferences.edit();
        Locale locale = Locale.getDefault();
        Intrinsics.checkNotNullExpressionValue(locale, "getDefault()");

        // Lowercased with the device default locale, so EN and en are stored alike.
        String lowerCase = lang.toLowerCase(locale);
        Intrinsics.checkNotNullExpressionValue(lowerCase, "(this as java.lang.String).toLowerCase(locale)");

        edit.putString("lang.user", lowerCase).apply();
    }

    @Override
    public String getLanguage() {
        // With no saved value this reports the device locale's language, not an empty string.
        String string = preferences.getString("lang.user", Locale.getDefault().getLanguage());
        return string != null ? string : "";
    }

}
