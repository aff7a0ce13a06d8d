/*
 * Injection entry point that the fragment's generated component is cast to, so HiltFragment can
 * inject an ExpiredTokenFragment into itself.
 */
package app.base;

public interface FragmentInjector {
    void injectFragment(ExpiredTokenFragment expiredTokenFragment);
}
