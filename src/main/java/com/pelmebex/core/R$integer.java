/*
 * Holds a single integer resource ID, 0x7f0a0014, read with Resources.getInteger.
 */
package com.pelmebex.core;

public final class R$integer {
  public static int number_text_size = 0x7f0a0014;

  private R$integer() {
  }
}
