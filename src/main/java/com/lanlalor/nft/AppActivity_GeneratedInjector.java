/*
 * Contract through which the activity-level dependency component fills the injectable fields of an
 * AppActivity.
 */
package com.lanlalor.nft;

public interface AppActivity_GeneratedInjector {
  void injectAppActivity(AppActivity appActivity);
}
