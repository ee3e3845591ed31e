/*
 * Supplies GlobalAction objects through Dagger's Factory interface: create() always returns the
 * same shared factory, while get() and newInstance() build a new GlobalAction on every call.
 */
package com.melnorel.dxcore.action;

import dagger.internal.Factory;

public final class GlobalAction_Factory implements Factory<GlobalAction> {
  @Override
  public GlobalAction get() {
    return newInstance();
  }

  public static GlobalAction_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static GlobalAction newInstance() {
    return new GlobalAction();
  }

  /**
   * The shared factory is built when this holder class is first touched, which is the first
   * create() call.
   */
  private static final class InstanceHolder {
    private static final GlobalAction_Factory INSTANCE = new GlobalAction_Factory();
  }
}
