/*
 * Supplies the host activity's ViewModelStore to createViewModelLazy, so the view model lives as
 * long as the activity and is shared with it.
 */
package app.ui.contentdialog;

import androidx.activity.ComponentActivity;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final
class ViewModelStoreProvider extends Lambda implements Function0 {

    public final Fragment fragment;

    public
    ViewModelStoreProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public
    Object invoke() {
        // Evaluated only when the lazy value is first needed, which must happen while the fragment
        // is attached, or requireActivity throws.
        ComponentActivity activity = fragment.requireActivity();
        Intrinsics.checkNotNullExpressionValue(activity,
            "requireActivity()");

        ViewModelStore viewModelStore = activity.getViewModelStore();
        Intrinsics.checkNotNullExpressionValue(viewModelStore,
            "requireActivity().viewModelStore");

        return viewModelStore;
    }
}
