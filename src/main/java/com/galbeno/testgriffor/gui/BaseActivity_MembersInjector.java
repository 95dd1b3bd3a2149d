/*
 * Fills BaseActivity's bus field for AppComponent.inject: it first runs the injector for the
 * AppCompatActivity supertype, then takes a Bus from the provider and assigns it, so subclasses
 * such as QuestionActivity can post through the shared bus.
 */
package com.galbeno.testgriffor.gui;

import android.support.v7.app.AppCompatActivity;

import com.squareup.otto.Bus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseActivity_MembersInjector implements MembersInjector<BaseActivity> {
  private final MembersInjector<AppCompatActivity> supertypeInjector;
  private final Provider<Bus> busProvider;

  public BaseActivity_MembersInjector(
      MembersInjector<AppCompatActivity> supertypeInjector, Provider<Bus> busProvider) {
    this.supertypeInjector = supertypeInjector;
    this.busProvider = busProvider;
  }

  @Override
  public void injectMembers(BaseActivity instance) {
    // Rejects null up front so neither injector runs against a missing activity.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    instance.bus = busProvider.get();
  }

  public static MembersInjector<BaseActivity> create(
      MembersInjector<AppCompatActivity> supertypeInjector, Provider<Bus> busProvider) {
    return new BaseActivity_MembersInjector(supertypeInjector, busProvider);
  }
}
