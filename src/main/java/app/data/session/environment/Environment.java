/*
 * Service environment derived from the session's base URL: Live or Training.
 */
package app.data.session.environment;

public enum Environment {
    Live,
    Training,
}
