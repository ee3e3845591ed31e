/*
 * Declares an empty public class with no members, fields or behavior of its own.
 */
package com.melnorel.dxcore.action

public class FollowExternalSyntheticBackport0 {
}
