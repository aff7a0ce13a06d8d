/*
 * Contract for rows in the base list; displayText is the text shown in each row's title label.
 */
package app.base;

public interface ListItem {
    String displayText();
}
