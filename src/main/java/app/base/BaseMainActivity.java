/*
 * Base for the main screens. It lazily obtains a BaseMainViewModel scoped to the activity and
 * applies the user's saved language before the context is attached. In onCreate it applies a live
 * or training theme and subscribes to the view model's isLoading, and every emission from that
 * sends the user to the login screen through LogoutObserver. It also offers a help menu that opens
 * a content dialog, plus an expired-token dialog whose buttons log out or close the app's
 * activities.
 */
package app.base;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.lifecycle.ViewModelLazy;

import com.elteren.aim.R;
import com.elteren.aim.presentation.base.BaseMainViewModel;

import app.base.item.ItemDescriptor;
import app.data.session.environment.Environment;
import app.event.coroutine.CoroutineUtils;
import app.ui.contentdialog.ContentDialogFragment;
import app.util.EnvironmentUtils;

import java.util.Locale;

import kotlin.Lazy;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import androidx.appcompat.app.AlertDialog;

public abstract class BaseMainActivity extends BaseInjectActivity implements ItemDescriptor {
    /**
     * Resolved on first getValue from the activity's ViewModelStore with its default factory, so
     * the activity keeps one instance for as long as that store holds it.
     */
    public final Lazy viewModel;
    /**
     * Built once and reused, so repeated expiries do not stack several dialogs.
     */
    public AlertDialog expireTokenDialog;

    public BaseMainActivity() {
        BaseMainActivityViewModelFactory factory = new BaseMainActivityViewModelFactory(this);
        viewModel = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(BaseMainViewModel.class), new BaseMainActivityViewModelStore(this), factory);
    }

    public final BaseMainViewModel getMainViewModel() {
        return (BaseMainViewModel) this.viewModel.getValue();
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    public final void logout() {
        BaseMainViewModel mainViewModel = getMainViewModel();
        CoroutineUtils.launchSafely(mainViewModel.coroutineScope, null, new LogoutCoroutine(mainViewModel), new LogoutSuspend(null), 1);
    }

    /**
     * Creates the dialog on the first call only, then shows it only if it is not already visible.
     * It cannot be cancelled, so the user must choose between logging in and exiting.
     */
    public final void showExpiredTokenDialog() {
        if (this.expireTokenDialog == null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle(getString(R.string.token_expired_error_message));
            builder.setMessage(getString(R.string.token_expired_desc_error_message));
            builder.setPositiveButton(getString(R.string.login), new LoginDialogClickListener(this));
            builder.setNegativeButton(getString(R.string.action_exit), new ExitDialogClickListener(this));
            builder.setCancelable(false);
            AlertDialog created = builder.create();
            Intrinsics.checkNotNullExpressionValue(created, "Builder(this)\n          \u2026                .create()");
            this.expireTokenDialog = created;
        }
        AlertDialog dialog = this.expireTokenDialog;
        if (dialog != null) {
            if (!dialog.isShowing()) {
                AlertDialog dialogToShow = this.expireTokenDialog;
                if (dialogToShow != null) {
                    dialogToShow.show();
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("expireTokenDialog");
                    throw null;
                }
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("expireTokenDialog");
            throw null;
        }
    }

    /**
     * The fragment gets title and pageId under those key names in its arguments, and is shown with
     * the tag ContentDialogFragment.
     */
    public final void openContentDialog(String str, String str2) {
        Intrinsics.checkNotNullParameter(str, "title");
        Intrinsics.checkNotNullParameter(str2, "pageId");
        Intrinsics.checkNotNullParameter(str, "title");
        Intrinsics.checkNotNullParameter(str2, "pageId");
        ContentDialogFragment contentDialogFragment = new ContentDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString("title", str);
        bundle.putString("pageId", str2);
        contentDialogFragment.setArguments(bundle);
        if (!contentDialogFragment.isAdded()) {
            contentDialogFragment.show(getSupportFragmentManager(), "ContentDialogFragment");
        }
    }

    /**
     * Runs before onCreate. It reads the language code stored under lang.user in the app's private
     * preferences, falling back to the device language. It then makes that code the default Locale
     * and sets it as the configuration locale and layout direction. Example: a stored "ar" gives
     * right-to-left layout.
     */
    @Override
    public void attachBaseContext(Context context) {
        if (context != null) {
            Intrinsics.checkNotNullParameter(context, "context");
            SharedPreferences sharedPreferences = context.getSharedPreferences(context.getPackageName(), 0);
            Intrinsics.checkNotNullExpressionValue(sharedPreferences, "context.getSharedPrefere…me, Context.MODE_PRIVATE)");
            String string = sharedPreferences.getString("lang.user", Locale.getDefault().getLanguage());
            if (string == null) {
                string = "";
            }
            // On API 24 and later the activity is attached to a new configuration context. Older
            // versions update the Resources configuration in place and keep the original context.
            if (Build.VERSION.SDK_INT >= 24) {
                Locale locale = new Locale(string);
                Locale.setDefault(locale);
                Configuration configuration = context.getResources().getConfiguration();
                configuration.setLocale(locale);
                configuration.setLayoutDirection(locale);
                context = context.createConfigurationContext(configuration);
                Intrinsics.checkNotNullExpressionValue(context, "context.createConfigurationContext(configuration)");
            } else {
                Locale locale2 = new Locale(string);
                Locale.setDefault(locale2);
                Resources resources = context.getResources();
                Configuration configuration2 = resources.getConfiguration();
                configuration2.locale = locale2;
                configuration2.setLayoutDirection(locale2);
                resources.updateConfiguration(configuration2, resources.getDisplayMetrics());
            }
        }
        super.attachBaseContext(context);
    }

    /**
     * Live environments get the live theme, all others the training theme; subclasses override
     * this to pick variants.
     */
    public int themeFor(Environment environment) {
        Intrinsics.checkNotNullParameter(environment, "appType");
        return EnvironmentUtils.isLive(environment) ? R.style.AppTheme_Live : R.style.AppTheme_Training;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Applied after super.onCreate and read from the session through the view model, so the
        // view model is created here if it was not created earlier.
        getTheme().applyStyle(themeFor(getMainViewModel().session.getEnvironment()), true);
        // Tied to this activity's lifecycle; any value posted to isLoading switches to the login
        // screen.
        getMainViewModel().isLoading.observe(this, new LogoutObserver(this));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        Intrinsics.checkNotNullParameter(menu, "menu");
        getMenuInflater().inflate(R.menu.help_menu, menu);
        return true;
    }

    /**
     * The help dialog opens only when both getTitle2 and getSubtitle are non-blank. The subtitle
     * becomes the dialog title and getTitle2 the page id.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        Intrinsics.checkNotNullParameter(menuItem, "item");
        if (menuItem.getItemId() == R.id.action_help) {
            if (!StringsKt.isBlank(getTitle2())) {
                if (true ^ StringsKt.isBlank(getSubtitle())) {
                    openContentDialog(getSubtitle(), getTitle2());
                }
            }
        }
        // The result comes from the superclass even when the help dialog was opened.
        return super.onOptionsItemSelected(menuItem);
    }
}
