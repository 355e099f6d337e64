/*
 * Lists the IDs of mipmap image resources under the 0x7f0d prefix, numbered consecutively from
 * 0x7f0d0000 to 0x7f0d0018 in declaration order. Each ID goes to a drawable lookup such as
 * Resources.getDrawable or ImageView.setImageResource, which picks the variant matching the screen
 * density. As in the other resource classes, the fields are non-final statics and the private
 * constructor blocks instantiation.
 */
package com.pelmebex.core;

public final class R$mipmap {
  public static int back = 0x7f0d0000;
  public static int cha = 0x7f0d0001;
  public static int ic_launcher = 0x7f0d0002;
  public static int ic_launcher_round = 0x7f0d0003;
  public static int image_ic_add_image_normal = 0x7f0d0004;
  public static int image_ic_add_image_selected = 0x7f0d0005;
  public static int image_ic_adjust = 0x7f0d0006;
  public static int image_ic_cancel = 0x7f0d0007;
  public static int image_ic_cancel_pressed = 0x7f0d0008;
  public static int image_ic_clip = 0x7f0d0009;
  public static int image_ic_clip_checked = 0x7f0d000a;
  public static int image_ic_delete = 0x7f0d000b;
  public static int image_ic_doodle = 0x7f0d000c;
  public static int image_ic_doodle_checked = 0x7f0d000d;
  public static int image_ic_lottery_icon = 0x7f0d000e;
  public static int image_ic_mosaic = 0x7f0d000f;
  public static int image_ic_mosaic_checked = 0x7f0d0010;
  public static int image_ic_ok = 0x7f0d0011;
  public static int image_ic_ok_pressed = 0x7f0d0012;
  public static int image_ic_rotate = 0x7f0d0013;
  public static int image_ic_rotate_pressed = 0x7f0d0014;
  public static int image_ic_text = 0x7f0d0015;
  public static int image_ic_text_checked = 0x7f0d0016;
  public static int image_ic_undo = 0x7f0d0017;
  public static int image_ic_undo_disable = 0x7f0d0018;

  private R$mipmap() {
  }
}
