/*
 * Wraps a spinner selection listener and forwards a selection only when its position differs from
 * the previous one; onNothingSelected always passes through.
 */
package app.ui.spinner;

import android.view.View;
import android.widget.AdapterView;

import kotlin.jvm.internal.Intrinsics;

public final
class DuplicateSelectionFilter implements AdapterView.OnItemSelectedListener {

    public final AdapterView.OnItemSelectedListener delegate;
    /**
     * Starts at 0, so an initial selection of position 0 is not forwarded.
     */
    public int lastSelectedPosition;

    public
    DuplicateSelectionFilter(AdapterView.OnItemSelectedListener aListener) {
        Intrinsics.checkNotNullParameter(aListener, "aListener");
        delegate = aListener;
    }

    @Override
    public
    void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        if (lastSelectedPosition != position) {
            delegate.onItemSelected(parent, view, position, id);
        }
        // Updated even when the call is suppressed.
        lastSelectedPosition = position;
    }

    @Override
    public
    void onNothingSelected(AdapterView<?> parent) {
        delegate.onNothingSelected(parent);
    }
}
