/*
 * Declares the one method a Hilt component uses to inject a UserReportFragment.
 */
package com.lanlalor.nft.report;

public interface UserReportFragment_GeneratedInjector {
  void injectUserReportFragment(UserReportFragment userReportFragment);
}
