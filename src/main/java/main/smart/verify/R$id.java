/*
 * Integer view ids for the verify package's layouts: the drag view, its block and cover images,
 * seek bar, tips texts and flash view, plus a progress container and delete and refresh controls.
 * The private constructor stops instances.
 */
package main.smart.verify;

public final class R$id {
  public static final int dragView = 2131296590;

  public static final int drag_fl_content = 2131296591;

  public static final int drag_iv_block = 2131296592;

  public static final int drag_iv_cover = 2131296593;

  public static final int drag_sb = 2131296594;

  public static final int drag_tv_tips = 2131296595;

  public static final int drag_tv_tips2 = 2131296596;

  public static final int drag_v_flash = 2131296597;

  public static final int rl_pb = 2131297198;

  public static final int tv_delete = 2131297529;

  public static final int tv_refresh = 2131297621;

  private R$id() {
  }
}
