/*
 * Factory for the KeyModule string. create() returns one shared instance held lazily in
 * InstanceHolder, and get() delegates to provide().
 */
package com.velvarix.kanbantaskboard.ecosystem;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EcosystemViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static EcosystemViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws if KeyModule.provide() returns null, because a @Provides method may not yield null.
    return Preconditions.checkNotNullFromProvides(EcosystemViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final EcosystemViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new EcosystemViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
