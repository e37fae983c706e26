/*
 * Integer ids for the dialog_block_puzzle and drag_view layouts.
 */
package main.smart.verify;

public final class R$layout {
  public static final int dialog_block_puzzle = 2131493068;

  public static final int drag_view = 2131493070;

  private R$layout() {
  }
}
