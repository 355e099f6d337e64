/*
 * Holds one raw resource ID, opened as a stream with Resources.openRawResource.
 */
package com.pelmebex.core;

public final class R$raw {
  public static int prediction = 0x7f0f0000;

  private R$raw() {
  }
}
