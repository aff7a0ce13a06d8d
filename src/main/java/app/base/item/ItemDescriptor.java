/*
 * Contract for items that supply two strings, getTitle2 and getSubtitle.
 */
package app.base.item;

public interface ItemDescriptor {

    String getTitle2();

    String getSubtitle();

}
