/*
 * Supplies a DataService by resolving a RESTClient and a Bus from their providers and passing both
 * to AppModule.provideDataService, which also chooses the language. Each get call asks the module
 * for a new DataService and the providers for fresh dependencies.
 */
package com.galbeno.testgriffor;

import com.squareup.otto.Bus;
import com.galbeno.testgriffor.network.DataService;
import com.galbeno.testgriffor.network.RESTClient;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppModule_ProvideDataServiceFactory implements Factory<DataService> {
  private final AppModule module;
  private final Provider<RESTClient> restClientProvider;
  private final Provider<Bus> busProvider;

  public AppModule_ProvideDataServiceFactory(
      AppModule module,
      Provider<RESTClient> restClientProvider,
      Provider<Bus> busProvider) {
    this.module = module;
    this.restClientProvider = restClientProvider;
    this.busProvider = busProvider;
  }

  @Override
  public DataService get() {
    // The RESTClient provider is queried before the Bus provider because Java evaluates arguments
    // left to right; a null from the module becomes the NullPointerException below.
    DataService provided = module.provideDataService(restClientProvider.get(), busProvider.get());
    if (provided == null) {
      throw new NullPointerException(
          "Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<DataService> create(
      AppModule module,
      Provider<RESTClient> restClientProvider,
      Provider<Bus> busProvider) {
    return new AppModule_ProvideDataServiceFactory(module, restClientProvider, busProvider);
  }
}
