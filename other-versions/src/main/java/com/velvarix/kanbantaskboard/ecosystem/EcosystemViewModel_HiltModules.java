/*
 * Holds the two Dagger modules that register EcosystemViewModel. BindsModule puts it into a
 * ViewModel map under its class name, and KeyModule adds the same name to a string set.
 */
package com.velvarix.kanbantaskboard.ecosystem;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class EcosystemViewModel_HiltModules {
  private EcosystemViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.velvarix.kanbantaskboard.ecosystem.EcosystemViewModel")
    public abstract ViewModel binds(EcosystemViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Must match the @StringKey in BindsModule exactly, or the view model's key and its map
      // entry no longer line up.
      return "com.velvarix.kanbantaskboard.ecosystem.EcosystemViewModel";
    }
  }
}
