/*
 * Holds no members or state, and being final it cannot be subclassed or extended with behaviour.
 */
package com.lanlalor.nft;

public final class AppApplication_ComponentTreeDeps {
}
