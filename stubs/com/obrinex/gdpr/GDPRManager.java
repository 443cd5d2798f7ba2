// Stand-in for the privacy SDK (com.obrinex.gdpr), which no registry serves: called members only. The
// addresses come from the system properties "gdpr.privacy.url" and "gdpr.tos.url", and point at this
// machine unless a run sets them.
package com.obrinex.gdpr;

public class GDPRManager {
  public String getPrivacyUrl() {
    return System.getProperty("gdpr.privacy.url", "http://localhost/privacy");
  }

  public String getTosUrl() {
    return System.getProperty("gdpr.tos.url", "http://localhost/terms");
  }
}
