// Stand-in for the remote config SDK (com.obrinex.acsconfig), which no registry serves: called members only.
package com.obrinex.acsconfig;

import java.util.List;

public interface ACSConfigManagerListener {
  void didUpdateConfigForProviders(AcsConfig config, List<String> providers);

  void didFetchConfigForProviders(AcsConfig config, List<ACSProvider> providers);

  void didFailToFetchConfigWithErrorForProviders(String errorMessage, List<ACSProvider> providers);
}
