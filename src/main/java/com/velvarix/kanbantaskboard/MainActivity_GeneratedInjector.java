/*
 * Declares the injection method that ActivityC implements to inject MainActivity's members.
 */
package com.velvarix.kanbantaskboard;

public interface MainActivity_GeneratedInjector {
  void injectMainActivity(MainActivity mainActivity);
}
