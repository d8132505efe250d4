/*
 * Static drawing and math helpers for a game drawn on a fixed 854x480 canvas, gathered in an
 * abstract SurfaceView base. Images are addressed by integer ids that index both FILESNAME and the
 * shared bitmap cache. Every call that takes an image id first loads that image lazily through
 * createImage, using GameCanvas.me as the View that supplies assets, and then cuts, anchors and
 * transforms it onto a Canvas. Cut regions are kept in a list of TempBitmap entries and reused,
 * and the digit, clock and character-frame routines all end in the region-drawing drawImage.
 * Integer sine, angle and square-root helpers, random numbers and path interpolation (parabola,
 * even steps, spiral) support movement code, and all caches and matrices are static, so every
 * caller shares them.
 */
package cmcc.zombie_vs_ufo;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.SurfaceView;
import android.view.View;

import java.io.IOException;
import java.io.InputStream;
import java.util.Random;
import java.util.Vector;

/**
 * Declared abstract but has no abstract members in this body; every helper is static and works on
 * the static caches, so it can be called without an instance.
 */
public abstract class GameTools extends SurfaceView {
	/**
	 * Transform codes read by the switch in the region drawImage. drawRoleFrame swaps them for
	 * their mirrored forms when a sprite faces left.
	 */
	public static final byte QY_TRANS = 0;
	public static final byte QY_270 = 1;
	public static final byte QY_180 = 2;
	public static final byte QY_90 = 3;
	public static final byte QY_HORIZONTAL = 4;
	/**
	 * drawImage turns this code into an upside-down flip (y scaled by -1), while QY_HORIZONTAL
	 * gives a left-right mirror.
	 */
	public static final byte QY_VORIZONTAL = 5;
	/**
	 * drawImage builds MIRROR90 as a vertical flip followed by a 270-degree turn, and MIRROR270 as
	 * a vertical flip followed by a 90-degree turn, so width and height swap for both.
	 */
	public static final byte QY_MIRROR90 = 6;
	public static final byte QY_MIRROR270 = 7;

	// 系统分辨率
	static final int SCREEN_WIDTH = 854;
	static final int SCREEN_HEIGHT = 480;

	// 锚点
	/** Constant for positioning at the left of the image. */
	public static final int LEFT = (1 << 2);

	/** Constant for position at the right of the image. */
	public static final int RIGHT = (1 << 3);

	/** Constant for positioning at the horizontal center of the image. */
	public static final int HCENTER = (1);

	/** Constant for positioning at the top of the image. */
	public static final int TOP = (1 << 4);

	/** Constant for positioning at the bottom of the image. */
	public static final int BOTTOM = (1 << 5);

	/** Constant for positioning at the vertical center of the image. */
	public static final int VCENTER = (1 << 1);

	/**
	 * Anchor combinations. The offset code in drawImage and drawTranImg tests only RIGHT, HCENTER,
	 * BOTTOM and VCENTER, so LEFT and TOP leave the point as the top-left corner there. drawString
	 * is the only method here that reacts to TOP.
	 */
	public static final int QY_RT = (RIGHT | TOP);
	public static final int QY_TOP = (LEFT | TOP);
	public static final int QY_BOTTOM = (LEFT | BOTTOM);
	public static final int QY_RB = (RIGHT | BOTTOM);
	public static final int QY_HV = (HCENTER | VCENTER);
	public static final int QY_LV = (LEFT | VCENTER);
	public static final int QY_RV = (RIGHT | VCENTER);
	public static final int QY_BH = (BOTTOM | HCENTER);
	public static final int QY_TH = (TOP | HCENTER);

	/**
	 * Image ids: each value is the index of the matching name in FILESNAME and of its slot in
	 * bitmap, so the constants and FILESNAME must keep the same order and length.
	 */
	public static final byte IMG_AR = 0;
	public static final byte IMG_EFFECT_01_00 = 1;
	public static final byte IMG_EFFECT_01_01 = 2;
	public static final byte IMG_EFFECT_01_02 = 3;
	public static final byte IMG_EFFECT_01_03 = 4;
	public static final byte IMG_EFFECT_01_04 = 5;
	public static final byte IMG_EFFECT_02_00 = 6;
	public static final byte IMG_EFFECT_02_01 = 7;
	public static final byte IMG_EFFECT_02_02 = 8;
	public static final byte IMG_EFFECT_03_00 = 9;
	public static final byte IMG_EFFECT_03_01 = 10;
	public static final byte IMG_EFFECT_03_02 = 11;
	public static final byte IMG_EFFECT_03_03 = 12;
	public static final byte IMG_EFFECT_03_04 = 13;
	public static final byte IMG_EFFECT_04_00 = 14;
	public static final byte IMG_EFFECT_04_01 = 15;
	public static final byte IMG_EFFECT_04_02 = 16;
	public static final byte IMG_EFFECT_05 = 17;
	public static final byte IMG_EFFECT_05_00 = 18;
	public static final byte IMG_EFFECT_05_01 = 19;
	public static final byte IMG_EFFECT_05_02 = 20;
	public static final byte IMG_EFFECT_05_03 = 21;
	public static final byte IMG_EFFECT_05_04 = 22;
	public static final byte IMG_EFFECT_05_05 = 23;
	public static final byte IMG_EFFECT_05_06 = 24;
	public static final byte IMG_EFFECT_05_07 = 25;
	public static final byte IMG_EFFECT_05_08 = 26;
	public static final byte IMG_EFFECT_06_00 = 27;
	public static final byte IMG_EFFECT_06_01 = 28;
	public static final byte IMG_EFFECT_06_02 = 29;
	public static final byte IMG_EFFECT_06_03 = 30;
	public static final byte IMG_EFFECT_06_04 = 31;
	public static final byte IMG_EFFECT_06_05 = 32;
	public static final byte IMG_EFFECT_06_06 = 33;
	public static final byte IMG_EFFECT_07_01 = 34;
	public static final byte IMG_EFFECT_07_02 = 35;
	public static final byte IMG_EFFECT_07_03 = 36;
	public static final byte IMG_EFFECT_07_04 = 37;
	public static final byte IMG_EFFECT_07_05 = 38;
	public static final byte IMG_EFFECT_07_06 = 39;
	public static final byte IMG_EFFECT_08_01 = 40;
	public static final byte IMG_EFFECT_08_02 = 41;
	public static final byte IMG_EFFECT_08_03 = 42;
	public static final byte IMG_EFFECT_08_04 = 43;
	public static final byte IMG_EFFECT_08_05 = 44;
	public static final byte IMG_EFFECT_09_00 = 45;
	public static final byte IMG_EFFECT_09_01 = 46;
	public static final byte IMG_EFFECT_09_02 = 47;
	public static final byte IMG_EFFECT_09_03 = 48;
	public static final byte IMG_EFFECT_09_04 = 49;
	public static final byte IMG_EFFECT_10_00 = 50;
	public static final byte IMG_EFFECT_10_01 = 51;
	public static final byte IMG_EFFECT_10_02 = 52;
	public static final byte IMG_EFFECT_11_00 = 53;
	public static final byte IMG_EFFECT_11_01 = 54;
	public static final byte IMG_EFFECT_11_02 = 55;
	public static final byte IMG_EFFECT_11_03 = 56;
	public static final byte IMG_EFFECT_11_04 = 57;
	public static final byte IMG_EFFECT_12_00 = 58;
	public static final byte IMG_EFFECT_12_01 = 59;
	public static final byte IMG_EFFECT_12_02 = 60;
	public static final byte IMG_EFFECT_12_03 = 61;
	public static final byte IMG_EFFECT_13_00 = 62;
	public static final byte IMG_EFFECT_13_01 = 63;
	public static final byte IMG_EFFECT_13_02 = 64;
	public static final byte IMG_EFFECT_13_03 = 65;
	public static final byte IMG_EFFECT_13_04 = 66;
	public static final byte IMG_EFFECT_14_00 = 67;
	public static final byte IMG_EFFECT_14_01 = 68;
	public static final byte IMG_EFFECT_14_02 = 69;
	public static final byte IMG_EFFECT_14_03 = 70;
	public static final byte IMG_EFFECT_14_04 = 71;
	public static final byte IMG_EFFECT_14_05 = 72;
	public static final byte IMG_EFFECT_14_06 = 73;
	public static final byte IMG_EFFECT_14_07 = 74;
	public static final byte IMG_EFFECT_14_08 = 75;
	public static final byte IMG_EFFECT_14_09 = 76;
	public static final byte IMG_EFFECT_14_10 = 77;
	public static final byte IMG_EFFECT_14_11 = 78;
	public static final byte IMG_EFFECT_14_12 = 79;
	public static final byte IMG_EFFECT_14_13 = 80;
	public static final byte IMG_EFFECT_14_14 = 81;
	public static final byte IMG_EFFECT_THEDYING00 = 82;
	public static final byte IMG_HEALTH_00 = 83;
	public static final byte IMG_HEALTH_01 = 84;
	public static final byte IMG_HELP_01 = 85;
	public static final byte IMG_HELP_02 = 86;
	public static final byte IMG_HELP_03 = 87;
	public static final byte IMG_HELP_04 = 88;
	public static final byte IMG_HELP_05 = 89;
	public static final byte IMG_HELP_06 = 90;
	public static final byte IMG_HELP_07 = 91;
	public static final byte IMG_HELP_08 = 92;
	public static final byte IMG_HIT = 93;
	public static final byte IMG_ITEM_00 = 94;
	public static final byte IMG_ITEM_01 = 95;
	public static final byte IMG_ITEM_02 = 96;
	public static final byte IMG_ITEM_03 = 97;
	public static final byte IMG_LOADING_00 = 98;
	public static final byte IMG_LOADING_01 = 99;
	public static final byte IMG_LOADING_02 = 100;
	public static final byte IMG_MAP_01_01 = 101;
	public static final byte IMG_MAP_01_02 = 102;
	public static final byte IMG_MAP_01_03 = 103;
	public static final byte IMG_MAP_01_04 = 104;
	public static final byte IMG_MAP_01_05 = 105;
	public static final byte IMG_MAP_01_06 = 106;
	public static final byte IMG_MAP_01_07 = 107;
	public static final byte IMG_MAP_01_08 = 108;
	public static final byte IMG_MAP_02_01 = 109;
	public static final byte IMG_MAP_02_02 = 110;
	public static final byte IMG_MAP_02_03 = 111;
	public static final byte IMG_MAP_02_04 = 112;
	public static final byte IMG_MAP_02_05 = 113;
	public static final byte IMG_MAP_02_06 = 114;
	public static final byte IMG_MENU_01 = 115;
	public static final byte IMG_MENU_02 = 116;
	public static final byte IMG_MENU_02_01 = 117;
	public static final byte IMG_MENU_02_02 = 118;
	public static final byte IMG_MENU_02_03 = 119;
	public static final byte IMG_MENU_02_04 = 120;
	public static final byte IMG_MENU_03 = 121;
	public static final byte IMG_MENU_04 = 122;
	public static final byte IMG_MENU_05 = 123;
	public static final byte IMG_MENU_05_01 = 124;
	public static final byte IMG_MENU_05_02 = 125;
	public static final byte IMG_MENU_05_03 = 126;
	public static final byte IMG_MENU_05_04 = 127;
	/**
	 * Ids from 128 up are declared short because a Java byte holds at most 127; the int index
	 * parameters accept both types.
	 */
	public static final short IMG_MENU_05_05 = 128;
	public static final short IMG_MENU_06 = 129;
	public static final short IMG_MENU_07 = 130;
	public static final short IMG_MENU_08 = 131;
	public static final short IMG_MENU_09 = 132;
	public static final short IMG_MENU_10 = 133;
	public static final short IMG_MENU_11 = 134;
	public static final short IMG_MENU_12 = 135;
	public static final short IMG_MENU_13 = 136;
	public static final short IMG_MENU_14 = 137;
	public static final short IMG_MENU_NAME_01 = 138;
	public static final short IMG_MENU_NAME_02 = 139;
	public static final short IMG_MENU_NAME_03 = 140;
	public static final short IMG_MENU_NAME_04 = 141;
	public static final short IMG_MENU_NAME_05 = 142;
	public static final short IMG_MENU_NAME_06 = 143;
	public static final short IMG_MENU_NAME_07 = 144;
	public static final short IMG_MENU_NAME_08 = 145;
	public static final short IMG_MENU_NAME_09 = 146;
	public static final short IMG_MENU_NAME_10 = 147;
	public static final short IMG_MENU_NAME_11 = 148;
	public static final short IMG_MENU_NAME_12 = 149;
	public static final short IMG_MENU_NAME_13 = 150;
	public static final short IMG_MENU_NAME_14 = 151;
	public static final short IMG_MENU_NAME_15 = 152;
	public static final short IMG_MENU_NAME_16 = 153;
	public static final short IMG_MENU_NAME_17 = 154;
	public static final short IMG_MENU_NAME_18 = 155;
	public static final short IMG_MH = 156;
	public static final short IMG_MONEY = 157;
	public static final short IMG_NUMBER_00 = 158;
	public static final short IMG_NUMBER_01 = 159;
	public static final short IMG_NUMBER_02 = 160;
	public static final short IMG_NUMBER_03 = 161;
	public static final short IMG_NUMBER_04 = 162;
	public static final short IMG_NUMBER_05 = 163;
	public static final short IMG_NUMBER_06 = 164;
	public static final short IMG_OPEN_01 = 165;
	public static final short IMG_OPEN_02 = 166;
	public static final short IMG_OPEN_03 = 167;
	public static final short IMG_RZ_01 = 168;
	public static final short IMG_RZ_02 = 169;
	public static final short IMG_RZ_03 = 170;
	public static final short IMG_RZ_04 = 171;
	public static final short IMG_RZ_05 = 172;
	public static final short IMG_RZ_06 = 173;
	public static final short IMG_RZ_07 = 174;
	public static final short IMG_RZ_08 = 175;
	public static final short IMG_RZ_09 = 176;
	public static final short IMG_RZ_10 = 177;
	public static final short IMG_RZ_11 = 178;
	public static final short IMG_RZ_12 = 179;
	public static final short IMG_S_01_00 = 180;
	public static final short IMG_S_01_01 = 181;
	public static final short IMG_S_01_02 = 182;
	public static final short IMG_S_01_03 = 183;
	public static final short IMG_S_01_04 = 184;
	public static final short IMG_S_01_05 = 185;
	public static final short IMG_S_01_06 = 186;
	public static final short IMG_S_01_07 = 187;
	public static final short IMG_S_01_08 = 188;
	public static final short IMG_S_01_09 = 189;
	public static final short IMG_S_01_10 = 190;
	public static final short IMG_S_02_00 = 191;
	public static final short IMG_S_02_01 = 192;
	public static final short IMG_S_02_02 = 193;
	public static final short IMG_S_02_03 = 194;
	public static final short IMG_S_02_04 = 195;
	public static final short IMG_S_02_05 = 196;
	public static final short IMG_S_02_12 = 197;
	public static final short IMG_S_02_13 = 198;
	public static final short IMG_S_02_14 = 199;
	public static final short IMG_S_03_00 = 200;
	public static final short IMG_S_03_01 = 201;
	public static final short IMG_S_03_02 = 202;
	public static final short IMG_S_03_03 = 203;
	public static final short IMG_S_03_04 = 204;
	public static final short IMG_S_04_01 = 205;
	public static final short IMG_S_04_02 = 206;
	public static final short IMG_S_04_03 = 207;
	public static final short IMG_S_04_04 = 208;
	public static final short IMG_S_04_05 = 209;
	public static final short IMG_S_04_06 = 210;
	public static final short IMG_S_05_00 = 211;
	public static final short IMG_S_05_01 = 212;
	public static final short IMG_S_05_02 = 213;
	public static final short IMG_S_05_03 = 214;
	public static final short IMG_S_05_04 = 215;
	public static final short IMG_S_05_05 = 216;
	public static final short IMG_S_05_06 = 217;
	public static final short IMG_S_05_07 = 218;
	public static final short IMG_S_05_08 = 219;
	public static final short IMG_S_05_09 = 220;
	public static final short IMG_S_05_10 = 221;
	public static final short IMG_S_05_11 = 222;
	public static final short IMG_S_05_12 = 223;
	public static final short IMG_S_05_13 = 224;
	public static final short IMG_S_05_14 = 225;
	public static final short IMG_S_05_15 = 226;
	public static final short IMG_S_05_16 = 227;
	public static final short IMG_S_05_17 = 228;
	public static final short IMG_S_05_18 = 229;
	public static final short IMG_S_05_19 = 230;
	public static final short IMG_S_05_20 = 231;
	public static final short IMG_S_05_21 = 232;
	public static final short IMG_S_05_22 = 233;
	public static final short IMG_S_06_00 = 234;
	public static final short IMG_S_07_00 = 235;
	public static final short IMG_S_07_01 = 236;
	public static final short IMG_S_07_02 = 237;
	public static final short IMG_S_07_03 = 238;
	public static final short IMG_S_07_04 = 239;
	public static final short IMG_S_07_05 = 240;
	public static final short IMG_S_07_06 = 241;
	public static final short IMG_S_07_07 = 242;
	public static final short IMG_STOP = 243;
	public static final short IMG_STR_PAUSE1 = 244;
	public static final short IMG_UI_11 = 245;
	public static final short IMG_UI_11_1 = 246;
	public static final short IMG_UI_PALY_DEC03_01 = 247;
	public static final short IMG_UI_PALY_DEC03_02 = 248;
	public static final short IMG_UI_PALY_DEC03_03 = 249;
	public static final short IMG_UI_PALY_DEC03_04 = 250;
	public static final short IMG_UI_PALY_DEC03_05 = 251;
	public static final short IMG_UI_PALY_DEC03_06 = 252;
	public static final short IMG_UI_PALY_DEC03_07 = 253;
	public static final short IMG_UI_PALY_DEC03_08 = 254;
	public static final short IMG_UI_PALY_DEC04_01 = 255;
	public static final short IMG_UI_PALY_DEC04_02 = 256;
	public static final short IMG_UI_PALY_DEC04_03 = 257;
	public static final short IMG_UI_PALY_DEC04_04 = 258;
	public static final short IMG_UI_PLAY_DEC00 = 259;
	public static final short IMG_UI_PLAY_DEC01 = 260;
	public static final short IMG_UI_PLAY_DEC02 = 261;
	public static final short IMG_UI_PLAY_DEC05 = 262;
	public static final short IMG_UI_PLAY_DEC06 = 263;
	public static final short IMG_UI_PLAY_FRAME00 = 264;
	public static final short IMG_UI_PLAY_FRAME00_00 = 265;
	public static final short IMG_UI_PLAY_FRAME02 = 266;
	public static final short IMG_UI_PLAY_FRAME02_00 = 267;
	public static final short IMG_UI_PLAY_FRAME03 = 268;
	public static final short IMG_UI_PLAY_FRAME03_00 = 269;
	public static final short IMG_UI_PLAY_FRAME04 = 270;
	public static final short IMG_UI_PLAY_FRAME04_00 = 271;
	public static final short IMG_UI_PLAY_FRAME05 = 272;
	public static final short IMG_UI_PLAY_FRAME05_00 = 273;
	public static final short IMG_UI_PLAY_FRAME06 = 274;
	public static final short IMG_UI_PLAY_FRAME06_00 = 275;
	public static final short IMG_UI_SHOPPINGBUY_00 = 276;
	public static final short IMG_UI_SHOPPINGBUY_01 = 277;
	public static final short IMG_UI_SHOPPINGBUY_02 = 278;
	public static final short IMG_UI_SHOPPINGBUY_03 = 279;
	public static final short IMG_UI_SHOPPINGBUY_04 = 280;
	public static final short IMG_UI_SHOPPINGFAIL_00 = 281;
	public static final short IMG_UI_SHOPPINGFAIL_01 = 282;
	public static final short IMG_UI_SHOPPINGFAIL_02 = 283;
	public static final short IMG_UI_SHOPPINGFAIL_03 = 284;
	public static final short IMG_UI_SHOPPINGFAIL_04 = 285;
	public static final short IMG_UI_SHOPPINGFAIL_05 = 286;
	public static final short IMG_UI_SHOPPINGMALL_BAR01 = 287;
	public static final short IMG_UI_SHOPPINGMALL_BAR02 = 288;
	public static final short IMG_UI_SHOPPINGMALL_BAR03 = 289;
	public static final short IMG_UI_SHOPPINGMALL_BAR04 = 290;
	public static final short IMG_UI_SHOPPINGMALL_BAR05 = 291;
	public static final short IMG_UI_SHOPPINGMALL_BAR06 = 292;
	public static final short IMG_UI_SHOPPINGMALL_BAR07 = 293;
	public static final short IMG_UI_SHOPPINGMALL_BG = 294;
	public static final short IMG_S_00 = 295;
	public static final short IMG_DEMO = 296;
	public static final short IMG_LOGO = 297;


	/**
	 * 数据
	 */
	public static final String FILESNAME[] = { "ar", "effect_01_00",
			"effect_01_01", "effect_01_02", "effect_01_03", "effect_01_04",
			"effect_02_00", "effect_02_01", "effect_02_02", "effect_03_00",
			"effect_03_01", "effect_03_02", "effect_03_03", "effect_03_04",
			"effect_04_00", "effect_04_01", "effect_04_02", "effect_05",
			"effect_05_00", "effect_05_01", "effect_05_02", "effect_05_03",
			"effect_05_04", "effect_05_05", "effect_05_06", "effect_05_07",
			"effect_05_08", "effect_06_00", "effect_06_01", "effect_06_02",
			"effect_06_03", "effect_06_04", "effect_06_05", "effect_06_06",
			"effect_07_01", "effect_07_02", "effect_07_03", "effect_07_04",
			"effect_07_05", "effect_07_06", "effect_08_01", "effect_08_02",
			"effect_08_03", "effect_08_04", "effect_08_05", "effect_09_00",
			"effect_09_01", "effect_09_02", "effect_09_03", "effect_09_04",
			"effect_10_00", "effect_10_01", "effect_10_02", "effect_11_00",
			"effect_11_01", "effect_11_02", "effect_11_03", "effect_11_04",
			"effect_12_00", "effect_12_01", "effect_12_02", "effect_12_03",
			"effect_13_00", "effect_13_01", "effect_13_02", "effect_13_03",
			"effect_13_04", "effect_14_00", "effect_14_01", "effect_14_02",
			"effect_14_03", "effect_14_04", "effect_14_05", "effect_14_06",
			"effect_14_07", "effect_14_08", "effect_14_09", "effect_14_10",
			"effect_14_11", "effect_14_12", "effect_14_13", "effect_14_14",
			"effect_thedying00", "health_00", "health_01", "help_01",
			"help_02", "help_03", "help_04", "help_05", "help_06", "help_07",
			"help_08", "hit", "item_00", "item_01", "item_02", "item_03",
			"loading_00", "loading_01", "loading_02", "map_01_01",
			"map_01_02", "map_01_03", "map_01_04", "map_01_05", "map_01_06",
			"map_01_07", "map_01_08", "map_02_01", "map_02_02", "map_02_03",
			"map_02_04", "map_02_05", "map_02_06", "menu_01", "menu_02",
			"menu_02_01", "menu_02_02", "menu_02_03", "menu_02_04",
			"menu_03", "menu_04", "menu_05", "menu_05_01", "menu_05_02",
			"menu_05_03", "menu_05_04", "menu_05_05", "menu_06", "menu_07",
			"menu_08", "menu_09", "menu_10", "menu_11", "menu_12", "menu_13",
			"menu_14", "menu_name_01", "menu_name_02", "menu_name_03",
			"menu_name_04", "menu_name_05", "menu_name_06", "menu_name_07",
			"menu_name_08", "menu_name_09", "menu_name_10", "menu_name_11",
			"menu_name_12", "menu_name_13", "menu_name_14", "menu_name_15",
			"menu_name_16", "menu_name_17", "menu_name_18", "mh", "money",
			"number_00", "number_01", "number_02", "number_03", "number_04",
			"number_05", "number_06", "open_01", "open_02", "open_03",
			"rz_01", "rz_02", "rz_03", "rz_04", "rz_05", "rz_06", "rz_07",
			"rz_08", "rz_09", "rz_10", "rz_11", "rz_12", "s_01_00", "s_01_01",
			"s_01_02", "s_01_03", "s_01_04", "s_01_05", "s_01_06", "s_01_07",
			"s_01_08", "s_01_09", "s_01_10", "s_02_00", "s_02_01", "s_02_02",
			"s_02_03", "s_02_04", "s_02_05", "s_02_12", "s_02_13", "s_02_14",
			"s_03_00", "s_03_01", "s_03_02", "s_03_03", "s_03_04", "s_04_01",
			"s_04_02", "s_04_03", "s_04_04", "s_04_05", "s_04_06", "s_05_00",
			"s_05_01", "s_05_02", "s_05_03", "s_05_04", "s_05_05", "s_05_06",
			"s_05_07", "s_05_08", "s_05_09", "s_05_10", "s_05_11", "s_05_12",
			"s_05_13", "s_05_14", "s_05_15", "s_05_16", "s_05_17", "s_05_18",
			"s_05_19", "s_05_20", "s_05_21", "s_05_22", "s_06_00", "s_07_00",
			"s_07_01", "s_07_02", "s_07_03", "s_07_04", "s_07_05", "s_07_06",
			"s_07_07", "stop", "str_pause1", "ui_11", "ui_11_1",
			"ui_paly_dec03_01", "ui_paly_dec03_02", "ui_paly_dec03_03",
			"ui_paly_dec03_04", "ui_paly_dec03_05", "ui_paly_dec03_06",
			"ui_paly_dec03_07", "ui_paly_dec03_08", "ui_paly_dec04_01",
			"ui_paly_dec04_02", "ui_paly_dec04_03", "ui_paly_dec04_04",
			"ui_play_dec00", "ui_play_dec01", "ui_play_dec02",
			"ui_play_dec05", "ui_play_dec06", "ui_play_frame00",
			"ui_play_frame00_00", "ui_play_frame02", "ui_play_frame02_00",
			"ui_play_frame03", "ui_play_frame03_00", "ui_play_frame04",
			"ui_play_frame04_00", "ui_play_frame05", "ui_play_frame05_00",
			"ui_play_frame06", "ui_play_frame06_00", "ui_shoppingbuy_00",
			"ui_shoppingbuy_01", "ui_shoppingbuy_02", "ui_shoppingbuy_03",
			"ui_shoppingbuy_04", "ui_shoppingfail_00", "ui_shoppingfail_01",
			"ui_shoppingfail_02", "ui_shoppingfail_03", "ui_shoppingfail_04",
			"ui_shoppingfail_05", "ui_shoppingmall_bar01",
			"ui_shoppingmall_bar02", "ui_shoppingmall_bar03",
			"ui_shoppingmall_bar04", "ui_shoppingmall_bar05",
			"ui_shoppingmall_bar06", "ui_shoppingmall_bar07",
			"ui_shoppingmall_bg", "s_00", "demo", "logo", };
	/**
	 * Shared image cache with one slot per FILESNAME entry. A slot stays null until createImage
	 * fills it, and goes back to null after removeBitmap or removeAllBitmap recycles it.
	 */
	static Bitmap bitmap[] = new Bitmap[FILESNAME.length];

	public GameTools(Context context) {
		super(context);
	}

	public static int qy_absInt(int x) {
		if (x <= 0)
			x = -x;
		return x;
	}

	/**
	 * Overwrites y with x only when x is strictly greater; with equal inputs y comes back, which
	 * is the same number.
	 */
	public static int qy_MaxInt_Tow(int x, int y) {
		if (x > y) {
			y = x;
		}
		return y;
	}

	/**
	 * Keeps the running maximum in y. For (3, 7, 5) the else branch finds 7 > 5 and returns 7; for
	 * (9, 2, 4) x beats both and 9 is returned.
	 */
	public static int qy_MaxInt_Three(int x, int y, int z) {
		if (x > y) {
			if (x > z) {
				y = x;
			} else {
				if (y <= z) {
					y = z;
				}
			}
		} else {
			if (y <= z) {
				y = z;
			}
		}
		return y;
	}

	/**
	 * Keeps x unless y is strictly smaller.
	 */
	public static int qy_MinInt_Tow(int x, int y) {
		if (x > y) {
			x = y;
		}
		return x;
	}

	/**
	 * Same shape as qy_MaxInt_Three with the comparisons reversed. For (5, 2, 8), x < y fails and
	 * 2 < 8, so y stays 2 and is returned.
	 */
	public static int qy_MinInt_Three(int x, int y, int z) {
		if (x < y) {
			if (x < z) {
				y = x;
			} else {
				if (y >= z) {
					y = z;
				}
			}
		} else {
			if (y >= z) {
				y = z;
			}
		}
		return y;
	}

	/**
	 * Table indexed by whole degrees 0 to 90 (91 entries), rising from 0 to 65536. getAngle
	 * compares 65536 * |y| / r against it, so entries are read as sine on a 65536 scale;
	 * sineTimes256 folds the other quadrants onto it.
	 */
	private static final int SIN[] = { 0, 1143, 2287, 3429, 4571, 5711, 6850,
			7986, 9120, 10252, 11380, 12504, 13625, 14742, 15854, 16961, 18064,
			19160, 20251, 21336, 22414, 23486, 24550, 25606, 26655, 27696,
			28729, 29752, 30767, 31772, 32767, 33753, 34728, 35693, 36647,
			37589, 38521, 39440, 40347, 41243, 42125, 42995, 43852, 44695,
			45525, 46340, 47142, 47929, 48702, 49460, 50203, 50931, 51643,
			52339, 53019, 53683, 54331, 54963, 55577, 56175, 56755, 57319,
			57864, 58393, 58903, 59395, 59870, 60326, 60763, 61183, 61583,
			61965, 62328, 62672, 62997, 63302, 63589, 63856, 64103, 64331,
			64540, 64729, 64898, 65047, 65176, 65286, 65376, 65446, 65496,
			65526, 65536 };

	/**
	 * Moves the angle into 0..359, then mirrors it into the table: 0..90 is read directly, 91..180
	 * via 180 - degree, 181..270 negated, and the rest negated via 360 - degree. For -30, (-30 +
	 * 3600) % 360 = 330, which falls in the last band and returns -SIN[30] = -32767. Input must be
	 * at least -3600, because a lower angle leaves a negative remainder.
	 */
	public static int sineTimes256(int degree) {
		degree = (degree + 3600) % 360;
		if (degree <= 90) {
			return SIN[degree];
		}

		if (degree <= 180) {
			return SIN[180 - degree];
		}

		if (degree <= 270) {
			return -SIN[degree - 180];
		}

		return -SIN[360 - degree];
	}

	/**
	 * Uses cos(d) = sin(d + 90), but subtracts 270 instead once d passes 270 so the argument stays
	 * below 360. For 300 it returns sineTimes256(30) = 32767; for 0 it returns SIN[90] = 65536.
	 */
	public static int cosineTimes256(int degree) {
		degree = (degree + 3600) % 360;
		if (degree <= 270)
			return sineTimes256(degree + 90);
		else
			return sineTimes256(degree - 270);
	}

	/**
	 * The squared distance is truncated to int before the integer sqrt, so the result is the floor
	 * of the true distance. A 3-4-5 pair returns 5, and the squared 854x480 diagonal, 959716, is
	 * well inside sqrt's range.
	 */
	public static int getTwoPointsDistance(float x1, float y1, float x2,
			float y2) {
		return sqrt((int) ((x1 - x2) * (x1 - x2) + (y1 - y2) * (y1 - y2)));
	}

	/**
	 * Returns the direction of (x, y) in whole degrees 0..359, measured from the positive x axis
	 * toward positive y. The origin returns 0, and x = 0 is handled apart so no division is
	 * needed. For (-3, 4): sqrt(25) = 5, 65536 * 4 / 5 = 52428, the table search gives 53, and x <
	 * 0 with y >= 0 maps it to 180 - 53 = 127.
	 */
	public static int getAngle(int x, int y) {
		int actangle = 0;
		if (x != 0 || y != 0) {
			if (x == 0) {
				actangle = (y > 0) ? 90 : 270;
			}

			else if (sqrt(x * x + y * y) != 0) {
				// Scales |y| / r to the SIN table so getIn90Angle can find the first-quadrant
				// reference angle. 65536 * y fits in an int only while |y| is below 32768, and x*x
				// + y*y must stay within sqrt's range.
				actangle = getIn90Angle(
						abs(65536 * y / (sqrt(x * x + y * y))), 0);
				// Places the reference angle in its quadrant by the signs of x and y. With y = 0
				// and x < 0 the reference angle is 0, so the result is 180.
				actangle = (x > 0 && y >= 0) ? actangle
						: (x > 0 && y < 0) ? (360 - actangle) : (x < 0 && y >= 0) ? (180 - actangle)
								: (actangle + 180);
			}
		}
		return actangle;
	}

	/**
	 * Recursive linear search from index i for the bracket SIN[i] <= acSin < SIN[i+1], with i
	 * capped at 90; callers start at 0. An acSin of 32767 stops at 30, since SIN[30] = 32767 and
	 * SIN[31] = 33753. 65536 matches only the cap and gives 90, and negative values never match a
	 * bracket, so they also end at 90.
	 */
	public static int getIn90Angle(int acSin, int i) {
		if ((i + 1) > 90) {
			i = 90;
		} else if (acSin < SIN[i] || acSin >= SIN[i + 1]) {
			i = getIn90Angle(acSin, i + 1);
		}
		return i;
	}
	
	
	/**
	 * Milliseconds per frame as used by getFrame. It must stay between 1 and 1000 for getFrame's
	 * integer division to give a nonzero rate.
	 */
	public static int sleepTime = 25;	
	public static int FONT_SIZE = 30;

	/**
	 * Converts seconds to frames: 1000 / 25 = 40 frames per second by integer division, so 1.5
	 * seconds gives 60 frames. The product is truncated toward zero.
	 */
	public static int getFrame(float time) {
		return (int) ((1000 / sleepTime) * time);
	}

	public static final int abs(int x) {
		return x < 0 ? -x : x;
	}

	// 逐位求整数平方根
	public static final int sqrt(int x) {
		// Digit-by-digit integer square root: c steps down through powers of four from 4^10, g
		// collects the result bits and x keeps the remainder. It returns floor(sqrt(x)) for 0 <= x
		// < 4194304 (2048 squared); for example 959716 gives 979. A negative x never satisfies t
		// <= x, so it returns 0.
		int g = 0;
		for (int c = 0x100000; c != 0; c >>= 2) {
			int t = g + c;
			g >>= 1;
			if (t <= x) {
				x -= t;
				g += c;
			}
		}
		return g;
	}

	/**
	 * Edges count as inside, so a point exactly on x + w or y + h hits. A negative width or height
	 * always misses, while a zero size still hits on its single line or point.
	 */
	public static boolean qy_pointHitRect(float px, float py, float x, float y,
			float w, float h) {
		if (w < 0 || h < 0) {
			return false;
		}
		if (px < x || px > x + w || py < y || py > y + h) {
			return false;
		}
		return true;
	}

	/**
	 * Axis-aligned overlap test in which touching edges count as a hit, since rx1 + rw1 == rx2 is
	 * not less than rx2. Any negative size returns false before the comparison.
	 */
	public static boolean qy_rectHitRect(float rx1, float ry1, float rw1,
			float rh1, float rx2, float ry2, float rw2, float rh2) {
		if (rw1 < 0 || rh1 < 0 || rw2 < 0 || rh2 < 0) {
			return false;
		}
		if (rx1 + rw1 < rx2 || rx1 > rx2 + rw2 || ry1 + rh1 < ry2
				|| ry1 > ry2 + rh2) {
			return false;
		}
		return true;
	}

	// 设置颜色
	public static void qy_setColor(Paint p, int argb) {
		// Setting the top byte to 0xFF forces full opacity whatever alpha bits argb carries, so
		// callers pass plain 0xRRGGBB values and get opaque colors.
		argb = (0xFF << 24) | argb;
		p.setColor(argb);
	}

	// 绘制矩形
	public static void qy_drawRect(Canvas g, Paint p, int color, float x,
			float y, int w, int h) {
		qy_setColor(p, color);
		// The style stays on the caller's Paint after the call. qy_drawCircle sets no style of its
		// own, so its circle is outlined or filled according to whichever rectangle helper last
		// used that Paint.
		p.setStyle(Paint.Style.STROKE);
		g.drawRect(x, y, x + w, y + h, p);
	}

	// 填充矩形
	public static void qy_fillRect(Canvas g, Paint p, int color, float x,
			float y, int w, int h) {
		qy_setColor(p, color);
		p.setStyle(Paint.Style.FILL);
		g.drawRect(x, y, x + w, y + h, p);
	}

	// 绘制圆
	public static void qy_drawCircle(Canvas g, Paint p, int color, float cx,
			float cy, float r) {
		qy_setColor(p, color);
		g.drawCircle(cx, cy, r, p);
	}

	// image create and remove
	public static void createImage(View view, int index) {
		// Decodes only on a cache miss, so repeated draws reuse one image. If opening the asset
		// fails, the slot stays null and the next call tries again.
		if (bitmap[index] == null) {
			AssetManager am = view.getResources().getAssets();
			BitmapFactory.Options opt = new BitmapFactory.Options();
			opt.inJustDecodeBounds = false;
			// A sample size of 1 decodes at full resolution.
			opt.inSampleSize = 1;
			try {

				InputStream is;
				// The listed ids are opened as .jpg assets and every other id as .png, both named
				// from FILESNAME.
				switch (index) {
				case IMG_HELP_01:
				case IMG_HELP_02:
				case IMG_HELP_03:
				case IMG_HELP_04:
				case IMG_HELP_05:
				case IMG_HELP_06:
				case IMG_HELP_07:
				case IMG_HELP_08:
				case IMG_LOADING_00:
				case IMG_MAP_01_01:
				case IMG_MENU_01:
				case IMG_OPEN_01:
					is = am.open(FILESNAME[index] + ".jpg");
					break;
				default: 
					is = am.open(FILESNAME[index] + ".png");
					break;
				}
				// decodeStream returns null for data it cannot decode, and that null is stored. An
				// IOException is printed and leaves the slot unchanged.
				bitmap[index] = BitmapFactory.decodeStream(is, null, opt);
				is.close(); 
			} catch (IOException e) {
				e.printStackTrace(); 
			}
		}
	}

	/**
	 * Recycles one cached image and clears its slot so createImage reloads it on next use. A slot
	 * that holds an already recycled bitmap is not cleared.
	 */
	public static void removeBitmap(int index) {
		if (bitmap[index] != null && !bitmap[index].isRecycled()) {
			bitmap[index].recycle();
			bitmap[index] = null;
		}
	}

	/**
	 * Applies removeBitmap's release to every slot.
	 */
	public static void removeAllBitmap() {
		for (int i = 0; i < bitmap.length; i++) {
			if (bitmap[i] != null && !bitmap[i].isRecycled()) {
				bitmap[i].recycle();
				bitmap[i] = null;
			}
		}
	}

	// 图片旋转
	public static Matrix bmpm = new Matrix();

	/**
	 * Draws the region (x, y, w, h) of image id with its anchor at (px, py), then rotates it by
	 * angle degrees about the absolute canvas point (anchorX, anchorY), not a point relative to
	 * px, py. The region is cut with Bitmap.createBitmap on every call, bypassing the TempBitmap
	 * cache.
	 */
	public static void drawTranImg(Canvas g, Paint p, int id, int x, int y,
			int w, int h, float px, float py, float anchorX, float anchorY,
			int anchor, int angle) {
		Bitmap img = null;
	 
		createImage(GameCanvas.me, id);
		img = Bitmap.createBitmap(bitmap[id], x, y, w, h);
		// Only RIGHT/HCENTER and BOTTOM/VCENTER move the point. For a 40-pixel-wide region with
		// HCENTER, px moves left by 20.
		if ((anchor & RIGHT) == RIGHT) {
			px -= img.getWidth();
		} else if ((anchor & HCENTER) == HCENTER) {
			px -= img.getWidth() >> 1;
		}
		if ((anchor & BOTTOM) == BOTTOM) {
			py -= img.getHeight();
		} else if ((anchor & VCENTER) == VCENTER) {
			py -= img.getHeight() >> 1;
		}
		// bmpm is shared with the scaling drawImage, so it is reset first to keep an earlier
		// transform from carrying over.
		bmpm.reset();
		// Translation comes before rotation, so the rotation swings the image after it has been
		// placed.
		bmpm.postTranslate(px, py);
		bmpm.postRotate(angle, anchorX, anchorY);
		g.drawBitmap(img, bmpm, p); 
	}

	/**
	 * Matrix used by the region drawImage only, kept apart from bmpm, which drawTranImg and the
	 * scaling drawImage reset.
	 */
	private static Matrix mat = new Matrix();

	/**
	 * Draws the whole bitmap at the canvas origin, scaled by srcw / 854 across and srch / 480
	 * down; 1280 and 720 give factors of about 1.499 and 1.5. The bitmap is passed in, so no cache
	 * load happens.
	 */
	public static void drawImage(Canvas g, Paint p, Bitmap img, int srcw,
			int srch) {
		bmpm.reset();
		bmpm.postScale((srcw + 0.0f) / SCREEN_WIDTH, (srch + 0.0f)
				/ SCREEN_HEIGHT);
		g.drawBitmap(img, bmpm, p);
	}

	/**
	 * Passes the image's full bounds to the region overload, which then draws the cached bitmap
	 * itself instead of cutting a copy.
	 */
	public static void drawImage(Canvas g, Paint p, int index, float x, float y,
			int trans, int anchor) {
		createImage(GameCanvas.me, index);
		drawImage(g, p, index, 0, 0, bitmap[index].getWidth(),
				bitmap[index].getHeight(), x, y, trans, anchor);
	}

	private static Rect srcRect = new Rect();
	private static RectF dstRect = new RectF();

	public static void drawImage(Canvas g, Paint p, int index, int srcx,
			int srcy, int srcw, int srch, float x, float y, int trans, int anchor) {
		if (srcw > 0 && srch > 0) {
			createImage(GameCanvas.me, index);
			// Clamps the requested region into the bitmap. A region starting at srcx = 30 with
			// srcw = 50 on a 60-pixel-wide image is cut back to srcw = 30.
			if (srcx < 0) {
				srcx = 0;
			}
			if (srcx + srcw > bitmap[index].getWidth()) {
				srcw = bitmap[index].getWidth() - srcx;
			}
			if (srcy < 0) {
				srcy = 0;
			}
			if (srcy + srch > bitmap[index].getHeight()) {
				srch = bitmap[index].getHeight() - srcy;
			}
			Bitmap img = null;
			// A region equal to the whole image uses the cached bitmap directly. A smaller region
			// is looked up in tempBitmaps, newest entry first, by exact match of id, region, trans
			// and anchor, and is cut and appended only on a miss.
			if (srcx == 0 && srcw == bitmap[index].getWidth() && srcy == 0
					&& srch == bitmap[index].getHeight()) {
				img = bitmap[index];
			} else {
				if (!tempBitmaps.isEmpty()) { 
					for (int i = tempBitmaps.size() - 1; i >= 0; i--) {
						img = tempBitmaps.elementAt(i).getTempBitmap(index,
								srcx, srcy, srcw, srch, trans, anchor);
						if (img != null) {
							break;
						}
					}
				}
				if (img == null) {
					img = Bitmap.createBitmap(bitmap[index], srcx, srcy, srcw, srch); 
					tempBitmaps.addElement(new TempBitmap(index, srcx, srcy,
							srcw, srch, trans, anchor, img));
				}
			}
			// Anchor offsets use the unturned srcw and srch even for the 90 and 270 codes, so for
			// those codes the anchor refers to the region's original size.
			mat.reset();
			float fx = x;
			float fy = y;
			if ((anchor & RIGHT) == RIGHT) {
				fx -= srcw;
			} else if ((anchor & HCENTER) == HCENTER) {
				fx -= (srcw >> 1);
			}
			if ((anchor & BOTTOM) == BOTTOM) {
				fy -= srch;
			} else if ((anchor & VCENTER) == VCENTER) {
				fy -= (srch >> 1);
			}

			// Each case turns the image about the canvas origin, then shifts fx, fy by the size
			// that the turn pushed into negative coordinates, so the result's top-left lands at
			// (fx, fy). For QY_270, (u, v) maps to (v, -u), filling x 0..srch and y -srcw..0,
			// hence fy += srcw. QY_180 needs both shifts; QY_90 maps to (-v, u) and needs only fx
			// += srch.
			switch (trans) {
			case GameTools.QY_TRANS:
				drawImage(g, p, mat, img, fx, fy, srcw, srch);
				break;
			case GameTools.QY_270:
				fy += srcw;
				mat.postRotate(270);
				drawImage(g, p, mat, img, fx, fy, srch, srcw);
				break;
			case GameTools.QY_180:
				fx += srcw;
				fy += srch;
				mat.postRotate(180);
				drawImage(g, p, mat, img, fx, fy, srcw, srch);
				break;
			case GameTools.QY_90:
				fx += srch;
				mat.postRotate(90);
				drawImage(g, p, mat, img, fx, fy, srch, srcw);
				break;
			// A vertical flip followed by a 180-degree turn nets (u, v) -> (-u, v), a left-right
			// mirror over x -srcw..0, so only fx moves.
			case GameTools.QY_HORIZONTAL:
				fx += srcw;
				mat.setScale(1, -1);
				mat.postRotate(180);
				drawImage(g, p, mat, img, fx, fy, srcw, srch);
				break;
			// Maps (u, v) to (u, -v), an upside-down copy over y -srch..0, so only fy moves.
			case GameTools.QY_VORIZONTAL:
				fy += srch;
				mat.setScale(1, -1);
				drawImage(g, p, mat, img, fx, fy, srcw, srch);
				break;
			// A flip followed by 270 gives (u, v) -> (-v, -u), so both axes shift by the swapped
			// size. MIRROR270's flip followed by 90 gives (v, u), a transpose already in positive
			// space, so that case needs no shift.
			case GameTools.QY_MIRROR90:
				fx += srch;
				fy += srcw;
				mat.setScale(1, -1);
				mat.postRotate(270);
				drawImage(g, p, mat, img, fx, fy, srch, srcw);
				break;
			case GameTools.QY_MIRROR270:
				mat.setScale(1, -1);
				mat.postRotate(90);
				drawImage(g, p, mat, img, fx, fy, srch, srcw);
				break;
			// An unknown code draws nothing.
			default:
				break;
			}
		} else {
			System.out.println("图片尺寸异常");
		}
	}

	/**
	 * Appends the translation after whatever turn or flip mat already holds, so the shift is in
	 * canvas coordinates. Callers must reset mat first, as the region drawImage does.
	 */
	public static void drawImage(Canvas g, Paint p, Matrix mat, Bitmap img,
			float x, float y, int w, int h) {
		mat.postTranslate(x, y);
		g.drawBitmap(img, mat, p);
	}

	public static void drawString(Canvas gs, Paint p, String str, int stringcolor,
			int x, int y, int size, int anchor) { 
		// Color and text size are set on the Paint before the null check, so they change even when
		// nothing is drawn. y is the text baseline: TOP moves it down by the full size so the text
		// hangs below y, VCENTER moves it by half, and BOTTOM or no vertical flag leaves it.
		// Horizontal anchors use the width measured by getStrW.
		qy_setColor(p, stringcolor);
		p.setTextSize(size); 
		if (str != null) { 
			if ((anchor & RIGHT) == RIGHT) { 
				x -= getStrW(str, p);
			} else if ((anchor & HCENTER) == HCENTER) {
				x -= getStrW(str, p) >> 1;
			}
			if ((anchor & TOP) == TOP) { 
				y += size;
			} else if ((anchor & VCENTER) == VCENTER) { 
				y += size / 2;
			} 

			gs.drawText(str, x, y, p);  
		}
	}

	public static Rect strRect = new Rect();

	/**
	 * Width of the string's tight bounds at the Paint's current text size, computed into the
	 * shared strRect, so the result depends on the size set just before the call.
	 */
	public static int getStrW(String str, Paint p) {
		p.getTextBounds(str, 0, str.length(), strRect);
		return strRect.width();
	}

	/**
	 * 绘制时间数字
	 * 
	 * @param offset
	 */
	public static void drawTimeNum(Canvas c, Paint p, int id, short[][] data, int x,
			int y, int count, int offset) {
		// count is a number of seconds, shown as HH:MM:SS from left to right. Each glyph is placed
		// offset pixels after the previous one, whatever its width. For 3725 the digits are 0,1 :
		// 0,2 : 0,5, giving 01:02:05. From 100 hours on, count / 36000 has two digits, and
		// drawNumber draws both in the first slot.
		drawNumber(c, p, id, data, count / 36000, x, y, 5, BOTTOM | LEFT);// 时十
		drawNumber(c, p, id, data, count / 3600 % 10, (x += offset), y, 5, BOTTOM | LEFT);// 时个
		// IMG_MH is drawn between the hour, minute and second groups, at the same bottom-left
		// anchoring as the digits.
		drawImage(c, p, IMG_MH, (x += offset), y, QY_TRANS, BOTTOM | LEFT);
		drawNumber(c, p, id, data, count % 3600 / 60 / 10, (x += offset), y,
				5, BOTTOM | LEFT);// 分十
		drawNumber(c, p, id, data, count % 3600 / 60 % 10, (x += offset), y,
				5, BOTTOM | LEFT);// 分个
		drawImage(c, p, IMG_MH, (x += offset), y, QY_TRANS, BOTTOM | LEFT);
		drawNumber(c, p, id, data, count % 60 / 10, (x += offset), y, 5, BOTTOM
				| LEFT);// 秒十
		drawNumber(c, p, id, data, count % 60 % 10, (x += offset), y, 5, BOTTOM
				| LEFT);// 秒个
	}

	/**
	 * 绘制时间数字
	 * 
	 * @param offset
	 */
	public static void drawTimeNum2(Canvas c, Paint p, int id, short[][] data, int x,
			int y, int count, int offset) {

		// The same digits as drawTimeNum, laid out from the right. x is the right edge of the
		// seconds units digit, and each later glyph moves offset pixels left. Right-bottom
		// anchoring lines up glyphs of different widths on their right edges.
		drawNumber(c, p, id, data, count % 60 % 10, x, y, 5, BOTTOM | RIGHT);// 秒个
		drawNumber(c, p, id, data, count % 60 / 10, (x -= offset), y, 5, BOTTOM
				| RIGHT);// 秒十
		drawImage(c, p, IMG_MH, (x -= offset), y, QY_TRANS, BOTTOM | RIGHT);

		drawNumber(c, p, id, data, count % 3600 / 60 % 10, (x -= offset), y, 5,
				BOTTOM | RIGHT);// 分个
		drawNumber(c, p, id, data, count % 3600 / 60 / 10, (x -= offset), y, 5,
				BOTTOM | RIGHT);// 分十
		drawImage(c, p, IMG_MH, (x -= offset), y, QY_TRANS, BOTTOM | RIGHT);
		drawNumber(c, p, id, data, count / 3600 % 10, (x -= offset), y, 5, BOTTOM
				| RIGHT);// 时个
		drawNumber(c, p, id, data, count / 36000, (x -= offset), y, 5, BOTTOM
				| RIGHT);// 时十

	}

	/**
	 * 
	 * drawNumber:绘制数字
	 * 
	 * @param number
	 * @param x
	 * @param y
	 * @param offset
	 *            数字间隔
	 * @param anchor
	 *            锚点
	 */
	public static void drawNumber(Canvas c, Paint p, int id, short[][] data, int number,
			int x, int y, int offset, int anchor) {
		// Each row of data is {srcx, srcy, srcw, srch} within image id: rows 0..9 hold the digits
		// and row 10 the minus sign. Digits are extracted least significant first, and the
		// do-while always writes at least one, so 0 draws a single 0.
		boolean isZhengShu = true;
		int[] result = new int[10];
		int num = 0;
		// The sign is remembered and only the magnitude is split into digits; each layout adds the
		// minus separately.
		if (number < 0) {
			isZhengShu = false;
			number = Math.abs(number);
		}
		do {
			result[num++] = number % 10;
			number /= 10;
		} while (number > 0);
		// Only QY_BOTTOM and QY_RB are laid out; any other anchor value draws nothing.
		switch (anchor) {
		case QY_BOTTOM:
			// x is the left edge of the first digit, and the right-anchored minus ends 5 pixels
			// left of x. Digits then go most significant first, each advancing by its own width
			// plus offset: for -42 the minus ends at x - 5, the 4 starts at x and the 2 at x + w4
			// + offset.
			if (!isZhengShu) {
				drawImage(c, p, id, data[10][0], data[10][1], data[10][2], data[10][3], x - 5, y, QY_TRANS, QY_RB);
			}
			for (int i = num - 1; i >= 0; i--) {
				drawImage(c, p, id, data[result[i]][0], data[result[i]][1], data[result[i]][2], data[result[i]][3], x, y, QY_TRANS, anchor);
				x += offset + data[result[i]][2];
			}
			break;
		case QY_RB:
			// x is the right edge of the units digit and the loop walks left. After the most
			// significant digit is drawn, the minus is placed 5 pixels left of that digit's left
			// edge, before x moves past it.
			for (int i = 0; i <= num - 1; i++) {
				drawImage(c, p, id, data[result[i]][0], data[result[i]][1], data[result[i]][2], data[result[i]][3], x, y, QY_TRANS, anchor);
				if (num - 1 == i) {
					if (!isZhengShu) {
						drawImage(c, p, id, data[10][0], data[10][1], data[10][2], data[10][3], x - data[result[i]][2] - 5, y, QY_TRANS, QY_RB);
					}
				}
				x -= offset + data[result[i]][2];
			}
			break;
		}

	}

	/**
	 * Cache entry for a cut sub-image, keyed by the image id, source region, transform code and
	 * anchor that were passed to the region drawImage.
	 */
	private static class TempBitmap {
		private int index;
		private int srcx;
		private int srcy;
		private int srcw;
		private int srch;
		private int trans;
		private int anchor;
		private Bitmap bitmap;

		private TempBitmap(int index, int srcx, int srcy, int srcw, int srch,
				int trans, int anchor, Bitmap bitmap) {
			this.index = index;
			this.srcx = srcx;
			this.srcy = srcy;
			this.srcw = srcw;
			this.srch = srch;
			this.trans = trans;
			this.anchor = anchor;
			this.bitmap = bitmap;
		}

		/**
		 * Returns the stored slice only when all seven key values match exactly; otherwise it
		 * returns null so the caller keeps searching.
		 */
		private Bitmap getTempBitmap(int index, int srcx, int srcy, int srcw,
				int srch, int trans, int anchor) {
			if (index == this.index && srcx == this.srcx && srcy == this.srcy
					&& srcw == this.srcw && srch == this.srch
					&& trans == this.trans && anchor == this.anchor) {
				return bitmap;
			}
			return null;
		}
	}

	/**
	 * Searched from the end by the region drawImage. Entries are only ever added in this class,
	 * and removeBitmap and removeAllBitmap do not touch them.
	 */
	private static Vector<TempBitmap> tempBitmaps = new Vector<TempBitmap>();

	private static Random rand = new Random();

	/**
	 * 获得0-n之间的随机数
	 * 
	 * @param n
	 * @return 0 - n之间的随机数
	 */
	public static int nextInt(int n) {

		// Returns 0..n inclusive by taking a non-negative int modulo n + 1, so n = 5 gives 0 to 5.
		// n = -1 makes the modulus zero and throws ArithmeticException.
		return Math.abs(rand.nextInt()) % (n + 1);
	}

	/**
	 * 获得m-n之间的随机数
	 * 
	 * @param m
	 * @param n
	 * @return A number from m up to, but not including, n.
	 */
	public static int nextInt(int m, int n) {
		// Half-open range m..n-1. When m >= n it returns m without drawing a random number, so
		// nextInt(3, 3) is 3.
		return m < n ? m + Math.abs(rand.nextInt()) % (n - m) : m;
	}

	/**
	 * 根据两点求出抛物线的方程 然后算出y2 根据给出的3点 , 垂直于X轴 根据a * x * x + b * x + c = y 求出 a b c
	 * 
	 * @param x
	 *            第一个点的x
	 * @param y
	 *            第一个点的y
	 * @param dx
	 *            第二个点的x
	 * @param dy
	 *            第二个点的y
	 * @param x2
	 *            目标位置的x坐标
	 * @param maxH
	 *            抛物线最高点
	 * @return 根据目标位置求出的y坐标
	 */
	public static float setLoctionParabola(float x, float y, float dx,
			float dy, float x2, float maxH) {
		// The third point sits halfway between the two x values, with a y that is maxH less than
		// the smaller of y and dy.
		float ddx = x + (dx - x) / 2;
		float ddy;
		if (y < dy) {
			ddy = y - maxH;
		} else {
			ddy = dy - maxH;
		}
		// Solves a, b and c for the parabola through (x, y), (ddx, ddy) and (dx, dy) by
		// eliminating c and then b. For x = 0, y = 100, dx = 200, dy = 100, maxH = 50: ddx = 100,
		// ddy = 50, a = -10000 / -2000000 = 0.005, b = -1, c = 100, and x2 = 100 returns 50. If x
		// equals dx the denominators are zero and float arithmetic yields NaN or infinity rather
		// than an exception.
		float a = (((ddy - y) * (dx - ddx)) - ((dy - ddy) * (ddx - x)))
				/ ((((ddx * ddx - x * x) * (dx - ddx)) - ((dx * dx - ddx
						* ddx) * (ddx - x))));
		float b = (ddy - y - (ddx * ddx - x * x) * a) / (ddx - x);
		float c = y - a * x * x - b * x;
		return x2 * x2 * a + b * x2 + c;
	}

	/**
	 * 根据第一个点和第二个点得到一个中间点
	 * 
	 * @param firstpoint
	 *            第一个点
	 * @param secondpoint
	 *            第二个点
	 * @param allframe
	 *            第一个点到第二个点所用的帧数
	 * @param atframe
	 *            当前帧数
	 * @return 返回中间点
	 */
	public static float setLoction(float firstpoint, float secondpoint,
			int allframe, int atframe) {
		// Moves one equal share of the remaining gap: with allframe - atframe frames left, the
		// step is the gap divided by that count. Called each frame with the current position as
		// firstpoint and atframe counting up, it reaches secondpoint exactly on the last step. For
		// example, 0 toward 100 with 4 frames left returns 25, and once atframe reaches allframe
		// the target itself is returned.
		if (allframe > atframe) {
			float nextpoint = firstpoint
					+ (secondpoint - firstpoint) / (allframe - atframe);
			secondpoint = nextpoint;
		}
		return secondpoint;
	}

	/**
	 * x,y关于时间t的参数方程组
	 * 
	 * @param dptx
	 * @param dpty
	 * @param alf
	 * @param atf
	 * @param n
	 * @param c
	 * @param opentype
	 */
	public static float[] setLoction_Archimedes(float dptx, float dpty,
			int alf, int atf, int n, int c, boolean opentype) {
		float[] xy = new float[2];
		// At or past the last frame the center (dptx, dpty) is returned unchanged.
		if (alf <= atf) {
			xy[0] = dptx;
			xy[1] = dpty;
		} else {
			int t;
			// t uses a scale where 1024 is one full turn (radian = t * pi / 512), so n * 1023
			// covers just under n turns. With opentype, t counts down from n * 1023 to 0 as atf
			// rises, so the path spirals in toward the center; otherwise t grows from 0 and the
			// path spirals out.
			if (opentype) {
				t = n * 1023 * (alf - atf) / alf;
			} else {
				t = n * 1023 * atf / alf;
			}
			double radian = (t * Math.PI) / 512;
			// radius = c * angle gives an Archimedean spiral. With n = 2, alf = 100, atf = 50 and
			// opentype false, t = 1023, about 6.28 radians, so the point lies about 6.28 * c from
			// the center.
			double radius = c * radian;
			xy[0] = (float) (dptx + Math.cos(radian) * radius);
			xy[1] = (float) (dpty + Math.sin(radian) * radius);
		}
		return xy;
	}

	/**
	 *  
	 * @param imgIndex
	 *            图片的id
	 * @param x
	 *            坐标
	 * @param y
	 *            坐标
	 * @param frameIndex
	 *            帧的id
	 * @param clipData
	 *            裁剪数据
	 * @param frameData
	 *            帧数组
	 * @param anchor
	 *            锚点
	 * @param isLEFT
	 *            true表示左   false表示右
	 */
	public static void drawRoleFrame(Canvas g, Paint p, int[][] imgIndex, float x,
			float y, int frameIndex, short[][] clipData, short[][] frameData, int anchor, boolean isLEFT) {
		// A frame is a flat list of triples (clip row, x offset, y offset), drawn in list order so
		// later parts cover earlier ones; frameIndex -1 draws nothing.
		if (frameIndex == -1) {
			return;
		}
		// 绘制帧 
		for (int i = 0; i < frameData[frameIndex].length; i += 3) {
			// 取一条
			int temp = frameData[frameIndex][i];
			float fx;
			// Facing left negates the x offset, so parts mirror about the point x.
			if (isLEFT) {
				fx = -(frameData[frameIndex][i + 1]);
			} else {
				fx = (frameData[frameIndex][i + 1]);
			}
			float fy = frameData[frameIndex][i + 2];
			byte trans = 0;
			// Clip rows hold {image slot, srcx, srcy, srcw, srch} and optionally a sixth transform
			// code. The slot indexes imgIndex, whose first column is the image id.
			if (clipData[temp].length == 6) {
				// t is width minus height; for a non-square part under a 90 or 270 turn, the
				// offsets shift by half that difference. For a 40 x 20 part, |40/2 - 20 + 20/2| =
				// 10: facing right moves fx by -10 and fy by +10, and facing left moves fx by +10
				// instead.
				int t = clipData[temp][3] - clipData[temp][4];
				switch (clipData[temp][5]) {
				// Facing left swaps each code for its mirrored counterpart: 270 to MIRROR90, 90 to
				// MIRROR270, 180 to VORIZONTAL, HORIZONTAL to TRANS and VORIZONTAL to 180. Any
				// other sixth value, including QY_TRANS, leaves trans at QY_TRANS in both
				// directions.
				case QY_270:
					if (isLEFT) {
						trans = QY_MIRROR90;
					} else {
						trans = (byte) clipData[temp][5];
					}
					if (t != 0) {
						if (isLEFT) {
							fx += t > 0 ? Math.abs(clipData[temp][3] / 2
									- clipData[temp][4] + clipData[temp][4] / 2)
									: -Math.abs(clipData[temp][4] / 2
											- clipData[temp][3]
											+ clipData[temp][3] / 2);
						} else {
							fx += t > 0 ? -Math
									.abs(clipData[temp][3] / 2
											- clipData[temp][4]
											+ clipData[temp][4] / 2)
									: Math
											.abs(clipData[temp][4] / 2
													- clipData[temp][3]
													+ clipData[temp][3] / 2);
						}
						fy += t > 0 ? Math.abs(clipData[temp][4] / 2
								- clipData[temp][3] + clipData[temp][3] / 2)
								: -Math.abs(clipData[temp][3] / 2
										- clipData[temp][4]
										+ clipData[temp][4] / 2);
					}
					break;
				case QY_90:
					if (isLEFT) {
						trans = QY_MIRROR270;
					} else {
						trans = (byte) clipData[temp][5];
					}
					if (t != 0) {
						if (isLEFT) {
							fx += t > 0 ? Math.abs(clipData[temp][3] / 2
									- clipData[temp][4] + clipData[temp][4] / 2)
									: -Math.abs(clipData[temp][4] / 2
											- clipData[temp][3]
											+ clipData[temp][3] / 2);
						} else {
							fx += t > 0 ? -Math
									.abs(clipData[temp][3] / 2
											- clipData[temp][4]
											+ clipData[temp][4] / 2)
									: Math
											.abs(clipData[temp][4] / 2
													- clipData[temp][3]
													+ clipData[temp][3] / 2);
						}
						fy += t > 0 ? Math.abs(clipData[temp][4] / 2
								- clipData[temp][3] + clipData[temp][3] / 2)
								: -Math.abs(clipData[temp][3] / 2
										- clipData[temp][4]
										+ clipData[temp][4] / 2);
					}
					break;
				case QY_180:
					if (isLEFT) {
						trans = QY_VORIZONTAL;
					} else {
						trans = (byte) clipData[temp][5];
					}
					break;
				case QY_HORIZONTAL:
					if (isLEFT) {
						trans = GameTools.QY_TRANS;
					} else {
						trans = (byte) clipData[temp][5];
					}
					break;
				case QY_VORIZONTAL:
					if (isLEFT) {
						trans = QY_180;
					} else {
						trans = (byte) clipData[temp][5];
					}
					break;
				}
			} else {
				// Rows without exactly six values carry no transform: they get a left-right mirror
				// when facing left and are drawn as-is otherwise.
				if (isLEFT) {
					trans = QY_HORIZONTAL;
				} else {
					trans = GameTools.QY_TRANS;
				}
			}
			// Offsets are relative to (x, y). The region drawImage applies the anchor and
			// transform, and its TempBitmap cache reuses the cut parts across frames.
			drawImage(g, p, imgIndex[clipData[temp][0]][0], clipData[temp][1], clipData[temp][2],
					clipData[temp][3], clipData[temp][4], fx + x, fy + y,
					trans, anchor);
		}
	}
}
