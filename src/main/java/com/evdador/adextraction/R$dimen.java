/*
 * Names dimension resources as int identifiers grouped by a dp_ or sp_ prefix; values rise in the
 * ASCII order of the full name, not in the order of the number inside it, so dp_10 precedes dp_2.
 * Every field is a static final int set from a literal, which makes it a compile-time constant
 * that the Java compiler copies into each class that reads it, so a changed value only reaches
 * code compiled again against it.
 */
package com.evdador.adextraction;

/**
 * Holds only static constants and no state; code hands one of these ints to a resource lookup for
 * the dimension it names, so the int is an identifier, never a size in pixels.
 */
public final class R$dimen {
  /**
   * Sits first in the file yet holds 2131099792, one above dp_0 on the next line, because "dp_0"
   * sorts before "dp_05"; file order and value order differ here.
   */
  public static final int dp_05 = 2131099792;

  /**
   * Holds the smallest dp value, 2131099791.
   */
  public static final int dp_0 = 2131099791;

  /**
   * Is 2131099793, but dp_2 is 2131099879 and dp_10 is 2131099794: the digits in a name are not an
   * offset, so dp_0 plus N does not in general give dp_N.
   */
  public static final int dp_1 = 2131099793;

  /**
   * Follows dp_1 at 2131099794 because "dp_10" is the next name in ASCII order, where the shorter
   * name "dp_1" comes first.
   */
  public static final int dp_10 = 2131099794;

  /**
   * Comes before dp_101 through dp_109 (2131099796 to 2131099804) and ahead of dp_11, since every
   * name starting "dp_10" sorts before "dp_11".
   */
  public static final int dp_100 = 2131099795;

  public static final int dp_101 = 2131099796;

  public static final int dp_102 = 2131099797;

  public static final int dp_103 = 2131099798;

  public static final int dp_104 = 2131099799;

  public static final int dp_105 = 2131099800;

  public static final int dp_106 = 2131099801;

  public static final int dp_107 = 2131099802;

  public static final int dp_108 = 2131099803;

  public static final int dp_109 = 2131099804;

  /**
   * At 2131099805 it lands right after dp_109, one past the end of the dp_10x run, and dp_110 to
   * dp_119 follow it.
   */
  public static final int dp_11 = 2131099805;

  public static final int dp_110 = 2131099806;

  public static final int dp_111 = 2131099807;

  public static final int dp_112 = 2131099808;

  public static final int dp_113 = 2131099809;

  public static final int dp_114 = 2131099810;

  public static final int dp_115 = 2131099811;

  public static final int dp_116 = 2131099812;

  public static final int dp_117 = 2131099813;

  public static final int dp_118 = 2131099814;

  public static final int dp_119 = 2131099815;

  /**
   * Same pattern: 2131099816, then dp_120 to dp_129 at 2131099817 to 2131099826, then dp_13 at
   * 2131099827.
   */
  public static final int dp_12 = 2131099816;

  public static final int dp_120 = 2131099817;

  public static final int dp_121 = 2131099818;

  public static final int dp_122 = 2131099819;

  public static final int dp_123 = 2131099820;

  public static final int dp_124 = 2131099821;

  public static final int dp_125 = 2131099822;

  public static final int dp_126 = 2131099823;

  public static final int dp_127 = 2131099824;

  public static final int dp_128 = 2131099825;

  public static final int dp_129 = 2131099826;

  public static final int dp_13 = 2131099827;

  public static final int dp_130 = 2131099828;

  public static final int dp_131 = 2131099829;

  public static final int dp_132 = 2131099830;

  public static final int dp_133 = 2131099831;

  public static final int dp_134 = 2131099832;

  public static final int dp_135 = 2131099833;

  public static final int dp_136 = 2131099834;

  public static final int dp_137 = 2131099835;

  public static final int dp_138 = 2131099836;

  public static final int dp_139 = 2131099837;

  public static final int dp_14 = 2131099838;

  public static final int dp_140 = 2131099839;

  public static final int dp_141 = 2131099840;

  public static final int dp_142 = 2131099841;

  public static final int dp_143 = 2131099842;

  public static final int dp_144 = 2131099843;

  public static final int dp_145 = 2131099844;

  public static final int dp_146 = 2131099845;

  public static final int dp_147 = 2131099846;

  public static final int dp_148 = 2131099847;

  public static final int dp_149 = 2131099848;

  public static final int dp_15 = 2131099849;

  public static final int dp_150 = 2131099850;

  public static final int dp_151 = 2131099851;

  public static final int dp_152 = 2131099852;

  public static final int dp_153 = 2131099853;

  public static final int dp_154 = 2131099854;

  public static final int dp_155 = 2131099855;

  public static final int dp_156 = 2131099856;

  public static final int dp_157 = 2131099857;

  public static final int dp_158 = 2131099858;

  public static final int dp_159 = 2131099859;

  public static final int dp_16 = 2131099860;

  public static final int dp_160 = 2131099861;

  public static final int dp_161 = 2131099862;

  public static final int dp_162 = 2131099863;

  public static final int dp_163 = 2131099864;

  public static final int dp_164 = 2131099865;

  public static final int dp_165 = 2131099866;

  public static final int dp_166 = 2131099867;

  public static final int dp_167 = 2131099868;

  public static final int dp_168 = 2131099869;

  public static final int dp_169 = 2131099870;

  /**
   * 2131099871; only dp_170 and dp_171 follow it before dp_18.
   */
  public static final int dp_17 = 2131099871;

  public static final int dp_170 = 2131099872;

  /**
   * Ends the dp_17x names at 2131099873; no dp_172 to dp_179 is declared in this class, so dp_18
   * takes the next value, 2131099874.
   */
  public static final int dp_171 = 2131099873;

  public static final int dp_18 = 2131099874;

  /**
   * Only dp_180 and dp_185 sit between dp_18 and dp_19 (2131099875 and 2131099876), so dp_19 is
   * 2131099877.
   */
  public static final int dp_180 = 2131099875;

  public static final int dp_185 = 2131099876;

  public static final int dp_19 = 2131099877;

  public static final int dp_190 = 2131099878;

  /**
   * At 2131099879 it follows dp_190; every dp_1 name, of one to three digits, sorts before "dp_2",
   * which is why dp_2 is 86 above dp_1.
   */
  public static final int dp_2 = 2131099879;

  /**
   * 2131099880; among the dp_2x names the three-digit ones are sparse, and dp_200, dp_210, dp_235
   * and dp_240 each sit right after their two-digit prefix.
   */
  public static final int dp_20 = 2131099880;

  public static final int dp_200 = 2131099881;

  public static final int dp_21 = 2131099882;

  public static final int dp_210 = 2131099883;

  public static final int dp_22 = 2131099884;

  public static final int dp_23 = 2131099885;

  public static final int dp_235 = 2131099886;

  public static final int dp_24 = 2131099887;

  public static final int dp_240 = 2131099888;

  public static final int dp_25 = 2131099889;

  public static final int dp_26 = 2131099890;

  public static final int dp_27 = 2131099891;

  /**
   * 2131099892; its successor by value is dp_280 at 2131099893, declared further down, then dp_29
   * at 2131099894.
   */
  public static final int dp_28 = 2131099892;

  /**
   * Is two above dp_28, not one, because dp_280 holds the value between them.
   */
  public static final int dp_29 = 2131099894;

  public static final int dp_3 = 2131099895;

  public static final int dp_30 = 2131099896;

  /**
   * 2131099897, placed between dp_30 and dp_31 by the same prefix rule.
   */
  public static final int dp_300 = 2131099897;

  public static final int dp_31 = 2131099898;

  public static final int dp_32 = 2131099899;

  public static final int dp_33 = 2131099900;

  public static final int dp_34 = 2131099901;

  public static final int dp_35 = 2131099902;

  public static final int dp_36 = 2131099903;

  public static final int dp_37 = 2131099904;

  public static final int dp_38 = 2131099905;

  /**
   * Out of place in file order, between dp_38 and dp_39, but its value 2131099893 belongs between
   * dp_28 and dp_29; moving the line changes nothing, since each field keeps its own literal.
   */
  public static final int dp_280 = 2131099893;

  /**
   * 2131099906 is one above dp_38, so the dp_280 line between them does not affect the sequence.
   */
  public static final int dp_39 = 2131099906;

  /**
   * Follows dp_39 at 2131099907: "dp_39" sorts before "dp_4" because '3' is below '4'.
   */
  public static final int dp_4 = 2131099907;

  public static final int dp_40 = 2131099908;

  /**
   * Sits between dp_40 (2131099908) and dp_41 (2131099910) at 2131099909.
   */
  public static final int dp_400 = 2131099909;

  public static final int dp_41 = 2131099910;

  public static final int dp_42 = 2131099911;

  public static final int dp_43 = 2131099912;

  public static final int dp_44 = 2131099913;

  public static final int dp_45 = 2131099914;

  public static final int dp_46 = 2131099915;

  public static final int dp_47 = 2131099916;

  public static final int dp_48 = 2131099917;

  public static final int dp_49 = 2131099918;

  /**
   * 2131099919; from dp_5 to dp_99 the values step by one with no breaks in this class.
   */
  public static final int dp_5 = 2131099919;

  public static final int dp_50 = 2131099920;

  public static final int dp_51 = 2131099921;

  public static final int dp_52 = 2131099922;

  public static final int dp_53 = 2131099923;

  public static final int dp_54 = 2131099924;

  public static final int dp_55 = 2131099925;

  public static final int dp_56 = 2131099926;

  public static final int dp_57 = 2131099927;

  public static final int dp_58 = 2131099928;

  public static final int dp_59 = 2131099929;

  public static final int dp_6 = 2131099930;

  public static final int dp_60 = 2131099931;

  public static final int dp_61 = 2131099932;

  public static final int dp_62 = 2131099933;

  public static final int dp_63 = 2131099934;

  public static final int dp_64 = 2131099935;

  public static final int dp_65 = 2131099936;

  public static final int dp_66 = 2131099937;

  public static final int dp_67 = 2131099938;

  public static final int dp_68 = 2131099939;

  public static final int dp_69 = 2131099940;

  public static final int dp_7 = 2131099941;

  public static final int dp_70 = 2131099942;

  public static final int dp_71 = 2131099943;

  public static final int dp_72 = 2131099944;

  public static final int dp_73 = 2131099945;

  public static final int dp_74 = 2131099946;

  public static final int dp_75 = 2131099947;

  public static final int dp_76 = 2131099948;

  public static final int dp_77 = 2131099949;

  public static final int dp_78 = 2131099950;

  public static final int dp_79 = 2131099951;

  public static final int dp_8 = 2131099952;

  public static final int dp_80 = 2131099953;

  public static final int dp_81 = 2131099954;

  public static final int dp_82 = 2131099955;

  public static final int dp_83 = 2131099956;

  public static final int dp_84 = 2131099957;

  public static final int dp_85 = 2131099958;

  public static final int dp_86 = 2131099959;

  public static final int dp_87 = 2131099960;

  public static final int dp_88 = 2131099961;

  public static final int dp_89 = 2131099962;

  /**
   * At 2131099963 it precedes dp_90 to dp_99, the last ten dp names.
   */
  public static final int dp_9 = 2131099963;

  public static final int dp_90 = 2131099964;

  public static final int dp_91 = 2131099965;

  public static final int dp_92 = 2131099966;

  public static final int dp_93 = 2131099967;

  public static final int dp_94 = 2131099968;

  public static final int dp_95 = 2131099969;

  public static final int dp_96 = 2131099970;

  public static final int dp_97 = 2131099971;

  public static final int dp_98 = 2131099972;

  /**
   * Holds the largest dp value, 2131099973; the sp names start 417 higher.
   */
  public static final int dp_99 = 2131099973;

  /**
   * Starts the sp group at 2131100390; unlike the dp group there is no sp_05, so sp_1 is exactly
   * one above.
   */
  public static final int sp_0 = 2131100390;

  public static final int sp_1 = 2131100391;

  /**
   * 2131100392, one above sp_1 and 82 below sp_2 (2131100474); the same ASCII ordering as the dp
   * names applies.
   */
  public static final int sp_10 = 2131100392;

  /**
   * Like dp_100, it and sp_101 to sp_109 (2131100393 to 2131100402) sit between sp_10 and sp_11
   * (2131100403).
   */
  public static final int sp_100 = 2131100393;

  public static final int sp_101 = 2131100394;

  public static final int sp_102 = 2131100395;

  public static final int sp_103 = 2131100396;

  public static final int sp_104 = 2131100397;

  public static final int sp_105 = 2131100398;

  public static final int sp_106 = 2131100399;

  public static final int sp_107 = 2131100400;

  public static final int sp_108 = 2131100401;

  public static final int sp_109 = 2131100402;

  public static final int sp_11 = 2131100403;

  public static final int sp_110 = 2131100404;

  public static final int sp_111 = 2131100405;

  public static final int sp_112 = 2131100406;

  public static final int sp_113 = 2131100407;

  public static final int sp_114 = 2131100408;

  public static final int sp_115 = 2131100409;

  public static final int sp_116 = 2131100410;

  public static final int sp_117 = 2131100411;

  public static final int sp_118 = 2131100412;

  public static final int sp_119 = 2131100413;

  public static final int sp_12 = 2131100414;

  public static final int sp_120 = 2131100415;

  public static final int sp_121 = 2131100416;

  public static final int sp_122 = 2131100417;

  public static final int sp_123 = 2131100418;

  public static final int sp_124 = 2131100419;

  public static final int sp_125 = 2131100420;

  public static final int sp_126 = 2131100421;

  public static final int sp_127 = 2131100422;

  public static final int sp_128 = 2131100423;

  public static final int sp_129 = 2131100424;

  public static final int sp_13 = 2131100425;

  public static final int sp_130 = 2131100426;

  public static final int sp_131 = 2131100427;

  public static final int sp_132 = 2131100428;

  public static final int sp_133 = 2131100429;

  public static final int sp_134 = 2131100430;

  public static final int sp_135 = 2131100431;

  public static final int sp_136 = 2131100432;

  public static final int sp_137 = 2131100433;

  public static final int sp_138 = 2131100434;

  public static final int sp_139 = 2131100435;

  public static final int sp_14 = 2131100436;

  public static final int sp_140 = 2131100437;

  public static final int sp_141 = 2131100438;

  public static final int sp_142 = 2131100439;

  public static final int sp_143 = 2131100440;

  public static final int sp_144 = 2131100441;

  public static final int sp_145 = 2131100442;

  public static final int sp_146 = 2131100443;

  public static final int sp_147 = 2131100444;

  public static final int sp_148 = 2131100445;

  public static final int sp_149 = 2131100446;

  public static final int sp_15 = 2131100447;

  public static final int sp_150 = 2131100448;

  public static final int sp_151 = 2131100449;

  public static final int sp_152 = 2131100450;

  public static final int sp_153 = 2131100451;

  public static final int sp_154 = 2131100452;

  public static final int sp_155 = 2131100453;

  public static final int sp_156 = 2131100454;

  public static final int sp_157 = 2131100455;

  public static final int sp_158 = 2131100456;

  public static final int sp_159 = 2131100457;

  public static final int sp_16 = 2131100458;

  public static final int sp_160 = 2131100459;

  public static final int sp_161 = 2131100460;

  public static final int sp_162 = 2131100461;

  public static final int sp_163 = 2131100462;

  public static final int sp_164 = 2131100463;

  public static final int sp_165 = 2131100464;

  public static final int sp_166 = 2131100465;

  public static final int sp_167 = 2131100466;

  public static final int sp_168 = 2131100467;

  public static final int sp_169 = 2131100468;

  public static final int sp_17 = 2131100469;

  public static final int sp_170 = 2131100470;

  /**
   * Ends the sp_1 names at 2131100471; unlike dp, no sp_180 or sp_185 exists, so sp_18 and sp_19
   * are 2131100472 and 2131100473.
   */
  public static final int sp_171 = 2131100471;

  public static final int sp_18 = 2131100472;

  public static final int sp_19 = 2131100473;

  /**
   * 2131100474; the sp group has no three-digit names above 171, so after sp_2 and sp_20 to sp_29
   * comes sp_3 directly.
   */
  public static final int sp_2 = 2131100474;

  public static final int sp_20 = 2131100475;

  public static final int sp_21 = 2131100476;

  public static final int sp_22 = 2131100477;

  public static final int sp_23 = 2131100478;

  public static final int sp_24 = 2131100479;

  public static final int sp_25 = 2131100480;

  public static final int sp_26 = 2131100481;

  public static final int sp_27 = 2131100482;

  public static final int sp_28 = 2131100483;

  public static final int sp_29 = 2131100484;

  /**
   * 2131100485, right after sp_29; from here each single digit n is followed by sp_n0 to sp_n9, so
   * sp_4 is 11 above sp_3.
   */
  public static final int sp_3 = 2131100485;

  public static final int sp_30 = 2131100486;

  public static final int sp_31 = 2131100487;

  public static final int sp_32 = 2131100488;

  public static final int sp_33 = 2131100489;

  public static final int sp_34 = 2131100490;

  public static final int sp_35 = 2131100491;

  public static final int sp_36 = 2131100492;

  public static final int sp_37 = 2131100493;

  public static final int sp_38 = 2131100494;

  public static final int sp_39 = 2131100495;

  public static final int sp_4 = 2131100496;

  public static final int sp_40 = 2131100497;

  public static final int sp_41 = 2131100498;

  public static final int sp_42 = 2131100499;

  public static final int sp_43 = 2131100500;

  public static final int sp_44 = 2131100501;

  public static final int sp_45 = 2131100502;

  public static final int sp_46 = 2131100503;

  public static final int sp_47 = 2131100504;

  public static final int sp_48 = 2131100505;

  public static final int sp_49 = 2131100506;

  public static final int sp_5 = 2131100507;

  public static final int sp_50 = 2131100508;

  public static final int sp_51 = 2131100509;

  public static final int sp_52 = 2131100510;

  public static final int sp_53 = 2131100511;

  public static final int sp_54 = 2131100512;

  public static final int sp_55 = 2131100513;

  public static final int sp_56 = 2131100514;

  public static final int sp_57 = 2131100515;

  public static final int sp_58 = 2131100516;

  public static final int sp_59 = 2131100517;

  public static final int sp_6 = 2131100518;

  public static final int sp_60 = 2131100519;

  public static final int sp_61 = 2131100520;

  public static final int sp_62 = 2131100521;

  public static final int sp_63 = 2131100522;

  public static final int sp_64 = 2131100523;

  public static final int sp_65 = 2131100524;

  public static final int sp_66 = 2131100525;

  public static final int sp_67 = 2131100526;

  public static final int sp_68 = 2131100527;

  public static final int sp_69 = 2131100528;

  public static final int sp_7 = 2131100529;

  public static final int sp_70 = 2131100530;

  public static final int sp_71 = 2131100531;

  public static final int sp_72 = 2131100532;

  public static final int sp_73 = 2131100533;

  public static final int sp_74 = 2131100534;

  public static final int sp_75 = 2131100535;

  public static final int sp_76 = 2131100536;

  public static final int sp_77 = 2131100537;

  public static final int sp_78 = 2131100538;

  public static final int sp_79 = 2131100539;

  public static final int sp_8 = 2131100540;

  public static final int sp_80 = 2131100541;

  public static final int sp_81 = 2131100542;

  public static final int sp_82 = 2131100543;

  public static final int sp_83 = 2131100544;

  public static final int sp_84 = 2131100545;

  public static final int sp_85 = 2131100546;

  public static final int sp_86 = 2131100547;

  public static final int sp_87 = 2131100548;

  public static final int sp_88 = 2131100549;

  public static final int sp_89 = 2131100550;

  /**
   * 2131100551, then sp_90 to sp_99 at 2131100552 to 2131100561.
   */
  public static final int sp_9 = 2131100551;

  public static final int sp_90 = 2131100552;

  public static final int sp_91 = 2131100553;

  public static final int sp_92 = 2131100554;

  public static final int sp_93 = 2131100555;

  public static final int sp_94 = 2131100556;

  public static final int sp_95 = 2131100557;

  public static final int sp_96 = 2131100558;

  public static final int sp_97 = 2131100559;

  public static final int sp_98 = 2131100560;

  /**
   * Highest value in the class, 2131100561; from sp_0 to here the 172 sp values run without a gap.
   */
  public static final int sp_99 = 2131100561;

  /**
   * Private, so only the class itself could create an instance; the fields are static and need
   * none.
   */
  private R$dimen() {}
}
