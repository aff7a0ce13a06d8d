package app.base;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import com.elteren.aim.R;
import com.elteren.aim.presentation.base.BaseMainViewModel;

import app.base.item.ItemDescriptor;
import app.data.session.environment.Environment;
import app.event.coroutine.CoroutineUtils;
import app.ui.contentdialog.ContentDialogFragment;
import app.util.EnvironmentUtils;

import java.util.Locale;

/**
 * Base of main screens: shared view model, token expiry dialog, help menu and per-user locale.
 */
public abstract class BaseMainActivity extends BaseInjectActivity implements ItemDescriptor {
    public final l.c viewModel;
    public h.b.c.h_2 expireTokenDialog;

    public BaseMainActivity() {
        BaseMainActivityViewModelFactory factory = new BaseMainActivityViewModelFactory(this);
        // The view model is made lazily on first access, scoped to this activity's store.
        viewModel = new h.p.z<>(l.l.b.j_2.a(BaseMainViewModel.class), new BaseMainActivityViewModelStore(this), factory);
    }

    public final BaseMainViewModel getMainViewModel() {
        return (BaseMainViewModel) this.viewModel.getValue();
    }

    @Override
    public boolean F() {
        // The toolbar up arrow acts like the back button.
        onBackPressed();
        return true;
    }

    public final void logout() {
        BaseMainViewModel mainViewModel = getMainViewModel();
        // Logout runs in the view model scope so it survives leaving this activity.
        CoroutineUtils.launchSafely(mainViewModel.coroutineScope, null, new LogoutCoroutine(mainViewModel, null), new LogoutSuspend(null), 1);
    }

    public final void showExpiredTokenDialog() {
        // The dialog is built once and reused, so repeated expiry events never stack dialogs.
        if (this.expireTokenDialog == null) {
            h.b.c.h_2.a builder = new h.b.c.h_2.a(this);
            builder.a.d = getString(R.string.token_expired_error_message);
            builder.a.f = getString(R.string.token_expired_desc_error_message);
            builder.c(getString(R.string.login), new LoginDialogClickListener(this));
            builder.b(getString(R.string.action_exit), new ExitDialogClickListener(this));
            // Not cancelable: the user must choose login or exit.
            builder.a.k = false;
            h.b.c.h_2 created = builder.a();
            l.l.b.g.d(created, "Builder(this)\n          \u2026                .create()");
            this.expireTokenDialog = created;
        }
        h.b.c.h_2 dialog = this.expireTokenDialog;
        if (dialog != null) {
            // Skips showing when already visible to avoid a second show call.
            if (!dialog.isShowing()) {
                h.b.c.h_2 dialogToShow = this.expireTokenDialog;
                if (dialogToShow != null) {
                    dialogToShow.show();
                } else {
                    l.l.b.g.l("expireTokenDialog");
                    throw null;
                }
            }
        } else {
            l.l.b.g.l("expireTokenDialog");
            throw null;
        }
    }

    public final void openContentDialog(String str, String str2) {
        l.l.b.g.e(str, "title");
        l.l.b.g.e(str2, "pageId");
        l.l.b.g.e(str, "title");
        l.l.b.g.e(str2, "pageId");
        ContentDialogFragment contentDialogFragment = new ContentDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString("title", str);
        bundle.putString("pageId", str2);
        contentDialogFragment.F0(bundle);
        // Skips showing when the fragment is already added.
        if (!contentDialogFragment.O()) {
            contentDialogFragment.R0(w(), "ContentDialogFragment");
        }
    }

    @Override
    public void attachBaseContext(Context context) {
        if (context != null) {
            l.l.b.g.e(context, "context");
            SharedPreferences sharedPreferences = context.getSharedPreferences(context.getPackageName(), 0);
            l.l.b.g.d(sharedPreferences, "context.getSharedPrefere…me, Context.MODE_PRIVATE)");
            // Falls back to the device language when the user never chose one.
            String string = sharedPreferences.getString("lang.user", Locale.getDefault().getLanguage());
            if (string == null) {
                string = "";
            }
            // API 24 and up needs a new configuration context; older versions update resources in
            // place.
            if (Build.VERSION.SDK_INT >= 24) {
                Locale locale = new Locale(string);
                Locale.setDefault(locale);
                Configuration configuration = context.getResources().getConfiguration();
                configuration.setLocale(locale);
                // Layout direction follows the locale so right-to-left languages mirror the
                // layout.
                configuration.setLayoutDirection(locale);
                context = context.createConfigurationContext(configuration);
                l.l.b.g.d(context, "context.createConfigurationContext(configuration)");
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

    public int themeFor(Environment environment) {
        l.l.b.g.e(environment, "appType");
        return EnvironmentUtils.isLive(environment) ? R.style.AppTheme_Live : R.style.AppTheme_Training;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The environment theme is applied after super.onCreate but must come before any views are
        // inflated.
        getTheme().applyStyle(themeFor(getMainViewModel().session.getEnvironment()), true);
        getMainViewModel().isLoading.e(this, new LogoutObserver(this));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        l.l.b.g.e(menu, "menu");
        getMenuInflater().inflate(R.menu.help_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        l.l.b.g.e(menuItem, "item");
        if (menuItem.getItemId() == R.id.action_help) {
            // Help opens only when both page id and title are non-blank.
            if (!l.q.d.i(getTitle2())) {
                if (true ^ l.q.d.i(getSubtitle())) {
                    openContentDialog(getSubtitle(), getTitle2());
                }
            }
        }
        return super.onOptionsItemSelected(menuItem);
    }
}
