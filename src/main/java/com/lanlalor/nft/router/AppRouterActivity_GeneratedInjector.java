package com.lanlalor.nft.router;

/**
 * A generated entrypoint for Hilt DI
 */
public interface AppRouterActivity_GeneratedInjector {
  /**
   * Hilt calls this to fill the activity's injected fields.
   */
  void injectAppRouterActivity(AppRouterActivity appRouterActivity);
}
