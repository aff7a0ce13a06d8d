package app.di;

/**
 * Abstract type exposing AppComponent2 injection together with other interfaces; it declares no
 * members.
 */
public abstract class AppInjector implements AppComponent2 , j.a.a.c.c.c.a, j.a.b.a  {
}
