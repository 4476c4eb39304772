/*
 * Wires the notification object graph on top of an AppComponent and injects fields into
 * notification activities, services and tasks. The constructor builds a chain of factories, each
 * fed by providers created earlier, and wraps the shared ones in DoubleCheck so that their first
 * get() result is cached for the life of this component. Leaf values such as the context,
 * messenger, config and app state are read from the AppComponent on demand through small nested
 * providers, which reject null with a NullPointerException. The getter and inject methods then
 * draw on the cached providers, or build new objects where no provider covers them.
 */
package app.notification.component;

import android.content.Context;

import app.core.AppInfo;
import app.core.AppState;
import app.core.FileDownloaderFactory;
import app.debug.command.MoshiProvider;
import app.debug.command.BrimevioConfig;
import app.di.AppComponent;
import app.injection.DeviceState;
import app.messaging2.UpstreamMessenger;
import app.notification.ActionServiceFactory;
import app.notification.BuilderFactory;
import app.notification.ControllerFactory;
import app.notification.DispatcherFactory;
import app.notification.DownloadManager2;
import app.notification.InstallerFactory;
import app.notification.NotificationBuildDependencies;
import app.notification.NotificationEnabledSource;
import app.notification.NotificationErrorTracker;
import app.notification.NotificationInteractionTracker;
import app.notification.NotificationModule;
import app.notification.NotificationPresenter;
import app.notification.NotificationReporter;
import app.notification.NotificationSettings;
import app.notification.ReceiverFactory;
import app.notification.ReportFactory;
import app.notification.TaskFactory;
import app.notification.action.NotificationDependencies;
import app.notification.action.ReportStoreFactory;
import app.notification.handler.NotificationHandlerContext;
import app.notification.prefs.PrefsFactory;

import co.brimevio.plus.BrimevioLifecycle;
import co.brimevio.plus.notification.NotificationActionService;
import co.brimevio.plus.notification.NotificationAppInstaller;
import co.brimevio.plus.notification.tasks.NotificationBuildTask;
import co.brimevio.plus.notification.ui.PopupDialogActivity;
import co.brimevio.plus.notification.ui.WebViewActivity;
import co.brimevio.plus.utils.FileDownloader;
import co.brimevio.plus.utils.HttpUtils;

import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class NotificationComponent implements NotificationComponent2 {

  /**
   * This is the source of every leaf dependency. Its getters are called again on each use rather
   * than cached here.
   */
  public final AppComponent component;

  public Provider<Context> contextProvider;

  /**
   * Yields the AppComponent's UpstreamMessenger, which feeds the reporter, the interaction tracker
   * and the module.
   */
  public Provider<UpstreamMessenger> reportStoreProvider;

  /**
   * Yields the AppComponent's BrimevioConfig on each get(), with no caching.
   */
  public Provider<BrimevioConfig> storageProvider;

  public Provider<MoshiProvider> serializerProvider;

  public Provider<AppInfo> appInfoProvider;

  public Provider<AppState> stateProvider;

  /**
   * Memoized; it holds the single NotificationSettings instance shared by the tracker, the build
   * dependencies, the presenter and the module.
   */
  public Provider<NotificationSettings> installerProvider;

  public Provider<NotificationEnabledSource> receiverProvider;

  public Provider<NotificationInteractionTracker> dispatcherProvider;

  public Provider<NotificationErrorTracker> taskProvider;

  /**
   * Comes from FileDownloaderFactory and is not wrapped in DoubleCheck. createFileDownloader()
   * does not use it and constructs FileDownloader directly.
   */
  public Provider<FileDownloader> httpProvider;

  /**
   * Not memoized itself, but only the presenter factory consumes it, so one instance is built when
   * the presenter is first requested.
   */
  public Provider<NotificationBuildDependencies> controllerProvider;

  /**
   * Memoized; this is the single NotificationPresenter returned by getNotificationCtrl() and used
   * by the dispatcher, the handler context and build tasks.
   */
  public Provider<NotificationPresenter> actionServiceProvider;

  public Provider<NotificationReporter> reportProvider;

  public Provider<NotificationModule> notificationStorageProvider;

  /**
   * Memoized NotificationDependencies, injected into popup dialogs and action services.
   */
  public Provider<NotificationDependencies> courierLoungeProvider;

  public NotificationComponent(AppComponent component) {
    this.component = component;
    // Order matters from here on. Each factory captures the provider fields as they stand when it
    // is built, so a field must be assigned before it is passed on. Otherwise the factory would
    // hold null and fail on its first get().
    this.contextProvider = new ContextProvider(component);
    this.stateProvider = new StateProvider(component);
    Provider<NotificationSettings> installerFactory = new InstallerFactory(contextProvider, stateProvider);
    // DoubleCheck.provider caches the first result and returns it on later calls. The instanceof
    // test only avoids wrapping a provider that already memoizes.
    if (!(installerFactory instanceof DoubleCheck)) {
      installerFactory = DoubleCheck.provider(installerFactory);
    }
    this.installerProvider = installerFactory;
    this.storageProvider = new StorageProvider(component);
    this.serializerProvider = new JsonSerializerProvider(component);
    Provider<NotificationErrorTracker> taskFactory = new TaskFactory(storageProvider, stateProvider, serializerProvider);
    if (!(taskFactory instanceof DoubleCheck)) {
      taskFactory = DoubleCheck.provider(taskFactory);
    }
    this.taskProvider = taskFactory;
    HttpUtilsProvider httpUtilsProvider = new HttpUtilsProvider(component);
    // Not memoized here, so whether downloaders are shared depends on FileDownloaderFactory.
    this.httpProvider = new FileDownloaderFactory(contextProvider, httpUtilsProvider);
    // Left unwrapped because its only consumer, the presenter factory built below, is memoized.
    this.controllerProvider = new ControllerFactory(contextProvider, installerProvider, taskProvider, httpProvider, storageProvider, serializerProvider);
    this.reportStoreProvider = new ReportStoreProvider(component);
    // Receives the memoized error tracker, so this reporter shares its tracker with the reporters
    // that createStatusReporter() builds.
    this.reportProvider = new ReportFactory(reportStoreProvider, taskProvider);
    this.appInfoProvider = new AppInfoProvider(component);
    Provider<NotificationEnabledSource> receiverFactory = new ReceiverFactory(appInfoProvider, stateProvider);
    if (!(receiverFactory instanceof DoubleCheck)) {
      receiverFactory = DoubleCheck.provider(receiverFactory);
    }
    this.receiverProvider = receiverFactory;
    Provider<NotificationInteractionTracker> dispatcherFactory = new DispatcherFactory(reportStoreProvider, installerProvider, stateProvider, receiverProvider);
    if (!(dispatcherFactory instanceof DoubleCheck)) {
      dispatcherFactory = DoubleCheck.provider(dispatcherFactory);
    }
    this.dispatcherProvider = dispatcherFactory;
    // Neither prefsFactory nor the two component-backed providers here are memoized. They are read
    // only when the memoized presenter is first built.
    PrefsFactory prefsFactory = new PrefsFactory(contextProvider);
    UserInfoProvider deviceStateProvider = new UserInfoProvider(component);
    LifecycleProvider lifecycleProvider = new LifecycleProvider(component);
    // Must come after the controller, report, dispatcher and receiver fields are assigned, because
    // it captures all of them.
    Provider<NotificationPresenter> actionServiceFactory = new ActionServiceFactory(contextProvider, controllerProvider, reportProvider, dispatcherProvider, prefsFactory, deviceStateProvider, serializerProvider, installerProvider, receiverProvider, taskProvider, lifecycleProvider, appInfoProvider, httpProvider, storageProvider, stateProvider);
    if (!(actionServiceFactory instanceof DoubleCheck)) {
      actionServiceFactory = DoubleCheck.provider(actionServiceFactory);
    }
    this.actionServiceProvider = actionServiceFactory;
    // The module and the dependencies below need only base providers, so they could be built
    // anywhere after those exist.
    Provider<NotificationModule> builderFactory = new BuilderFactory(contextProvider, installerProvider, reportStoreProvider, serializerProvider);
    if (!(builderFactory instanceof DoubleCheck)) {
      builderFactory = DoubleCheck.provider(builderFactory);
    }
    this.notificationStorageProvider = builderFactory;
    Provider<NotificationDependencies> reportStoreFactory = new ReportStoreFactory(serializerProvider, contextProvider);
    if (!(reportStoreFactory instanceof DoubleCheck)) {
      reportStoreFactory = DoubleCheck.provider(reportStoreFactory);
    }
    this.courierLoungeProvider = reportStoreFactory;
  }

  @Override
  public void injectWebViewActivity(WebViewActivity instance) {
    MoshiProvider moshi = component.getMoshiProvider();
    if (moshi == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable component method");
    }
    instance.moshi = moshi;
    UpstreamMessenger messenger = component.getUpstreamMessenger();
    if (messenger == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable component method");
    }
    instance.messenger = messenger;
  }

  @Override
  public void injectPopupDialog(PopupDialogActivity instance) {
    MoshiProvider moshi = component.getMoshiProvider();
    if (moshi == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable component method");
    }
    instance.moshi = moshi;
    // Only checks the context for null. The dependencies instance gets its context through
    // contextProvider when it is first built, and after that the memoized instance is returned
    // without reading the context again.
    if (component.getContext() == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable component method");
    }
    instance.notificationDependencies = courierLoungeProvider.get();
    UpstreamMessenger messenger = component.getUpstreamMessenger();
    if (messenger == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable component method");
    }
    instance.messenger = messenger;
    // Creates a new FileDownloader for each injection, unlike the memoized dependencies above.
    instance.fileDownloader = createFileDownloader();
  }

  /**
   * Builds a new FileDownloader on each call from the component's context and HttpUtils, and
   * throws if either is null. Nothing caches the result.
   */
  public final FileDownloader createFileDownloader() {
    Context context = component.getContext();
    if (context == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable component method");
    }
    HttpUtils httpUtils = component.getHttpUtils();
    if (httpUtils == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable component method");
    }
    return new FileDownloader(context, httpUtils);
  }

  /**
   * Builds a new reporter on each call around the memoized error tracker, so reporters differ
   * while their tracker is shared. The presenter's own reporter comes from reportProvider and is a
   * separate instance.
   */
  public final NotificationReporter createStatusReporter() {
    UpstreamMessenger messenger = component.getUpstreamMessenger();
    if (messenger == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable component method");
    }
    return new NotificationReporter(messenger, taskProvider.get());
  }

  @Override
  public NotificationModule getCourierLounge() {
    // Returns the memoized module. The first call constructs it from the messenger, the settings
    // and moshi.
    return notificationStorageProvider.get();
  }

  @Override
  public NotificationAppInstaller getNotificationInstaller() {
    Context context = component.getContext();
    if (context == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable component method");
    }
    NotificationInteractionTracker tracker = dispatcherProvider.get();
    DeviceState deviceState = component.getDeviceState();
    if (deviceState == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable component method");
    }
    AppInfo appInfo = component.getAppInfo();
    if (appInfo == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable component method");
    }
    AppState appState = component.getSettingsComponent();
    if (appState == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable component method");
    }
    return new NotificationAppInstaller(context, tracker, deviceState, appInfo, appState);
  }

  @Override
  public NotificationEnabledSource getNotificationStore() {
    // Returns the shared enabled source, the same instance that the tracker and the presenter
    // received.
    return receiverProvider.get();
  }

  @Override
  public DownloadManager2 getNotificationDispatcher() {
    // Creates a new DownloadManager2 on each call, pairing the shared presenter with a new
    // FileDownloader. The presenter is resolved first, so on first use it is built before the
    // downloader.
    return new DownloadManager2(actionServiceProvider.get(), createFileDownloader());
  }

  @Override
  public MoshiProvider getNotificationPersistence() {
    MoshiProvider moshi = component.getMoshiProvider();
    if (moshi == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable component method");
    }
    return moshi;
  }

  @Override
  public BrimevioLifecycle getLifecycle() {
    BrimevioLifecycle lifecycle = component.getBrimevioLifecycle();
    if (lifecycle == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable component method");
    }
    return lifecycle;
  }

  @Override
  public NotificationHandlerContext getNotificationContext() {
    UpstreamMessenger messenger = component.getUpstreamMessenger();
    if (messenger == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable component method");
    }
    // The presenter is the shared instance, while the reporter is built new, so two handler
    // contexts share a presenter but not a reporter.
    NotificationPresenter presenter = actionServiceProvider.get();
    NotificationReporter reporter = createStatusReporter();
    return new NotificationHandlerContext(messenger, presenter, reporter);
  }

  @Override
  public NotificationPresenter getNotificationCtrl() {
    return actionServiceProvider.get();
  }

  @Override
  public void injectActionService(NotificationActionService instance) {
    MoshiProvider moshi = component.getMoshiProvider();
    if (moshi == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable component method");
    }
    instance.moshi = moshi;
    Context context = component.getContext();
    if (context == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable component method");
    }
    instance.context = context;
    // The messenger is checked but not assigned. A null still aborts injection before any
    // remaining fields are set.
    if (component.getUpstreamMessenger() == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable component method");
    }
    // Both values are memoized, so every action service injected by this component receives the
    // same dependencies and tracker.
    instance.notificationDependencies = courierLoungeProvider.get();
    instance.interactionTracker = dispatcherProvider.get();
  }

  @Override
  public void injectBuildTask(NotificationBuildTask instance) {
    // Three fields are assigned before moshi is checked, so a null moshi leaves them set on the
    // task when the exception propagates.
    instance.notificationController = actionServiceProvider.get();
    instance.notificationErrorHandler = taskProvider.get();
    instance.notificationStatusReporter = createStatusReporter();
    MoshiProvider moshi = component.getMoshiProvider();
    if (moshi == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable component method");
    }
    instance.moshi = moshi;
  }

  /**
   * Each nested provider forwards to one AppComponent getter on every get(), with no caching. It
   * turns a null result into a NullPointerException, so the failure surfaces where the value is
   * resolved.
   */
  public static class StateProvider implements Provider {
    public final AppComponent component;

    public StateProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public Object get() {
      AppState appState = component.getSettingsComponent();
      if (appState == null) {
        throw new NullPointerException("Cannot return null from a non-@Nullable component method");
      }
      return appState;
    }
  }

  /**
   * Feeds the context to the settings, build dependencies, prefs, downloader and module factories.
   */
  public static class ContextProvider implements Provider {
    public final AppComponent component;

    public ContextProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public Object get() {
      Context context = component.getContext();
      if (context == null) {
        throw new NullPointerException("Cannot return null from a non-@Nullable component method");
      }
      return context;
    }
  }

  /**
   * Resolves BrimevioConfig for the error tracker, the build dependencies and the presenter.
   */
  public static class StorageProvider implements Provider {
    public final AppComponent component;

    public StorageProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public Object get() {
      BrimevioConfig config = component.getBrimevioConfig();
      if (config == null) {
        throw new NullPointerException("Cannot return null from a non-@Nullable component method");
      }
      return config;
    }
  }

  /**
   * Resolves the MoshiProvider for the factories. getNotificationPersistence() and the inject
   * methods call the same getter directly instead.
   */
  public static class JsonSerializerProvider implements Provider {
    public final AppComponent component;

    public JsonSerializerProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public Object get() {
      MoshiProvider moshi = component.getMoshiProvider();
      if (moshi == null) {
        throw new NullPointerException("Cannot return null from a non-@Nullable component method");
      }
      return moshi;
    }
  }

  /**
   * Used only by FileDownloaderFactory in the constructor.
   */
  public static class HttpUtilsProvider implements Provider {
    public final AppComponent component;

    public HttpUtilsProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public Object get() {
      HttpUtils httpUtils = component.getHttpUtils();
      if (httpUtils == null) {
        throw new NullPointerException("Cannot return null from a non-@Nullable component method");
      }
      return httpUtils;
    }
  }

  /**
   * Resolves the UpstreamMessenger for the factories. The inject methods call the getter directly
   * rather than going through this provider.
   */
  public static class ReportStoreProvider implements Provider {
    public final AppComponent component;

    public ReportStoreProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public Object get() {
      UpstreamMessenger messenger = component.getUpstreamMessenger();
      if (messenger == null) {
        throw new NullPointerException("Cannot return null from a non-@Nullable component method");
      }
      return messenger;
    }
  }

  /**
   * Read only by the presenter factory. getLifecycle() calls the AppComponent directly.
   */
  public static class LifecycleProvider implements Provider {
    public final AppComponent component;

    public LifecycleProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public Object get() {
      BrimevioLifecycle lifecycle = component.getBrimevioLifecycle();
      if (lifecycle == null) {
        throw new NullPointerException("Cannot return null from a non-@Nullable component method");
      }
      return lifecycle;
    }
  }

  /**
   * Supplies DeviceState to the presenter. getNotificationInstaller() fetches it directly.
   */
  public static class UserInfoProvider implements Provider {
    public final AppComponent component;

    public UserInfoProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public Object get() {
      DeviceState deviceState = component.getDeviceState();
      if (deviceState == null) {
        throw new NullPointerException("Cannot return null from a non-@Nullable component method");
      }
      return deviceState;
    }
  }

  /**
   * Shared by the receiver factory and the presenter factory.
   */
  public static class AppInfoProvider implements Provider {
    public final AppComponent component;

    public AppInfoProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public Object get() {
      AppInfo appInfo = component.getAppInfo();
      if (appInfo == null) {
        throw new NullPointerException("Cannot return null from a non-@Nullable component method");
      }
      return appInfo;
    }
  }
}
