/*
 * Declares one method that receives a BottomRuleDialog so its dependencies can be injected into
 * it.
 */
package com.melnorel.dxcore.dialog;

public interface BottomRuleDialog_GeneratedInjector {
  void injectBottomRuleDialog(BottomRuleDialog bottomRuleDialog);
}
