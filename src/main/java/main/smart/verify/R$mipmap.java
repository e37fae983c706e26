/*
 * Integer mipmap ids for the verify package: a default background, drag button states, refresh and
 * delete icons, and a flash image. The private constructor stops instances.
 */
package main.smart.verify;

public final class R$mipmap {
  public static final int bg_default = 2131623937;

  public static final int drag_btn = 2131624056;

  public static final int drag_btn_success = 2131624057;

  public static final int icon_refresh = 2131624113;

  public static final int verify_drag_btn_error = 2131624194;

  public static final int verify_drag_btn_n = 2131624195;

  public static final int verify_drag_flash = 2131624196;

  public static final int verify_et_delete = 2131624197;

  private R$mipmap() {
  }
}
