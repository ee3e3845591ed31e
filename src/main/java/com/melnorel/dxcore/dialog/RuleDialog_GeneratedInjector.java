/*
 * Declares one method that receives a RuleDialog so its dependencies can be injected into it.
 */
package com.melnorel.dxcore.dialog;

public interface RuleDialog_GeneratedInjector {
  void injectRuleDialog(RuleDialog ruleDialog);
}
