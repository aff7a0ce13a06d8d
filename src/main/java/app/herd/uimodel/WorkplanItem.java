/*
 * A marker interface with no methods, implemented by WorkplanDateUiModel and WorkplanEventUiModel
 * so both fit one collection type.
 */
package app.herd.uimodel;

public interface WorkplanItem {
}
