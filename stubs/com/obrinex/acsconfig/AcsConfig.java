// Stand-in for the remote config SDK (com.obrinex.acsconfig), which no registry serves: called members only.
package com.obrinex.acsconfig;

import java.util.HashMap;
import java.util.Map;

/** The remote config, held per provider key. */
public class AcsConfig {
  private final Map<String, ACSProvider> providers = new HashMap<>();

  /** The provider's config, or null when it has none. */
  public ACSProvider getConfigForProvidersKeys(String key) {
    return providers.get(key);
  }

  void put(ACSProvider provider) {
    providers.put(provider.getKey(), provider);
  }
}
