/*
 * A settings screen that shows local-storage information and lets the user choose a base URL and a
 * language from fixed lists. onCreate binds the views, observes the main view model's isEmpty and
 * isRefreshing through the setting observers, and moves each spinner to the index of the saved
 * session value. It then hands that same index to the matching save button's listener. onResume
 * launches a local-data check on the main view model's coroutine scope every time the screen comes
 * back to the foreground.
 */
package com.elteren.aim.presentation.owner.activity;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;

import com.elteren.aim.R;
import com.elteren.aim.presentation.base.BaseMainViewModel;

import androidx.appcompat.app.AlertDialog;

import app.base.BaseMainActivity;
import app.base.CheckLocalDataCoroutine;
import app.base.CheckLocalDataSuspend;
import app.event.coroutine.CoroutineUtils;
import app.presentation.owner.listeners.SettingEventClickListener;
import app.presentation.owner.listeners.SettingFinishObserver;
import app.presentation.owner.listeners.SettingLocalInfoObserver;
import app.presentation.owner.listeners.SystemLangClickListener;
import app.presentation.owner.listeners.SystemUrlClickListener;

import kotlin.jvm.internal.Intrinsics;

public final class SettingActivity extends BaseMainActivity {

  public static final int INITIAL_INDEX = 0;

  /**
   * The index found in onCreate is a position in this array, so the order here must match the
   * order of the spinner's entries.
   */
  public final String[] SYSTEM_URLS = new String[] { "https://training.service.example/id/v1/",
                                                     "https://www.service.example/id/v1/" };
  /**
   * A saved language of "en" matches position 1, and "id" matches position 0.
   */
  public final String[] LANGUAGES = new String[] { "id", "en" };

  public AlertDialog systemUrlDialog;
  public AlertDialog systemLangDialog;

  public AppCompatTextView tvInfoLocal;
  public AppCompatSpinner spSystemUrl;
  public AppCompatButton btnSaveSystemUrl;
  public AppCompatSpinner spSystemLang;
  public AppCompatButton btnSaveSystemLang;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_setting);

    // getSupportActionBar can be null here; the home and up settings are then skipped.
    ActionBar actionBar = getSupportActionBar();
    if (actionBar != null) {
      actionBar.setHomeButtonEnabled(true);
    }
    ActionBar actionBar_1 = getSupportActionBar();
    if (actionBar_1 != null) {
      actionBar_1.setDisplayHomeAsUpEnabled(true);
    }

    View findViewById = findViewById(R.id.tv_info_local_storage);
    Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(R.id.tv_info_local_storage)");
    this.tvInfoLocal = (AppCompatTextView) findViewById;
    View findViewById_1 = findViewById(R.id.sp_system_url);
    Intrinsics.checkNotNullExpressionValue(findViewById_1, "findViewById(R.id.sp_system_url)");
    this.spSystemUrl = (AppCompatSpinner) findViewById_1;
    View findViewById_2 = findViewById(R.id.btn_save_system_url);
    Intrinsics.checkNotNullExpressionValue(findViewById_2, "findViewById(R.id.btn_save_system_url)");
    this.btnSaveSystemUrl = (AppCompatButton) findViewById_2;
    View findViewById_3 = findViewById(R.id.sp_system_lang);
    Intrinsics.checkNotNullExpressionValue(findViewById_3, "findViewById(R.id.sp_system_lang)");
    this.spSystemLang = (AppCompatSpinner) findViewById_3;
    View findViewById_4 = findViewById(R.id.btn_save_system_lang);
    Intrinsics.checkNotNullExpressionValue(findViewById_4, "findViewById(R.id.btn_save_system_lang)");
    this.btnSaveSystemLang = (AppCompatButton) findViewById_4;

    // Observed with the activity as lifecycle owner; SettingLocalInfoObserver receives each
    // isEmpty change.
    getMainViewModel().isEmpty.observe(this, new SettingLocalInfoObserver(this));

    TextView textView = this.tvInfoLocal;
    if (textView == null) {
      Intrinsics.throwUninitializedPropertyAccessException("tvInfoLocal");
      throw null;
    }
    // The string resource holds HTML markup, which fromHtml turns into styled text; SPANNABLE
    // stores it as a Spannable.
    textView.setText(Html.fromHtml(getResources().getString(R.string.message_info_local_storage)),
        TextView.BufferType.SPANNABLE);
    TextView textView_1 = this.tvInfoLocal;
    if (textView_1 == null) {
      Intrinsics.throwUninitializedPropertyAccessException("tvInfoLocal");
      throw null;
    }
    // Taps on the information text go to SettingEventClickListener.
    textView_1.setOnClickListener(new SettingEventClickListener(this));

    // Position of the saved base URL in the list, -1 when it is not listed
    int i = -1;
    for (int index = 0; index < SYSTEM_URLS.length; index++) {
      // The session's base URL is read again on every pass, and the first equal entry ends the
      // search.
      if (Intrinsics.areEqual(SYSTEM_URLS[index], getMainViewModel().session.getBaseUrl())) {
        i = index;
        break;
      }
    }
    Spinner spinner = this.spSystemUrl;
    if (spinner == null) {
      Intrinsics.throwUninitializedPropertyAccessException("spSystemUrl");
      throw null;
    }
    spinner.setSelection(i);
    Button button = this.btnSaveSystemUrl;
    if (button == null) {
      Intrinsics.throwUninitializedPropertyAccessException("btnSaveSystemUrl");
      throw null;
    }
    // The listener receives this activity and the starting index found above.
    button.setOnClickListener(new SystemUrlClickListener(this, i));

    // Position of the saved language in the list, -1 when it is not listed
    int i_1 = -1;
    for (int index = 0; index < LANGUAGES.length; index++) {
      // For example, with the session language "en" the loop stops at index 1, and spSystemLang
      // opens on that entry.
      if (Intrinsics.areEqual(LANGUAGES[index], getMainViewModel().session.getLanguage())) {
        i_1 = index;
        break;
      }
    }
    Spinner spinner_1 = this.spSystemLang;
    if (spinner_1 == null) {
      Intrinsics.throwUninitializedPropertyAccessException("spSystemLang");
      throw null;
    }
    spinner_1.setSelection(i_1);
    Button button_1 = this.btnSaveSystemLang;
    if (button_1 == null) {
      Intrinsics.throwUninitializedPropertyAccessException("btnSaveSystemLang");
      throw null;
    }
    button_1.setOnClickListener(new SystemLangClickListener(this, i_1));
    // SettingFinishObserver receives the view model's isRefreshing changes.
    getMainViewModel().isRefreshing.observe(this, new SettingFinishObserver(this));
  }

  @Override
  public String getSubtitle() {
    int title = R.string.menu_setting;
    // The subtitle comes from the menu_setting string resource.
    String string = getString(title);
    Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.menu_setting)");
    return string;
  }

  @Override
  public String getTitle2() {
    return "5";
  }

  @Override
  public void onResume() {
    super.onResume();
    BaseMainViewModel model = getMainViewModel();
    // This runs on every resume, not only the first one; the model is passed to both
    // CheckLocalData objects, and the work runs on its coroutineScope.
    CoroutineUtils.launch(model.coroutineScope, null, new CheckLocalDataCoroutine(model),
        new CheckLocalDataSuspend(model, null), 1);
  }
}
