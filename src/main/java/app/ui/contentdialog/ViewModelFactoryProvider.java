/*
 * Supplies the host activity's default ViewModel factory to createViewModelLazy, paired with
 * ViewModelStoreProvider, so a fragment's lazily created view model comes from the activity scope.
 */
package app.ui.contentdialog;

import androidx.activity.ComponentActivity;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final
class ViewModelFactoryProvider extends Lambda implements Function0 {

    public final Fragment fragment;

    public
    ViewModelFactoryProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public
    Object invoke() {
        // Runs when the lazy is first read; requireActivity throws IllegalStateException if the
        // fragment is not attached at that moment.
        ComponentActivity activity = fragment.requireActivity();
        Intrinsics.checkNotNullExpressionValue(activity,
            "requireActivity()");

        ViewModelProvider.Factory factory = activity.getDefaultViewModelProviderFactory();
        Intrinsics.checkNotNullExpressionValue(factory,
            "requireActivity().defaultViewModelProviderFactory");

        return factory;
    }
}
