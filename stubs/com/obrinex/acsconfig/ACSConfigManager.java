// Stand-in for the remote config SDK (com.obrinex.acsconfig), which no registry serves: called members only,
// with no config server behind it. It holds the current config per provider key; a run hands it a new one
// with updateConfig, and the listeners are told, as after a fetch.
package com.obrinex.acsconfig;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import org.json.JSONObject;

public final class ACSConfigManager {
  private static final List<ACSConfigManagerListener> listeners = new ArrayList<>();
  private static final AcsConfig currentConfig = new AcsConfig();

  private ACSConfigManager() {}

  public static void addListener(ACSConfigManagerListener listener) {
    listeners.add(listener);
  }

  public static AcsConfig currentConfig() {
    return currentConfig;
  }

  public static void updateConfig(String providerKey, JSONObject config) {
    currentConfig.put(new ACSProvider(providerKey, config));
    for (ACSConfigManagerListener listener : new ArrayList<>(listeners)) {
      listener.didUpdateConfigForProviders(currentConfig, Collections.singletonList(providerKey));
    }
  }
}
