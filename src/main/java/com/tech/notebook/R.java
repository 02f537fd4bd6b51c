package com.tech.notebook;

public final class R {
  private R() {}

  public static final class anim {
    public static final int cycle_7 = 2130903068;

    public static final int shake = 2130903079;

    private anim() {}
  }

  public static final class attr {
    public static final int borderAlpha = 2130772344;

    public static final int borderColor = 2130772345;

    public static final int bringToFrontCurrentSticker = 2130772367;

    public static final int clip_background = 2130772444;

    public static final int dbvDrawEnabled = 2130772569;

    public static final int dbvDrawTextBold = 2130772570;

    public static final int dbvDrawTextSize = 2130772571;

    public static final int dbvDrawTextUnderline = 2130772572;

    public static final int dbvFit = 2130772573;

    public static final int dbvMaxZoom = 2130772574;

    public static final int dbvMinZoom = 2130772575;

    public static final int dbvPaintColor = 2130772576;

    public static final int dbvShowTouchPoint = 2130772577;

    public static final int dbvTouchPointColor = 2130772578;

    public static final int dbvTouchPointRatio = 2130772579;

    public static final int dbvTouchTolerance = 2130772580;

    public static final int dbvZoomEnabled = 2130772581;

    public static final int round_as_circle = 2130773146;

    public static final int round_corner = 2130773147;

    public static final int round_corner_bottom_left = 2130773148;

    public static final int round_corner_bottom_right = 2130773149;

    public static final int round_corner_top_left = 2130773150;

    public static final int round_corner_top_right = 2130773151;

    public static final int showBorder = 2130773179;

    public static final int showIcons = 2130773182;

    public static final int stroke_color = 2130773228;

    public static final int stroke_width = 2130773229;

    private attr() {}
  }

  public static final class color {
    public static final int alpha_10_black = 2131034146;

    public static final int black = 2131034153;

    public static final int black_10 = 2131034154;

    public static final int black_25 = 2131034155;

    public static final int black_30 = 2131034156;

    public static final int black_333333 = 2131034157;

    public static final int black_50 = 2131034158;

    public static final int black_alpha_fifty = 2131034159;

    public static final int c_2F2F4D = 2131034167;

    public static final int c_353535 = 2131034168;

    public static final int c_4b4c4d = 2131034169;

    public static final int c_5b2713 = 2131034170;

    public static final int c_7fd17e = 2131034171;

    public static final int c_858585 = 2131034172;

    public static final int c_adadad = 2131034173;

    public static final int c_af806e = 2131034174;

    public static final int c_b4b4b4 = 2131034175;

    public static final int c_bfbfbf = 2131034176;

    public static final int c_ceac9d = 2131034177;

    public static final int c_dedede = 2131034178;

    public static final int c_ededed = 2131034179;

    public static final int c_f4f4f4 = 2131034180;

    public static final int c_f5f5f5 = 2131034181;

    public static final int c_f6dacd = 2131034182;

    public static final int c_f6f6f6 = 2131034183;

    public static final int c_f6f7f8 = 2131034184;

    public static final int c_fae0dc = 2131034185;

    public static final int c_fcefe4 = 2131034186;

    public static final int c_fda092 = 2131034187;

    public static final int c_fdf3f3 = 2131034188;

    public static final int c_fdf4f4 = 2131034189;

    public static final int c_ff897b = 2131034190;

    public static final int c_ff9081 = 2131034191;

    public static final int c_ff9686 = 2131034192;

    public static final int c_ffa6a6 = 2131034193;

    public static final int c_ffa6ab = 2131034194;

    public static final int c_ffb3a9 = 2131034195;

    public static final int c_ffb4ab = 2131034196;

    public static final int c_ffc9bf_50 = 2131034197;

    public static final int c_ffcccc = 2131034198;

    public static final int c_ffdad3 = 2131034199;

    public static final int c_ffe3d7 = 2131034200;

    public static final int c_ffe4e0 = 2131034201;

    public static final int c_ffe8e3 = 2131034202;

    public static final int c_ffeeeb = 2131034203;

    public static final int c_fff5f3 = 2131034204;

    public static final int c_fff5f6 = 2131034205;

    public static final int c_fff8f7 = 2131034206;

    public static final int c_fffaf9 = 2131034207;

    public static final int main_tab_tv_select = 2131034587;

    public static final int mx_picker_color_background = 2131034743;

    public static final int mx_picker_color_important = 2131034744;

    public static final int mx_picker_color_select = 2131034746;

    public static final int purple_200 = 2131034757;

    public static final int purple_500 = 2131034758;

    public static final int purple_700 = 2131034759;

    public static final int teal_200 = 2131034773;

    public static final int teal_700 = 2131034774;

    public static final int white = 2131034817;

    public static final int white_60 = 2131034818;

    private color() {}
  }

  public static final class dimen {
    public static final int activity_horizontal_margin = 2131099730;

    public static final int activity_vertical_margin = 2131099731;

    public static final int dp_1 = 2131099797;

    public static final int dp_10 = 2131099798;

    public static final int dp_100 = 2131099799;

    public static final int dp_101 = 2131099800;

    public static final int dp_102 = 2131099801;

    public static final int dp_103 = 2131099802;

    public static final int dp_104 = 2131099803;

    public static final int dp_105 = 2131099804;

    public static final int dp_106 = 2131099805;

    public static final int dp_107 = 2131099806;

    public static final int dp_108 = 2131099807;

    public static final int dp_109 = 2131099808;

    public static final int dp_11 = 2131099809;

    public static final int dp_110 = 2131099810;

    public static final int dp_111 = 2131099811;

    public static final int dp_112 = 2131099812;

    public static final int dp_113 = 2131099813;

    public static final int dp_114 = 2131099814;

    public static final int dp_115 = 2131099815;

    public static final int dp_116 = 2131099816;

    public static final int dp_117 = 2131099817;

    public static final int dp_118 = 2131099818;

    public static final int dp_119 = 2131099819;

    public static final int dp_12 = 2131099820;

    public static final int dp_120 = 2131099821;

    public static final int dp_121 = 2131099822;

    public static final int dp_122 = 2131099823;

    public static final int dp_123 = 2131099824;

    public static final int dp_124 = 2131099825;

    public static final int dp_125 = 2131099826;

    public static final int dp_126 = 2131099827;

    public static final int dp_127 = 2131099828;

    public static final int dp_128 = 2131099829;

    public static final int dp_129 = 2131099830;

    public static final int dp_13 = 2131099831;

    public static final int dp_130 = 2131099832;

    public static final int dp_131 = 2131099833;

    public static final int dp_132 = 2131099834;

    public static final int dp_133 = 2131099835;

    public static final int dp_134 = 2131099836;

    public static final int dp_135 = 2131099837;

    public static final int dp_136 = 2131099838;

    public static final int dp_137 = 2131099839;

    public static final int dp_138 = 2131099840;

    public static final int dp_139 = 2131099841;

    public static final int dp_14 = 2131099842;

    public static final int dp_140 = 2131099843;

    public static final int dp_141 = 2131099844;

    public static final int dp_142 = 2131099845;

    public static final int dp_143 = 2131099846;

    public static final int dp_144 = 2131099847;

    public static final int dp_145 = 2131099848;

    public static final int dp_146 = 2131099849;

    public static final int dp_147 = 2131099850;

    public static final int dp_148 = 2131099851;

    public static final int dp_149 = 2131099852;

    public static final int dp_15 = 2131099853;

    public static final int dp_150 = 2131099854;

    public static final int dp_151 = 2131099855;

    public static final int dp_152 = 2131099856;

    public static final int dp_153 = 2131099857;

    public static final int dp_154 = 2131099858;

    public static final int dp_155 = 2131099859;

    public static final int dp_156 = 2131099860;

    public static final int dp_157 = 2131099861;

    public static final int dp_158 = 2131099862;

    public static final int dp_159 = 2131099863;

    public static final int dp_16 = 2131099864;

    public static final int dp_160 = 2131099865;

    public static final int dp_161 = 2131099866;

    public static final int dp_162 = 2131099867;

    public static final int dp_163 = 2131099868;

    public static final int dp_164 = 2131099869;

    public static final int dp_165 = 2131099870;

    public static final int dp_166 = 2131099871;

    public static final int dp_167 = 2131099872;

    public static final int dp_168 = 2131099873;

    public static final int dp_169 = 2131099874;

    public static final int dp_17 = 2131099875;

    public static final int dp_170 = 2131099876;

    public static final int dp_171 = 2131099877;

    public static final int dp_172 = 2131099878;

    public static final int dp_173 = 2131099879;

    public static final int dp_174 = 2131099880;

    public static final int dp_175 = 2131099881;

    public static final int dp_176 = 2131099882;

    public static final int dp_177 = 2131099883;

    public static final int dp_178 = 2131099884;

    public static final int dp_179 = 2131099885;

    public static final int dp_18 = 2131099886;

    public static final int dp_180 = 2131099887;

    public static final int dp_181 = 2131099888;

    public static final int dp_182 = 2131099889;

    public static final int dp_183 = 2131099890;

    public static final int dp_184 = 2131099891;

    public static final int dp_185 = 2131099892;

    public static final int dp_186 = 2131099893;

    public static final int dp_187 = 2131099894;

    public static final int dp_188 = 2131099895;

    public static final int dp_189 = 2131099896;

    public static final int dp_19 = 2131099897;

    public static final int dp_190 = 2131099898;

    public static final int dp_191 = 2131099899;

    public static final int dp_192 = 2131099900;

    public static final int dp_193 = 2131099901;

    public static final int dp_194 = 2131099902;

    public static final int dp_195 = 2131099903;

    public static final int dp_196 = 2131099904;

    public static final int dp_197 = 2131099905;

    public static final int dp_198 = 2131099906;

    public static final int dp_199 = 2131099907;

    public static final int dp_2 = 2131099908;

    public static final int dp_20 = 2131099909;

    public static final int dp_200 = 2131099910;

    public static final int dp_201 = 2131099911;

    public static final int dp_202 = 2131099912;

    public static final int dp_203 = 2131099913;

    public static final int dp_204 = 2131099914;

    public static final int dp_205 = 2131099915;

    public static final int dp_206 = 2131099916;

    public static final int dp_207 = 2131099917;

    public static final int dp_208 = 2131099918;

    public static final int dp_209 = 2131099919;

    public static final int dp_21 = 2131099920;

    public static final int dp_210 = 2131099921;

    public static final int dp_211 = 2131099922;

    public static final int dp_212 = 2131099923;

    public static final int dp_213 = 2131099924;

    public static final int dp_214 = 2131099925;

    public static final int dp_215 = 2131099926;

    public static final int dp_216 = 2131099927;

    public static final int dp_217 = 2131099928;

    public static final int dp_218 = 2131099929;

    public static final int dp_219 = 2131099930;

    public static final int dp_22 = 2131099931;

    public static final int dp_220 = 2131099932;

    public static final int dp_221 = 2131099933;

    public static final int dp_222 = 2131099934;

    public static final int dp_223 = 2131099935;

    public static final int dp_224 = 2131099936;

    public static final int dp_225 = 2131099937;

    public static final int dp_226 = 2131099938;

    public static final int dp_227 = 2131099939;

    public static final int dp_228 = 2131099940;

    public static final int dp_229 = 2131099941;

    public static final int dp_23 = 2131099942;

    public static final int dp_230 = 2131099943;

    public static final int dp_231 = 2131099944;

    public static final int dp_232 = 2131099945;

    public static final int dp_233 = 2131099946;

    public static final int dp_234 = 2131099947;

    public static final int dp_235 = 2131099948;

    public static final int dp_236 = 2131099949;

    public static final int dp_237 = 2131099950;

    public static final int dp_238 = 2131099951;

    public static final int dp_239 = 2131099952;

    public static final int dp_24 = 2131099953;

    public static final int dp_240 = 2131099954;

    public static final int dp_241 = 2131099955;

    public static final int dp_242 = 2131099956;

    public static final int dp_243 = 2131099957;

    public static final int dp_244 = 2131099958;

    public static final int dp_245 = 2131099959;

    public static final int dp_246 = 2131099960;

    public static final int dp_247 = 2131099961;

    public static final int dp_248 = 2131099962;

    public static final int dp_249 = 2131099963;

    public static final int dp_25 = 2131099964;

    public static final int dp_250 = 2131099965;

    public static final int dp_251 = 2131099966;

    public static final int dp_252 = 2131099967;

    public static final int dp_253 = 2131099968;

    public static final int dp_254 = 2131099969;

    public static final int dp_255 = 2131099970;

    public static final int dp_256 = 2131099971;

    public static final int dp_257 = 2131099972;

    public static final int dp_258 = 2131099973;

    public static final int dp_259 = 2131099974;

    public static final int dp_26 = 2131099975;

    public static final int dp_260 = 2131099976;

    public static final int dp_261 = 2131099977;

    public static final int dp_262 = 2131099978;

    public static final int dp_263 = 2131099979;

    public static final int dp_264 = 2131099980;

    public static final int dp_265 = 2131099981;

    public static final int dp_266 = 2131099982;

    public static final int dp_267 = 2131099983;

    public static final int dp_268 = 2131099984;

    public static final int dp_269 = 2131099985;

    public static final int dp_27 = 2131099986;

    public static final int dp_270 = 2131099987;

    public static final int dp_271 = 2131099988;

    public static final int dp_272 = 2131099989;

    public static final int dp_273 = 2131099990;

    public static final int dp_274 = 2131099991;

    public static final int dp_275 = 2131099992;

    public static final int dp_276 = 2131099993;

    public static final int dp_277 = 2131099994;

    public static final int dp_278 = 2131099995;

    public static final int dp_279 = 2131099996;

    public static final int dp_28 = 2131099997;

    public static final int dp_280 = 2131099998;

    public static final int dp_281 = 2131099999;

    public static final int dp_282 = 2131100000;

    public static final int dp_283 = 2131100001;

    public static final int dp_284 = 2131100002;

    public static final int dp_285 = 2131100003;

    public static final int dp_286 = 2131100004;

    public static final int dp_287 = 2131100005;

    public static final int dp_288 = 2131100006;

    public static final int dp_289 = 2131100007;

    public static final int dp_29 = 2131100008;

    public static final int dp_290 = 2131100009;

    public static final int dp_291 = 2131100010;

    public static final int dp_292 = 2131100011;

    public static final int dp_293 = 2131100012;

    public static final int dp_294 = 2131100013;

    public static final int dp_295 = 2131100014;

    public static final int dp_296 = 2131100015;

    public static final int dp_297 = 2131100016;

    public static final int dp_298 = 2131100017;

    public static final int dp_299 = 2131100018;

    public static final int dp_3 = 2131100019;

    public static final int dp_30 = 2131100020;

    public static final int dp_300 = 2131100021;

    public static final int dp_301 = 2131100022;

    public static final int dp_302 = 2131100023;

    public static final int dp_303 = 2131100024;

    public static final int dp_304 = 2131100025;

    public static final int dp_305 = 2131100026;

    public static final int dp_306 = 2131100027;

    public static final int dp_307 = 2131100028;

    public static final int dp_308 = 2131100029;

    public static final int dp_309 = 2131100030;

    public static final int dp_31 = 2131100031;

    public static final int dp_310 = 2131100032;

    public static final int dp_311 = 2131100033;

    public static final int dp_312 = 2131100034;

    public static final int dp_313 = 2131100035;

    public static final int dp_314 = 2131100036;

    public static final int dp_315 = 2131100037;

    public static final int dp_316 = 2131100038;

    public static final int dp_317 = 2131100039;

    public static final int dp_318 = 2131100040;

    public static final int dp_319 = 2131100041;

    public static final int dp_32 = 2131100042;

    public static final int dp_320 = 2131100043;

    public static final int dp_321 = 2131100044;

    public static final int dp_322 = 2131100045;

    public static final int dp_323 = 2131100046;

    public static final int dp_324 = 2131100047;

    public static final int dp_325 = 2131100048;

    public static final int dp_326 = 2131100049;

    public static final int dp_327 = 2131100050;

    public static final int dp_328 = 2131100051;

    public static final int dp_329 = 2131100052;

    public static final int dp_33 = 2131100053;

    public static final int dp_330 = 2131100054;

    public static final int dp_331 = 2131100055;

    public static final int dp_332 = 2131100056;

    public static final int dp_333 = 2131100057;

    public static final int dp_334 = 2131100058;

    public static final int dp_335 = 2131100059;

    public static final int dp_336 = 2131100060;

    public static final int dp_337 = 2131100061;

    public static final int dp_338 = 2131100062;

    public static final int dp_339 = 2131100063;

    public static final int dp_34 = 2131100064;

    public static final int dp_340 = 2131100065;

    public static final int dp_341 = 2131100066;

    public static final int dp_342 = 2131100067;

    public static final int dp_343 = 2131100068;

    public static final int dp_344 = 2131100069;

    public static final int dp_345 = 2131100070;

    public static final int dp_346 = 2131100071;

    public static final int dp_347 = 2131100072;

    public static final int dp_348 = 2131100073;

    public static final int dp_349 = 2131100074;

    public static final int dp_35 = 2131100075;

    public static final int dp_350 = 2131100076;

    public static final int dp_351 = 2131100077;

    public static final int dp_352 = 2131100078;

    public static final int dp_353 = 2131100079;

    public static final int dp_354 = 2131100080;

    public static final int dp_355 = 2131100081;

    public static final int dp_356 = 2131100082;

    public static final int dp_357 = 2131100083;

    public static final int dp_358 = 2131100084;

    public static final int dp_359 = 2131100085;

    public static final int dp_36 = 2131100086;

    public static final int dp_360 = 2131100087;

    public static final int dp_361 = 2131100088;

    public static final int dp_362 = 2131100089;

    public static final int dp_363 = 2131100090;

    public static final int dp_364 = 2131100091;

    public static final int dp_365 = 2131100092;

    public static final int dp_366 = 2131100093;

    public static final int dp_367 = 2131100094;

    public static final int dp_368 = 2131100095;

    public static final int dp_369 = 2131100096;

    public static final int dp_37 = 2131100097;

    public static final int dp_370 = 2131100098;

    public static final int dp_371 = 2131100099;

    public static final int dp_372 = 2131100100;

    public static final int dp_373 = 2131100101;

    public static final int dp_374 = 2131100102;

    public static final int dp_375 = 2131100103;

    public static final int dp_38 = 2131100104;

    public static final int dp_39 = 2131100105;

    public static final int dp_4 = 2131100106;

    public static final int dp_40 = 2131100107;

    public static final int dp_41 = 2131100108;

    public static final int dp_42 = 2131100109;

    public static final int dp_43 = 2131100110;

    public static final int dp_44 = 2131100111;

    public static final int dp_45 = 2131100112;

    public static final int dp_46 = 2131100113;

    public static final int dp_47 = 2131100114;

    public static final int dp_48 = 2131100115;

    public static final int dp_49 = 2131100116;

    public static final int dp_5 = 2131100117;

    public static final int dp_50 = 2131100118;

    public static final int dp_51 = 2131100119;

    public static final int dp_52 = 2131100120;

    public static final int dp_53 = 2131100121;

    public static final int dp_54 = 2131100122;

    public static final int dp_55 = 2131100123;

    public static final int dp_56 = 2131100124;

    public static final int dp_57 = 2131100125;

    public static final int dp_58 = 2131100126;

    public static final int dp_59 = 2131100127;

    public static final int dp_6 = 2131100128;

    public static final int dp_60 = 2131100129;

    public static final int dp_61 = 2131100130;

    public static final int dp_62 = 2131100131;

    public static final int dp_63 = 2131100132;

    public static final int dp_64 = 2131100133;

    public static final int dp_65 = 2131100134;

    public static final int dp_66 = 2131100135;

    public static final int dp_67 = 2131100136;

    public static final int dp_68 = 2131100137;

    public static final int dp_69 = 2131100138;

    public static final int dp_7 = 2131100139;

    public static final int dp_70 = 2131100140;

    public static final int dp_71 = 2131100141;

    public static final int dp_72 = 2131100142;

    public static final int dp_73 = 2131100143;

    public static final int dp_74 = 2131100144;

    public static final int dp_75 = 2131100145;

    public static final int dp_76 = 2131100146;

    public static final int dp_77 = 2131100147;

    public static final int dp_78 = 2131100148;

    public static final int dp_79 = 2131100149;

    public static final int dp_8 = 2131100150;

    public static final int dp_80 = 2131100151;

    public static final int dp_81 = 2131100152;

    public static final int dp_82 = 2131100153;

    public static final int dp_83 = 2131100154;

    public static final int dp_84 = 2131100155;

    public static final int dp_85 = 2131100156;

    public static final int dp_86 = 2131100157;

    public static final int dp_87 = 2131100158;

    public static final int dp_88 = 2131100159;

    public static final int dp_89 = 2131100160;

    public static final int dp_9 = 2131100161;

    public static final int dp_90 = 2131100162;

    public static final int dp_91 = 2131100163;

    public static final int dp_92 = 2131100164;

    public static final int dp_93 = 2131100165;

    public static final int dp_94 = 2131100166;

    public static final int dp_95 = 2131100167;

    public static final int dp_96 = 2131100168;

    public static final int dp_97 = 2131100169;

    public static final int dp_98 = 2131100170;

    public static final int dp_99 = 2131100171;

    public static final int px_1 = 2131100605;

    public static final int px_10 = 2131100606;

    public static final int px_100 = 2131100607;

    public static final int px_101 = 2131100608;

    public static final int px_102 = 2131100609;

    public static final int px_103 = 2131100610;

    public static final int px_104 = 2131100611;

    public static final int px_105 = 2131100612;

    public static final int px_106 = 2131100613;

    public static final int px_107 = 2131100614;

    public static final int px_108 = 2131100615;

    public static final int px_109 = 2131100616;

    public static final int px_11 = 2131100617;

    public static final int px_110 = 2131100618;

    public static final int px_111 = 2131100619;

    public static final int px_112 = 2131100620;

    public static final int px_113 = 2131100621;

    public static final int px_114 = 2131100622;

    public static final int px_115 = 2131100623;

    public static final int px_116 = 2131100624;

    public static final int px_117 = 2131100625;

    public static final int px_118 = 2131100626;

    public static final int px_119 = 2131100627;

    public static final int px_12 = 2131100628;

    public static final int px_120 = 2131100629;

    public static final int px_121 = 2131100630;

    public static final int px_122 = 2131100631;

    public static final int px_123 = 2131100632;

    public static final int px_124 = 2131100633;

    public static final int px_125 = 2131100634;

    public static final int px_126 = 2131100635;

    public static final int px_127 = 2131100636;

    public static final int px_128 = 2131100637;

    public static final int px_129 = 2131100638;

    public static final int px_13 = 2131100639;

    public static final int px_130 = 2131100640;

    public static final int px_131 = 2131100641;

    public static final int px_132 = 2131100642;

    public static final int px_133 = 2131100643;

    public static final int px_134 = 2131100644;

    public static final int px_135 = 2131100645;

    public static final int px_136 = 2131100646;

    public static final int px_137 = 2131100647;

    public static final int px_138 = 2131100648;

    public static final int px_139 = 2131100649;

    public static final int px_14 = 2131100650;

    public static final int px_140 = 2131100651;

    public static final int px_141 = 2131100652;

    public static final int px_142 = 2131100653;

    public static final int px_143 = 2131100654;

    public static final int px_144 = 2131100655;

    public static final int px_145 = 2131100656;

    public static final int px_146 = 2131100657;

    public static final int px_147 = 2131100658;

    public static final int px_148 = 2131100659;

    public static final int px_149 = 2131100660;

    public static final int px_15 = 2131100661;

    public static final int px_150 = 2131100662;

    public static final int px_151 = 2131100663;

    public static final int px_152 = 2131100664;

    public static final int px_153 = 2131100665;

    public static final int px_154 = 2131100666;

    public static final int px_155 = 2131100667;

    public static final int px_156 = 2131100668;

    public static final int px_157 = 2131100669;

    public static final int px_158 = 2131100670;

    public static final int px_159 = 2131100671;

    public static final int px_16 = 2131100672;

    public static final int px_160 = 2131100673;

    public static final int px_161 = 2131100674;

    public static final int px_162 = 2131100675;

    public static final int px_163 = 2131100676;

    public static final int px_164 = 2131100677;

    public static final int px_165 = 2131100678;

    public static final int px_166 = 2131100679;

    public static final int px_167 = 2131100680;

    public static final int px_168 = 2131100681;

    public static final int px_169 = 2131100682;

    public static final int px_17 = 2131100683;

    public static final int px_170 = 2131100684;

    public static final int px_171 = 2131100685;

    public static final int px_172 = 2131100686;

    public static final int px_173 = 2131100687;

    public static final int px_174 = 2131100688;

    public static final int px_175 = 2131100689;

    public static final int px_176 = 2131100690;

    public static final int px_177 = 2131100691;

    public static final int px_178 = 2131100692;

    public static final int px_179 = 2131100693;

    public static final int px_18 = 2131100694;

    public static final int px_180 = 2131100695;

    public static final int px_181 = 2131100696;

    public static final int px_182 = 2131100697;

    public static final int px_183 = 2131100698;

    public static final int px_184 = 2131100699;

    public static final int px_185 = 2131100700;

    public static final int px_186 = 2131100701;

    public static final int px_187 = 2131100702;

    public static final int px_188 = 2131100703;

    public static final int px_189 = 2131100704;

    public static final int px_19 = 2131100705;

    public static final int px_190 = 2131100706;

    public static final int px_191 = 2131100707;

    public static final int px_192 = 2131100708;

    public static final int px_193 = 2131100709;

    public static final int px_194 = 2131100710;

    public static final int px_195 = 2131100711;

    public static final int px_196 = 2131100712;

    public static final int px_197 = 2131100713;

    public static final int px_198 = 2131100714;

    public static final int px_199 = 2131100715;

    public static final int px_2 = 2131100716;

    public static final int px_20 = 2131100717;

    public static final int px_200 = 2131100718;

    public static final int px_201 = 2131100719;

    public static final int px_202 = 2131100720;

    public static final int px_203 = 2131100721;

    public static final int px_204 = 2131100722;

    public static final int px_205 = 2131100723;

    public static final int px_206 = 2131100724;

    public static final int px_207 = 2131100725;

    public static final int px_208 = 2131100726;

    public static final int px_209 = 2131100727;

    public static final int px_21 = 2131100728;

    public static final int px_210 = 2131100729;

    public static final int px_211 = 2131100730;

    public static final int px_212 = 2131100731;

    public static final int px_213 = 2131100732;

    public static final int px_214 = 2131100733;

    public static final int px_215 = 2131100734;

    public static final int px_216 = 2131100735;

    public static final int px_217 = 2131100736;

    public static final int px_218 = 2131100737;

    public static final int px_219 = 2131100738;

    public static final int px_22 = 2131100739;

    public static final int px_220 = 2131100740;

    public static final int px_221 = 2131100741;

    public static final int px_222 = 2131100742;

    public static final int px_223 = 2131100743;

    public static final int px_224 = 2131100744;

    public static final int px_225 = 2131100745;

    public static final int px_226 = 2131100746;

    public static final int px_227 = 2131100747;

    public static final int px_228 = 2131100748;

    public static final int px_229 = 2131100749;

    public static final int px_23 = 2131100750;

    public static final int px_230 = 2131100751;

    public static final int px_231 = 2131100752;

    public static final int px_232 = 2131100753;

    public static final int px_233 = 2131100754;

    public static final int px_234 = 2131100755;

    public static final int px_235 = 2131100756;

    public static final int px_236 = 2131100757;

    public static final int px_237 = 2131100758;

    public static final int px_238 = 2131100759;

    public static final int px_239 = 2131100760;

    public static final int px_24 = 2131100761;

    public static final int px_240 = 2131100762;

    public static final int px_241 = 2131100763;

    public static final int px_242 = 2131100764;

    public static final int px_243 = 2131100765;

    public static final int px_244 = 2131100766;

    public static final int px_245 = 2131100767;

    public static final int px_246 = 2131100768;

    public static final int px_247 = 2131100769;

    public static final int px_248 = 2131100770;

    public static final int px_249 = 2131100771;

    public static final int px_25 = 2131100772;

    public static final int px_250 = 2131100773;

    public static final int px_251 = 2131100774;

    public static final int px_252 = 2131100775;

    public static final int px_253 = 2131100776;

    public static final int px_254 = 2131100777;

    public static final int px_255 = 2131100778;

    public static final int px_256 = 2131100779;

    public static final int px_257 = 2131100780;

    public static final int px_258 = 2131100781;

    public static final int px_259 = 2131100782;

    public static final int px_26 = 2131100783;

    public static final int px_260 = 2131100784;

    public static final int px_261 = 2131100785;

    public static final int px_262 = 2131100786;

    public static final int px_263 = 2131100787;

    public static final int px_264 = 2131100788;

    public static final int px_265 = 2131100789;

    public static final int px_266 = 2131100790;

    public static final int px_267 = 2131100791;

    public static final int px_268 = 2131100792;

    public static final int px_269 = 2131100793;

    public static final int px_27 = 2131100794;

    public static final int px_270 = 2131100795;

    public static final int px_271 = 2131100796;

    public static final int px_272 = 2131100797;

    public static final int px_273 = 2131100798;

    public static final int px_274 = 2131100799;

    public static final int px_275 = 2131100800;

    public static final int px_276 = 2131100801;

    public static final int px_277 = 2131100802;

    public static final int px_278 = 2131100803;

    public static final int px_279 = 2131100804;

    public static final int px_28 = 2131100805;

    public static final int px_280 = 2131100806;

    public static final int px_281 = 2131100807;

    public static final int px_282 = 2131100808;

    public static final int px_283 = 2131100809;

    public static final int px_284 = 2131100810;

    public static final int px_285 = 2131100811;

    public static final int px_286 = 2131100812;

    public static final int px_287 = 2131100813;

    public static final int px_288 = 2131100814;

    public static final int px_289 = 2131100815;

    public static final int px_29 = 2131100816;

    public static final int px_290 = 2131100817;

    public static final int px_291 = 2131100818;

    public static final int px_292 = 2131100819;

    public static final int px_293 = 2131100820;

    public static final int px_294 = 2131100821;

    public static final int px_295 = 2131100822;

    public static final int px_296 = 2131100823;

    public static final int px_297 = 2131100824;

    public static final int px_298 = 2131100825;

    public static final int px_299 = 2131100826;

    public static final int px_3 = 2131100827;

    public static final int px_30 = 2131100828;

    public static final int px_300 = 2131100829;

    public static final int px_301 = 2131100830;

    public static final int px_302 = 2131100831;

    public static final int px_303 = 2131100832;

    public static final int px_304 = 2131100833;

    public static final int px_305 = 2131100834;

    public static final int px_306 = 2131100835;

    public static final int px_307 = 2131100836;

    public static final int px_308 = 2131100837;

    public static final int px_309 = 2131100838;

    public static final int px_31 = 2131100839;

    public static final int px_310 = 2131100840;

    public static final int px_311 = 2131100841;

    public static final int px_312 = 2131100842;

    public static final int px_313 = 2131100843;

    public static final int px_314 = 2131100844;

    public static final int px_315 = 2131100845;

    public static final int px_316 = 2131100846;

    public static final int px_317 = 2131100847;

    public static final int px_318 = 2131100848;

    public static final int px_319 = 2131100849;

    public static final int px_32 = 2131100850;

    public static final int px_320 = 2131100851;

    public static final int px_321 = 2131100852;

    public static final int px_322 = 2131100853;

    public static final int px_323 = 2131100854;

    public static final int px_324 = 2131100855;

    public static final int px_325 = 2131100856;

    public static final int px_326 = 2131100857;

    public static final int px_327 = 2131100858;

    public static final int px_328 = 2131100859;

    public static final int px_329 = 2131100860;

    public static final int px_33 = 2131100861;

    public static final int px_330 = 2131100862;

    public static final int px_331 = 2131100863;

    public static final int px_332 = 2131100864;

    public static final int px_333 = 2131100865;

    public static final int px_334 = 2131100866;

    public static final int px_335 = 2131100867;

    public static final int px_336 = 2131100868;

    public static final int px_337 = 2131100869;

    public static final int px_338 = 2131100870;

    public static final int px_339 = 2131100871;

    public static final int px_34 = 2131100872;

    public static final int px_340 = 2131100873;

    public static final int px_341 = 2131100874;

    public static final int px_342 = 2131100875;

    public static final int px_343 = 2131100876;

    public static final int px_344 = 2131100877;

    public static final int px_345 = 2131100878;

    public static final int px_346 = 2131100879;

    public static final int px_347 = 2131100880;

    public static final int px_348 = 2131100881;

    public static final int px_349 = 2131100882;

    public static final int px_35 = 2131100883;

    public static final int px_350 = 2131100884;

    public static final int px_351 = 2131100885;

    public static final int px_352 = 2131100886;

    public static final int px_353 = 2131100887;

    public static final int px_354 = 2131100888;

    public static final int px_355 = 2131100889;

    public static final int px_356 = 2131100890;

    public static final int px_357 = 2131100891;

    public static final int px_358 = 2131100892;

    public static final int px_359 = 2131100893;

    public static final int px_36 = 2131100894;

    public static final int px_360 = 2131100895;

    public static final int px_361 = 2131100896;

    public static final int px_362 = 2131100897;

    public static final int px_363 = 2131100898;

    public static final int px_364 = 2131100899;

    public static final int px_365 = 2131100900;

    public static final int px_366 = 2131100901;

    public static final int px_367 = 2131100902;

    public static final int px_368 = 2131100903;

    public static final int px_369 = 2131100904;

    public static final int px_37 = 2131100905;

    public static final int px_370 = 2131100906;

    public static final int px_371 = 2131100907;

    public static final int px_372 = 2131100908;

    public static final int px_373 = 2131100909;

    public static final int px_374 = 2131100910;

    public static final int px_375 = 2131100911;

    public static final int px_38 = 2131100912;

    public static final int px_39 = 2131100913;

    public static final int px_4 = 2131100914;

    public static final int px_40 = 2131100915;

    public static final int px_41 = 2131100916;

    public static final int px_42 = 2131100917;

    public static final int px_43 = 2131100918;

    public static final int px_44 = 2131100919;

    public static final int px_45 = 2131100920;

    public static final int px_46 = 2131100921;

    public static final int px_47 = 2131100922;

    public static final int px_48 = 2131100923;

    public static final int px_49 = 2131100924;

    public static final int px_5 = 2131100925;

    public static final int px_50 = 2131100926;

    public static final int px_51 = 2131100927;

    public static final int px_52 = 2131100928;

    public static final int px_53 = 2131100929;

    public static final int px_54 = 2131100930;

    public static final int px_55 = 2131100931;

    public static final int px_56 = 2131100932;

    public static final int px_57 = 2131100933;

    public static final int px_58 = 2131100934;

    public static final int px_59 = 2131100935;

    public static final int px_6 = 2131100936;

    public static final int px_60 = 2131100937;

    public static final int px_61 = 2131100938;

    public static final int px_62 = 2131100939;

    public static final int px_63 = 2131100940;

    public static final int px_64 = 2131100941;

    public static final int px_65 = 2131100942;

    public static final int px_66 = 2131100943;

    public static final int px_67 = 2131100944;

    public static final int px_68 = 2131100945;

    public static final int px_69 = 2131100946;

    public static final int px_7 = 2131100947;

    public static final int px_70 = 2131100948;

    public static final int px_71 = 2131100949;

    public static final int px_72 = 2131100950;

    public static final int px_73 = 2131100951;

    public static final int px_74 = 2131100952;

    public static final int px_75 = 2131100953;

    public static final int px_76 = 2131100954;

    public static final int px_77 = 2131100955;

    public static final int px_78 = 2131100956;

    public static final int px_79 = 2131100957;

    public static final int px_8 = 2131100958;

    public static final int px_80 = 2131100959;

    public static final int px_81 = 2131100960;

    public static final int px_82 = 2131100961;

    public static final int px_83 = 2131100962;

    public static final int px_84 = 2131100963;

    public static final int px_85 = 2131100964;

    public static final int px_86 = 2131100965;

    public static final int px_87 = 2131100966;

    public static final int px_88 = 2131100967;

    public static final int px_89 = 2131100968;

    public static final int px_9 = 2131100969;

    public static final int px_90 = 2131100970;

    public static final int px_91 = 2131100971;

    public static final int px_92 = 2131100972;

    public static final int px_93 = 2131100973;

    public static final int px_94 = 2131100974;

    public static final int px_95 = 2131100975;

    public static final int px_96 = 2131100976;

    public static final int px_97 = 2131100977;

    public static final int px_98 = 2131100978;

    public static final int px_99 = 2131100979;

    public static final int sp_1 = 2131100980;

    public static final int sp_10 = 2131100981;

    public static final int sp_11 = 2131100982;

    public static final int sp_12 = 2131100983;

    public static final int sp_13 = 2131100984;

    public static final int sp_14 = 2131100985;

    public static final int sp_15 = 2131100986;

    public static final int sp_16 = 2131100987;

    public static final int sp_17 = 2131100988;

    public static final int sp_18 = 2131100989;

    public static final int sp_19 = 2131100990;

    public static final int sp_2 = 2131100991;

    public static final int sp_20 = 2131100992;

    public static final int sp_21 = 2131100993;

    public static final int sp_22 = 2131100994;

    public static final int sp_23 = 2131100995;

    public static final int sp_24 = 2131100996;

    public static final int sp_25 = 2131100997;

    public static final int sp_26 = 2131100998;

    public static final int sp_27 = 2131100999;

    public static final int sp_28 = 2131101000;

    public static final int sp_29 = 2131101001;

    public static final int sp_3 = 2131101002;

    public static final int sp_30 = 2131101003;

    public static final int sp_31 = 2131101004;

    public static final int sp_32 = 2131101005;

    public static final int sp_33 = 2131101006;

    public static final int sp_34 = 2131101007;

    public static final int sp_35 = 2131101008;

    public static final int sp_36 = 2131101009;

    public static final int sp_37 = 2131101010;

    public static final int sp_38 = 2131101011;

    public static final int sp_39 = 2131101012;

    public static final int sp_4 = 2131101013;

    public static final int sp_40 = 2131101014;

    public static final int sp_41 = 2131101015;

    public static final int sp_42 = 2131101016;

    public static final int sp_43 = 2131101017;

    public static final int sp_44 = 2131101018;

    public static final int sp_45 = 2131101019;

    public static final int sp_46 = 2131101020;

    public static final int sp_47 = 2131101021;

    public static final int sp_48 = 2131101022;

    public static final int sp_49 = 2131101023;

    public static final int sp_5 = 2131101024;

    public static final int sp_50 = 2131101025;

    public static final int sp_6 = 2131101026;

    public static final int sp_7 = 2131101027;

    public static final int sp_8 = 2131101028;

    public static final int sp_9 = 2131101029;

    private dimen() {}
  }

  public static final class drawable {
    public static final int ai_edit_bg = 2131165286;

    public static final int ai_edit_item_icon = 2131165287;

    public static final int ai_set_icon = 2131165288;

    public static final int ai_stick_title_bg = 2131165289;

    public static final int ai_sticker_add_icon = 2131165290;

    public static final int ai_sticker_item_bg = 2131165291;

    public static final int ai_sticker_select_icon = 2131165292;

    public static final int ai_sticker_unselect_icon = 2131165293;

    public static final int back_del_icon = 2131165296;

    public static final int back_img = 2131165297;

    public static final int bg_line = 2131165298;

    public static final int bg_line_ver = 2131165299;

    public static final int bg_white_radio = 2131165300;

    public static final int book_edit_fontstyle_select_bg = 2131165301;

    public static final int book_edit_permission_bg = 2131165302;

    public static final int book_edit_permission_nomal_bg = 2131165303;

    public static final int book_edit_template_bg = 2131165304;

    public static final int book_edit_type_bg = 2131165305;

    public static final int bookcover_button = 2131165306;

    public static final int bookcover_choise_bg = 2131165307;

    public static final int bookcover_choise_left_icon = 2131165308;

    public static final int bookcover_choise_right_icon = 2131165309;

    public static final int bookcover_img = 2131165310;

    public static final int brush_color_bg = 2131165311;

    public static final int brush_color_off_icon = 2131165312;

    public static final int brush_color_on_icon = 2131165313;

    public static final int brush_degree_bg = 2131165314;

    public static final int brush_degree_off_icon = 2131165315;

    public static final int brush_degree_on_icon = 2131165316;

    public static final int brush_eraser_bg = 2131165317;

    public static final int brush_eraser_off_icon = 2131165318;

    public static final int brush_eraser_on_icon = 2131165319;

    public static final int brush_style_off_icon = 2131165320;

    public static final int brush_style_on_icon = 2131165321;

    public static final int brush_stype_bg = 2131165322;

    public static final int brush_type_select_bg = 2131165323;

    public static final int brush_type_unselect_bg = 2131165324;

    public static final int default_decoration_delete = 2131165335;

    public static final int default_decoration_scale = 2131165336;

    public static final int default_decoration_trash = 2131165337;

    public static final int dialog_btn_bg = 2131165343;

    public static final int dialog_btn_save_bg = 2131165344;

    public static final int dialog_del_bg = 2131165345;

    public static final int dialog_del_icon = 2131165346;

    public static final int dialog_first_agree_phone_p_icon = 2131165347;

    public static final int dialog_first_agree_save_p_icon = 2131165348;

    public static final int dialog_first_agree_title_icon = 2131165349;

    public static final int dialog_habook_del_bg = 2131165350;

    public static final int dialog_habook_stick_bg = 2131165351;

    public static final int dialog_habook_txt_bg = 2131165352;

    public static final int dialog_login_bg = 2131165353;

    public static final int dialog_login_top_icon1 = 2131165354;

    public static final int dialog_login_top_icon2 = 2131165355;

    public static final int dialog_main_vip_bg = 2131165356;

    public static final int dialog_main_vip_icon01 = 2131165357;

    public static final int dialog_main_vip_icon02 = 2131165358;

    public static final int dialog_main_vip_icon03 = 2131165359;

    public static final int dialog_vip_btn_bg = 2131165360;

    public static final int dialog_vip_create_bg = 2131165361;

    public static final int draft_item_bg = 2131165362;

    public static final int draft_item_del = 2131165363;

    public static final int draft_item_img = 2131165364;

    public static final int edit_btn_delete = 2131165365;

    public static final int edit_btn_scale = 2131165366;

    public static final int ha_color_bg = 2131165367;

    public static final int ha_template_bg = 2131165368;

    public static final int hab_cover_button = 2131165369;

    public static final int hab_cover_item_bg = 2131165370;

    public static final int hab_cover_item_button = 2131165371;

    public static final int hab_edit_icon01 = 2131165373;

    public static final int hab_edit_icon02 = 2131165374;

    public static final int hab_edit_icon03 = 2131165375;

    public static final int hab_edit_icon04 = 2131165376;

    public static final int hab_edit_icon05 = 2131165377;

    public static final int hab_edit_icon06 = 2131165378;

    public static final int hab_edit_stick_icon00 = 2131165379;

    public static final int hab_edit_stick_icon01 = 2131165380;

    public static final int hab_edit_stick_icon02 = 2131165381;

    public static final int hab_edit_stick_icon03 = 2131165382;

    public static final int hab_edit_stick_icon04 = 2131165383;

    public static final int hab_edit_txt_icon01 = 2131165384;

    public static final int hab_edit_txt_icon02 = 2131165385;

    public static final int hab_edit_txt_icon03 = 2131165386;

    public static final int hab_edit_txt_icon04 = 2131165387;

    public static final int hab_edit_txt_icon05 = 2131165388;

    public static final int hab_edit_txt_icon07 = 2131165389;

    public static final int hab_no_btn_bg = 2131165390;

    public static final int hab_no_icon = 2131165391;

    public static final int hab_save_down_icon = 2131165392;

    public static final int hab_save_submit_bg = 2131165393;

    public static final int hab_save_up_icon = 2131165394;

    public static final int hab_secret_bg = 2131165395;

    public static final int habook_edit_bg = 2131165396;

    public static final int hand_account_item_icon = 2131165397;

    public static final int hand_account_item_public = 2131165398;

    public static final int hand_account_item_set_icon = 2131165399;

    public static final int hand_account_item_share_icon = 2131165400;

    public static final int hand_account_item_tv_bg = 2131165401;

    public static final int hand_account_item_type_bg = 2131165402;

    public static final int hand_account_new_icon = 2131165403;

    public static final int handaccount_book_edit_bg = 2131165404;

    public static final int handaccount_detail_bg = 2131165405;

    public static final int handaccount_detail_icon = 2131165406;

    public static final int handaccount_list_bg = 2131165407;

    public static final int handaccount_menu_icon = 2131165408;

    public static final int hb_brush_bg = 2131165409;

    public static final int headaccount_dot_page_icon = 2131165410;

    public static final int headaccount_dot_pagenow_icon = 2131165411;

    public static final int horizontal_thumb = 2131165412;

    public static final int ic_ai_empty = 2131165413;

    public static final int ic_ai_empty_btn = 2131165414;

    public static final int ic_ai_loading = 2131165415;

    public static final int ic_ai_manager_item_bg = 2131165416;

    public static final int ic_ai_sticker_more = 2131165417;

    public static final int ic_ai_sticker_save_bg = 2131165418;

    public static final int ic_aisticker_detail_btn = 2131165419;

    public static final int ic_bg_basics1 = 2131165420;

    public static final int ic_bg_basics2 = 2131165421;

    public static final int ic_bg_basics3 = 2131165422;

    public static final int ic_bg_basics4 = 2131165423;

    public static final int ic_bg_basics5 = 2131165424;

    public static final int ic_bg_basics6 = 2131165425;

    public static final int ic_bg_basics7 = 2131165426;

    public static final int ic_bg_basics8 = 2131165427;

    public static final int ic_bg_basics9 = 2131165428;

    public static final int ic_bg_brush = 2131165429;

    public static final int ic_bg_chartlet1 = 2131165430;

    public static final int ic_bg_chartlet10 = 2131165431;

    public static final int ic_bg_chartlet11 = 2131165432;

    public static final int ic_bg_chartlet12 = 2131165433;

    public static final int ic_bg_chartlet2 = 2131165434;

    public static final int ic_bg_chartlet3 = 2131165435;

    public static final int ic_bg_chartlet4 = 2131165436;

    public static final int ic_bg_chartlet5 = 2131165437;

    public static final int ic_bg_chartlet6 = 2131165438;

    public static final int ic_bg_chartlet7 = 2131165439;

    public static final int ic_bg_chartlet8 = 2131165440;

    public static final int ic_bg_chartlet9 = 2131165441;

    public static final int ic_bg_claw = 2131165442;

    public static final int ic_bg_glow1 = 2131165443;

    public static final int ic_bg_glow10 = 2131165444;

    public static final int ic_bg_glow11 = 2131165445;

    public static final int ic_bg_glow12 = 2131165446;

    public static final int ic_bg_glow2 = 2131165447;

    public static final int ic_bg_glow3 = 2131165448;

    public static final int ic_bg_glow4 = 2131165449;

    public static final int ic_bg_glow5 = 2131165450;

    public static final int ic_bg_glow6 = 2131165451;

    public static final int ic_bg_glow7 = 2131165452;

    public static final int ic_bg_glow8 = 2131165453;

    public static final int ic_bg_glow9 = 2131165454;

    public static final int ic_bg_line = 2131165455;

    public static final int ic_bg_pen = 2131165456;

    public static final int ic_bg_pencil = 2131165457;

    public static final int ic_bg_tape1 = 2131165458;

    public static final int ic_bg_tape10 = 2131165459;

    public static final int ic_bg_tape11 = 2131165460;

    public static final int ic_bg_tape12 = 2131165461;

    public static final int ic_bg_tape13 = 2131165462;

    public static final int ic_bg_tape14 = 2131165463;

    public static final int ic_bg_tape15 = 2131165464;

    public static final int ic_bg_tape16 = 2131165465;

    public static final int ic_bg_tape17 = 2131165466;

    public static final int ic_bg_tape18 = 2131165467;

    public static final int ic_bg_tape19 = 2131165468;

    public static final int ic_bg_tape2 = 2131165469;

    public static final int ic_bg_tape20 = 2131165470;

    public static final int ic_bg_tape21 = 2131165471;

    public static final int ic_bg_tape22 = 2131165472;

    public static final int ic_bg_tape23 = 2131165473;

    public static final int ic_bg_tape24 = 2131165474;

    public static final int ic_bg_tape25 = 2131165475;

    public static final int ic_bg_tape26 = 2131165476;

    public static final int ic_bg_tape27 = 2131165477;

    public static final int ic_bg_tape28 = 2131165478;

    public static final int ic_bg_tape29 = 2131165479;

    public static final int ic_bg_tape3 = 2131165480;

    public static final int ic_bg_tape30 = 2131165481;

    public static final int ic_bg_tape4 = 2131165482;

    public static final int ic_bg_tape5 = 2131165483;

    public static final int ic_bg_tape6 = 2131165484;

    public static final int ic_bg_tape7 = 2131165485;

    public static final int ic_bg_tape8 = 2131165486;

    public static final int ic_bg_tape9 = 2131165487;

    public static final int ic_book_edit_text_completed = 2131165488;

    public static final int ic_close_white_20dp = 2131165490;

    public static final int ic_decoration_copy = 2131165491;

    public static final int ic_decoration_delete = 2131165492;

    public static final int ic_decoration_edit = 2131165493;

    public static final int ic_decoration_flip = 2131165494;

    public static final int ic_decoration_scale = 2131165495;

    public static final int ic_dialog_ad_with_vip_bg = 2131165496;

    public static final int ic_done_white_20dp = 2131165497;

    public static final int ic_draft_place_holder = 2131165498;

    public static final int ic_draw_categoty_basics = 2131165499;

    public static final int ic_draw_categoty_basics_tape = 2131165500;

    public static final int ic_draw_history = 2131165501;

    public static final int ic_draw_vip = 2131165502;

    public static final int ic_eidt_lock = 2131165503;

    public static final int ic_flip_white_20dp = 2131165504;

    public static final int ic_home_logo = 2131165505;

    public static final int ic_launcher_background = 2131165507;

    public static final int ic_launcher_foreground = 2131165508;

    public static final int ic_layer_index = 2131165509;

    public static final int ic_layer_index_bg = 2131165510;

    public static final int ic_layer_to_above = 2131165511;

    public static final int ic_layer_to_bottom = 2131165512;

    public static final int ic_layer_to_next = 2131165513;

    public static final int ic_layer_to_top = 2131165514;

    public static final int ic_main_tab_draft = 2131165518;

    public static final int ic_main_tab_hand_account = 2131165519;

    public static final int ic_main_tab_shop = 2131165520;

    public static final int ic_main_tab_sticker = 2131165521;

    public static final int ic_market_template_item_btn = 2131165522;

    public static final int ic_note_detail_bg = 2131165527;

    public static final int ic_note_edit_bg = 2131165528;

    public static final int ic_popup_arrow = 2131165529;

    public static final int ic_pw_bg = 2131165530;

    public static final int ic_pw_chose_off = 2131165531;

    public static final int ic_pw_chose_on = 2131165532;

    public static final int ic_pw_del = 2131165533;

    public static final int ic_pw_eight = 2131165534;

    public static final int ic_pw_email = 2131165535;

    public static final int ic_pw_five = 2131165536;

    public static final int ic_pw_four = 2131165537;

    public static final int ic_pw_lock = 2131165538;

    public static final int ic_pw_nine = 2131165539;

    public static final int ic_pw_off = 2131165540;

    public static final int ic_pw_on = 2131165541;

    public static final int ic_pw_one = 2131165542;

    public static final int ic_pw_right = 2131165543;

    public static final int ic_pw_set_top = 2131165544;

    public static final int ic_pw_set_top_lock = 2131165545;

    public static final int ic_pw_seven = 2131165546;

    public static final int ic_pw_six = 2131165547;

    public static final int ic_pw_three = 2131165548;

    public static final int ic_pw_two = 2131165549;

    public static final int ic_pw_zero = 2131165550;

    public static final int ic_rating_bg = 2131165551;

    public static final int ic_rating_button_ok = 2131165552;

    public static final int ic_redo = 2131165553;

    public static final int ic_redo_enable = 2131165554;

    public static final int ic_rotate_scale_white_17dp = 2131165555;

    public static final int ic_save_template = 2131165556;

    public static final int ic_save_template_bg1 = 2131165557;

    public static final int ic_save_template_bg2 = 2131165558;

    public static final int ic_set_adv = 2131165559;

    public static final int ic_shop_tab_bg = 2131165560;

    public static final int ic_shop_template_vip = 2131165561;

    public static final int ic_shop_viewpage_bg = 2131165562;

    public static final int ic_splash_bg = 2131165563;

    public static final int ic_splash_logo = 2131165564;

    public static final int ic_sticker_detail_bg = 2131165565;

    public static final int ic_store_detail_banner = 2131165566;

    public static final int ic_store_detail_btn_own = 2131165567;

    public static final int ic_store_detail_btn_unown = 2131165568;

    public static final int ic_store_detail_love_bg = 2131165569;

    public static final int ic_store_detail_love_off = 2131165570;

    public static final int ic_store_detail_love_on = 2131165571;

    public static final int ic_store_detail_vip_btn = 2131165572;

    public static final int ic_store_detail_vip_open = 2131165573;

    public static final int ic_store_item_bg = 2131165574;

    public static final int ic_store_item_btn = 2131165575;

    public static final int ic_store_item_love_off = 2131165576;

    public static final int ic_store_item_love_on = 2131165577;

    public static final int ic_store_item_own = 2131165578;

    public static final int ic_store_item_unown = 2131165579;

    public static final int ic_store_item_vip = 2131165580;

    public static final int ic_store_title_tip = 2131165581;

    public static final int ic_tape_1 = 2131165582;

    public static final int ic_tape_10 = 2131165583;

    public static final int ic_tape_11 = 2131165584;

    public static final int ic_tape_12 = 2131165585;

    public static final int ic_tape_13 = 2131165586;

    public static final int ic_tape_14 = 2131165587;

    public static final int ic_tape_15 = 2131165588;

    public static final int ic_tape_16 = 2131165589;

    public static final int ic_tape_17 = 2131165590;

    public static final int ic_tape_18 = 2131165591;

    public static final int ic_tape_19 = 2131165592;

    public static final int ic_tape_2 = 2131165593;

    public static final int ic_tape_20 = 2131165594;

    public static final int ic_tape_21 = 2131165595;

    public static final int ic_tape_22 = 2131165596;

    public static final int ic_tape_23 = 2131165597;

    public static final int ic_tape_24 = 2131165598;

    public static final int ic_tape_25 = 2131165599;

    public static final int ic_tape_26 = 2131165600;

    public static final int ic_tape_27 = 2131165601;

    public static final int ic_tape_28 = 2131165602;

    public static final int ic_tape_29 = 2131165603;

    public static final int ic_tape_3 = 2131165604;

    public static final int ic_tape_30 = 2131165605;

    public static final int ic_tape_4 = 2131165606;

    public static final int ic_tape_5 = 2131165607;

    public static final int ic_tape_6 = 2131165608;

    public static final int ic_tape_7 = 2131165609;

    public static final int ic_tape_8 = 2131165610;

    public static final int ic_tape_9 = 2131165611;

    public static final int ic_tape_chose_off = 2131165612;

    public static final int ic_tape_chose_on = 2131165613;

    public static final int ic_template_delete = 2131165614;

    public static final int ic_template_edit = 2131165615;

    public static final int ic_template_item_btn = 2131165616;

    public static final int ic_texture_basics2 = 2131165617;

    public static final int ic_texture_basics3 = 2131165618;

    public static final int ic_texture_basics4 = 2131165619;

    public static final int ic_texture_basics5 = 2131165620;

    public static final int ic_texture_basics6 = 2131165621;

    public static final int ic_texture_basics7 = 2131165622;

    public static final int ic_texture_basics8 = 2131165623;

    public static final int ic_texture_basics9 = 2131165624;

    public static final int ic_texture_chartlet1 = 2131165625;

    public static final int ic_texture_chartlet10 = 2131165626;

    public static final int ic_texture_chartlet11 = 2131165627;

    public static final int ic_texture_chartlet12 = 2131165628;

    public static final int ic_texture_chartlet2 = 2131165629;

    public static final int ic_texture_chartlet3 = 2131165630;

    public static final int ic_texture_chartlet4 = 2131165631;

    public static final int ic_texture_chartlet5 = 2131165632;

    public static final int ic_texture_chartlet6 = 2131165633;

    public static final int ic_texture_chartlet7 = 2131165634;

    public static final int ic_texture_chartlet8 = 2131165635;

    public static final int ic_texture_chartlet9 = 2131165636;

    public static final int ic_undo = 2131165637;

    public static final int ic_undo_enable = 2131165638;

    public static final int ic_update_btn_bg = 2131165639;

    public static final int ic_update_version_bg = 2131165640;

    public static final int ic_update_version_close = 2131165641;

    public static final int ic_user_avator = 2131165642;

    public static final int ic_vip_limited_time_special = 2131165643;

    public static final int ic_vip_to_openad = 2131165644;

    public static final int ic_window_bg = 2131165645;

    public static final int item_vip_bg = 2131165646;

    public static final int item_vips_bg = 2131165647;

    public static final int katong = 2131165648;

    public static final int loading = 2131165650;

    public static final int login_agree_toast_bg = 2131165651;

    public static final int login_cancle_icon = 2131165652;

    public static final int login_choise_no_icon = 2131165653;

    public static final int login_wx_icon = 2131165654;

    public static final int main_bottom_shadows = 2131165663;

    public static final int main_home_hand_account_icon = 2131165664;

    public static final int main_home_notebook_icon = 2131165665;

    public static final int main_home_pop_book_icon = 2131165666;

    public static final int main_home_pop_choise_icon = 2131165667;

    public static final int main_home_pop_icon = 2131165668;

    public static final int main_home_pop_icon_choise = 2131165669;

    public static final int main_home_pop_note_icon = 2131165670;

    public static final int main_home_top_bg = 2131165671;

    public static final int main_home_top_set_icon = 2131165672;

    public static final int main_home_top_song_icon = 2131165673;

    public static final int main_home_top_titleline_icon = 2131165674;

    public static final int main_home_top_vip_icon = 2131165675;

    public static final int mote_ai_sticker_add_icon = 2131165686;

    public static final int myha_item_avator = 2131165710;

    public static final int myha_item_bg = 2131165711;

    public static final int myha_item_del_icon = 2131165712;

    public static final int myha_item_icon01 = 2131165713;

    public static final int myha_item_icon02 = 2131165714;

    public static final int myha_item_icon03 = 2131165715;

    public static final int myha_pop_icon = 2131165716;

    public static final int newbook_bg = 2131165718;

    public static final int newbook_icon01 = 2131165719;

    public static final int newbook_icon02 = 2131165720;

    public static final int newbook_icon03 = 2131165721;

    public static final int newbook_icon04 = 2131165722;

    public static final int newbook_right_icon = 2131165723;

    public static final int newbook_title_bg = 2131165724;

    public static final int note_ai_progress_icon = 2131165725;

    public static final int note_ai_save_icon = 2131165726;

    public static final int note_ai_split_bg1 = 2131165727;

    public static final int note_ai_sticker_default = 2131165728;

    public static final int note_save_btn_bg = 2131165729;

    public static final int progress_ai = 2131165742;

    public static final int seekbar_progress_drawable = 2131165743;

    public static final int seekthumb = 2131165744;

    public static final int set_comment_icon = 2131165745;

    public static final int set_custmer_icon = 2131165746;

    public static final int set_email_icon = 2131165747;

    public static final int set_logout_icon = 2131165748;

    public static final int set_pwd_icon = 2131165749;

    public static final int set_question_icon = 2131165750;

    public static final int set_right_icon = 2131165751;

    public static final int set_share_icon = 2131165752;

    public static final int set_version_icon = 2131165753;

    public static final int set_vip_bg = 2131165754;

    public static final int set_vip_icon01 = 2131165755;

    public static final int set_vip_icon02 = 2131165756;

    public static final int set_xieyi_icon = 2131165757;

    public static final int shape_dotted_line = 2131165758;

    public static final int shape_obj_65_border = 2131165740;

    public static final int shape_obj_f5_bg = 2131165741;

    public static final int shape_transfarent_background = 2131165759;

    public static final int song_bg = 2131165760;

    public static final int song_button_bg = 2131165761;

    public static final int song_close = 2131165762;

    public static final int song_close_icon = 2131165763;

    public static final int song_left_icon = 2131165764;

    public static final int song_list = 2131165765;

    public static final int song_open_icon = 2131165766;

    public static final int song_right_icon = 2131165767;

    public static final int song_voice = 2131165768;

    public static final int song_yunyinle = 2131165769;

    public static final int spe_dia_load_view = 2131165770;

    public static final int stick_btn_nomal_bg = 2131165771;

    public static final int stick_btn_select_bg = 2131165772;

    public static final int stick_test_icon = 2131165773;

    public static final int stick_title_item_bg = 2131165774;

    public static final int stick_title_item_bg_nomal = 2131165775;

    public static final int sticker_bg = 2131165776;

    public static final int sticker_ic_close_white_18dp = 2131165777;

    public static final int sticker_ic_flip_white_18dp = 2131165778;

    public static final int sticker_ic_scale_white_18dp = 2131165779;

    public static final int sticker_item_bg = 2131165780;

    public static final int sticker_transparent_background = 2131165781;

    public static final int switch_back_drawable = 2131165782;

    public static final int test_image = 2131165784;

    public static final int vip_bg = 2131165870;

    public static final int vip_btn_bg = 2131165871;

    public static final int vip_buy_icon = 2131165872;

    public static final int vip_buy_item_icon1 = 2131165873;

    public static final int vip_discount_tip_icon = 2131165874;

    public static final int vip_eight_icon = 2131165875;

    public static final int vip_five_icon = 2131165876;

    public static final int vip_four_icon = 2131165877;

    public static final int vip_menber_bg = 2131165878;

    public static final int vip_menber_icon01 = 2131165879;

    public static final int vip_menber_icon02 = 2131165880;

    public static final int vip_menber_icon03 = 2131165881;

    public static final int vip_one_icon = 2131165882;

    public static final int vip_select_icon = 2131165883;

    public static final int vip_seven_icon = 2131165884;

    public static final int vip_six_icon = 2131165885;

    public static final int vip_three_icon = 2131165886;

    public static final int vip_two_icon = 2131165887;

    public static final int vip_unselect_icon = 2131165888;

    public static final int vip_v_icon = 2131165889;

    public static final int voice_music = 2131165890;

    public static final int weather_clear = 2131165891;

    public static final int weather_cloudy = 2131165892;

    public static final int weather_colorful = 2131165893;

    public static final int weather_dark = 2131165894;

    public static final int weather_lightning = 2131165895;

    public static final int weather_moon = 2131165896;

    public static final int weather_night = 2131165897;

    public static final int weather_overcast = 2131165898;

    public static final int weather_rain = 2131165899;

    public static final int weather_rainbow = 2131165900;

    public static final int weather_rainy = 2131165901;

    public static final int weather_shower = 2131165902;

    public static final int weather_snow = 2131165903;

    public static final int weather_sun = 2131165904;

    public static final int weather_thunderstorm = 2131165905;

    public static final int weather_tornado = 2131165906;

    public static final int weather_weather = 2131165907;

    private drawable() {}
  }

  public static final class id {
    public static final int DialogRoot = 2131296267;

    public static final int ItemLayout = 2131296269;

    public static final int RvColorRecyclerView = 2131296276;

    public static final int addOrRemovePageLayout = 2131296345;

    public static final int addStickerLayout = 2131296346;

    public static final int aiEmptyLayout = 2131296365;

    public static final int bgTabLayout = 2131296390;

    public static final int bottomBg = 2131296393;

    public static final int bottomLayout = 2131296395;

    public static final int bottomMenuLayout = 2131296396;

    public static final int btAddImage = 2131296403;

    public static final int btAddPgae = 2131296404;

    public static final int btAddText = 2131296405;

    public static final int btCancel = 2131296406;

    public static final int btGetJson = 2131296407;

    public static final int btMoveToAbove = 2131296408;

    public static final int btMoveToBottom = 2131296409;

    public static final int btMoveToNext = 2131296410;

    public static final int btMoveToTop = 2131296411;

    public static final int btOk = 2131296412;

    public static final int btRemovePage = 2131296413;

    public static final int cgvLeft = 2131296427;

    public static final int cgvRight = 2131296428;

    public static final int contentLayout = 2131296456;

    public static final int deleteAccountLayout = 2131296476;

    public static final int deleteAccountTitle = 2131296477;

    public static final int deleteView = 2131296478;

    public static final int drawBoardView = 2131296506;

    public static final int dwlDate = 2131296512;

    public static final int editBg = 2131296517;

    public static final int editInputNumber = 2131296518;

    public static final int editName = 2131296519;

    public static final int element_container_view = 2131296524;

    public static final int etBookName = 2131296530;

    public static final int etBookTitleName = 2131296531;

    public static final int etContent = 2131296532;

    public static final int etEmail = 2131296533;

    public static final int etName = 2131296534;

    public static final int flBrushColor = 2131296551;

    public static final int flBrushDegree = 2131296552;

    public static final int flBrushEraser = 2131296553;

    public static final int flBrushStyle = 2131296554;

    public static final int flContent = 2131296555;

    public static final int flCoverBg = 2131296556;

    public static final int flDraft = 2131296557;

    public static final int flPopView = 2131296558;

    public static final int flRoot = 2131296559;

    public static final int flServiceView = 2131296560;

    public static final int flTapeDegree = 2131296561;

    public static final int flTapeEraser = 2131296562;

    public static final int flTapeStyle = 2131296563;

    public static final int flUserAgreeView = 2131296564;

    public static final int flVip = 2131296565;

    public static final int imageBg = 2131296606;

    public static final int imageView = 2131296607;

    public static final int itemDraftDelLayout = 2131296627;

    public static final int itemDraftImage = 2131296628;

    public static final int itemDraftIvEdit = 2131296629;

    public static final int itemDraftTvName = 2131296630;

    public static final int iv01 = 2131296632;

    public static final int iv02 = 2131296633;

    public static final int iv03 = 2131296634;

    public static final int iv04 = 2131296635;

    public static final int iv05 = 2131296636;

    public static final int iv06 = 2131296637;

    public static final int ivAddAiSticker = 2131296638;

    public static final int ivAddSticker = 2131296639;

    public static final int ivAiSave = 2131296640;

    public static final int ivArrow = 2131296641;

    public static final int ivAvatorImg = 2131296642;

    public static final int ivBackImg = 2131296644;

    public static final int ivBg = 2131296645;

    public static final int ivBgMusic = 2131296646;

    public static final int ivBookCover = 2131296647;

    public static final int ivBookOrNotes = 2131296648;

    public static final int ivBrushColor = 2131296649;

    public static final int ivBrushDegree = 2131296650;

    public static final int ivBrushDrawRedo = 2131296651;

    public static final int ivBrushDrawUndo = 2131296652;

    public static final int ivBrushEraser = 2131296653;

    public static final int ivBrushIcon = 2131296654;

    public static final int ivBrushName = 2131296655;

    public static final int ivBrushStyle = 2131296656;

    public static final int ivBuyVIP = 2131296657;

    public static final int ivCancle = 2131296658;

    public static final int ivChoiseImg = 2131296659;

    public static final int ivChose1 = 2131296660;

    public static final int ivChose2 = 2131296661;

    public static final int ivChose3 = 2131296662;

    public static final int ivChose4 = 2131296663;

    public static final int ivClose = 2131296664;

    public static final int ivColorChoise = 2131296665;

    public static final int ivColorItem = 2131296666;

    public static final int ivContentImg = 2131296667;

    public static final int ivContentSubmit = 2131296668;

    public static final int ivCoverView = 2131296669;

    public static final int ivDel = 2131296670;

    public static final int ivDelete = 2131296671;

    public static final int ivDrawRedo = 2131296672;

    public static final int ivDrawUndo = 2131296673;

    public static final int ivEdit = 2131296674;

    public static final int ivEditImg = 2131296675;

    public static final int ivEight = 2131296676;

    public static final int ivFirstPop = 2131296677;

    public static final int ivFive = 2131296678;

    public static final int ivFour = 2131296679;

    public static final int ivGain = 2131296680;

    public static final int ivImage = 2131296681;

    public static final int ivImgs = 2131296682;

    public static final int ivItem = 2131296683;

    public static final int ivItemBg = 2131296684;

    public static final int ivItemCover = 2131296685;

    public static final int ivItemImg = 2131296686;

    public static final int ivItembutton = 2131296687;

    public static final int ivLayerIndex = 2131296688;

    public static final int ivLeft = 2131296689;

    public static final int ivLike = 2131296690;

    public static final int ivLogo = 2131296691;

    public static final int ivMask = 2131296692;

    public static final int ivMenuImg = 2131296693;

    public static final int ivMoreSticker = 2131296694;

    public static final int ivNine = 2131296695;

    public static final int ivOne = 2131296696;

    public static final int ivOpenAd = 2131296697;

    public static final int ivPassword = 2131296698;

    public static final int ivPhoto = 2131296699;

    public static final int ivPopImg = 2131296700;

    public static final int ivRedo = 2131296701;

    public static final int ivRight = 2131296702;

    public static final int ivSaveTemplate = 2131296703;

    public static final int ivSecondPop = 2131296704;

    public static final int ivSelect = 2131296705;

    public static final int ivSetImg = 2131296706;

    public static final int ivSeven = 2131296707;

    public static final int ivSex = 2131296708;

    public static final int ivShareImg = 2131296709;

    public static final int ivSongImg = 2131296710;

    public static final int ivSongLeft = 2131296711;

    public static final int ivSongRight = 2131296712;

    public static final int ivSticker = 2131296713;

    public static final int ivSticker1 = 2131296714;

    public static final int ivSticker2 = 2131296715;

    public static final int ivSticker3 = 2131296716;

    public static final int ivSticker4 = 2131296717;

    public static final int ivStickerBanner = 2131296718;

    public static final int ivStyleView = 2131296719;

    public static final int ivSubmit = 2131296720;

    public static final int ivTapeDegree = 2131296721;

    public static final int ivTapeEraser = 2131296722;

    public static final int ivTapeStyle = 2131296723;

    public static final int ivTemVip = 2131296724;

    public static final int ivThree = 2131296725;

    public static final int ivTip = 2131296726;

    public static final int ivTitleVip = 2131296727;

    public static final int ivTwo = 2131296728;

    public static final int ivUndo = 2131296729;

    public static final int ivUserAvator = 2131296730;

    public static final int ivVip = 2131296731;

    public static final int ivVipBtnTip = 2131296732;

    public static final int ivVipImg = 2131296733;

    public static final int ivVoice = 2131296734;

    public static final int ivWeather = 2131296735;

    public static final int ivWeatherIcon = 2131296736;

    public static final int ivZero = 2131296737;

    public static final int leftGuideLine = 2131296751;

    public static final int llAd = 2131296761;

    public static final int llAiSet = 2131296762;

    public static final int llAiStickerNomal = 2131296763;

    public static final int llArrowLayout = 2131296764;

    public static final int llBgMusicView = 2131296765;

    public static final int llBrushView = 2131296766;

    public static final int llColorLayout = 2131296767;

    public static final int llColorSet = 2131296768;

    public static final int llComment = 2131296769;

    public static final int llContainer = 2131296770;

    public static final int llCover = 2131296771;

    public static final int llCoverMore = 2131296772;

    public static final int llCustomer = 2131296773;

    public static final int llDateLayout = 2131296774;

    public static final int llDelAccount = 2131296775;

    public static final int llEditLayout = 2131296776;

    public static final int llEmail = 2131296777;

    public static final int llFontSet = 2131296778;

    public static final int llForgetPw = 2131296779;

    public static final int llHabLayout = 2131296780;

    public static final int llHeandAccountView = 2131296781;

    public static final int llItemBg = 2131296782;

    public static final int llKeyboard = 2131296783;

    public static final int llLike = 2131296784;

    public static final int llLoading = 2131296785;

    public static final int llLoginOut = 2131296786;

    public static final int llLoginSubmit = 2131296787;

    public static final int llMakeAccount = 2131296788;

    public static final int llNoContent = 2131296789;

    public static final int llNoticeView = 2131296790;

    public static final int llPhotoSticker = 2131296791;

    public static final int llPop = 2131296792;

    public static final int llPrivacy = 2131296793;

    public static final int llPwInput = 2131296794;

    public static final int llPwd = 2131296795;

    public static final int llQuestion = 2131296796;

    public static final int llRetrieve = 2131296797;

    public static final int llShare = 2131296798;

    public static final int llSmile = 2131296799;

    public static final int llSplitView = 2131296800;

    public static final int llStickModel = 2131296801;

    public static final int llSticker = 2131296802;

    public static final int llSubmitBtn = 2131296803;

    public static final int llTakeNotes = 2131296804;

    public static final int llTapeView = 2131296805;

    public static final int llUpdatePw = 2131296806;

    public static final int llVipReducView = 2131296807;

    public static final int loginLayout = 2131296817;

    public static final int mBookRecyclerView = 2131296818;

    public static final int mColorRecyclerView = 2131296819;

    public static final int mContentRecyclerView = 2131296820;

    public static final int mFontStyleRecyclerView = 2131296821;

    public static final int mRecyclerView = 2131296822;

    public static final int mTypeRecyclerView = 2131296823;

    public static final int magicIndicator = 2131296824;

    public static final int mainBttomLayout = 2131296825;

    public static final int mainContainer = 2131296826;

    public static final int optionspicker = 2131296911;

    public static final int paintRootLayout = 2131296918;

    public static final int progress = 2131296940;

    public static final int recyclerView = 2131296949;

    public static final int rlBackgroundAdd = 2131296960;

    public static final int rlBrushAdd = 2131296961;

    public static final int rlColorChoise = 2131296962;

    public static final int rlEditBg = 2131296963;

    public static final int rlFontStyleLayout = 2131296964;

    public static final int rlImageAdd = 2131296965;

    public static final int rlStickAdd = 2131296966;

    public static final int rlTapeAdd = 2131296967;

    public static final int rlTextAdd = 2131296968;

    public static final int rlVip = 2131296969;

    public static final int rlWeatherLayout = 2131296970;

    public static final int rl_adjust = 2131296971;

    public static final int root = 2131296973;

    public static final int rootLayout = 2131296975;

    public static final int rvBrushStyleList = 2131296980;

    public static final int rvItemImg = 2131296981;

    public static final int rvMenuView = 2131296982;

    public static final int rvSticker = 2131296983;

    public static final int rvStickerList = 2131296984;

    public static final int rvStyleTitle = 2131296985;

    public static final int rvVipPrice = 2131296986;

    public static final int sbProgress = 2131296990;

    public static final int scrollView = 2131296997;

    public static final int shopContainer = 2131297020;

    public static final int srlayout = 2131297045;

    public static final int statusBarView = 2131297056;

    public static final int stickerTabLayout = 2131297057;

    public static final int stickerView = 2131297058;

    public static final int subLayout = 2131297061;

    public static final int switchButton = 2131297066;

    public static final int tabDrafts = 2131297067;

    public static final int tabHandAccount = 2131297068;

    public static final int tabShop = 2131297070;

    public static final int tabSticker = 2131297071;

    public static final int templateLayout = 2131297085;

    public static final int templateTabLayout = 2131297086;

    public static final int titleLayout = 2131297214;

    public static final int topGuideLine = 2131297223;

    public static final int tvAdd = 2131297247;

    public static final int tvAddBook = 2131297248;

    public static final int tvAddSticker = 2131297249;

    public static final int tvAgeeEnter = 2131297250;

    public static final int tvAiContent = 2131297251;

    public static final int tvAiTitle = 2131297252;

    public static final int tvBookCoverName = 2131297253;

    public static final int tvBookNum = 2131297254;

    public static final int tvBrushCancle = 2131297255;

    public static final int tvBrushSubmit = 2131297256;

    public static final int tvBuyView = 2131297257;

    public static final int tvCancel = 2131297258;

    public static final int tvCancle = 2131297259;

    public static final int tvChoosePic = 2131297260;

    public static final int tvClear = 2131297261;

    public static final int tvColor = 2131297262;

    public static final int tvColorProgress = 2131297263;

    public static final int tvComplete = 2131297264;

    public static final int tvConfirm = 2131297265;

    public static final int tvContentName = 2131297266;

    public static final int tvDateName = 2131297267;

    public static final int tvDateSave = 2131297268;

    public static final int tvDayNum = 2131297269;

    public static final int tvDelSubmit = 2131297270;

    public static final int tvDelView = 2131297271;

    public static final int tvFontName = 2131297272;

    public static final int tvFontSize = 2131297273;

    public static final int tvGoLogin = 2131297274;

    public static final int tvHeandAccountNum = 2131297275;

    public static final int tvItemTypeName = 2131297276;

    public static final int tvLabel = 2131297277;

    public static final int tvLikeCount = 2131297278;

    public static final int tvLogs = 2131297279;

    public static final int tvMake = 2131297280;

    public static final int tvMemberContent = 2131297281;

    public static final int tvNOShow = 2131297282;

    public static final int tvName = 2131297283;

    public static final int tvNewUser = 2131297284;

    public static final int tvNoteName = 2131297285;

    public static final int tvNoticeNum = 2131297286;

    public static final int tvOk = 2131297287;

    public static final int tvOriginalPrice = 2131297288;

    public static final int tvPriceName = 2131297289;

    public static final int tvPriceTip = 2131297290;

    public static final int tvPrive = 2131297291;

    public static final int tvPriveName = 2131297292;

    public static final int tvPublicName = 2131297293;

    public static final int tvReduce = 2131297294;

    public static final int tvRetrieve = 2131297295;

    public static final int tvSave = 2131297296;

    public static final int tvSend = 2131297297;

    public static final int tvSongName = 2131297298;

    public static final int tvSongSubmit = 2131297299;

    public static final int tvSplit = 2131297300;

    public static final int tvStart = 2131297301;

    public static final int tvSubName = 2131297302;

    public static final int tvSubmit = 2131297303;

    public static final int tvSubmitSave = 2131297304;

    public static final int tvTextView = 2131297305;

    public static final int tvTime = 2131297306;

    public static final int tvTipName = 2131297307;

    public static final int tvTitle = 2131297308;

    public static final int tvTitleName = 2131297309;

    public static final int tvToastContent = 2131297310;

    public static final int tvType = 2131297311;

    public static final int tvTypeHandName = 2131297312;

    public static final int tvTypeName = 2131297313;

    public static final int tvTypeNoteName = 2131297314;

    public static final int tvTypeNum = 2131297315;

    public static final int tvTypeTitleName = 2131297316;

    public static final int tvUserName = 2131297317;

    public static final int tvVersion = 2131297318;

    public static final int tvVersionName = 2131297319;

    public static final int tvVipDays = 2131297320;

    public static final int tvVipView = 2131297321;

    public static final int tvWeekDay = 2131297322;

    public static final int updateLayout = 2131297348;

    public static final int userInfoLayout = 2131297350;

    public static final int vBgBackground = 2131297351;

    public static final int vBrushBackground = 2131297352;

    public static final int vBrushStyle = 2131297353;

    public static final int vFontBackground = 2131297354;

    public static final int vPhotoBackground = 2131297355;

    public static final int vProgressDelBg = 2131297356;

    public static final int vProgressOver = 2131297357;

    public static final int vProgressSplit = 2131297358;

    public static final int vStickTopView = 2131297359;

    public static final int vStickerBackground = 2131297360;

    public static final int vTapeBackground = 2131297361;

    public static final int viewBackShow = 2131297366;

    public static final int vp = 2131297375;

    public static final int vpCover = 2131297376;

    public static final int wvContent = 2131297417;

    public static final int yuyin = 2131297425;

    private id() {}
  }

  public static final class layout {
    public static final int activity_adv_setting_layout = 2131492909;

    public static final int activity_ai_split_sticker = 2131492910;

    public static final int activity_ai_split_sticker_recyclerview = 2131492911;

    public static final int activity_aisticker_details = 2131492912;

    public static final int activity_bookcover_list = 2131492913;

    public static final int activity_bookcover_list_item = 2131492914;

    public static final int activity_hab_template_list_item = 2131492915;

    public static final int activity_hab_template_type_item = 2131492916;

    public static final int activity_habedit_all_sticker = 2131492917;

    public static final int activity_handaccount_template = 2131492918;

    public static final int activity_handaccountbook_edit = 2131492919;

    public static final int activity_high_quality_setting = 2131492920;

    public static final int activity_main_tab = 2131492921;

    public static final int activity_myhandaccount_list_item = 2131492922;

    public static final int activity_myhandaccount_public_list = 2131492923;

    public static final int activity_new_edit_book = 2131492924;

    public static final int activity_note_shop_layout = 2131492925;

    public static final int activity_privacy = 2131492926;

    public static final int activity_reopen_splash = 2131492927;

    public static final int activity_setting = 2131492928;

    public static final int activity_shop_sticker_detail_layout = 2131492929;

    public static final int activity_splash = 2131492930;

    public static final int activity_sticker_manager = 2131492931;

    public static final int activity_test_sticker = 2131492932;

    public static final int activity_vipcenter_view = 2131492933;

    public static final int dialog_ad_with_vip = 2131492960;

    public static final int dialog_ai_edit_name = 2131492961;

    public static final int dialog_ai_loading = 2131492962;

    public static final int dialog_ai_sticker_name = 2131492963;

    public static final int dialog_aisticker_newuser = 2131492964;

    public static final int dialog_aisticker_tutorial = 2131492965;

    public static final int dialog_bind_email = 2131492966;

    public static final int dialog_draft_delete = 2131492967;

    public static final int dialog_first_agree = 2131492968;

    public static final int dialog_habook_brush = 2131492972;

    public static final int dialog_habook_brush_color_item = 2131492973;

    public static final int dialog_habook_delete = 2131492974;

    public static final int dialog_habook_edit_add_bg_item = 2131492975;

    public static final int dialog_habook_edit_add_stick = 2131492976;

    public static final int dialog_habook_edit_add_stick_item = 2131492977;

    public static final int dialog_habook_edit_add_stick_type_item = 2131492978;

    public static final int dialog_habook_edit_color_item = 2131492979;

    public static final int dialog_habook_edit_fontstyle_item = 2131492980;

    public static final int dialog_habook_edit_save = 2131492981;

    public static final int dialog_habook_edit_txt_set = 2131492982;

    public static final int dialog_habook_edit_weather_item = 2131492983;

    public static final int dialog_login = 2131492988;

    public static final int dialog_login_account_del = 2131492989;

    public static final int dialog_main_vip_privilege = 2131492990;

    public static final int dialog_my_no_login = 2131492991;

    public static final int dialog_password_choise = 2131492992;

    public static final int dialog_password_error = 2131492993;

    public static final int dialog_password_input = 2131492994;

    public static final int dialog_password_retrieve = 2131492995;

    public static final int dialog_password_send_tip = 2131492996;

    public static final int dialog_progress = 2131492997;

    public static final int dialog_rating = 2131492998;

    public static final int dialog_save_temp_note = 2131492999;

    public static final int dialog_save_template = 2131493000;

    public static final int dialog_song = 2131493001;

    public static final int dialog_toast_bottom = 2131493002;

    public static final int dialog_toast_view = 2131493003;

    public static final int dialog_toast_view_top = 2131493004;

    public static final int dialog_update_version = 2131493005;

    public static final int dialog_vip_enter_view = 2131493006;

    public static final int fragment_ai_sticker = 2131493007;

    public static final int fragment_draft = 2131493008;

    public static final int fragment_draft_list_item = 2131493009;

    public static final int fragment_hand_account = 2131493010;

    public static final int fragment_shop_main = 2131493011;

    public static final int fragment_shop_sticker = 2131493012;

    public static final int fragment_shop_sticker_list_item = 2131493013;

    public static final int fragment_shop_sticker_list_item_img = 2131493014;

    public static final int fragment_shop_sticker_tab = 2131493015;

    public static final int fragment_shop_sticker_title_item = 2131493016;

    public static final int fragment_shop_template = 2131493017;

    public static final int fragment_shop_template_list_item = 2131493018;

    public static final int fragment_shop_template_tab = 2131493019;

    public static final int fragment_sticker = 2131493020;

    public static final int fragment_sticker_list_item = 2131493021;

    public static final int fragment_sticker_tab_copy = 2131493022;

    public static final int fragment_sticker_title_item = 2131493023;

    public static final int hand_account_item_layout = 2131493024;

    public static final int item_ai_sticker_details = 2131493025;

    public static final int item_aisticker_tutorial = 2131493026;

    public static final int item_draft = 2131493027;

    public static final int item_my_template = 2131493028;

    public static final int layout_popup_layer_index = 2131493029;

    public static final int mysticker_manager_list_item = 2131493093;

    public static final int note_feature_tapes = 2131493094;

    public static final int popup_brush_color = 2131493103;

    public static final int popup_brush_color_choise = 2131493104;

    public static final int popup_brush_degree = 2131493105;

    public static final int popup_brush_eraser = 2131493106;

    public static final int popup_brush_style = 2131493107;

    public static final int popup_brush_style_list = 2131493108;

    public static final int popup_brush_style_title = 2131493109;

    public static final int popup_tape_degree = 2131493110;

    public static final int popup_tape_style = 2131493111;

    public static final int popup_tape_style_list = 2131493112;

    public static final int shop_stick_detail_item = 2131493116;

    public static final int sticker_split_line = 2131493117;

    public static final int sticker_text = 2131493118;

    public static final int vip_menu_item_view = 2131493180;

    public static final int vip_price_item = 2131493181;

    public static final int wx_dialog_login = 2131493188;

    private layout() {}
  }

  public static final class mipmap {
    public static final int ic_launcher = 2131623938;

    public static final int ic_launcher_round = 2131623939;

    private mipmap() {}
  }

  public static final class string {
    public static final int Ok = 2131755008;

    public static final int ai_edit_length = 2131755036;

    public static final int app_name = 2131755038;

    public static final int cancel = 2131755047;

    public static final int cancle = 2131755048;

    public static final int choise_cover_tv = 2131755053;

    public static final int confirm = 2131755055;

    public static final int connect_exception = 2131755056;

    public static final int cover_choise_title = 2131755057;

    public static final int create_handaccount_success = 2131755058;

    public static final int date_name = 2131755059;

    public static final int dayofmonth = 2131755060;

    public static final int del_account = 2131755061;

    public static final int delaccount_content1 = 2131755062;

    public static final int delaccount_content2 = 2131755063;

    public static final int delaccount_title1 = 2131755064;

    public static final int delaccount_title2 = 2131755065;

    public static final int dialog_book_content = 2131755066;

    public static final int dialog_first_agree_cancle = 2131755067;

    public static final int dialog_first_agree_content = 2131755068;

    public static final int dialog_first_agree_submit = 2131755069;

    public static final int dialog_first_agree_title = 2131755070;

    public static final int dialog_ha_content = 2131755071;

    public static final int dialog_note_content = 2131755072;

    public static final int dialog_submit_btn_tv = 2131755073;

    public static final int dialog_vip_tip_discount = 2131755074;

    public static final int dialog_vip_tip_jiesuo = 2131755075;

    public static final int dialog_vip_tip_privilegy = 2131755076;

    public static final int draft_btn_cancle = 2131755077;

    public static final int draft_btn_submit = 2131755078;

    public static final int draft_content = 2131755079;

    public static final int draft_no_content = 2131755080;

    public static final int edit_handaccount_success = 2131755081;

    public static final int file_not_exist = 2131755086;

    public static final int hab_edit_books_choise = 2131755087;

    public static final int hab_edit_hint = 2131755088;

    public static final int hab_edit_hit = 2131755089;

    public static final int hab_edit_length = 2131755090;

    public static final int hab_edit_title_length = 2131755091;

    public static final int hab_edit_weather_choise = 2131755092;

    public static final int hab_template_title = 2131755093;

    public static final int hab_title_tv = 2131755094;

    public static final int handaccount_tv = 2131755095;

    public static final int home_sub_name = 2131755097;

    public static final int home_title_name = 2131755098;

    public static final int input_book_name = 2131755101;

    public static final int layer_to_above = 2131755104;

    public static final int layer_to_bottom = 2131755105;

    public static final int layer_to_next = 2131755106;

    public static final int layer_to_top = 2131755107;

    public static final int login_agree_pro = 2131755109;

    public static final int login_login_type = 2131755110;

    public static final int login_privacy_tv01 = 2131755111;

    public static final int login_privacy_tv02 = 2131755112;

    public static final int login_sub_title = 2131755113;

    public static final int login_tip_icloud = 2131755114;

    public static final int login_title = 2131755115;

    public static final int main_tab_drafts = 2131755131;

    public static final int main_tab_hand_account = 2131755132;

    public static final int main_tab_shop = 2131755133;

    public static final int main_tab_sticker = 2131755134;

    public static final int main_tab_sticker_ai = 2131755135;

    public static final int monthofyear = 2131755156;

    public static final int not_install_we_chat = 2131755206;

    public static final int parse_exception = 2131755207;

    public static final int pay_vip_cancle = 2131755213;

    public static final int pay_vip_error = 2131755214;

    public static final int pay_vip_success = 2131755215;

    public static final int phone_authorization_content = 2131755216;

    public static final int phone_authorization_title = 2131755217;

    public static final int please_select_sticker = 2131755218;

    public static final int request_timeout = 2131755219;

    public static final int save_authorization_content = 2131755220;

    public static final int save_authorization_title = 2131755221;

    public static final int shop_background_tab_title = 2131755223;

    public static final int shop_title = 2131755224;

    public static final int song_bg_music = 2131755225;

    public static final int song_click_voice = 2131755226;

    public static final int song_music_list = 2131755227;

    public static final int song_title = 2131755228;

    public static final int sticker_shop = 2131755230;

    public static final int sticker_title = 2131755231;

    public static final int template_title = 2131755238;

    public static final int terms_service_name = 2131755239;

    public static final int token_outdate = 2131755244;

    public static final int unknown_exception = 2131755302;

    public static final int user_agreement_name = 2131755303;

    public static final int vip_btn_name = 2131755304;

    public static final int vip_btn_submit = 2131755305;

    public static final int vip_member_title = 2131755306;

    public static final int vip_members_thah_content = 2131755307;

    public static final int vip_tip_name = 2131755308;

    public static final int vip_titlename = 2131755309;

    public static final int vip_to_buy = 2131755310;

    public static final int year = 2131755317;

    private string() {}
  }

  public static final class style {
    public static final int CustomBrushSeekbarStyle = 2131820816;

    public static final int CustomSeekbarStyle = 2131820817;

    public static final int Theme_HandAccount = 2131821085;

    public static final int Theme_HandAccount_Fullscreen = 2131821086;

    public static final int style_loading_light_dialog = 2131821620;

    private style() {}
  }

  public static final class styleable {
    public static final int[] DrawBoardView = {
      16843033, 2130772569, 2130772570, 2130772571, 2130772572,
      2130772573, 2130772574, 2130772575, 2130772576, 2130772577,
      2130772578, 2130772579, 2130772580, 2130772581
    };

    public static final int DrawBoardView_android_src = 0;

    public static final int DrawBoardView_dbvDrawEnabled = 1;

    public static final int DrawBoardView_dbvDrawTextBold = 2;

    public static final int DrawBoardView_dbvDrawTextSize = 3;

    public static final int DrawBoardView_dbvDrawTextUnderline = 4;

    public static final int DrawBoardView_dbvFit = 5;

    public static final int DrawBoardView_dbvMaxZoom = 6;

    public static final int DrawBoardView_dbvMinZoom = 7;

    public static final int DrawBoardView_dbvPaintColor = 8;

    public static final int DrawBoardView_dbvShowTouchPoint = 9;

    public static final int DrawBoardView_dbvTouchPointColor = 10;

    public static final int DrawBoardView_dbvTouchPointRatio = 11;

    public static final int DrawBoardView_dbvTouchTolerance = 12;

    public static final int DrawBoardView_dbvZoomEnabled = 13;

    public static final int[] RCAttrs = {
      2130772444, 2130773146, 2130773147, 2130773148, 2130773149,
      2130773150, 2130773151, 2130773228, 2130773229
    };

    public static final int RCAttrs_clip_background = 0;

    public static final int RCAttrs_round_as_circle = 1;

    public static final int RCAttrs_round_corner = 2;

    public static final int RCAttrs_round_corner_bottom_left = 3;

    public static final int RCAttrs_round_corner_bottom_right = 4;

    public static final int RCAttrs_round_corner_top_left = 5;

    public static final int RCAttrs_round_corner_top_right = 6;

    public static final int RCAttrs_stroke_color = 7;

    public static final int RCAttrs_stroke_width = 8;

    public static final int[] RCImageView = {
      2130772444, 2130773146, 2130773147, 2130773148, 2130773149,
      2130773150, 2130773151, 2130773228, 2130773229
    };

    public static final int RCImageView_clip_background = 0;

    public static final int RCImageView_round_as_circle = 1;

    public static final int RCImageView_round_corner = 2;

    public static final int RCImageView_round_corner_bottom_left = 3;

    public static final int RCImageView_round_corner_bottom_right = 4;

    public static final int RCImageView_round_corner_top_left = 5;

    public static final int RCImageView_round_corner_top_right = 6;

    public static final int RCImageView_stroke_color = 7;

    public static final int RCImageView_stroke_width = 8;

    public static final int[] RCRelativeLayout = {
      2130772444, 2130773146, 2130773147, 2130773148, 2130773149,
      2130773150, 2130773151, 2130773228, 2130773229
    };

    public static final int RCRelativeLayout_clip_background = 0;

    public static final int RCRelativeLayout_round_as_circle = 1;

    public static final int RCRelativeLayout_round_corner = 2;

    public static final int RCRelativeLayout_round_corner_bottom_left = 3;

    public static final int RCRelativeLayout_round_corner_bottom_right = 4;

    public static final int RCRelativeLayout_round_corner_top_left = 5;

    public static final int RCRelativeLayout_round_corner_top_right = 6;

    public static final int RCRelativeLayout_stroke_color = 7;

    public static final int RCRelativeLayout_stroke_width = 8;

    public static final int[] StickerView = {
      2130772344, 2130772345, 2130772367, 2130773179, 2130773182
    };

    public static final int StickerView_borderAlpha = 0;

    public static final int StickerView_borderColor = 1;

    public static final int StickerView_bringToFrontCurrentSticker = 2;

    public static final int StickerView_showBorder = 3;

    public static final int StickerView_showIcons = 4;

    private styleable() {}
  }

  public static final class xml {
    public static final int adsuyi_file_paths = 2131951616;

    public static final int backup_rules = 2131951618;

    public static final int data_extraction_rules = 2131951619;

    public static final int network_security_config = 2131951621;

    private xml() {}
  }
}
