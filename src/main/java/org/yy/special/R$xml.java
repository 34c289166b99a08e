/*
 * Four int constants, consecutive from 2131755008, one per xml name, with no logic.
 */
package org.yy.special;

public final class R$xml {
  public static final int csj_file_paths=2131755008;
  public static final int file_paths=2131755009;
  public static final int gdt_file_path=2131755010;
  public static final int network_security_config=2131755011;

  public R$xml() {
  }
}
