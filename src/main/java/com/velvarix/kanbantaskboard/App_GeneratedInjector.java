/*
 * Declares the member-injection method that the root component implements for App.
 */
package com.velvarix.kanbantaskboard;

public interface App_GeneratedInjector {
  void injectApp(App app);
}
