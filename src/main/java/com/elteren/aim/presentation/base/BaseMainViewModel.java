/*
 * Holds the state a main screen observes: loading, refreshing and empty flags, an error resource
 * and the current user. Each is a MutableLiveData created with no value, so reads return null
 * until something sets it. The constructor only stores the session, user repository and error
 * placeholder, and hands the main dispatcher to CoroutineViewModel.
 */
package com.elteren.aim.presentation.base;

import androidx.lifecycle.MutableLiveData;

import app.repository.UserRepository;
import app.data.session.SessionStore;
import app.base.CoroutineViewModel;
import app.error.base.ErrorPlaceholder;
import app.herd.uimodel.ContentUiModel;
import app.herd.uimodel.UserUiModel;
import app.domain.resource.Resource;

import kotlinx.coroutines.Dispatchers;

public final class BaseMainViewModel extends CoroutineViewModel {

  public final SessionStore session;
  public final UserRepository userRepository;
  public final ErrorPlaceholder dispatchers;

  public final MutableLiveData<Boolean> isLoading = new MutableLiveData<>();
  public final MutableLiveData<Boolean> isRefreshing = new MutableLiveData<>();
  public final MutableLiveData<Resource<ContentUiModel>> errorEvent = new MutableLiveData<>();
  public final MutableLiveData<Boolean> isEmpty = new MutableLiveData<>();
  public final MutableLiveData<UserUiModel> userLiveData = new MutableLiveData<>();

  public BaseMainViewModel(
    SessionStore session,
    UserRepository userRepository,
    ErrorPlaceholder dispatchers) {
    super(Dispatchers.getMain());
    this.session = session;
    this.userRepository = userRepository;
    this.dispatchers = dispatchers;
  }

}
