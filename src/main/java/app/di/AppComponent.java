/*
 * Builds the app's dependency graph with Dagger Hilt: a root object lazily creates one
 * SessionStore and one AimDatabase, and nested retained, activity, fragment and view-model
 * components reach them through stored back-references. A view model is obtained by its fully
 * qualified class name from getHiltViewModelMap, whose SwitchingProvider builds it by id with
 * newly made repositories. Those repositories get new Retrofit AimApi services configured from the
 * session's base URL and token, and DAOs from the shared database. Builders throw on build until
 * their required Activity, Fragment, SavedStateHandle or context module is set.
 */
package app.di;

import android.app.Activity;
import android.app.Application;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.google.gson.Gson;
import com.elteren.aim.MainApplication;
import com.elteren.aim.data.local.AimDatabase;
import com.elteren.aim.presentation.animal.viewmodel.AnimalEventViewModel;
import com.elteren.aim.presentation.animal.viewmodel.AnimalGalleryViewModel;
import com.elteren.aim.presentation.animal.viewmodel.AnimalViewModel;
import com.elteren.aim.presentation.animal.viewmodel.UpdateAnimalViewModel;
import com.elteren.aim.presentation.base.BaseMainViewModel;
import com.elteren.aim.presentation.event.viewmodel.AbortionViewModel;
import com.elteren.aim.presentation.event.viewmodel.BirthViewModel;
import com.elteren.aim.presentation.event.viewmodel.ChangeIdViewModel;
import com.elteren.aim.presentation.event.viewmodel.DiseaseTreatmentImageViewModel;
import com.elteren.aim.presentation.event.viewmodel.DiseaseTreatmentViewModel;
import com.elteren.aim.presentation.event.viewmodel.DiseaseViewModel;
import com.elteren.aim.presentation.event.viewmodel.DisposalViewModel;
import com.elteren.aim.presentation.event.viewmodel.DrugViewModel;
import com.elteren.aim.presentation.event.viewmodel.InseminationViewModel;
import com.elteren.aim.presentation.event.viewmodel.MatingViewModel;
import com.elteren.aim.presentation.event.viewmodel.OestrusViewModel;
import com.elteren.aim.presentation.event.viewmodel.PregnantViewModel;
import com.elteren.aim.presentation.event.viewmodel.ProcedureNonDrugViewModel;
import com.elteren.aim.presentation.event.viewmodel.ProcedureViewModel;
import com.elteren.aim.presentation.event.viewmodel.ProstaglandinViewModel;
import com.elteren.aim.presentation.event.viewmodel.SapihViewModel;
import com.elteren.aim.presentation.event.viewmodel.SellViewModel;
import com.elteren.aim.presentation.event.viewmodel.SignViewModel;
import com.elteren.aim.presentation.event.viewmodel.SimpleHerdDetailViewModel;
import com.elteren.aim.presentation.event.viewmodel.SimpleHerdViewModel;
import com.elteren.aim.presentation.event.viewmodel.SizeViewModel;
import com.elteren.aim.presentation.event.viewmodel.TreatmentViewModel;
import com.elteren.aim.presentation.event.viewmodel.VaccinationProgramListViewModel;
import com.elteren.aim.presentation.event.viewmodel.VaccinationProgramViewModel;
import com.elteren.aim.presentation.event.viewmodel.WeightViewModel;
import com.elteren.aim.presentation.herd.viewmodel.BreedViewModel;
import com.elteren.aim.presentation.herd.viewmodel.EditOwnerViewModel;
import com.elteren.aim.presentation.herd.viewmodel.HerdAnimalViewModel;
import com.elteren.aim.presentation.herd.viewmodel.HerdViewModel;
import com.elteren.aim.presentation.herd.viewmodel.RegisterAnimalViewModel;
import com.elteren.aim.presentation.herd.viewmodel.SpeciesViewModel;
import com.elteren.aim.presentation.owner.activity.LoginActivity;
import com.elteren.aim.presentation.owner.viewmodel.EventDetailViewModel;
import com.elteren.aim.presentation.owner.viewmodel.EventViewModel;
import com.elteren.aim.presentation.owner.viewmodel.HomeViewModel;
import com.elteren.aim.presentation.owner.viewmodel.LocationViewModel;
import com.elteren.aim.presentation.owner.viewmodel.LoginViewModel;
import com.elteren.aim.presentation.owner.viewmodel.RegisterHerdViewModel;
import com.elteren.aim.presentation.owner.viewmodel.SearchAnimalViewModel;
import com.elteren.aim.presentation.owner.viewmodel.SearchHerdViewModel;
import com.elteren.aim.presentation.owner.viewmodel.UserReportViewModel;
import com.elteren.aim.presentation.owner.viewmodel.WorkplanViewModel;

import app.data.dao.AnimalDao;
import app.data.dao.UserDao;
import app.remote.api.AimApi;
import app.remote.auth.AuthInterceptor;
import app.remote.usecase.AnimalImageRemoteDataSource;
import app.remote.usecase.AnimalPropRemoteDataSource;
import app.remote.usecase.AnimalRemoteDataSource;
import app.remote.usecase.CommonRemoteDataSource;
import app.remote.usecase.EventDetailRemoteDataSource;
import app.remote.usecase.EventRemoteDataSource;
import app.remote.usecase.HerdRemoteDataSource;
import app.remote.usecase.LocationRemoteDataSource;
import app.remote.usecase.UserRemoteDataSource;
import app.remote.usecase.UserReportRemoteDataSource;
import app.remote.usecase.WorkplanRemoteDataSource;
import app.repository.AnimalImageRepository;
import app.repository.AnimalPropRepository;
import app.repository.AnimalRepository;
import app.repository.DataSourceHolder;
import app.repository.EventRepository;
import app.repository.HerdRepository;
import app.repository.LocationRepository;
import app.repository.UserReportRepository;
import app.repository.UserRepository;
import app.repository.WorkplanRepository;
import app.data.session.PreferenceSessionStore;
import app.data.session.SessionStore;
import app.base.BaseMainActivity;
import app.base.ExpiredTokenFragment;
import app.error.base.ErrorPlaceholder;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_Lifecycle_Factory;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.MapBuilder;
import dagger.internal.MemoizedSentinel;
import dagger.internal.Preconditions;

import i.c.e.s.a.j_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import javax.inject.Provider;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Root of the graph. It owns the application context module and two lazily filled caches, and
 * every nested component keeps a reference to this object so that all of them share one session
 * and one database.
 */
public final class AppComponent extends AppInjector {

  /**
   * Self-reference handed to nested builders, so every child component points back to this same
   * root and its caches rather than to a copy.
   */
  public final AppComponent appComponent = this;

  /**
   * Holds a MemoizedSentinel until getSession first runs, and the SessionStore afterwards. It is
   * volatile so that the unlocked first read in getSession sees a fully constructed store once
   * another thread has published it.
   */
  public volatile Object singletonCache = new MemoizedSentinel();

  /**
   * Same scheme as singletonCache but for the AimDatabase: a sentinel until getAimDatabase first
   * runs, then the one database object returned by every later call.
   */
  public volatile Object databaseCache = new MemoizedSentinel();

  /**
   * The only source of a Context in this file; getSession, getAimDatabase and
   * getHiltInternalFactoryFactory all pull the context from it through
   * ApplicationContextModule_ProvideContextFactory.
   */
  public final ApplicationContextModule appContextModule;

  /**
   * Private, so instances come only from AppComponentBuilder.build, which refuses to run without a
   * context module; appContextModule is therefore non-null in any constructed component.
   */
  private AppComponent(
      ApplicationContextModule applicationContextModuleParam) {

    this.appContextModule = applicationContextModuleParam;
  }

  /**
   * Builds a brand-new Retrofit and OkHttpClient on every call, and reads the base URL and token
   * from the session at that moment. A service therefore carries the values present when its
   * repository was built. Each repository helper and several SwitchingProvider cases call this,
   * and userRepository calls it once besides building its own client.
   */
  public static AimApi provideAimService(AppComponent instance) {

    // Calling getSession here may trigger the one-time creation of the session store, so the first
    // service request also initialises the session singleton.
    SessionStore session = instance.getSession();

    Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
    // Retrofit rejects a null base URL with NullPointerException, and an unparseable one, or one
    // whose path does not end in a slash, with IllegalArgumentException, so a bad stored URL fails
    // here before any request is made.
    retrofitBuilder.baseUrl(session.getBaseUrl());

    // The token value returned at this moment is what the interceptor receives; only this client
    // gets the interceptor, so services from this method differ from the one userRepository builds
    // for UserRemoteDataSource.
    AuthInterceptor interceptor = new AuthInterceptor(session.getToken());
    OkHttpClient.Builder okHttpBuilder = new OkHttpClient.Builder();
    okHttpBuilder.addInterceptor(interceptor);

    retrofitBuilder.client(okHttpBuilder.build());
    // A default Gson instance, so JSON fields map onto Java fields by their declared names with no
    // custom adapters.
    Gson gson = new Gson();
    GsonConverterFactory converterFactory = GsonConverterFactory.create(gson);
    retrofitBuilder.addConverterFactory(converterFactory);

    Retrofit retrofit = retrofitBuilder.build();
    // create returns an implementation of the AimApi interface whose calls go through the client
    // and converter configured above; the result is cast back because it was held as Object.
    Object result = retrofit.create(AimApi.class);
    return (AimApi) result;
  }

  /**
   * Returns the AnimalDao of the shared database; animalRepository, eventRepository and
   * herdRepository all get it from here, so they read animals from the same database object.
   */
  public static AnimalDao provideAimDao(AppComponent instance) {

    AimDatabase database = instance.getAimDatabase();
    AnimalDao result = database.animalDao();
    // If animalDao() yields null this throws NullPointerException with the given message, so a
    // null DAO never reaches a repository constructor.
    Objects.requireNonNull(result, "Cannot return null from a non-@Nullable @Provides method");
    return result;
  }

  /**
   * Supplies the UserDao from the database's userDao(); callers get whatever that method
   * returns, and null fails fast below.
   */
  public static UserDao provideHerdDao(AppComponent instance) {

    // Asking for the database here can trigger its one-time creation; herdRepository,
    // userRepository and the UserReportViewModel and WorkplanViewModel cases all take their
    // UserDao from this method.
    AimDatabase database = instance.getAimDatabase();
    UserDao result = database.userDao();
    Objects.requireNonNull(result, "Cannot return null from a non-@Nullable @Provides method");
    return result;
  }

  /**
   * Lazily creates the database with double-checked locking and returns the same object on every
   * later call. Example: two threads call at once and both see the sentinel; the first to lock
   * creates and stores the database, and the second, after waiting, re-reads the field, finds the
   * database and skips creation.
   */
  public final AimDatabase getAimDatabase() {
    Object result = databaseCache;
    if (result instanceof MemoizedSentinel) {
      // Locks on the sentinel object held in this field, which differs from the one in
      // singletonCache, so creating the database and creating the session never wait on each
      // other.
      synchronized (result) {
        // The re-read is needed because another thread may have stored the database while this one
        // waited for the lock; without it the database would be created twice.
        result = databaseCache;
        if (result instanceof MemoizedSentinel) {
          // Passes the non-null application context to j_2.f and treats the result as the
          // AimDatabase; a null context fails with NullPointerException before j_2.f is reached.
          result = j_2.f(Objects.requireNonNull(ApplicationContextModule_ProvideContextFactory.provideContext(appContextModule), "Cannot return null from a non-@Nullable @Provides method"));
          // reentrantCheck throws IllegalStateException if the field was set to a different object
          // during a recursive call inside the creation step; otherwise it returns the new
          // database, which is stored.
          databaseCache = DoubleCheck.reentrantCheck(databaseCache, result);
        }
      }
    }
    // On the fast path the field already holds the database, so no lock is taken and the cached
    // value is returned directly.
    return (AimDatabase) result;
  }

  /**
   * Same double-checked pattern as getAimDatabase, but the cached object is a
   * PreferenceSessionStore built from the application context. Every caller, including
   * provideAimService, userRepository and the BaseMainViewModel and LoginViewModel cases, receives
   * this one instance.
   */
  public final SessionStore getSession() {
    Object result = singletonCache;
    if (result instanceof MemoizedSentinel) {
      synchronized (result) {
        result = singletonCache;
        if (result instanceof MemoizedSentinel) {
          result = new PreferenceSessionStore(Objects.requireNonNull(ApplicationContextModule_ProvideContextFactory.provideContext(appContextModule), "Cannot return null from a non-@Nullable @Provides method"));
          // As in getAimDatabase, reentrantCheck throws if a recursive call stored a different
          // store, and otherwise returns the new one for caching.
          singletonCache = DoubleCheck.reentrantCheck(singletonCache, result);
        }
      }
    }
    return (SessionStore) result;
  }

  /**
   * Entry point for creating the root; the returned builder must be given an
   * ApplicationContextModule before build is called.
   */
  public static AppComponentBuilder builder() {
    return new AppComponentBuilder();
  }

  @Override
  public void inject(MainApplication mainApplication) {
  }

  /**
   * Returns a new builder on each call; each build yields a separate
   * ActivityRetainedComponentImpl, all of them sharing this root.
   */
  @Override
  public ActivityRetainedComponentBuilder retainedComponentBuilder(
      ) {
    return new ServiceComponentBuilderImpl(appComponent);
  }

  /**
   * Middle level of the graph: it lazily holds one ActivityRetainedLifecycle and creates
   * activity-level builders that carry this instance, so activities built from it share that
   * lifecycle.
   */
  public static final class ActivityRetainedComponentImpl extends ActivityComponent {

    public final ActivityRetainedComponentImpl activityRetainedComponent = this;

    /**
     * Sentinel until getActivityRetainedLifecycle first runs, then the lifecycle object; volatile
     * for the same reason as the root's caches.
     */
    public volatile Object aim = new MemoizedSentinel();

    public final AppComponent appComponent;

    private ActivityRetainedComponentImpl(AppComponent appComponentParam) {

      this.appComponent = appComponentParam;
    }

    /**
     * Uses the same locked, re-read and reentrantCheck steps as the root caches, so one retained
     * component always returns one lifecycle object, while two retained components each get their
     * own.
     */
    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      Object result = aim;
      if (result instanceof MemoizedSentinel) {
        synchronized (result) {
          result = aim;
          if (result instanceof MemoizedSentinel) {
            result = ActivityRetainedComponentManager_Lifecycle_Factory.newInstance();
            aim = DoubleCheck.reentrantCheck(aim, result);
          }
        }
      }
      return (ActivityRetainedLifecycle) result;
    }

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
      // Passes both the root and this retained component, so every activity component built from
      // the returned builder, and every view-model component those create, shares this retained
      // component.
      return new ActivityRetainedComponentBuilderImpl(appComponent, activityRetainedComponent);
    }

    /**
     * Lowest level, one per SavedStateHandle build. It holds a provider per view model, created on
     * first map request, and helper methods that build new repositories from the root's session
     * and database.
     */
    public static final class ViewModelComponentImpl extends ReceiverComponent {

      /**
       * This field and the 46 provider fields after it start null and are filled by
       * getHiltViewModelMap. After the first call they keep the same SwitchingProvider objects,
       * though each get() on a provider still builds a new view model.
       */
      public volatile Provider<PregnantViewModel> pregnantViewModelProvider;

      public volatile Provider<ProcedureNonDrugViewModel> procedureNonDrugViewModelProvider;

      public volatile Provider<ProcedureViewModel> procedureViewModelProvider;

      public volatile Provider<ProstaglandinViewModel> prostaglandinViewModelProvider;

      public volatile Provider<RegisterAnimalViewModel> registerAnimalViewModelProvider;

      public volatile Provider<RegisterHerdViewModel> registerHerdViewModelProvider;

      public volatile Provider<SapihViewModel> sapihViewModelProvider;

      public volatile Provider<SearchAnimalViewModel> searchAnimalViewModelProvider;

      public volatile Provider<SearchHerdViewModel> searchHerdViewModelProvider;

      public volatile Provider<SellViewModel> sellViewModelProvider;

      public volatile Provider<SignViewModel> signViewModelProvider;

      public volatile Provider<SimpleHerdDetailViewModel> simpleHerdDetailViewModelProvider;

      public volatile Provider<SimpleHerdViewModel> simpleHerdViewModelProvider;

      public volatile Provider<SizeViewModel> sizeViewModelProvider;

      public volatile Provider<SpeciesViewModel> speciesViewModelProvider;

      public volatile Provider<TreatmentViewModel> treatmentViewModelProvider;

      public volatile Provider<UpdateAnimalViewModel> updateAnimalViewModelProvider;

      public volatile Provider<UserReportViewModel> userReportViewModelProvider;

      public volatile Provider<VaccinationProgramListViewModel> vaccinationProgramListViewModelProvider;

      public volatile Provider<VaccinationProgramViewModel> vaccinationProgramViewModelProvider;

      public volatile Provider<WeightViewModel> weightViewModelProvider;

      public volatile Provider<WorkplanViewModel> workplanViewModelProvider;

      public volatile Provider<AbortionViewModel> abortionViewModelProvider;

      public volatile Provider<AnimalEventViewModel> animalEventViewModelProvider;

      public volatile Provider<AnimalGalleryViewModel> animalGalleryViewModelProvider;

      public volatile Provider<AnimalViewModel> animalViewModelProvider;

      public volatile Provider<BaseMainViewModel> baseMainViewModelProvider;

      public volatile Provider<BirthViewModel> birthViewModelProvider;

      public volatile Provider<BreedViewModel> breedViewModelProvider;

      public volatile Provider<ChangeIdViewModel> changeIdViewModelProvider;

      public volatile Provider<DiseaseTreatmentImageViewModel> diseaseTreatmentImageViewModelProvider;

      public volatile Provider<DiseaseTreatmentViewModel> diseaseTreatmentViewModelProvider;

      public volatile Provider<DiseaseViewModel> diseaseViewModelProvider;

      public volatile Provider<DisposalViewModel> disposalViewModelProvider;

      public volatile Provider<DrugViewModel> drugViewModelProvider;

      public volatile Provider<EditOwnerViewModel> editOwnerViewModelProvider;

      public volatile Provider<EventDetailViewModel> eventDetailViewModelProvider;

      public volatile Provider<EventViewModel> eventViewModelProvider;

      public volatile Provider<HerdViewModel> herdViewModelProvider;

      public volatile Provider<HomeViewModel> homeViewModelProvider;

      public volatile Provider<InseminationViewModel> inseminationViewModelProvider;

      public volatile Provider<LocationViewModel> locationViewModelProvider;

      public volatile Provider<LoginViewModel> loginViewModelProvider;

      public volatile Provider<MatingViewModel> matingViewModelProvider;

      public volatile Provider<OestrusViewModel> oestrusViewModelProvider;

      public volatile Provider<HerdAnimalViewModel> herdAnimalViewModelProvider;

      /**
       * Written with its full name because the simple name SearchAnimalViewModel is imported from
       * the owner package; this herd-package class is a different class, served by id 46 rather
       * than id 30.
       */
      public volatile Provider<com.elteren.aim.presentation.herd.viewmodel.SearchAnimalViewModel> herdSearchAnimalViewModelProvider;

      /**
       * Self-reference passed into each SwitchingProvider, so get() can call this component's
       * repository helpers.
       */
      public final ViewModelComponentImpl viewModelComponent = this;

      public final AppComponent appComponent;

      public final ActivityRetainedComponentImpl activityRetainedComponent;

      /**
       * Keeps the root and retained components; the helpers use appComponent to reach the shared
       * session and database.
       */
      public ViewModelComponentImpl(AppComponent appComponentParam,
          ActivityRetainedComponentImpl activityRetainedComponentParam,
          SavedStateHandle savedStateHandleParam) {

        this.appComponent = appComponentParam;
        this.activityRetainedComponent = activityRetainedComponentParam;
      }

      /**
       * Returns 47 entries keyed by fully qualified class name. The keys here must match the key
       * list built in getHiltInternalFactoryFactory exactly, or a view model is either unreachable
       * or has no provider.
       */
      @Override
      public Map<String, Provider<ViewModel>> getHiltViewModelMap() {
        // Capacity 47 equals the number of put calls below, one per id from 0 to 46.
        MapBuilder mapBuilder = MapBuilder.newMapBuilder(47);
        // Providers are created lazily on first request and then reused
        Provider<AbortionViewModel> abortionProvider = abortionViewModelProvider;
        if (abortionProvider == null) {
          // Id 0 selects the AbortionViewModel branch of SwitchingProvider.get; every id created
          // in this method must match the case that builds the class named in the key put right
          // after it.
          abortionProvider = new SwitchingProvider<>(appComponent, activityRetainedComponent, viewModelComponent, 0);
          abortionViewModelProvider = abortionProvider;
        }
        // Keys are fully qualified class names and must equal, character for character, the
        // strings added in getHiltInternalFactoryFactory, so a renamed or moved class needs both
        // places updated.
        mapBuilder.put("com.elteren.aim.presentation.event.viewmodel.AbortionViewModel", abortionProvider);
        Provider<AnimalEventViewModel> animalEventProvider = animalEventViewModelProvider;
        if (animalEventProvider == null) {
          animalEventProvider = new SwitchingProvider<>(appComponent, activityRetainedComponent, viewModelComponent, 1);
          animalEventViewModelProvider = animalEventProvider;
        }
        mapBuilder.put("com.elteren.aim.presentation.animal.viewmodel.AnimalEventViewModel", animalEventProvider);
        Provider<AnimalGalleryViewModel> animalGalleryProvider = animalGalleryViewModelProvider;
        if (animalGalleryProvider == null) {
          animalGalleryProvider = new SwitchingProvider<>(appComponent, activityRetainedComponent, viewModelComponent, 2);
          animalGalleryViewModelProvider = animalGalleryProvider;
        }
        mapBuilder.put("com.elteren.aim.presentation.animal.viewmodel.AnimalGalleryViewModel", animalGalleryProvider);
        Provider<AnimalViewModel> animalProvider = animalViewModelProvider;
        if (animalProvider == null) {
          animalProvider = new SwitchingProvider<>(appComponent, activityRetainedComponent, viewModelComponent, 3);
          animalViewModelProvider = animalProvider;
        }
        mapBuilder.put("com.elteren.aim.presentation.animal.viewmodel.AnimalViewModel", animalProvider);
        Provider<BaseMainViewModel> baseMainProvider = baseMainViewModelProvider;
        if (baseMainProvider == null) {
          baseMainProvider = new SwitchingProvider<>(appComponent, activityRetainedComponent, viewModelComponent, 4);
          baseMainViewModelProvider = baseMainProvider;
        }
        mapBuilder.put("com.elteren.aim.presentation.base.BaseMainViewModel", baseMainProvider);
        Provider<BirthViewModel> birthProvider = birthViewModelProvider;
        if (birthProvider == null) {
          birthProvider = new SwitchingProvider<>(appComponent, activityRetainedComponent, viewModelComponent, 5);
          birthViewModelProvider = birthProvider;
        }
        mapBuilder.put("com.elteren.aim.presentation.event.viewmodel.BirthViewModel", birthProvider);
        Provider<BreedViewModel> breedProvider = breedViewModelProvider;
        if (breedProvider == null) {
          breedProvider = new SwitchingProvider<>(appComponent, activityRetainedComponent, viewModelComponent, 6);
          breedViewModelProvider = breedProvider;
        }
        mapBuilder.put("com.elteren.aim.presentation.herd.viewmodel.BreedViewModel", breedProvider);
        Provider<ChangeIdViewModel> changeIdProvider = changeIdViewModelProvider;
        if (changeIdProvider == null) {
          // Id 7 here pairs with case 7, ChangeIdViewModel; shifting any id without changing the
          // switch would make this key return a different view model type.
          changeIdProvider = new SwitchingProvider<>(appComponent, activityRetainedComponent, viewModelComponent, 7);
          changeIdViewModelProvider = changeIdProvider;
        }
        mapBuilder.put("com.elteren.aim.presentation.event.viewmodel.ChangeIdViewModel", changeIdProvider);
        Provider<DiseaseTreatmentImageViewModel> diseaseTreatmentImageProvider = diseaseTreatmentImageViewModelProvider;
        if (diseaseTreatmentImageProvider == null) {
          diseaseTreatmentImageProvider = new SwitchingProvider<>(appComponent, activityRetainedComponent, viewModelComponent, 8);
          diseaseTreatmentImageViewModelProvider = diseaseTreatmentImageProvider;
        }
        mapBuilder.put("com.elteren.aim.presentation.event.viewmodel.DiseaseTreatmentImageViewModel", diseaseTreatmentImageProvider);
        Provider<DiseaseTreatmentViewModel> diseaseTreatmentProvider = diseaseTreatmentViewModelProvider;
        if (diseaseTreatmentProvider == null) {
          diseaseTreatmentProvider = new SwitchingProvider<>(appComponent, activityRetainedComponent, viewModelComponent, 9);
          diseaseTreatmentViewModelProvider = diseaseTreatmentProvider;
        }
        mapBuilder.put("com.elteren.aim.presentation.event.viewmodel.DiseaseTreatmentViewModel", diseaseTreatmentProvider);
        Provider<DiseaseViewModel> diseaseProvider = diseaseViewModelProvider;
        if (diseaseProvider == null) {
          diseaseProvider = new SwitchingProvider<>(appComponent, activityRetainedComponent, viewModelComponent, 10);
          diseaseViewModelProvider = diseaseProvider;
        }
        mapBuilder.put("com.elteren.aim.presentation.event.viewmodel.DiseaseViewModel", diseaseProvider);
        Provider<DisposalViewModel> disposalProvider = disposalViewModelProvider;
        if (disposalProvider == null) {
          disposalProvider = new SwitchingProvider<>(appComponent, activityRetainedComponent, viewModelComponent, 11);
          disposalViewModelProvider = disposalProvider;
        }
        mapBuilder.put("com.elteren.aim.presentation.event.viewmodel.DisposalViewModel", disposalProvider);
        Provider<DrugViewModel> drugProvider = drugViewModelProvider;
        if (drugProvider == null) {
          drugProvider = new SwitchingProvider<>(appComponent, activityRetainedComponent, viewModelComponent, 12);
          drugViewModelProvider = drugProvider;
        }
        mapBuilder.put("com.elteren.aim.presentation.event.viewmodel.DrugViewModel", drugProvider);
        Provider<EditOwnerViewModel> editOwnerProvider = editOwnerViewModelProvider;
        if (editOwnerProvider == null) {
          editOwnerProvider = new SwitchingProvider<>(appComponent, activityRetainedComponent, viewModelComponent, 13);
          editOwnerViewModelProvider = editOwnerProvider;
        }
        mapBuilder.put("com.elteren.aim.presentation.herd.viewmodel.EditOwnerViewModel", editOwnerProvider);
        Provider<EventDetailViewModel> eventDetailProvider = eventDetailViewModelProvider;
        if (eventDetailProvider == null) {
          eventDetailProvider = new SwitchingProvider<>(appComponent, activityRetainedComponent, viewModelComponent, 14);
          eventDetailViewModelProvider = eventDetailProvider;
        }
        mapBuilder.put("com.elteren.aim.presentation.owner.viewmodel.EventDetailViewModel", eventDetailProvider);
        Provider<EventViewModel> eventProvider = eventViewModelProvider;
        if (eventProvider == null) {
          eventProvider = new SwitchingProvider<>(appComponent, activityRetainedComponent, viewModelComponent, 15);
          eventViewModelProvider = eventProvider;
        }
        mapBuilder.put("com.elteren.aim.presentation.owner.viewmodel.EventViewModel", eventProvider);
        Provider<HerdViewModel> herdProvider = herdViewModelProvider;
        if (herdProvider == null) {
          herdProvider = new SwitchingProvider<>(appComponent, activityRetainedComponent, viewModelComponent, 16);
          herdViewModelProvider = herdProvider;
        }
        mapBuilder.put("com.elteren.aim.presentation.herd.viewmodel.HerdViewModel", herdProvider);
        Provider<HomeViewModel> homeProvider = homeViewModelProvider;
        if (homeProvider == null) {
          homeProvider = new SwitchingProvider<>(appComponent, activityRetainedComponent, viewModelComponent, 17);
          homeViewModelProvider = homeProvider;
        }
        mapBuilder.put("com.elteren.aim.presentation.owner.viewmodel.HomeViewModel", homeProvider);
        Provider<InseminationViewModel> inseminationProvider = inseminationViewModelProvider;
        if (inseminationProvider == null) {
          inseminationProvider = new SwitchingProvider<>(appComponent, activityRetainedComponent, viewModelComponent, 18);
          inseminationViewModelProvider = inseminationProvider;
        }
        mapBuilder.put("com.elteren.aim.presentation.event.viewmodel.InseminationViewModel", inseminationProvider);
        Provider<LocationViewModel> locationProvider = locationViewModelProvider;
        if (locationProvider == null) {
          // Example of the pairing: the LocationViewModel key gets a provider with id 19, and case
          // 19 builds LocationViewModel with its own LocationRepository.
          locationProvider = new SwitchingProvider<>(appComponent, activityRetainedComponent, viewModelComponent, 19);
          locationViewModelProvider = locationProvider;
        }
        mapBuilder.put("com.elteren.aim.presentation.owner.viewmodel.LocationViewModel", locationProvider);
        Provider<LoginViewModel> loginProvider = loginViewModelProvider;
        if (loginProvider == null) {
          loginProvider = new SwitchingProvider<>(appComponent, activityRetainedComponent, viewModelComponent, 20);
          loginViewModelProvider = loginProvider;
        }
        mapBuilder.put("com.elteren.aim.presentation.owner.viewmodel.LoginViewModel", loginProvider);
        Provider<MatingViewModel> matingProvider = matingViewModelProvider;
        if (matingProvider == null) {
          matingProvider = new SwitchingProvider<>(appComponent, activityRetainedComponent, viewModelComponent, 21);
          matingViewModelProvider = matingProvider;
        }
        mapBuilder.put("com.elteren.aim.presentation.event.viewmodel.MatingViewModel", matingProvider);
        Provider<OestrusViewModel> oestrusProvider = oestrusViewModelProvider;
        if (oestrusProvider == null) {
          oestrusProvider = new SwitchingProvider<>(appComponent, activityRetainedComponent, viewModelComponent, 22);
          oestrusViewModelProvider = oestrusProvider;
        }
        mapBuilder.put("com.elteren.aim.presentation.event.viewmodel.OestrusViewModel", oestrusProvider);
        Provider<PregnantViewModel> pregnantProvider = pregnantViewModelProvider;
        if (pregnantProvider == null) {
          pregnantProvider = new SwitchingProvider<>(appComponent, activityRetainedComponent, viewModelComponent, 23);
          pregnantViewModelProvider = pregnantProvider;
        }
        mapBuilder.put("com.elteren.aim.presentation.event.viewmodel.PregnantViewModel", pregnantProvider);
        Provider<ProcedureNonDrugViewModel> procedureNonDrugProvider = procedureNonDrugViewModelProvider;
        if (procedureNonDrugProvider == null) {
          procedureNonDrugProvider = new SwitchingProvider<>(appComponent, activityRetainedComponent, viewModelComponent, 24);
          procedureNonDrugViewModelProvider = procedureNonDrugProvider;
        }
        mapBuilder.put("com.elteren.aim.presentation.event.viewmodel.ProcedureNonDrugViewModel", procedureNonDrugProvider);
        Provider<ProcedureViewModel> procedureProvider = procedureViewModelProvider;
        if (procedureProvider == null) {
          procedureProvider = new SwitchingProvider<>(appComponent, activityRetainedComponent, viewModelComponent, 25);
          procedureViewModelProvider = procedureProvider;
        }
        mapBuilder.put("com.elteren.aim.presentation.event.viewmodel.ProcedureViewModel", procedureProvider);
        Provider<ProstaglandinViewModel> prostaglandinProvider = prostaglandinViewModelProvider;
        if (prostaglandinProvider == null) {
          prostaglandinProvider = new SwitchingProvider<>(appComponent, activityRetainedComponent, viewModelComponent, 26);
          prostaglandinViewModelProvider = prostaglandinProvider;
        }
        mapBuilder.put("com.elteren.aim.presentation.event.viewmodel.ProstaglandinViewModel", prostaglandinProvider);
        Provider<RegisterAnimalViewModel> registerAnimalProvider = registerAnimalViewModelProvider;
        if (registerAnimalProvider == null) {
          registerAnimalProvider = new SwitchingProvider<>(appComponent, activityRetainedComponent, viewModelComponent, 27);
          registerAnimalViewModelProvider = registerAnimalProvider;
        }
        mapBuilder.put("com.elteren.aim.presentation.herd.viewmodel.RegisterAnimalViewModel", registerAnimalProvider);
        Provider<RegisterHerdViewModel> registerHerdProvider = registerHerdViewModelProvider;
        if (registerHerdProvider == null) {
          registerHerdProvider = new SwitchingProvider<>(appComponent, activityRetainedComponent, viewModelComponent, 28);
          registerHerdViewModelProvider = registerHerdProvider;
        }
        mapBuilder.put("com.elteren.aim.presentation.owner.viewmodel.RegisterHerdViewModel", registerHerdProvider);
        Provider<SapihViewModel> sapihProvider = sapihViewModelProvider;
        if (sapihProvider == null) {
          sapihProvider = new SwitchingProvider<>(appComponent, activityRetainedComponent, viewModelComponent, 29);
          sapihViewModelProvider = sapihProvider;
        }
        mapBuilder.put("com.elteren.aim.presentation.event.viewmodel.SapihViewModel", sapihProvider);
        Provider<SearchAnimalViewModel> searchAnimalProvider = searchAnimalViewModelProvider;
        if (searchAnimalProvider == null) {
          // Id 30 builds the owner-package SearchAnimalViewModel from animalRepository, while id
          // 46 further down builds the herd-package class of the same simple name from
          // herdRepository; the two keys differ only in package.
          searchAnimalProvider = new SwitchingProvider<>(appComponent, activityRetainedComponent, viewModelComponent, 30);
          searchAnimalViewModelProvider = searchAnimalProvider;
        }
        mapBuilder.put("com.elteren.aim.presentation.owner.viewmodel.SearchAnimalViewModel", searchAnimalProvider);
        Provider<SearchHerdViewModel> searchHerdProvider = searchHerdViewModelProvider;
        if (searchHerdProvider == null) {
          searchHerdProvider = new SwitchingProvider<>(appComponent, activityRetainedComponent, viewModelComponent, 31);
          searchHerdViewModelProvider = searchHerdProvider;
        }
        mapBuilder.put("com.elteren.aim.presentation.owner.viewmodel.SearchHerdViewModel", searchHerdProvider);
        Provider<SellViewModel> sellProvider = sellViewModelProvider;
        if (sellProvider == null) {
          sellProvider = new SwitchingProvider<>(appComponent, activityRetainedComponent, viewModelComponent, 32);
          sellViewModelProvider = sellProvider;
        }
        mapBuilder.put("com.elteren.aim.presentation.event.viewmodel.SellViewModel", sellProvider);
        Provider<SignViewModel> signProvider = signViewModelProvider;
        if (signProvider == null) {
          signProvider = new SwitchingProvider<>(appComponent, activityRetainedComponent, viewModelComponent, 33);
          signViewModelProvider = signProvider;
        }
        mapBuilder.put("com.elteren.aim.presentation.event.viewmodel.SignViewModel", signProvider);
        Provider<SimpleHerdDetailViewModel> simpleHerdDetailProvider = simpleHerdDetailViewModelProvider;
        if (simpleHerdDetailProvider == null) {
          simpleHerdDetailProvider = new SwitchingProvider<>(appComponent, activityRetainedComponent, viewModelComponent, 34);
          simpleHerdDetailViewModelProvider = simpleHerdDetailProvider;
        }
        mapBuilder.put("com.elteren.aim.presentation.event.viewmodel.SimpleHerdDetailViewModel", simpleHerdDetailProvider);
        Provider<SimpleHerdViewModel> simpleHerdProvider = simpleHerdViewModelProvider;
        if (simpleHerdProvider == null) {
          simpleHerdProvider = new SwitchingProvider<>(appComponent, activityRetainedComponent, viewModelComponent, 35);
          simpleHerdViewModelProvider = simpleHerdProvider;
        }
        mapBuilder.put("com.elteren.aim.presentation.event.viewmodel.SimpleHerdViewModel", simpleHerdProvider);
        Provider<SizeViewModel> sizeProvider = sizeViewModelProvider;
        if (sizeProvider == null) {
          sizeProvider = new SwitchingProvider<>(appComponent, activityRetainedComponent, viewModelComponent, 36);
          sizeViewModelProvider = sizeProvider;
        }
        mapBuilder.put("com.elteren.aim.presentation.event.viewmodel.SizeViewModel", sizeProvider);
        Provider<SpeciesViewModel> speciesProvider = speciesViewModelProvider;
        if (speciesProvider == null) {
          speciesProvider = new SwitchingProvider<>(appComponent, activityRetainedComponent, viewModelComponent, 37);
          speciesViewModelProvider = speciesProvider;
        }
        mapBuilder.put("com.elteren.aim.presentation.herd.viewmodel.SpeciesViewModel", speciesProvider);
        Provider<TreatmentViewModel> treatmentProvider = treatmentViewModelProvider;
        if (treatmentProvider == null) {
          treatmentProvider = new SwitchingProvider<>(appComponent, activityRetainedComponent, viewModelComponent, 38);
          treatmentViewModelProvider = treatmentProvider;
        }
        mapBuilder.put("com.elteren.aim.presentation.event.viewmodel.TreatmentViewModel", treatmentProvider);
        Provider<UpdateAnimalViewModel> updateAnimalProvider = updateAnimalViewModelProvider;
        if (updateAnimalProvider == null) {
          updateAnimalProvider = new SwitchingProvider<>(appComponent, activityRetainedComponent, viewModelComponent, 39);
          updateAnimalViewModelProvider = updateAnimalProvider;
        }
        mapBuilder.put("com.elteren.aim.presentation.animal.viewmodel.UpdateAnimalViewModel", updateAnimalProvider);
        Provider<UserReportViewModel> userReportProvider = userReportViewModelProvider;
        if (userReportProvider == null) {
          // Id 40 pairs with case 40, which builds UserReportViewModel with its own
          // UserReportRepository.
          userReportProvider = new SwitchingProvider<>(appComponent, activityRetainedComponent, viewModelComponent, 40);
          userReportViewModelProvider = userReportProvider;
        }
        mapBuilder.put("com.elteren.aim.presentation.owner.viewmodel.UserReportViewModel", userReportProvider);
        Provider<VaccinationProgramListViewModel> vaccinationProgramListProvider = vaccinationProgramListViewModelProvider;
        if (vaccinationProgramListProvider == null) {
          vaccinationProgramListProvider = new SwitchingProvider<>(appComponent, activityRetainedComponent, viewModelComponent, 41);
          vaccinationProgramListViewModelProvider = vaccinationProgramListProvider;
        }
        mapBuilder.put("com.elteren.aim.presentation.event.viewmodel.VaccinationProgramListViewModel", vaccinationProgramListProvider);
        Provider<VaccinationProgramViewModel> vaccinationProgramProvider = vaccinationProgramViewModelProvider;
        if (vaccinationProgramProvider == null) {
          vaccinationProgramProvider = new SwitchingProvider<>(appComponent, activityRetainedComponent, viewModelComponent, 42);
          vaccinationProgramViewModelProvider = vaccinationProgramProvider;
        }
        mapBuilder.put("com.elteren.aim.presentation.event.viewmodel.VaccinationProgramViewModel", vaccinationProgramProvider);
        Provider<WeightViewModel> weightProvider = weightViewModelProvider;
        if (weightProvider == null) {
          weightProvider = new SwitchingProvider<>(appComponent, activityRetainedComponent, viewModelComponent, 43);
          weightViewModelProvider = weightProvider;
        }
        mapBuilder.put("com.elteren.aim.presentation.event.viewmodel.WeightViewModel", weightProvider);
        Provider<WorkplanViewModel> workplanProvider = workplanViewModelProvider;
        if (workplanProvider == null) {
          workplanProvider = new SwitchingProvider<>(appComponent, activityRetainedComponent, viewModelComponent, 44);
          workplanViewModelProvider = workplanProvider;
        }
        mapBuilder.put("com.elteren.aim.presentation.owner.viewmodel.WorkplanViewModel", workplanProvider);
        Provider<HerdAnimalViewModel> herdAnimalProvider = herdAnimalViewModelProvider;
        if (herdAnimalProvider == null) {
          herdAnimalProvider = new SwitchingProvider<>(appComponent, activityRetainedComponent, viewModelComponent, 45);
          herdAnimalViewModelProvider = herdAnimalProvider;
        }
        mapBuilder.put("com.elteren.aim.presentation.herd.viewmodel.HerdAnimalViewModel", herdAnimalProvider);
        Provider<com.elteren.aim.presentation.herd.viewmodel.SearchAnimalViewModel> herdSearchAnimalProvider = herdSearchAnimalViewModelProvider;
        if (herdSearchAnimalProvider == null) {
          herdSearchAnimalProvider = new SwitchingProvider<>(appComponent, activityRetainedComponent, viewModelComponent, 46);
          herdSearchAnimalViewModelProvider = herdSearchAnimalProvider;
        }
        // The last key; its package prefix is what keeps it from colliding with the owner-package
        // SearchAnimalViewModel key added earlier.
        mapBuilder.put("com.elteren.aim.presentation.herd.viewmodel.SearchAnimalViewModel", herdSearchAnimalProvider);
        // After the first call every provider field is non-null, so later calls skip all creation
        // branches and rebuild the map from the same provider objects.
        return mapBuilder.build();
      }

      /**
       * Builds a new repository on each call, with a new authenticated service and the shared
       * database's referenceDataDao. The Breed, Disease, Drug, Procedure, Sign, Species and
       * VaccinationProgramList view models get it from here.
       */
      public final AnimalPropRepository animalPropRepository() {
        return new AnimalPropRepository(new AnimalPropRemoteDataSource(provideAimService(appComponent)), Objects.requireNonNull(appComponent.getAimDatabase().referenceDataDao(), "Cannot return null from a non-@Nullable @Provides method"));
      }

      /**
       * New repository per call, combining its own authenticated service with the shared
       * AnimalDao; used by the AnimalViewModel and owner-package SearchAnimalViewModel cases.
       */
      public final AnimalRepository animalRepository() {
        return new AnimalRepository(new AnimalRemoteDataSource(provideAimService(appComponent)), provideAimDao(appComponent));
      }

      /**
       * New repository per call with a new authenticated service, the shared eventDao and the
       * shared AnimalDao. Most event view models use it, so each of them owns a separate
       * repository and service while sharing one database.
       */
      public final EventRepository eventRepository() {
        return new EventRepository(new EventRemoteDataSource(provideAimService(appComponent)), Objects.requireNonNull(appComponent.getAimDatabase().eventDao(), "Cannot return null from a non-@Nullable @Provides method"), provideAimDao(appComponent));
      }

      /**
       * Takes the same AnimalDao as animalRepository through provideAimDao, plus the UserDao and
       * herd DAO from the shared database.
       */
      public final HerdRepository herdRepository() {
        // Three null checks run while the arguments are evaluated: the herdDao check here, then
        // those inside provideHerdDao and provideAimDao. The first null found stops construction
        // with NullPointerException.
        return new HerdRepository(new HerdRemoteDataSource(provideAimService(appComponent)), Objects.requireNonNull(appComponent.getAimDatabase().herdDao(), "Cannot return null from a non-@Nullable @Provides method"), provideHerdDao(appComponent), provideAimDao(appComponent));
      }

      /**
       * Builds two services per call: one below without an interceptor for UserRemoteDataSource,
       * and one through provideAimService for CommonRemoteDataSource. Example: one call creates
       * two Retrofit instances and two OkHttpClients, both using the same base URL.
       */
      public final UserRepository userRepository() {
        // UserRemoteDataSource gets a service whose client has no AuthInterceptor
        SessionStore session = appComponent.getSession();
        OkHttpClient.Builder okHttpBuilder = new OkHttpClient.Builder();
        Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
        retrofitBuilder.baseUrl(session.getBaseUrl());
        retrofitBuilder.client(okHttpBuilder.build());
        Gson gson = new Gson();
        GsonConverterFactory converterFactory = GsonConverterFactory.create(gson);
        retrofitBuilder.addConverterFactory(converterFactory);
        Retrofit retrofit = retrofitBuilder.build();
        Object userService = retrofit.create(AimApi.class);
        // Besides the two data sources, this passes the UserDao and the whole AimDatabase object,
        // which is the same instance every other repository takes its DAOs from.
        return new UserRepository(new UserRemoteDataSource((AimApi) userService), new CommonRemoteDataSource(provideAimService(appComponent)), provideHerdDao(appComponent), appComponent.getAimDatabase());
      }

      /**
       * One provider class serves all 47 view models; the id chosen in getHiltViewModelMap decides
       * which constructor path get() takes.
       */
      public static final class SwitchingProvider<T> implements Provider<T> {
        /**
         * The only route to shared objects: get() reaches the repository helpers through it, and
         * the session and database through its appComponent field.
         */
        public final ViewModelComponentImpl viewModelComponent;

        /**
         * Valid range is 0 to 46, matching the cases below; any other value reaches the default
         * branch.
         */
        public final int id;

        public SwitchingProvider(AppComponent appComponentParam,
            ActivityRetainedComponentImpl activityRetainedComponentParam,
            ViewModelComponentImpl viewModelComponentParam, int idParam) {
          this.viewModelComponent = viewModelComponentParam;
          this.id = idParam;
        }

        /**
         * Builds a new view model on every call and caches nothing. The unchecked cast holds only
         * if the id matches the type the provider was declared for; for example, a provider held
         * as Provider<LocationViewModel> must carry id 19, or callers get a ClassCastException
         * when they use the result.
         */
        @Override
        @SuppressWarnings("unchecked")
        public T get() {
          switch (id) {
            case 0: // com.elteren.aim.presentation.event.viewmodel.AbortionViewModel
            // Every case passes its own new ErrorPlaceholder, so no two view models share one.
            return (T) new AbortionViewModel(viewModelComponent.eventRepository(), new ErrorPlaceholder());

            case 1: // com.elteren.aim.presentation.animal.viewmodel.AnimalEventViewModel
            // No repository or DAO here: the event-detail remote source, holding its own
            // authenticated service, is wrapped in a DataSourceHolder.
            return (T) new AnimalEventViewModel(new DataSourceHolder(new EventDetailRemoteDataSource(provideAimService(viewModelComponent.appComponent))), new ErrorPlaceholder());

            case 2: // com.elteren.aim.presentation.animal.viewmodel.AnimalGalleryViewModel
            // The image repository is built only from a remote source with its own authenticated
            // service; no database access is wired in.
            return (T) new AnimalGalleryViewModel(new AnimalImageRepository(new AnimalImageRemoteDataSource(provideAimService(viewModelComponent.appComponent))), new ErrorPlaceholder());

            case 3: // com.elteren.aim.presentation.animal.viewmodel.AnimalViewModel
            return (T) new AnimalViewModel(viewModelComponent.animalRepository(), new ErrorPlaceholder());

            case 4: // com.elteren.aim.presentation.base.BaseMainViewModel
            // Gets the shared SessionStore singleton and a new userRepository, so this view model
            // and the database-backed repositories see the same session object.
            return (T) new BaseMainViewModel(viewModelComponent.appComponent.getSession(), viewModelComponent.userRepository(), new ErrorPlaceholder());

            case 5: // com.elteren.aim.presentation.event.viewmodel.BirthViewModel
            return (T) new BirthViewModel(viewModelComponent.eventRepository(), new ErrorPlaceholder());

            case 6: // com.elteren.aim.presentation.herd.viewmodel.BreedViewModel
            return (T) new BreedViewModel(viewModelComponent.animalPropRepository(), new ErrorPlaceholder());

            case 7: // com.elteren.aim.presentation.event.viewmodel.ChangeIdViewModel
            return (T) new ChangeIdViewModel(viewModelComponent.eventRepository(), new ErrorPlaceholder());

            case 8: // com.elteren.aim.presentation.event.viewmodel.DiseaseTreatmentImageViewModel
            return (T) new DiseaseTreatmentImageViewModel(viewModelComponent.eventRepository(), new ErrorPlaceholder());

            case 9: // com.elteren.aim.presentation.event.viewmodel.DiseaseTreatmentViewModel
            return (T) new DiseaseTreatmentViewModel(viewModelComponent.eventRepository(), new ErrorPlaceholder());

            case 10: // com.elteren.aim.presentation.event.viewmodel.DiseaseViewModel
            return (T) new DiseaseViewModel(viewModelComponent.animalPropRepository(), new ErrorPlaceholder());

            case 11: // com.elteren.aim.presentation.event.viewmodel.DisposalViewModel
            return (T) new DisposalViewModel(viewModelComponent.eventRepository(), new ErrorPlaceholder());

            case 12: // com.elteren.aim.presentation.event.viewmodel.DrugViewModel
            return (T) new DrugViewModel(viewModelComponent.animalPropRepository(), new ErrorPlaceholder());

            case 13: // com.elteren.aim.presentation.herd.viewmodel.EditOwnerViewModel
            // Takes two repositories, so building this view model calls provideAimService twice
            // and creates two separate Retrofit services.
            return (T) new EditOwnerViewModel(viewModelComponent.eventRepository(), viewModelComponent.herdRepository(), new ErrorPlaceholder());

            case 14: // com.elteren.aim.presentation.owner.viewmodel.EventDetailViewModel
            return (T) new EventDetailViewModel(viewModelComponent.eventRepository(), new ErrorPlaceholder());

            case 15: // com.elteren.aim.presentation.owner.viewmodel.EventViewModel
            return (T) new EventViewModel(viewModelComponent.eventRepository(), new ErrorPlaceholder());

            case 16: // com.elteren.aim.presentation.herd.viewmodel.HerdViewModel
            return (T) new HerdViewModel(viewModelComponent.herdRepository(), new ErrorPlaceholder());

            case 17: // com.elteren.aim.presentation.owner.viewmodel.HomeViewModel
            return (T) new HomeViewModel(viewModelComponent.herdRepository(), new ErrorPlaceholder());

            case 18: // com.elteren.aim.presentation.event.viewmodel.InseminationViewModel
            return (T) new InseminationViewModel(viewModelComponent.eventRepository(), new ErrorPlaceholder());

            case 19: // com.elteren.aim.presentation.owner.viewmodel.LocationViewModel
            // Builds its repository inline rather than through a helper, so it gets its own
            // service and the database's locationDao().
            return (T) new LocationViewModel(new LocationRepository(new LocationRemoteDataSource(provideAimService(viewModelComponent.appComponent)), Objects.requireNonNull(viewModelComponent.appComponent.getAimDatabase().locationDao(), "Cannot return null from a non-@Nullable @Provides method")), new ErrorPlaceholder());

            case 20: // com.elteren.aim.presentation.owner.viewmodel.LoginViewModel
            // Receives exactly the inputs of case 4: the single SessionStore plus a newly built
            // userRepository.
            return (T) new LoginViewModel(viewModelComponent.appComponent.getSession(), viewModelComponent.userRepository(), new ErrorPlaceholder());

            case 21: // com.elteren.aim.presentation.event.viewmodel.MatingViewModel
            return (T) new MatingViewModel(viewModelComponent.eventRepository(), new ErrorPlaceholder());

            case 22: // com.elteren.aim.presentation.event.viewmodel.OestrusViewModel
            return (T) new OestrusViewModel(viewModelComponent.eventRepository(), new ErrorPlaceholder());

            case 23: // com.elteren.aim.presentation.event.viewmodel.PregnantViewModel
            return (T) new PregnantViewModel(viewModelComponent.eventRepository(), new ErrorPlaceholder());

            case 24: // com.elteren.aim.presentation.event.viewmodel.ProcedureNonDrugViewModel
            return (T) new ProcedureNonDrugViewModel(viewModelComponent.eventRepository(), new ErrorPlaceholder());

            case 25: // com.elteren.aim.presentation.event.viewmodel.ProcedureViewModel
            return (T) new ProcedureViewModel(viewModelComponent.animalPropRepository(), new ErrorPlaceholder());

            case 26: // com.elteren.aim.presentation.event.viewmodel.ProstaglandinViewModel
            return (T) new ProstaglandinViewModel(viewModelComponent.eventRepository(), new ErrorPlaceholder());

            case 27: // com.elteren.aim.presentation.herd.viewmodel.RegisterAnimalViewModel
            return (T) new RegisterAnimalViewModel(viewModelComponent.eventRepository(), new ErrorPlaceholder());

            case 28: // com.elteren.aim.presentation.owner.viewmodel.RegisterHerdViewModel
            return (T) new RegisterHerdViewModel(viewModelComponent.eventRepository(), new ErrorPlaceholder());

            case 29: // com.elteren.aim.presentation.event.viewmodel.SapihViewModel
            return (T) new SapihViewModel(viewModelComponent.eventRepository(), new ErrorPlaceholder());

            case 30: // com.elteren.aim.presentation.owner.viewmodel.SearchAnimalViewModel
            // The owner-package SearchAnimalViewModel works from animalRepository, unlike the
            // herd-package class in case 46, which works from herdRepository.
            return (T) new SearchAnimalViewModel(viewModelComponent.animalRepository(), new ErrorPlaceholder());

            case 31: // com.elteren.aim.presentation.owner.viewmodel.SearchHerdViewModel
            return (T) new SearchHerdViewModel(viewModelComponent.herdRepository(), new ErrorPlaceholder());

            case 32: // com.elteren.aim.presentation.event.viewmodel.SellViewModel
            return (T) new SellViewModel(viewModelComponent.eventRepository(), new ErrorPlaceholder());

            case 33: // com.elteren.aim.presentation.event.viewmodel.SignViewModel
            return (T) new SignViewModel(viewModelComponent.animalPropRepository(), new ErrorPlaceholder());

            case 34: // com.elteren.aim.presentation.event.viewmodel.SimpleHerdDetailViewModel
            return (T) new SimpleHerdDetailViewModel(viewModelComponent.herdRepository(), new ErrorPlaceholder());

            case 35: // com.elteren.aim.presentation.event.viewmodel.SimpleHerdViewModel
            return (T) new SimpleHerdViewModel(viewModelComponent.herdRepository(), new ErrorPlaceholder());

            case 36: // com.elteren.aim.presentation.event.viewmodel.SizeViewModel
            return (T) new SizeViewModel(viewModelComponent.eventRepository(), new ErrorPlaceholder());

            case 37: // com.elteren.aim.presentation.herd.viewmodel.SpeciesViewModel
            return (T) new SpeciesViewModel(viewModelComponent.animalPropRepository(), new ErrorPlaceholder());

            case 38: // com.elteren.aim.presentation.event.viewmodel.TreatmentViewModel
            return (T) new TreatmentViewModel(viewModelComponent.eventRepository(), new ErrorPlaceholder());

            case 39: // com.elteren.aim.presentation.animal.viewmodel.UpdateAnimalViewModel
            return (T) new UpdateAnimalViewModel(viewModelComponent.eventRepository(), new ErrorPlaceholder());

            case 40: // com.elteren.aim.presentation.owner.viewmodel.UserReportViewModel
            // Combines the authenticated service with the UserDao and the user report DAO from
            // the shared database.
            return (T) new UserReportViewModel(new UserReportRepository(new UserReportRemoteDataSource(provideAimService(viewModelComponent.appComponent)), provideHerdDao(viewModelComponent.appComponent), Objects.requireNonNull(viewModelComponent.appComponent.getAimDatabase().userReportDao(), "Cannot return null from a non-@Nullable @Provides method")), new ErrorPlaceholder());

            case 41: // com.elteren.aim.presentation.event.viewmodel.VaccinationProgramListViewModel
            return (T) new VaccinationProgramListViewModel(viewModelComponent.animalPropRepository(), new ErrorPlaceholder());

            case 42: // com.elteren.aim.presentation.event.viewmodel.VaccinationProgramViewModel
            return (T) new VaccinationProgramViewModel(viewModelComponent.eventRepository(), new ErrorPlaceholder());

            case 43: // com.elteren.aim.presentation.event.viewmodel.WeightViewModel
            return (T) new WeightViewModel(viewModelComponent.eventRepository(), new ErrorPlaceholder());

            case 44: // com.elteren.aim.presentation.owner.viewmodel.WorkplanViewModel
            // The repository is built inline from an authenticated service and the shared UserDao,
            // with no other DAO.
            return (T) new WorkplanViewModel(new WorkplanRepository(new WorkplanRemoteDataSource(provideAimService(viewModelComponent.appComponent)), provideHerdDao(viewModelComponent.appComponent)), new ErrorPlaceholder());

            case 45: // com.elteren.aim.presentation.herd.viewmodel.HerdAnimalViewModel
            return (T) new HerdAnimalViewModel(viewModelComponent.herdRepository(), new ErrorPlaceholder());

            case 46: // com.elteren.aim.presentation.herd.viewmodel.SearchAnimalViewModel
            // The full name is needed here because the simple name in this file refers to the
            // owner-package class built in case 30.
            return (T) new com.elteren.aim.presentation.herd.viewmodel.SearchAnimalViewModel(viewModelComponent.herdRepository(), new ErrorPlaceholder());

            // Reached only for an id outside 0 to 46; signals a mismatch between the provider map
            // and this switch rather than a recoverable error.
            default: throw new AssertionError(id);
          }
        }
      }
    }

    /**
     * Builder for the lowest level: savedStateHandle must be set before build, and each build
     * yields a new ViewModelComponentImpl whose provider fields are all still null.
     */
    public static final class ViewModelComponentBuilderImpl implements ViewModelComponentBuilder {
      public SavedStateHandle savedStateHandle;

      public final AppComponent appComponent;

      public final ActivityRetainedComponentImpl activityRetainedComponent;

      private ViewModelComponentBuilderImpl(AppComponent appComponentParam,
          ActivityRetainedComponentImpl activityRetainedComponentParam) {
        this.appComponent = appComponentParam;
        this.activityRetainedComponent = activityRetainedComponentParam;
      }

      @Override
      public ViewModelComponentBuilderImpl savedStateHandle(SavedStateHandle handle) {
        // checkNotNull throws NullPointerException on a null handle, so a handle that got past
        // this setter is never null when build checks it.
        this.savedStateHandle = Preconditions.checkNotNull(handle);
        return this;
      }

      @Override
      public ViewModelComponent build() {
        // Throws IllegalStateException naming SavedStateHandle if the setter was never called.
        Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
        return new ViewModelComponentImpl(appComponent, activityRetainedComponent, savedStateHandle);
      }
    }

    /**
     * Activity level: it supplies the view-model factory inputs and fragment builders, and keeps
     * the root and retained components so that both reach lower levels.
     */
    public static final class ActivityComponentImpl extends AppSubcomponent {

      public final ActivityComponentImpl activityComponent = this;

      public final AppComponent appComponent;

      public final ActivityRetainedComponentImpl activityRetainedComponent;

      public ActivityComponentImpl(AppComponent appComponentParam,
          ActivityRetainedComponentImpl activityRetainedComponentParam, Activity activityParam) {

        this.appComponent = appComponentParam;
        this.activityRetainedComponent = activityRetainedComponentParam;
      }

      /**
       * Builds a new key set and a new ViewModelComponentBuilderImpl on each call, then passes
       * them with the Application to
       * DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance.
       */
      @Override
      public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        // The context's application context is cast to Application, which throws
        // ClassCastException if that object is not an Application.
        Application application = (Application) ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.appContextModule).getApplicationContext();
        // After the cast, only a null from getApplicationContext can make this throw.
        Objects.requireNonNull(application, "Cannot return null from a non-@Nullable @Provides method");
        // Capacity matches the 47 keys added; the list must list the same class names as
        // getHiltViewModelMap.
        List<String> keys = new ArrayList<>(47);
        keys.add("com.elteren.aim.presentation.event.viewmodel.AbortionViewModel");
        keys.add("com.elteren.aim.presentation.animal.viewmodel.AnimalEventViewModel");
        keys.add("com.elteren.aim.presentation.animal.viewmodel.AnimalGalleryViewModel");
        keys.add("com.elteren.aim.presentation.animal.viewmodel.AnimalViewModel");
        keys.add("com.elteren.aim.presentation.base.BaseMainViewModel");
        keys.add("com.elteren.aim.presentation.event.viewmodel.BirthViewModel");
        keys.add("com.elteren.aim.presentation.herd.viewmodel.BreedViewModel");
        keys.add("com.elteren.aim.presentation.event.viewmodel.ChangeIdViewModel");
        keys.add("com.elteren.aim.presentation.event.viewmodel.DiseaseTreatmentImageViewModel");
        keys.add("com.elteren.aim.presentation.event.viewmodel.DiseaseTreatmentViewModel");
        keys.add("com.elteren.aim.presentation.event.viewmodel.DiseaseViewModel");
        keys.add("com.elteren.aim.presentation.event.viewmodel.DisposalViewModel");
        keys.add("com.elteren.aim.presentation.event.viewmodel.DrugViewModel");
        keys.add("com.elteren.aim.presentation.herd.viewmodel.EditOwnerViewModel");
        keys.add("com.elteren.aim.presentation.owner.viewmodel.EventDetailViewModel");
        keys.add("com.elteren.aim.presentation.owner.viewmodel.EventViewModel");
        keys.add("com.elteren.aim.presentation.herd.viewmodel.HerdViewModel");
        keys.add("com.elteren.aim.presentation.owner.viewmodel.HomeViewModel");
        keys.add("com.elteren.aim.presentation.event.viewmodel.InseminationViewModel");
        keys.add("com.elteren.aim.presentation.owner.viewmodel.LocationViewModel");
        keys.add("com.elteren.aim.presentation.owner.viewmodel.LoginViewModel");
        keys.add("com.elteren.aim.presentation.event.viewmodel.MatingViewModel");
        keys.add("com.elteren.aim.presentation.event.viewmodel.OestrusViewModel");
        keys.add("com.elteren.aim.presentation.event.viewmodel.PregnantViewModel");
        keys.add("com.elteren.aim.presentation.event.viewmodel.ProcedureNonDrugViewModel");
        keys.add("com.elteren.aim.presentation.event.viewmodel.ProcedureViewModel");
        keys.add("com.elteren.aim.presentation.event.viewmodel.ProstaglandinViewModel");
        keys.add("com.elteren.aim.presentation.herd.viewmodel.RegisterAnimalViewModel");
        keys.add("com.elteren.aim.presentation.owner.viewmodel.RegisterHerdViewModel");
        keys.add("com.elteren.aim.presentation.event.viewmodel.SapihViewModel");
        keys.add("com.elteren.aim.presentation.owner.viewmodel.SearchAnimalViewModel");
        keys.add("com.elteren.aim.presentation.owner.viewmodel.SearchHerdViewModel");
        keys.add("com.elteren.aim.presentation.event.viewmodel.SellViewModel");
        keys.add("com.elteren.aim.presentation.event.viewmodel.SignViewModel");
        keys.add("com.elteren.aim.presentation.event.viewmodel.SimpleHerdDetailViewModel");
        keys.add("com.elteren.aim.presentation.event.viewmodel.SimpleHerdViewModel");
        keys.add("com.elteren.aim.presentation.event.viewmodel.SizeViewModel");
        keys.add("com.elteren.aim.presentation.herd.viewmodel.SpeciesViewModel");
        keys.add("com.elteren.aim.presentation.event.viewmodel.TreatmentViewModel");
        keys.add("com.elteren.aim.presentation.animal.viewmodel.UpdateAnimalViewModel");
        keys.add("com.elteren.aim.presentation.owner.viewmodel.UserReportViewModel");
        keys.add("com.elteren.aim.presentation.event.viewmodel.VaccinationProgramListViewModel");
        keys.add("com.elteren.aim.presentation.event.viewmodel.VaccinationProgramViewModel");
        keys.add("com.elteren.aim.presentation.event.viewmodel.WeightViewModel");
        keys.add("com.elteren.aim.presentation.owner.viewmodel.WorkplanViewModel");
        keys.add("com.elteren.aim.presentation.herd.viewmodel.HerdAnimalViewModel");
        keys.add("com.elteren.aim.presentation.herd.viewmodel.SearchAnimalViewModel");
        // Picks the smallest fitting set: empty, singleton, or an unmodifiable copy. With 47 keys
        // the last branch is always taken; the HashSet also drops any duplicate names.
        Set<String> keySet = keys.isEmpty() ? Collections.<String>emptySet()
            : keys.size() == 1 ? Collections.singleton(keys.get(0))
            : Collections.unmodifiableSet(new HashSet<>(keys));
        // The builder carries this activity's retained component, so every view-model component
        // made from it shares that retained component and its lifecycle object.
        ViewModelComponentBuilderImpl viewModelComponentBuilder = new ViewModelComponentBuilderImpl(appComponent, activityRetainedComponent);
        return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(application, keySet, viewModelComponentBuilder);
      }

      @Override
      public void inject(LoginActivity loginActivity) {

      }

      @Override
      public void attachTo(BaseMainActivity baseMainActivity) {

      }

      /**
       * Passes this activity component down, so fragments built from the result delegate their
       * view-model factory to it.
       */
      @Override
      public FragmentComponentBuilder fragmentComponentBuilder() {
        return new FragmentComponentBuilderImpl(appComponent, activityRetainedComponent, activityComponent);
      }

      /**
       * Fragment level: it keeps only the activity component, and that is what
       * getHiltInternalFactoryFactory delegates to.
       */
      public static final class FragmentComponentImpl extends ServiceComponent {

        public final ActivityComponentImpl activityComponent;

        public FragmentComponentImpl(AppComponent appComponentParam,
            ActivityRetainedComponentImpl activityRetainedComponentParam,
            ActivityComponentImpl activityComponentParam, Fragment fragmentParam) {

          this.activityComponent = activityComponentParam;
        }

        @Override
        public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
          // Returns a new factory object from the activity method on each call, with the same 47
          // keys and the same parent components as the activity's own factory.
          return activityComponent.getHiltInternalFactoryFactory();
        }

        @Override
        public void injectFragment(
            ExpiredTokenFragment expiredTokenFragment) {
        }
      }

      /**
       * Builder for fragment components; fragment must be set before build, and the root, retained
       * and activity components are fixed at construction.
       */
      public static final class FragmentComponentBuilderImpl implements FragmentComponentBuilder {
        public Fragment fragment;

        public final AppComponent appComponent;

        public final ActivityRetainedComponentImpl activityRetainedComponent;

        public final ActivityComponentImpl activityComponent;

        private FragmentComponentBuilderImpl(AppComponent appComponentParam,
            ActivityRetainedComponentImpl activityRetainedComponentParam,
            ActivityComponentImpl activityComponentParam) {
          this.appComponent = appComponentParam;
          this.activityRetainedComponent = activityRetainedComponentParam;
          this.activityComponent = activityComponentParam;
        }

        @Override
        public FragmentComponentBuilderImpl fragment(Fragment fragment) {
          // Rejects null with NullPointerException, so build's requirement check fails only when
          // this setter was never called.
          this.fragment = Preconditions.checkNotNull(fragment);
          return this;
        }

        @Override
        public FragmentComponent build() {
          // Throws IllegalStateException naming Fragment if no fragment was set.
          Preconditions.checkBuilderRequirement(fragment, Fragment.class);
          return new FragmentComponentImpl(appComponent, activityRetainedComponent, activityComponent, fragment);
        }
      }
    }

    /**
     * Builds ActivityComponentImpl objects bound to one retained component; activity must be set
     * before build.
     */
    public static final class ActivityRetainedComponentBuilderImpl implements ActivityComponentBuilder {
      public Activity activity;

      public final AppComponent appComponent;

      public final ActivityRetainedComponentImpl activityRetainedComponent;

      private ActivityRetainedComponentBuilderImpl(AppComponent appComponentParam,
          ActivityRetainedComponentImpl activityRetainedComponentParam) {
        this.appComponent = appComponentParam;
        this.activityRetainedComponent = activityRetainedComponentParam;
      }

      @Override
      public ActivityRetainedComponentBuilderImpl activity(Activity activity) {
        // Rejects a null activity with NullPointerException.
        this.activity = Preconditions.checkNotNull(activity);
        return this;
      }

      @Override
      public dagger.hilt.android.components.ActivityComponent build() {
        // Throws IllegalStateException naming Activity if activity was never set; otherwise a new
        // ActivityComponentImpl is returned on each call.
        Preconditions.checkBuilderRequirement(activity, Activity.class);
        return new ActivityComponentImpl(appComponent, activityRetainedComponent, activity);
      }
    }
  }

  /**
   * Builds retained components for the root. It takes no further input, so build always succeeds.
   */
  public static final class ServiceComponentBuilderImpl implements ActivityRetainedComponentBuilder {
    public final AppComponent appComponent;

    private ServiceComponentBuilderImpl(AppComponent appComponentParam) {
      this.appComponent = appComponentParam;
    }

    @Override
    public ActivityRetainedComponent build() {
      // Each build returns a new ActivityRetainedComponentImpl with its own lifecycle cache, while
      // the session and database stay those of the root.
      return new ActivityRetainedComponentImpl(appComponent);
    }
  }

  /**
   * Builder for the root; the context module is its only input and must be set before build.
   */
  public static final class AppComponentBuilder {
    public ApplicationContextModule appContextModule;

    private AppComponentBuilder() {
    }

    /**
     * Stores the argument without a null check; a null here surfaces as IllegalStateException in
     * build.
     */
    public AppComponentBuilder applicationContextModule(ApplicationContextModule appContextModule) {
      this.appContextModule = appContextModule;
      return this;
    }

    /**
     * Each call creates a new root with its own empty caches, so two roots built this way would
     * each create their own session store and database.
     */
    public AppInjector build() {
      // Throws IllegalStateException naming ApplicationContextModule when the module was never set
      // or was set to null.
      Preconditions.checkBuilderRequirement(appContextModule, ApplicationContextModule.class);
      return new AppComponent(appContextModule);
    }
  }
}
