/*
 * Builds EcosystemViewModel for Dagger. get() pulls an EcosystemRepository from the stored
 * provider on each call and passes it to newInstance, so each call yields a new view model.
 */
package com.velvarix.kanbantaskboard.ecosystem;

import com.brimetor.ecosystem.data.EcosystemRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EcosystemViewModel_Factory implements Factory<EcosystemViewModel> {
  private final Provider<EcosystemRepository> ecosystemRepositoryProvider;

  public EcosystemViewModel_Factory(Provider<EcosystemRepository> ecosystemRepositoryProvider) {
    this.ecosystemRepositoryProvider = ecosystemRepositoryProvider;
  }

  @Override
  public EcosystemViewModel get() {
    // The repository is fetched per call rather than held, so the provider's scope decides whether
    // instances share one.
    return newInstance(ecosystemRepositoryProvider.get());
  }

  public static EcosystemViewModel_Factory create(
      Provider<EcosystemRepository> ecosystemRepositoryProvider) {
    return new EcosystemViewModel_Factory(ecosystemRepositoryProvider);
  }

  public static EcosystemViewModel newInstance(EcosystemRepository ecosystemRepository) {
    return new EcosystemViewModel(ecosystemRepository);
  }
}
