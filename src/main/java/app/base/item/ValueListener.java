/*
 * Generic callback that receives one value of type T.
 */
package app.base.item;

public interface ValueListener<T> {

    void onValue(T value);

}
