/*
 * Lets a component receive its hosting BaseMainActivity through attachTo.
 */
package app.base;

public interface MainActivityAware {
    void attachTo(BaseMainActivity baseMainActivity);
}
