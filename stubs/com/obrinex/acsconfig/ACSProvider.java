// Stand-in for the remote config SDK (com.obrinex.acsconfig), which no registry serves: called members only.
package com.obrinex.acsconfig;

import org.json.JSONObject;

/** One provider's part of the remote config. */
public class ACSProvider {
  private final String key;
  private final JSONObject config;

  public ACSProvider(String key, JSONObject config) {
    this.key = key;
    this.config = config;
  }

  public String getKey() {
    return key;
  }

  public JSONObject getConfig() {
    return config;
  }
}
