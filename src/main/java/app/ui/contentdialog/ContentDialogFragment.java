/*
 * Shows a full-screen, non-cancelable dialog that loads a page's content through the
 * activity-scoped BaseMainViewModel and displays it under a title. onCreate reads the pageId
 * argument and starts the load, and onCreateView inflates the layout. onViewCreated binds the
 * title, content and close views, sets the title argument and attaches ContentStateObserver to the
 * view model's errorEvent, so content, failure or waiting text appears. The close button and the
 * back key both dismiss it.
 */
package app.ui.contentdialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;

import com.elteren.aim.presentation.base.BaseMainViewModel;

import app.base.GetContentCoroutine;
import app.base.GetContentSuspend;
import app.event.coroutine.CoroutineUtils;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentViewModelLazyKt;

import kotlin.Lazy;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Intrinsics;

public final
class ContentDialogFragment extends DialogFragment {

    /**
     * Resolved on the first getValue from the host activity's store and factory, so the dialog
     * shares the activity's BaseMainViewModel instance instead of owning one.
     */
    public final Lazy viewModel;

    public AppCompatTextView contentView;

    public AppCompatTextView titleView;

    public AppCompatImageButton closeButton;

    /**
     * Passed to setStyle as the style constant; 0 is DialogFragment.STYLE_NORMAL.
     */
    public static final int DEFAULT_INDEX = 0;

    public
    ContentDialogFragment() {
        super();

        viewModel = FragmentViewModelLazyKt.createViewModelLazy(this,
                        Reflection.getOrCreateKotlinClass(BaseMainViewModel.class),
                        new ViewModelStoreProvider(this),
                        new ViewModelFactoryProvider(this));
    }

    @Override
    public
    Dialog onCreateDialog(Bundle savedInstanceState) {
        // FullScreenDialog dismisses on back, so the back key still closes this dialog despite
        // setCancelable(false).
        return new FullScreenDialog(requireContext(),
                                    getTheme());
    }

    @Override
    public
    void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // setStyle has to run here, before onCreateDialog builds the dialog, so that getTheme
        // returns the full-screen theme.
        setStyle(DEFAULT_INDEX, com.elteren.aim.R.style.AppTheme_Dialog_FullScreen);

        setCancelable(false);

        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.setCancelable(false);
        }
        Bundle arguments = getArguments();
        String str = null;
        if (arguments != null) {
            // A missing pageId becomes an empty string, which is still passed on to the load.
            str = arguments.getString("pageId");
        }
        if (str == null) {
            str = "";
        }
        // Load the page content within the view model's scope
        BaseMainViewModel mainViewModel = (BaseMainViewModel) viewModel.getValue();
        // The load runs in the view model's coroutineScope, not the fragment's, with pageId as its
        // input.
        CoroutineUtils.launch(mainViewModel.coroutineScope,
                              null,
                              new GetContentCoroutine(mainViewModel, str),
                              new GetContentSuspend(mainViewModel, null),
                              1);
    }

    @Override
    public
    void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view,
                  "view");

        View tvTitle = view.findViewById(com.elteren.aim.R.id.tv_title);

        Intrinsics.checkNotNullExpressionValue(tvTitle,
                  "view.findViewById(R.id.tv_title)");

        titleView = (AppCompatTextView) tvTitle;

        View tvContent = view.findViewById(com.elteren.aim.R.id.tv_content);

        Intrinsics.checkNotNullExpressionValue(tvContent,
                  "view.findViewById(R.id.tv_content)");

        contentView = (AppCompatTextView) tvContent;

        View btnExit = view.findViewById(com.elteren.aim.R.id.btn_exit);

        Intrinsics.checkNotNullExpressionValue(btnExit,
                  "view.findViewById(R.id.btn_exit)");

        closeButton = (AppCompatImageButton) btnExit;
        closeButton.setOnClickListener(new DismissClickListener(this));

        Bundle arguments = getArguments();
        String str = null;

        if (arguments != null) {
            // A missing title argument shows as an empty title.
            str = arguments.getString("title");
        }

        if (str == null) {
            str = "";
        }

        // Observing with the view lifecycle owner stops updates once this view is destroyed, so a
        // late result does not reach stale views.
        AppCompatTextView appCompatTextView = titleView;
        if (appCompatTextView != null) {
            appCompatTextView.setText(str);
            ((BaseMainViewModel) viewModel.getValue()).errorEvent.observe(getViewLifecycleOwner(), new ContentStateObserver(this));
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("tvTitle");
            throw null;
        }
    }

    @Override
    public
    View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater,
                  "inflater");

        // attachToRoot is false because the framework attaches the returned view itself.
        return inflater.inflate(com.elteren.aim.R.layout.dialog_content,
                                container,
                                false);
    }
}
