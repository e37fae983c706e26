/*
 * Holds the integer style id verifyDialog; the private constructor stops instances.
 */
package main.smart.verify;

public final class R$style {
  public static final int verifyDialog = 2131887203;

  private R$style() {
  }
}
