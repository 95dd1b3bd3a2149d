/*
 * Builds the app's object graph from an AppModule. The builder must get a non-null module before
 * build, and the constructor then chains the module's factories: the DataService factory receives
 * the RESTClient provider and the shared bus provider. The bus and the DataService are each
 * created once, on first request. Activities passed to inject get that same bus in their bus
 * field.
 */
package com.galbeno.testgriffor;

import android.support.v7.app.AppCompatActivity;

import com.galbeno.testgriffor.gui.BaseActivity;
import com.galbeno.testgriffor.gui.BaseActivity_MembersInjector;
import com.galbeno.testgriffor.network.DataService;
import com.galbeno.testgriffor.network.RESTClient;
import com.squareup.otto.Bus;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Written by hand in the form Dagger generates (no annotation processor runs): singleton bus and
 * DataService, a new RESTClient on each get.
 */
public final class DaggerAppComponent implements AppComponent {
  private final Provider<Bus> provideBusProvider;
  private final Provider<DataService> provideDataServiceProvider;
  private final MembersInjector<BaseActivity> baseActivityMembersInjector;

  private DaggerAppComponent(Builder builder) {
    // DoubleCheck makes the first get call the factory and every later get return that instance.
    // The bus provider is built first because the DataService factory and the activity injector
    // both take it.
    this.provideBusProvider = DoubleCheck.provider(AppModule_ProvideBusFactory.create(builder.appModule));
    // This provider is unscoped, but its only user is the DataService factory, which its
    // DoubleCheck runs once, so one RESTClient is made in practice.
    Provider<RESTClient> provideRestClientProvider = AppModule_ProvideRestClientFactory.create(builder.appModule);
    this.provideDataServiceProvider = DoubleCheck.provider(
        AppModule_ProvideDataServiceFactory.create(builder.appModule, provideRestClientProvider, provideBusProvider));
    // The superclass gets the no-op injector, so injecting a BaseActivity only sets its bus field
    // from the singleton provider.
    this.baseActivityMembersInjector = BaseActivity_MembersInjector.create(
        MembersInjectors.<AppCompatActivity>noOp(), provideBusProvider);
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(BaseActivity activity) {
    baseActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public Bus provideBus() {
    return provideBusProvider.get();
  }

  @Override
  public DataService provideDataService() {
    return provideDataServiceProvider.get();
  }

  public static final class Builder {
    private AppModule appModule;

    private Builder() {
    }

    public AppComponent build() {
      if (appModule == null) {
        // appModule(null) already fails in checkNotNull, so this catches only a builder whose
        // appModule was never called.
        throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerAppComponent(this);
    }

    public Builder appModule(AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }
  }
}
