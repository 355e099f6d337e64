/*
 * Maps each dimension resource name to the integer ID the Android resource system gave it, so code
 * can refer to a size by name and look up its real value at run time. Every field shares the
 * 0x7f07 prefix. In Android's 0xPPTTEEEE layout that prefix carries the app package byte and the
 * dimension type byte, so only the low 16 bits differ between entries. The class holds IDs only,
 * never pixel or sp values. To get the scaled size, callers pass a field to a Resources getter
 * such as getDimension or getDimensionPixelSize.
 */
package com.pelmebex.core;

/**
 * Being final, the class cannot be subclassed and serves only as a namespace for static ID fields.
 */
public final class R$dimen {
  /**
   * These fields are static but not final, so they are not compile-time constants. javac does not
   * inline them into callers, each use reads the field at run time, and they cannot be used as
   * case labels in a switch. Here 0x7f07004f splits into package byte 0x7f, type byte 0x07 and
   * entry index 0x004f.
   */
  public static int activity_horizontal_margin = 0x7f07004f;
  public static int activity_vertical_margin = 0x7f070050;
  public static int at_dimens_121_dp = 0x7f070052;
  public static int at_dimens_128_dp = 0x7f070053;
  public static int at_dimens_145_dp = 0x7f070054;
  public static int at_dimens_155_dp = 0x7f070055;
  public static int at_dimens_165_dp = 0x7f070056;
  public static int at_dimens_173_dp = 0x7f070057;
  public static int at_dimens_37_sp = 0x7f070058;
  public static int at_dimens_cut_17_dp = 0x7f070059;
  public static int at_tour_order_common_height = 0x7f07005a;
  public static int banner_home_height = 0x7f07005b;
  public static int bottom_filter_no_top_bar_height = 0x7f07005c;
  public static int bottom_filter_view_height = 0x7f07005d;
  /**
   * IDs are not contiguous: bottom_filter_view_height ends at 0x7f07005d and this entry starts at
   * 0x7f070097. An ID must therefore never be computed by adding an offset to a neighbouring
   * field.
   */
  public static int dimens_0_5_dp = 0x7f070097;
  public static int dimens_0_dp = 0x7f070098;
  public static int dimens_100_dp = 0x7f070099;
  public static int dimens_102_dp = 0x7f07009a;
  public static int dimens_104_dp = 0x7f07009b;
  public static int dimens_105_dp = 0x7f07009c;
  public static int dimens_106_dp = 0x7f07009d;
  public static int dimens_107_dp = 0x7f07009e;
  public static int dimens_10_dp = 0x7f07009f;
  /**
   * dimens_10_dp (0x7f07009f) and dimens_10_sp (0x7f0700a0) are two separate IDs. Unit conversion
   * happens during the resource lookup, so getDimension returns pixels for either one, with sp
   * entries also following the font scale.
   */
  public static int dimens_10_sp = 0x7f0700a0;
  public static int dimens_110_dp = 0x7f0700a1;
  public static int dimens_111_dp = 0x7f0700a2;
  public static int dimens_115_dp = 0x7f0700a3;
  public static int dimens_11_dp = 0x7f0700a4;
  public static int dimens_11_sp = 0x7f0700a5;
  public static int dimens_120_dp = 0x7f0700a7;
  public static int dimens_125_dp = 0x7f0700a8;
  public static int dimens_126_dp = 0x7f0700a9;
  /**
   * Declaration order and ID order differ. dimens_12_5_dp comes after dimens_126_dp, yet its
   * 0x7f0700a6 sits below dimens_120_dp at 0x7f0700a7. The same holds for dimens_2_5_dp
   * (0x7f0700ce, after dimens_29_dp at 0x7f0700e7) and dimens_7_5_dp (0x7f07011c, after
   * dimens_78_dp at 0x7f070123). Scanning fields in source order therefore does not give ascending
   * IDs.
   */
  public static int dimens_12_5_dp = 0x7f0700a6;
  public static int dimens_12_dp = 0x7f0700aa;
  public static int dimens_12_sp = 0x7f0700ab;
  public static int dimens_130_dp = 0x7f0700ad;
  public static int dimens_132_dp = 0x7f0700ae;
  public static int dimens_136_dp = 0x7f0700af;
  /**
   * The digits in a name are part of the identifier only, and no code reads them. The size
   * returned for 0x7f0700ac is whatever the resource tables define for it, scaled for the device
   * by the Resources getter.
   */
  public static int dimens_13_79_sp = 0x7f0700ac;
  public static int dimens_13_dp = 0x7f0700b0;
  public static int dimens_13_sp = 0x7f0700b1;
  public static int dimens_140_dp = 0x7f0700b3;
  public static int dimens_143_dp = 0x7f0700b4;
  public static int dimens_146_dp = 0x7f0700b5;
  public static int dimens_14_5_dp = 0x7f0700b2;
  public static int dimens_14_dp = 0x7f0700b6;
  public static int dimens_14_sp = 0x7f0700b7;
  public static int dimens_150_dp = 0x7f0700b8;
  public static int dimens_15_dp = 0x7f0700b9;
  public static int dimens_15_sp = 0x7f0700ba;
  public static int dimens_160_dp = 0x7f0700bb;
  public static int dimens_164_dp = 0x7f0700bc;
  public static int dimens_165_dp = 0x7f0700bd;
  public static int dimens_167_dp = 0x7f0700be;
  public static int dimens_16_dp = 0x7f0700bf;
  public static int dimens_16_sp = 0x7f0700c0;
  public static int dimens_170_dp = 0x7f0700c2;
  public static int dimens_175_dp = 0x7f0700c3;
  public static int dimens_17_5_dp = 0x7f0700c1;
  public static int dimens_17_dp = 0x7f0700c4;
  public static int dimens_17_sp = 0x7f0700c5;
  public static int dimens_180_dp = 0x7f0700c6;
  public static int dimens_184_dp = 0x7f0700c7;
  public static int dimens_18_dp = 0x7f0700c8;
  public static int dimens_18_sp = 0x7f0700c9;
  public static int dimens_190_dp = 0x7f0700ca;
  public static int dimens_19_dp = 0x7f0700cb;
  public static int dimens_19_sp = 0x7f0700cc;
  public static int dimens_1_dp = 0x7f0700cd;
  public static int dimens_200_dp = 0x7f0700cf;
  public static int dimens_209_dp = 0x7f0700d0;
  public static int dimens_20_dp = 0x7f0700d1;
  public static int dimens_20_sp = 0x7f0700d2;
  public static int dimens_214_dp = 0x7f0700d3;
  public static int dimens_21_dp = 0x7f0700d4;
  public static int dimens_21_sp = 0x7f0700d5;
  public static int dimens_220_dp = 0x7f0700d6;
  public static int dimens_224_dp = 0x7f0700d7;
  public static int dimens_22_dp = 0x7f0700d8;
  public static int dimens_22_sp = 0x7f0700d9;
  public static int dimens_23_dp = 0x7f0700da;
  public static int dimens_23_sp = 0x7f0700db;
  public static int dimens_240_dp = 0x7f0700dc;
  public static int dimens_244_dp = 0x7f0700dd;
  public static int dimens_24_dp = 0x7f0700de;
  public static int dimens_250_dp = 0x7f0700df;
  public static int dimens_25_dp = 0x7f0700e0;
  public static int dimens_260_dp = 0x7f0700e1;
  public static int dimens_26_dp = 0x7f0700e2;
  public static int dimens_270_dp = 0x7f0700e3;
  public static int dimens_27_dp = 0x7f0700e4;
  public static int dimens_280_dp = 0x7f0700e5;
  public static int dimens_28_dp = 0x7f0700e6;
  public static int dimens_29_dp = 0x7f0700e7;
  public static int dimens_2_5_dp = 0x7f0700ce;
  public static int dimens_2_dp = 0x7f0700e8;
  public static int dimens_300_dp = 0x7f0700e9;
  public static int dimens_30_dp = 0x7f0700ea;
  public static int dimens_310_dp = 0x7f0700eb;
  public static int dimens_31_dp = 0x7f0700ec;
  public static int dimens_320_dp = 0x7f0700ed;
  public static int dimens_32_dp = 0x7f0700ee;
  public static int dimens_330_dp = 0x7f0700ef;
  public static int dimens_335_dp = 0x7f0700f0;
  public static int dimens_33_dp = 0x7f0700f1;
  public static int dimens_346_dp = 0x7f0700f2;
  public static int dimens_34_dp = 0x7f0700f3;
  public static int dimens_35_dp = 0x7f0700f4;
  public static int dimens_360_dp = 0x7f0700f5;
  public static int dimens_36_dp = 0x7f0700f6;
  public static int dimens_37_dp = 0x7f0700f7;
  public static int dimens_38_dp = 0x7f0700f8;
  public static int dimens_390_dp = 0x7f0700f9;
  public static int dimens_39_dp = 0x7f0700fa;
  public static int dimens_3_dp = 0x7f0700fb;
  public static int dimens_400_dp = 0x7f0700fc;
  public static int dimens_40_dp = 0x7f0700fd;
  public static int dimens_41_dp = 0x7f0700fe;
  public static int dimens_42_dp = 0x7f0700ff;
  public static int dimens_43_dp = 0x7f070100;
  public static int dimens_44_dp = 0x7f070101;
  public static int dimens_450_dp = 0x7f070102;
  public static int dimens_45_dp = 0x7f070103;
  public static int dimens_46_dp = 0x7f070104;
  public static int dimens_47_5_dp = 0x7f070105;
  public static int dimens_47_dp = 0x7f070106;
  public static int dimens_48_dp = 0x7f070107;
  public static int dimens_48_sp = 0x7f070108;
  public static int dimens_49_dp = 0x7f070109;
  public static int dimens_4_dp = 0x7f07010a;
  public static int dimens_50_dp = 0x7f07010b;
  public static int dimens_50_sp = 0x7f07010c;
  public static int dimens_51_dp = 0x7f07010d;
  public static int dimens_52_dp = 0x7f07010e;
  public static int dimens_54_dp = 0x7f07010f;
  public static int dimens_55_dp = 0x7f070110;
  public static int dimens_56_dp = 0x7f070111;
  public static int dimens_58_dp = 0x7f070112;
  public static int dimens_59_dp = 0x7f070113;
  public static int dimens_5_dp = 0x7f070114;
  public static int dimens_60_dp = 0x7f070115;
  public static int dimens_62_dp = 0x7f070116;
  public static int dimens_63_dp = 0x7f070117;
  public static int dimens_64_dp = 0x7f070118;
  public static int dimens_66_dp = 0x7f070119;
  public static int dimens_67_dp = 0x7f07011a;
  public static int dimens_6_dp = 0x7f07011b;
  public static int dimens_70_dp = 0x7f07011d;
  public static int dimens_72_dp = 0x7f07011e;
  public static int dimens_73_dp = 0x7f07011f;
  public static int dimens_74_dp = 0x7f070120;
  public static int dimens_75_dp = 0x7f070121;
  public static int dimens_76_dp = 0x7f070122;
  public static int dimens_78_dp = 0x7f070123;
  public static int dimens_7_5_dp = 0x7f07011c;
  public static int dimens_7_dp = 0x7f070124;
  public static int dimens_80_dp = 0x7f070126;
  public static int dimens_81_dp = 0x7f070127;
  public static int dimens_82_dp = 0x7f070128;
  public static int dimens_83_dp = 0x7f070129;
  public static int dimens_84_dp = 0x7f07012a;
  public static int dimens_85_dp = 0x7f07012b;
  public static int dimens_86_dp = 0x7f07012c;
  public static int dimens_87_dp = 0x7f07012d;
  public static int dimens_88_dp = 0x7f07012e;
  public static int dimens_89_dp = 0x7f07012f;
  public static int dimens_8_5_dp = 0x7f070125;
  public static int dimens_8_dp = 0x7f070130;
  public static int dimens_8_sp = 0x7f070131;
  public static int dimens_90_dp = 0x7f070132;
  public static int dimens_93_dp = 0x7f070133;
  public static int dimens_94_dp = 0x7f070134;
  public static int dimens_95_dp = 0x7f070135;
  public static int dimens_96_dp = 0x7f070136;
  public static int dimens_9_dp = 0x7f070137;
  public static int dimens_9_sp = 0x7f070138;
  public static int dimens_defeat_7_dp = 0x7f070139;
  public static int header_view_large = 0x7f07013f;
  public static int header_view_middle = 0x7f070140;
  public static int header_view_small = 0x7f070141;
  public static int home_icon_big_size = 0x7f070149;
  public static int home_icon_small_size = 0x7f07014a;
  public static int home_title_size = 0x7f07014b;
  public static int image_color = 0x7f07014c;
  public static int image_color_margin = 0x7f07014d;
  public static int image_dimens_15 = 0x7f07014e;
  public static int image_mode_space = 0x7f07014f;
  public static int item_predict_num_size = 0x7f070150;
  public static int myzone_icon_size = 0x7f0701ea;
  /**
   * number_text_size also appears in R$integer, as 0x7f0a0014. The two share a name but are
   * different IDs of different resource types. This one (0x7f0701fa) goes to a dimension getter
   * and the other to getInteger.
   */
  public static int number_text_size = 0x7f0701fa;
  public static int padding_10 = 0x7f0701fb;
  public static int pickerview_textsize = 0x7f0701fc;
  public static int pickerview_topbar_btn_textsize = 0x7f0701fd;
  public static int pickerview_topbar_height = 0x7f0701fe;
  public static int pickerview_topbar_paddingleft = 0x7f0701ff;
  public static int pickerview_topbar_paddingright = 0x7f070200;
  public static int pickerview_topbar_title_textsize = 0x7f070201;
  public static int recycle_margin = 0x7f070202;
  public static int sectioned_top = 0x7f070203;
  public static int tab_icon_size = 0x7f070208;
  public static int tab_text_size = 0x7f070209;
  public static int withdraw_detaile_margin = 0x7f070213;

  /**
   * This is the only constructor and it is private, so no code outside the class can create an
   * instance. No code here calls it either, so the fields are always reached statically as
   * R$dimen.name.
   */
  private R$dimen() {
  }
}
