/*
 * Rewrites each outgoing request as it passes through OkHttp's interceptor chain, attaching fixed
 * headers before handing it on.
 */
package app.remote.auth;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/** Adds the JSON accept header and the auth token to every request. */
public final class AuthInterceptor implements Interceptor {
    public final String authToken;

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        // addHeader appends rather than replaces, so a request that already has Accept or
        // Authorization ends up with two values. The token is sent exactly as given, with no
        // scheme prefix added.
        Request newRequest = chain.request().newBuilder()
                .addHeader("Accept", "application/json;versions=1")
                .addHeader("Authorization", authToken)
                .build();
        return chain.proceed(newRequest);
    }

    public AuthInterceptor(String authToken) {
        this.authToken = authToken;
    }
}
