/*
 * Wraps AppModule.provideRestClient as a Dagger Factory; get has no dependencies, calls the module
 * each time and throws NullPointerException on a null result, so callers of get never receive a
 * null RESTClient.
 */
package com.galbeno.testgriffor;

import com.galbeno.testgriffor.network.RESTClient;

import dagger.internal.Factory;

public final class AppModule_ProvideRestClientFactory implements Factory<RESTClient> {
  private final AppModule module;

  public AppModule_ProvideRestClientFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public RESTClient get() {
    RESTClient provided = module.provideRestClient();
    if (provided == null) {
      throw new NullPointerException(
          "Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<RESTClient> create(AppModule module) {
    return new AppModule_ProvideRestClientFactory(module);
  }
}
