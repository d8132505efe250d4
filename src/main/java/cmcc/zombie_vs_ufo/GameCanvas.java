/*
 * Runs the game's whole screen: a dedicated thread repeatedly locks the SurfaceHolder canvas,
 * scales it from the fixed logical screen size to the real view size, and calls onDraw, which both
 * paints and advances whichever screen gameStatus selects. Touch and key handlers mostly just
 * change static state (gameStatus, index, index2, buttonIndex, waitTime and Engine fields), and
 * the next frame acts on it. setST is the usual way to switch screens and resets per-screen
 * counters, but it lets the shop keep its page. Gold, achievements, upgrade levels and the score
 * table persist through saveRMS and loadRMS, which must use the same field sequence.
 */
package cmcc.zombie_vs_ufo;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.SurfaceHolder;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.Vector;

import billing.Payment;
import billing.PaymentListener;

/**
 * 游戏主类
 */

public class GameCanvas extends GameTools implements SurfaceHolder.Callback, Runnable
{
	/**
	 * Assigned by every constructor call, so it always refers to the most recently created canvas.
	 */
	public static GameCanvas me;// 游戏Canvas
	/**
	 * Shared by all canvas instances; the constructor creates it only while it is still null, so
	 * recreating the view keeps the running game state.
	 */
	static Engine engine = null;// 游戏引擎
	
	static Effect effect;
	/**
	 * Overlay effects painted above every screen at the end of onDraw and advanced one frame per
	 * call; type 12 effects loop until drawLoad removes them.
	 */
	static Vector<Effect> effects2=null;
	/**
	 * Holds one of the ST_ constants and drives both the draw switch in onDraw and the touch
	 * switch in onTouchEvent.
	 */
	public static byte gameStatus = 0;// 游戏状态机
	/**
	 * Written by setST before each switch; the ST_PHONE touch handler reads it to return to the
	 * interrupted screen.
	 */
	public static byte lastStatus = 0;// 上个游戏状态
	static boolean isDemo = false;// 是否有演示
	/**
	 * Cleared by setST, so a pending countdown never survives a screen change; only slot 0 is used
	 * here, as a frame countdown back to the menu.
	 */
	public static byte[] waitTime = new byte[10];// 时间等待处理
	/**
	 * Incremented once per frame after the sleep in run and wrapped to 0 once it passes 99999999;
	 * setST does not reset it, so the "> 30" checks for the logo and opening screens count frames
	 * since the class was loaded.
	 */
	public static int gameIndex;// 游戏当前时间
	
	/**
	 * Makes the constructor turn music and effects off only the first time a canvas is built in
	 * this process.
	 */
	static boolean isInitOpen = true;// 游戏是否是第一次开机

	// 回到主菜单还是退出游戏
	private static boolean isexit = false;
	/**
	 * When either flag is set, run shows the matching blocking dialog instead of drawing and then
	 * ends the current game thread.
	 */
	private static boolean isBackToMenu = false;

	static SurfaceHolder sfh;// 游戏SurfaceHolder
	/**
	 * Loop condition of run; stateSleep sets it before starting a new thread.
	 */
	static boolean threadrun;// 游戏线程启动

	/**
	 * Cleared by every payment callback when starting normal mode.
	 */
	static boolean isInSms = false;
	static long rechargeStartTime = 0L;
	static long rechargeStartTime2 = 0L;

	/**
	 * Chooses where the shop's back button leads: true when the shop was opened from the main
	 * menu, false when opened from the score screen.
	 */
	static boolean isInMenu;

	// 菜单项
	public static final byte ST_LOGO = -1;
	/**
	 * Screen states; values 15 and above are defined further down, next to the fields they relate
	 * to.
	 */
	public static final byte ST_OPEN = 0;
	public final static byte ST_MENU = 1;
	public final static byte ST_LOAD = 2;
	public final static byte ST_TOP = 3;
	public final static byte ST_HELP = 4;
	public final static byte ST_ABOUT = 5;
	public static final byte ST_PLAY = 6;

	public static final byte ST_RANK_CHOOSE = 7;

	/**
	 * Per-screen selection: main-menu item, help or tutorial page (0 to 7) or loading progress (0
	 * to 51); setST resets it to 0.
	 */
	private static int index;// 主菜单项

	/**
	 * Page number for the shop and achievement lists; setST resets it to 0 except for ST_SHOP and
	 * ST_ARE_YOU_SURE.
	 */
	private static int index2;// 分页索引

	private static int gifIndex, gifIndex2;
	/**
	 * Each row is left, top, width, height in logical coordinates: 764 + 90 = 854 and 390 + 90 =
	 * 480 match the back button drawn anchored at the bottom-right corner (854, 480).
	 */
	private static final float posTop[][] = { { 764, 390, 90, 90 }
	};// 返回 按钮
	private static final float posHelp[][] = { { 5, 195, 90, 90 },
			{ 759, 195, 90, 90 }, { 764, 390, 90, 90 } };// 左 右 返回 按钮
	private static final float posAbout[][] = { { 764, 390, 90, 90 }
	};// 返回 按钮
	/**
	 * Left arrow, right arrow and the selected item; the arrow centres 167 + 50 = 217 and 587 + 50
	 * = 637 match the arrows drawn at 427 ∓ 210.
	 */
	private static final float posMenu[][] = { { 167, 402, 100, 60 },
			{ 587, 402, 100, 60 }, { 270, 397, 314, 70 } };
	/**
	 * Four item slots, previous page, next page, back; slot 0 spans 100..394 × 68..232, whose
	 * centre (247, 150) is shopPos[0].
	 */
	private static final float posShop[][] = { { 100, 68, 294, 164 },
			{ 460, 68, 294, 164 }, { 100, 248, 294, 164 },
			{ 460, 248, 294, 164 }, { 0, 210, 100, 60 },
			{ 754, 210, 100, 60 }, { 764, 390, 90, 90 } };
	private static final float posAch[][] = { { 5, 195, 90, 90 },
			{ 759, 195, 90, 90 }, { 764, 390, 90, 90 } };
	/**
	 * Last touch point converted to logical coordinates; overwritten on each down, up or move
	 * event.
	 */
	private float touchX, touchY;

	/**
	 * Pointer count of the latest event, updated only while in ST_PLAY, so outside play it keeps
	 * its last value.
	 */
	static int points = 0;
	/**
	 * A value of -1 means the zone is free; drawLoad sets both to -1 while loading, and a pointer
	 * that lands in a free zone claims it.
	 */
	static int pointsId[] = new int[2];// ID:0--跳跃触屏点 ID:1--攻击触屏点
	/**
	 * Set by onTouchEvent when a single touch ends (slot 0), when pointer index 0 lifts during a
	 * multi-touch (slot 1), or when pointer index 1 lifts (slot 2).
	 */
	static boolean releaseTouch[] = new boolean[3];

	/**
	 * Held only in memory and not written by saveRMS, so the tutorial appears on the first load
	 * after each process start.
	 */
	static boolean isTip = true;// 首次进入游戏时显示教程

	/**
	 * Index into Data.loadingTip chosen by setST for the loading screen.
	 */
	static byte loadTipIndex;

	/**
	 * Button pressed on ACTION_DOWN; ACTION_UP fires a button only if it lifts inside the same
	 * button.
	 */
	private byte buttonIndex = 0;

	public static final byte ST_MID_MENU = 8;
	public static final byte ST_SCORE = 9;
	public static final byte ST_ACH = 10;
	public static final byte ST_SHOP = 11;
	public static final byte ST_ACHIEVEMENT = 12;// 成就的显示
	public static final byte ST_TIP = 13;// 教程
	public static final byte ST_ARE_YOU_SURE = 14;
	/**
	 * Single paint shared by all drawing code; onDraw resets its text size each frame.
	 */
	public static Paint gamepaint;

	/**
	 * Temporary store that lets setST carry index2 across the reset when entering the shop or its
	 * confirmation screen.
	 */
	private static int lastIndex;

	public static final byte ST_PAUSE = 16;
	public static final byte ST_PHONE = 17;

	/**
	 * Loaded from and saved to the save file; when true, starting normal mode first goes through
	 * Payment.request.
	 */
	static boolean isSend = false;

	/**
	 * Upgrade chosen on the shop screen and bought on ST_ARE_YOU_SURE; it indexes Engine.up_lev
	 * and Data.UP_PRICE.
	 */
	static int shopID = 0;

	public static Sound sound;

	public static final byte ST_SET_FREE = 18;
	public static final byte ST_OPTION = 19;

	/**
	 * Rows per achievement page: 300 pixels of list height divided by the row height FONT_SIZE +
	 * 10, for example 300 / 30 = 10 when FONT_SIZE is 20.
	 */
	static byte achNumOfPage = (byte) (300 / (GameTools.FONT_SIZE + 10));
	/**
	 * Ceiling division: with 10 rows per page, 23 achievements need 2 full pages plus 1 partial
	 * page, giving 3 pages.
	 */
	static byte achPageNum = (byte) (Engine.achievement.length % achNumOfPage == 0
			? Engine.achievement.length / achNumOfPage
			: Engine.achievement.length / achNumOfPage + 1);
	/**
	 * Eight upgrades shown four per page; 8 % 4 == 0, so shopPageNum is exactly 2.
	 */
	static short shopNum = 8;
	static short shopNumOfPage = 4;
	static short shopPageNum = (short) (shopNum % shopNumOfPage == 0
			? shopNum / shopNumOfPage : shopNum / shopNumOfPage + 1);
	/**
	 * Centre of each of the four item slots on a page; an item uses slot i % shopNumOfPage.
	 */
	static short[][] shopPos = { { 247, 150 }, { 607, 150 }, { 247, 330 }, { 607, 330 } };
	/**
	 * Titles and descriptions are indexed like Engine.up_lev and Data.UP_PRICE, one entry per
	 * upgrade.
	 */
	static String[] shopStr = { "\u7c98\u6db2\u50ac\u5316", "\u8840\u6d46\u4fdd\u7559", "\u751f\u547d\u593a\u53d6",
			"\u66b4\u8d70\u5f3a\u5316", "\u8840\u6d46\u5f3a\u5316", "\u4f53\u80fd\u5f3a\u5316",
			"\u91d1\u94b1\u62a2\u593a", "\u66b4\u8d70\u72c2\u6f6e" };
	static String[] shopStr2 = { "\u589e\u52a0\u7c98\u6db2\u55b7\u5410\u6570\u91cf",
			"\u51cf\u5c11\u50f5\u5c38\u8840\u6d46\u6d88\u8017", "\u63d0\u9ad8\u8840\u5305\u6389\u843d\u51e0\u7387",
			"\u63d0\u9ad8\u66b4\u8d70\u6301\u7eed\u65f6\u95f4", "\u63d0\u9ad8\u8840\u6d46\u6389\u843d\u51e0\u7387",
			"\u63d0\u5347\u50f5\u5c38\u6700\u5927\u751f\u547d", "\u63d0\u9ad8\u91d1\u94b1\u6389\u843d\u51e0\u7387",
			"\u63d0\u5347\u5c0f\u50f5\u5c38\u7684\u6570\u91cf" };
	/**
	 * High-score table; sortTop keeps it in descending order, and drawScore shows top[0] as the
	 * best score.
	 */
	static int[] top = new int[5];

	public GameCanvas(Context context)
	{
		super(context);
		// Registers the canvas for surface callbacks; surfaceCreated is what starts the game
		// thread.
		sfh = this.getHolder();
		sfh.addCallback(this);
		this.setFocusableInTouchMode(true);
		me = this;// 获得主类实例
		
		// Engine, paint, sound and the overlay list are process-wide statics, each created only
		// while still null.
		if (engine == null)
			engine = new Engine(me);
		if (gamepaint == null)
		{
			gamepaint = new Paint();
			gamepaint.setAntiAlias(true);
			gamepaint.setTextSize(FONT_SIZE);
		}
		if (sound == null)
		{
			// 初始化音效
			sound = new Sound(context, 2, 27);
		}
		
		if(effects2==null)
		{
			effects2=new Vector<Effect>();
		}
		// Loads before the first-open block; the save file holds no sound flags, so muting on
		// first open is not undone by the load.
		loadRMS();// 初始化存储变量
		if (isInitOpen)// 初始时候生效
		{
			sound.music = false;
			sound.effects = false;
			isInitOpen = false;
		}
		
	}

	// 进入不同状态时初始化数值；
	public static void setST(byte st)
	{
		// Entering the shop or its confirmation screen first copies the outgoing page into
		// lastIndex, so the switch at the end can restore it after index2 is cleared.
		switch (st)
		{
		case ST_SHOP:
		case ST_ARE_YOU_SURE:
			lastIndex = index2;
			break;
		}
		// Every screen starts from item or page 0 with no pending countdown; leaving a screen
		// drops its selection.
		index = 0;
		index2 = 0;
		gifIndex = 0;
		gifIndex2 = 0;
		lastStatus = gameStatus;
		gameStatus = st;
		for (int i = 0; i < waitTime.length; i++)
		{
			waitTime[i] = 0;
		}
		// 对不同状态进行操作
		switch (gameStatus)
		{
		// Menu and play each pause the other's music track before starting their own.
		case ST_MENU:
			Map.setOffX = 0;
			Map.setOffY = 0;
			sound.paused(Sound.SOUND_M_PLAY);
			sound.startPlayer(Sound.SOUND_M_OPEN);
			break;
		case ST_LOAD:
		case ST_SET_FREE:
			Map.setOffX = 0;
			Map.setOffY = 0;
			// Both the loading screen and the back-to-menu cleanup share drawLoad, so both pick a
			// loading tip.
			loadTipIndex = (byte) nextInt(Data.loadingTip.length - 1);
			break;
		case ST_PLAY:
			sound.paused(Sound.SOUND_M_OPEN);
			sound.startPlayer(Sound.SOUND_M_PLAY);
			break;
			
		// Restores the page saved above, so buying or cancelling on the confirmation screen
		// returns to the same shop page.
		case ST_SHOP:
		case ST_ARE_YOU_SURE:
			index2=lastIndex;
			break;	
		}
	}

	/********************************************************* 定制化绘制 ******************************************************************/
	
	private void drawAch(Canvas c, int x, int y)
	{
		// Lists the achievements on page index2, each name coloured by whether the achievement is
		// unlocked.
		drawComonBg(c, x, y);
		drawImage(c, gamepaint, IMG_MENU_NAME_05, x + 427, y + 38, QY_TRANS, QY_HV);
		// With 10 rows per page, page 1 draws entries 10..19, clipped to the array length; i %
		// achNumOfPage restarts the row offset at the top of each page.
		for (int i = achNumOfPage * index2; i < Math.min(achNumOfPage * index2
				+ achNumOfPage, Engine.achievement.length); i++)
		{
			drawString(c, gamepaint, Data.ach[i] + " " + Data.ach2[i],
					Engine.achievement[i][0] ? 0xff00 : 0xff0000, x + 125, y
							+ 80 + FONT_SIZE + i % achNumOfPage
							* (FONT_SIZE + 10), FONT_SIZE, QY_BOTTOM);
			drawString(c, gamepaint, Engine.achievement[i][0] ? "获得" : "未获得",
					Engine.achievement[i][0] ? 0xff00 : 0xff0000, x + 854 - 135, y
							+ 80 + FONT_SIZE + i % achNumOfPage
							* (FONT_SIZE + 10), FONT_SIZE, QY_RB);
		}
		// scrollBar
		drawImage(c, gamepaint, IMG_AR, x + 50 + (gameIndex % 6 == 0 ? -1 : 1), y + 240, QY_TRANS, QY_HV);
		// The arrows shift by 2 pixels in opposite directions on every sixth frame, which makes
		// them twitch outward; the same pattern is used on other paged screens.
		drawImage(c, gamepaint, IMG_AR, x + 854 - 50 + (gameIndex % 6 == 0 ? 1 : -1), y + 240, QY_HORIZONTAL, QY_HV);

		//返回按钮
		drawImage(c, gamepaint, IMG_MENU_05_02, x + 854, y + 480, QY_TRANS, QY_RB);
	}

	/**
	 * Shows the four upgrades on page index2 with their name, effect text, next level and price,
	 * plus the player's gold.
	 */
	private void drawShop(Canvas c, int x, int y)
	{
		drawComonBg(c, x, y);
		drawImage(c, gamepaint, IMG_MENU_NAME_01, x + 427, y + 38, QY_TRANS, QY_HV);
		// Page 1 covers items 4..7; min() keeps a short last page from reading past shopNum.
		for (int i = shopNumOfPage * index2; i < Math.min(shopNumOfPage
				* index2 + shopNumOfPage, shopNum); i++)
		{
			drawImage(c, gamepaint, IMG_UI_SHOPPINGMALL_BG, x + shopPos[i % shopNumOfPage][0], y
					+ shopPos[i % shopNumOfPage][1], QY_TRANS, QY_HV);
			drawString(c, gamepaint, shopStr[i], 0, x
					+ shopPos[i % shopNumOfPage][0], y
					+ shopPos[i % shopNumOfPage][1] - 45, 40, QY_BH);
			drawString(c, gamepaint, shopStr2[i], 0, x
					+ shopPos[i % shopNumOfPage][0], y
					+ shopPos[i % shopNumOfPage][1] - 7, 25, QY_BH);
			// A level below the price table's length can still be bought: with up_lev 2 and five
			// prices it shows "Lev:3" and UP_PRICE[i][2]; once up_lev reaches the length the item
			// is drawn as maxed.
			if (Engine.up_lev[i] <= Data.UP_PRICE[i].length - 1)
			{
				drawString(c, gamepaint, "Lev:" + (Engine.up_lev[i] + 1) + " "
						+ Data.UP_PRICE[i][Engine.up_lev[i]], 0, x
						+ shopPos[i % shopNumOfPage][0], y
						+ shopPos[i % shopNumOfPage][1] + 23, 25, QY_BH);

				drawImage(c, gamepaint, IMG_MENU_13, x + shopPos[i % shopNumOfPage][0], y
						+ shopPos[i % shopNumOfPage][1] + 75, QY_TRANS, QY_BH);
			} else
			{
				drawImage(c, gamepaint, IMG_MENU_14, x + shopPos[i % shopNumOfPage][0], y
						+ shopPos[i % shopNumOfPage][1] + 75, QY_TRANS, QY_BH);
			}
		}
		// scrollBar
		drawImage(c, gamepaint, IMG_AR, x + 50 + (gameIndex % 6 == 0 ? -1 : 1), y + 240, QY_TRANS, QY_HV);
		drawImage(c, gamepaint, IMG_AR, x + 854 - 50 + (gameIndex % 6 == 0 ? 1 : -1), y + 240, QY_HORIZONTAL, QY_HV);
		// money
		drawImage(c, gamepaint, IMG_MONEY, x + 0 + 15, y + 480 - 10, QY_TRANS, QY_BOTTOM);
		drawNumber(c, gamepaint, IMG_NUMBER_04, Data.number_02, Engine.gold, x + 75, y
				+ 480 - 8, 0, QY_BOTTOM);
				drawImage(c,gamepaint,IMG_MENU_05_02,x + 854, y + 480, QY_TRANS, QY_RB);
	}

	/**
	 * Popup for the achievement at Engine.achIndex, drawn on top of the score screen in
	 * ST_ACHIEVEMENT.
	 */
	public void drawAchievement(Canvas c, int x, int y)
	{
		int achIndex = Engine.achIndex;
		drawImage(c, gamepaint, IMG_UI_SHOPPINGMALL_BG, x + 427, y + 240, QY_TRANS, QY_HV);
		drawImage(c, gamepaint, IMG_MENU_04, x + 427, y + 240 - 58, QY_TRANS, QY_HV);
		drawString(c, gamepaint, Data.ach[achIndex], 0xff00, x + 427, y + 240
				+ 2, FONT_SIZE, QY_BH);
		drawString(c, gamepaint, Data.ach2[achIndex], 0, x + 427, y + 240 + 2
				+ 36, FONT_SIZE, QY_BH);
		drawString(c, gamepaint, "奖励：" + Data.achNum[achIndex], 0xff0000,
				x + 427, 240 + 2 + 36 + 36, FONT_SIZE, QY_BH);
	}

	/**
	 * Tutorial page index over the paused game; the same eight pages and hint markers as the help
	 * screen, placed lower.
	 */
	public void drawTip(Canvas c, int x, int y)
	{
		drawImage(c, gamepaint, IMG_HELP_01 + index, x + 427, y + 271, QY_TRANS, QY_HV);
		// scrollBar
		drawImage(c, gamepaint, IMG_AR, x + 50 + (gameIndex % 6 == 0 ? -1 : 1), y + 240, QY_TRANS, QY_HV);
		drawImage(c, gamepaint, IMG_AR, x + 854 - 50 + (gameIndex % 6 == 0 ? 1 : -1), y + 240, QY_HORIZONTAL, QY_HV);
		// Pages 4 to 6 flash a hit marker, shown only on frames where gameIndex is divisible by 6.
		if (index == 4)
		{
			if (gameIndex % 6 == 0)
			{
				drawImage(c, gamepaint, IMG_HIT, x + 427 - 230, y + 105 + 290,
						QY_TRANS, QY_BH);
			}
		} else if (index == 5)
		{
			if (gameIndex % 6 == 0)
			{
				drawImage(c, gamepaint, IMG_HIT, x + 427 + 173, y + 105 + 270,
						QY_TRANS, QY_BH);
			}
		} else if (index == 6)
		{
			if (gameIndex % 6 == 0)
			{
				drawImage(c, gamepaint, IMG_HIT, x + 427 + 230, y + 105 + 290,
						QY_TRANS, QY_BH);
			}
			// Page 6 also paints the demo sprite, bullets and effects that initHelp creates; the
			// tutorial state only paints them and never steps them.
			if (Engine.sprite != null)
			{
				Engine.sprite.paint(c, gamepaint);
			}
			if (Engine.bullets != null)
			{
				for (int i = Engine.bullets.size() - 1; i >= 0; i--)
				{
					Bullet bullet = Engine.bullets.elementAt(i);
					bullet.paint(c, gamepaint);
				}
			}
			if (Engine.effects != null)
			{
				for (int i = Engine.effects.size() - 1; i >= 0; i--)
				{
					Effect effect = Engine.effects.elementAt(i);
					effect.paint(c, gamepaint);
				}
			}
		}
	}

	/**
	 * Confirmation panel; num picks the message image, and only num 0 adds the yes and no buttons.
	 */
	public void drawAreYouSure(Canvas c, int x, int y, int num)
	{
		drawImage(c, gamepaint, IMG_MENU_02, x + 427, y + 240, QY_TRANS, QY_HV);
		// -1 marks an unknown num, so only the background panel is drawn.
		int i = -1;
		switch (num)
		{
		case 0:
			i = IMG_MENU_12;
			break;
		case 1:
			i = IMG_MENU_10;
			break;
		case 2:
				i = IMG_MENU_09;
			break;
		}
		if (i != -1)
			drawImage(c, gamepaint, i, x + 427, y + 240, QY_TRANS, QY_HV);

		if (num == 0)
		{
			drawImage(c, gamepaint, IMG_MENU_02_01, x + 427 - 75, y + 240 + 120, QY_TRANS, QY_HV);
			drawImage(c, gamepaint, IMG_MENU_02_03, x + 427 + 75, y + 240 + 120, QY_TRANS, QY_HV);
		}
	}

	/**
	 * Music and sound-effect toggles, each label chosen by the current flag, plus the back button.
	 */
	public void drawOption(Canvas c, int x, int y)
	{
		drawComonBg(c, x, y);
		drawImage(c, gamepaint, IMG_MENU_NAME_13, x + 427, y + 38, QY_TRANS, QY_HV);
		drawImage(c, gamepaint, IMG_OPEN_02, x + 427, y + 240 - 60,
				QY_TRANS, QY_HV);
		drawImage(c, gamepaint, IMG_OPEN_02, x + 427, y + 240 + 60,
				QY_TRANS, QY_HV);

		drawImage(c, gamepaint, sound.music ? IMG_MENU_NAME_10 : IMG_MENU_NAME_09, x + 427, y
				+ 240 - 60, QY_TRANS, QY_HV);
		drawImage(c, gamepaint,
				sound.effects ? IMG_MENU_NAME_12 : IMG_MENU_NAME_11, x + 427, y + 240 + 60,
				QY_TRANS, QY_HV);
		drawImage(c, gamepaint, IMG_MENU_05_02, x + 854,
				y + 480, QY_TRANS, QY_RB);
	}


	public void drawLogo(Canvas c, short num, int x, int y)
	{
		// Clears the screen to white, then centres the logo image at 427, 240, the middle of the
		// 854 × 480 layout.
		drawClearScreen(c, x, y, 0xffffff);
		drawImage(c, gamepaint, num, 427.0f, 240.0f, QY_TRANS, QY_HV);
	}

	@Override
	public void onDraw(Canvas c)
	{
		// Restores the shared paint's text size every frame before any screen draws text.
		gamepaint.setTextSize(GameTools.FONT_SIZE);
		drawClearScreen(c, 0, 0, 0x000000);
		// Logic is driven from drawing: ST_PLAY draws first and then runs one engine tick, so each
		// frame shows the state from before that tick.
		switch (gameStatus)
		{
		case ST_LOGO:
			drawLogo(c, IMG_LOGO, 0, 0);
			// The logo stays for the first 31 frames counted by gameIndex, then hands over to the
			// opening image.
			if (gameIndex > 30)
			{
				setST(ST_OPEN);
			}
			break;
		case ST_OPEN:
			drawOpen(c, 0, 0);
			break;
		case ST_MENU:
			drawMenu(c, 0, 0);
			break;
		case ST_LOAD:
		case ST_SET_FREE:
			drawLoad(c, 0, 0);
			break;
		case ST_TOP:
			drawTop(c, 0, 0);
			break;
		case ST_HELP:
			drawHelp(c, 0, 0);
			// The help demo advances only while the help screen is shown.
			runHelp();
			break;
		case ST_ABOUT:
			drawAbout(c, 0, 0);
			break;
		case ST_RANK_CHOOSE:
			drawRankChoose(c, 0, 0);
			break;
		case ST_PLAY:
			engine.drawGame(c);
			engine.runGame();
			break;
	
		case ST_MID_MENU:
			drawMidMenu(c, 0, 0);
			break;
		case ST_SCORE:
			drawScore(c, 0, 0);
			break;
		case ST_ACH:
			drawAch(c, 0, 0);
			break;
		case ST_SHOP:
			drawShop(c, 0, 0);
			break;
		// The score screen is repainted underneath the popup; drawScore skips deelShowAchievement
		// in this state.
		case ST_ACHIEVEMENT:
			drawScore(c, 0, 0);
			drawAchievement(c, 0, 0);
			break;
		case ST_TIP:
			engine.drawGame(c);
			drawTip(c,0,0);
			break;
		case ST_ARE_YOU_SURE:
			// The shop stays visible beneath the confirmation panel.
			drawShop(c, 0, 0);
			drawAreYouSure(c, 0, 0, 0);
			break;	
		case ST_OPTION:
			drawOption(c,0,0);
			break;
		}
		
		// 暂停
		if (gameStatus == ST_PAUSE || gameStatus == ST_PHONE)
		{

			// Pause and phone states have no case in the switch above, so this panel is drawn over
			// the plain black background.
			drawImage(c, gamepaint, IMG_MENU_02, 427.0f, 240.0f, QY_TRANS, QY_HV);
			drawImage(c, gamepaint, IMG_STOP, 427.0f, 240.0f, QY_TRANS, QY_HV);
		}
		// Walks the list backwards so removing a finished effect does not skip the next one.
		if (effects2 != null)
		{
			for (int i = effects2.size() - 1; i >= 0; i--)
			{
				Effect effect = effects2.elementAt(i);
				effect.paint(c, gamepaint);
				effect.index++;
				if (effect.index > effect.frameData.length - 1)
				{
					// Type 12 rewinds to frame 0 and loops; every other type is removed after its
					// last frame.
					if (effect.type == 12)
					{
						effect.index = 0;
					} else
					{
						effects2.removeElement(effect);
					}
				}
			}
		}
	}
	/**
	 * Fills the whole logical screen with one colour before a screen is drawn.
	 */
	private void drawClearScreen(Canvas c, int x, int y, int col)
	{
		qy_fillRect(c, gamepaint, col, x, y, SCREEN_WIDTH, SCREEN_HEIGHT);
	}

	public void drawComonBg(Canvas c, int x, int y)
	{
		drawImage(c, gamepaint, IMG_MENU_01, x + 427, y + 240, QY_TRANS, QY_HV);
	}

	/**
	 * Post-game results: current score, best score (top[0]), score / 1000 (4500 shows 4), and the
	 * restart, menu and shop buttons.
	 */
	public void drawScore(Canvas c, int x, int y)
	{
		drawComonBg(c, x, y);
		drawImage(c, gamepaint, IMG_MENU_NAME_07, x + 427, y + 38, QY_TRANS, QY_HV);
		// 分数
		drawImage(c, gamepaint, IMG_MENU_03, x + 160, y + 70, QY_TRANS, QY_TOP);
		drawNumber(c, gamepaint, IMG_NUMBER_03, Data.number_02, Engine.score, x + 400, y
				+ 70 + 44, 0, QY_BOTTOM);

		// 最高分
		drawNumber(c, gamepaint, IMG_NUMBER_04, Data.number_02, top[0], x + 400, y + 70
				+ 109, 0, QY_BOTTOM);

		drawNumber(c, gamepaint, IMG_NUMBER_05, Data.number_02, Engine.score / 1000, x
				+ 400, y + 70 + 179, 0, QY_BOTTOM);

		// frame+button
		drawImage(c, gamepaint, IMG_OPEN_02, x + 427 - 173, y + 416 - 53,
				QY_TRANS, QY_HV);
		drawImage(c, gamepaint, IMG_MENU_NAME_15, x + 427 - 173, y + 416 - 53,
				QY_TRANS, QY_HV);

		drawImage(c, gamepaint, IMG_OPEN_02, x + 427 + 173, y + 416 - 53,
				QY_TRANS, QY_HV);
		drawImage(c, gamepaint, IMG_MENU_NAME_16, x + 427 + 173,
				y + 416 - 53, QY_TRANS, QY_HV);

		drawImage(c, gamepaint, IMG_OPEN_02, x + 427, y + 416 - 121, QY_TRANS, QY_HV);
		drawImage(c, gamepaint, IMG_MENU_NAME_01, x + 427, y + 416 - 121, QY_TRANS, QY_HV);
		// Only the real score screen checks for achievements to pop up; ST_ACHIEVEMENT reuses this
		// drawing without triggering it again.
		if (gameStatus == ST_SCORE)
		{
			Engine.deelShowAchievement();
		}

	}

	/**
	 * Five stacked buttons 70 pixels apart, starting at y 101: continue, restart, main menu,
	 * music, sound.
	 */
	public void drawMidMenu(Canvas c, int x, int y)
	{
		drawComonBg(c, x, y);
		drawImage(c, gamepaint, IMG_MENU_NAME_06, x + 427, y + 38, QY_TRANS, QY_HV);
		drawImage(c, gamepaint, IMG_MENU_02_03, x + 427, y + 270, QY_TRANS, QY_HV);

		for (int i = 0; i < 5; i++)
		{
			drawImage(c, gamepaint, IMG_OPEN_02, x + 427, y + 66 + 35 + i
					* 70, QY_TRANS, QY_HV);
		}
		// 继续游戏

		drawImage(c, gamepaint, IMG_MENU_NAME_14, x + 427, y + 66 + 35, QY_TRANS, QY_HV);

		// 重新开始
		drawImage(c, gamepaint, IMG_MENU_NAME_15, x + 427, y + 66 + 35
				+ 70, QY_TRANS, QY_HV);

		// 返回主菜单
		drawImage(c, gamepaint, IMG_MENU_NAME_16, x + 427, y + 66 + 35
				+ 140, QY_TRANS, QY_HV);

		// 音乐
		drawImage(c, gamepaint, sound.music ? IMG_MENU_NAME_10 : IMG_MENU_NAME_09, x + 427, y
				+ 66 + 35 + 210, QY_TRANS, QY_HV);

		// 音效
		drawImage(c, gamepaint, sound.effects ? IMG_MENU_NAME_12 : IMG_MENU_NAME_11, x + 427,
				y + 66 + 35 + 280, QY_TRANS, QY_HV);
	}

	public void drawRankChoose(Canvas c, int x, int y)
	{

	}

	// 画字符串
	public static void drawString(Canvas c, String str, int x, int y, int col,
			int frontSize, int con, int segSize)
	{
		// Splits str into chunks of segSize characters, one line per chunk, each FONT_SIZE lower:
		// a 25-character string with segSize 10 draws 0..10, 10..20 and 20..25. An empty string
		// still draws one empty line, and segSize must be positive for start to advance.
		int start = 0, i = 0;
		int len = str.length();
		while (true)
		{
			int end = Math.min(start + segSize, len);
			String s = str.substring(start, end);
			drawString(c, gamepaint, s, col, x, y + FONT_SIZE * i, frontSize,
					con);
			start = end;
			i++;
			if (end >= len)
			{
				break;
			}
		}
	}

	/**
	 * Loading bar shared by ST_LOAD and ST_SET_FREE; index steps once per frame from 0, and after
	 * frame 51 the state moves on.
	 */
	private void drawLoad(Canvas c, int x, int y)
	{
		drawImage(c, gamepaint, IMG_LOADING_00, x + 427, y + 240, QY_TRANS, QY_HV);
		// Wraps the tip to (854 - 2 × FONT_SIZE) / FONT_SIZE characters per line, for example 814
		// / 20 = 40 when FONT_SIZE is 20.
		drawString(c, "小提示：" + Data.loadingTip[loadTipIndex], x + 427,
				FONT_SIZE / 2 + (y + 30), 0xffffff, FONT_SIZE, QY_BH,
				(854 - FONT_SIZE * 2) / FONT_SIZE);

		drawImage(c, gamepaint, IMG_LOADING_01, x + 427, y + 480 - 54, QY_TRANS, QY_HV);
		// Crops the bar image to index * 698 / 50 pixels, so it is 349 wide at index 25 and the
		// full 698 at index 50.
		drawImage(c, gamepaint, IMG_LOADING_02, 0, 0, (index * 698 / 50), 27,x + 78, y
				+ 412, QY_TRANS, QY_TOP);

		// index * 2 reaches 100% at index 50.
		drawString(c, gamepaint, index * 2 + "%", 0xffffff, x + 52, y + 425,
				20, QY_HV);
		// Back-to-menu path: halfway through, the play objects are dropped and replaced with empty
		// lists.
		if (gameStatus == ST_SET_FREE)
		{
			switch (index)
			{
			case 26:
				Engine.map = null;
				Engine.sprite = null;
				Engine.enemys = new Vector<>();
				Engine.bullets = new Vector<Bullet>();
				Engine.effects = new Vector<Effect>();
				Engine.roads = new Vector<>();
				Engine.souls = new Vector<>();
				break;
			}

			// The pre-increment ends the screen after the frame drawn with index 50.
			if (++index > 50)
			{
				// Looping type 12 effects never remove themselves in onDraw, so they are cleared
				// here before leaving.
				if(effects2!=null)
				{
					for (int i = effects2.size() - 1; i >= 0; i--)
					{
						Effect effect = effects2.elementAt(i);
						if(effect.type==12)
							effects2.removeElement(effect);
					}
				}
				
				setST(ST_MENU);

				// Runs after setST so the next screen starts without the previous screen's cached
				// images.
				removeAllBitmap();
			}
		} else
		{
			// Normal loading: free the touch zones on the frame with index 9 and build a new game
			// on the frame with index 26, both well before the bar completes.
			switch (index)
			{
			case 9:
				pointsId[0] = -1;
				pointsId[1] = -1;
				break;
			case 26:
				engine.initGame();
				break;
			}
			if (++index > 50)
			{
				if(effects2!=null)
				{
					for (int i = effects2.size() - 1; i >= 0; i--)
					{
						Effect effect = effects2.elementAt(i);
						if(effect.type==12)
							effects2.removeElement(effect);
					}
				}
				
				// The first load after process start goes through the tutorial; later loads go
				// straight to play.
				setST(isTip ? ST_TIP : ST_PLAY);
				isTip = false;
				removeAllBitmap();
			}
		}

	}

	/**
	 * effects2 must already exist, which the constructor ensures. The static effect field only
	 * holds the new object briefly and is cleared afterwards. sx and sy are screen coordinates.
	 */
	public static void addEffectToEffects(byte type, float sx, float sy, byte dir)
	{
		effect=new Effect();
		effect.initEffect(type, sx + Map.setOffX, sy + Map.setOffY, dir);
		effects2.addElement(effect);
		effect = null;
	}

	private void drawOpen(Canvas c, int x, int y)
	{
		drawImage(c, gamepaint, IMG_OPEN_01, x + 427, y + 240, QY_TRANS, QY_HV);
	}

	/***************************************************************************
	 * 帮助时初始化游戏
	 */
	public static void initHelp()
	{
		// Demo setup for help page 6: a sprite at 200, 274 and empty bullet and effect lists that
		// runHelp fills.
		Engine.sprite = new GameSprite(200, 274, (byte) 1, (byte) (0));
		Engine.sprite.setST((byte) 0);
		Engine.bullets = new Vector<Bullet>();
		Engine.effects = new Vector<Effect>();
	}

	/***************************************************************************
	 * 游戏帮助逻辑
	 */
	public void runHelp()
	{
		// The checks run from largest to smallest period, so a frame divisible by several takes
		// the first match: 90 and 180 cast the skill, 60 and 120 fire weapon 0, 30 and 150 fire
		// weapon 1.
		if (gameIndex != 0 && gameIndex % 90 == 0)
		{
			Engine.sprite.skillType = 0;
			Engine.spriteSkill();
		} else if (gameIndex != 0 && gameIndex % 60 == 0)
		{
			Engine.sprite.weaponType = 0;
			Engine.spriteShoot();
		} else if (gameIndex != 0 && gameIndex % 30 == 0)
		{
			Engine.sprite.weaponType = 1;
			Engine.spriteShoot();
		}
		if (Engine.sprite != null)
		{
			Engine.sprite.spriteMotion();
		}
		if (Engine.bullets != null)
		{
			for (int i = Engine.bullets.size() - 1; i >= 0; i--)
			{
				Bullet bullet = Engine.bullets.elementAt(i);
				// Every bullet except type 1 is forced to -Data.ALLSPEED; this is the only place
				// that writes the speed.
				if (bullet.type != 1 && bullet.speed != -Data.ALLSPEED)
				{
					bullet.speed = (short) (-Data.ALLSPEED);
				}
				bullet.bulletMove();
				bullet.index++;
				// Type 1 bullets loop their animation and leave only on the sx check below; other
				// bullets are removed after their last frame.
				if (bullet.index > bullet.frameData.length - 1)
				{
					if (bullet.type == 1)
					{
						bullet.index = 0;
					} else
					{
						Engine.bullets.removeElement(bullet);
					}
				}
				// 特殊处理
				if (bullet.type == 1 && bullet.sx >= 530)
				{
					Engine.bullets.removeElement(bullet);
				}
			}
		}
		// Effects play once and are removed after their last frame.
		if (Engine.effects != null)
		{
			for (int i = Engine.effects.size() - 1; i >= 0; i--)
			{
				Effect effect = Engine.effects.elementAt(i);
				effect.effectMove();
				effect.index++;
				if (effect.index > effect.frameData.length - 1)
				{
					Engine.effects.removeElement(effect);
				}
			}
		}
	}

	/**
	 * Inserts score into a table kept in descending order, replacing the lowest entry, and then
	 * bubbles it up. With {50,40,30,20,10} and 35, the slot holding 10 becomes 35 and swaps past
	 * 20 and 30, giving {50,40,35,30,20}. A score equal to the lowest entry is ignored.
	 */
	public static void sortTop(int[] top, int score)
	{
		if (score > top[top.length - 1])
		{
			top[top.length - 1] = score;
		} else
		{
			return;
		}
		for (int i = top.length - 1; i > 0; i--)
		{
			if (top[i] > top[i - 1])
			{
				int temp = top[i - 1];
				top[i - 1] = top[i];
				top[i] = temp;
			}
		}
	}

	/**
	 * Help pages share the tutorial images but are drawn at y 240 instead of 271, so the hit
	 * markers are moved up by 31 to match.
	 */
	private void drawHelp(Canvas c, int x, int y)
	{
		drawComonBg(c, x, y);
		drawImage(c, gamepaint, IMG_MENU_NAME_04, x + 427, y + 38, QY_TRANS, QY_HV);
		drawImage(c, gamepaint, IMG_HELP_01 + index, x + 427, y + 240, QY_TRANS, QY_HV);

		if (index == 4)
		{
			if (gameIndex % 6 == 0)
			{
				drawImage(c, gamepaint, IMG_HIT, x + 427 - 230, y + 105 + 290 - 31,
						QY_TRANS, QY_BH);
			}
		} else if (index == 5)
		{
			if (gameIndex % 6 == 0)
			{
				drawImage(c, gamepaint, IMG_HIT, x + 427 + 173, y + 105 + 270 - 31,
						QY_TRANS, QY_BH);
			}
		} else if (index == 6)
		{
			if (gameIndex % 6 == 0)
			{
				drawImage(c, gamepaint, IMG_HIT, x + 427 + 230, y + 105 + 290 - 31,
						QY_TRANS, QY_BH);
			}
			if (Engine.sprite != null)
				Engine.sprite.paint(c, gamepaint);
			if (Engine.bullets != null)
			{
				for (int i = Engine.bullets.size() - 1; i >= 0; i--)
				{
					Bullet bullet = Engine.bullets.elementAt(i);
					bullet.paint(c, gamepaint);
				}
			}
			if (Engine.effects != null)
			{
				for (int i = Engine.effects.size() - 1; i >= 0; i--)
				{
					Effect effect = Engine.effects.elementAt(i);
					effect.paint(c, gamepaint);
				}
			}
		}
		// scrollBar
		drawImage(c, gamepaint, IMG_AR, x + 50 + (gameIndex % 6 == 0 ? -1 : 1), y + 240, QY_TRANS, QY_HV);
		drawImage(c, gamepaint, IMG_AR, x + 854 - 50 + (gameIndex % 6 == 0 ? 1 : -1), y + 240, QY_HORIZONTAL, QY_HV);
				//返回按钮
			drawImage(c,gamepaint,IMG_MENU_05_02,x + 854, y + 480, QY_TRANS, QY_RB);
		// Countdown started by a tap on the back button: at 2 it reaches 0 on the second frame,
		// and then the menu opens.
		if (waitTime[0] > 0)
		{
			waitTime[0]--;
			if (waitTime[0] == 0)
			{
				setST(ST_MENU);
			}
		}
	}

	/**
	 * Five ranked rows, 50 pixels apart, each with its rank number and score.
	 */
	private void drawTop(Canvas c, int x, int y)
	{
		drawComonBg(c, x, y);
		drawImage(c, gamepaint, IMG_MENU_NAME_02, x + 427, y + 38, QY_TRANS, QY_HV);
		drawImage(c, gamepaint, IMG_UI_11_1, x + 210, y + 100, QY_TRANS, QY_BH);
		drawImage(c, gamepaint, IMG_UI_11, x + 705, y + 100, QY_TRANS, QY_RB);
		for (int i = 0; i < top.length; i++)
		{
			drawNumber(c, gamepaint, IMG_NUMBER_04, Data.number_02, i + 1,
					x + 210 + 13, i * 50 + (y + 140), 0, QY_RB);
			drawNumber(c, gamepaint, IMG_NUMBER_04, Data.number_02, top[i], x + 700, i
					* 50 + (y + 140), 0, QY_RB);
		}
		drawImage(c,gamepaint,IMG_MENU_05_02,x + 854, y + 480, QY_TRANS, QY_RB);

		// 倒计时
		if (waitTime[0] > 0)
		{
			waitTime[0]--;
			if (waitTime[0] == 0)
			{
				setST(ST_MENU);
			}
		}
	}

	static String strAbout[] =
	{ "游戏名称：僵尸VS外星人", "版权所有：示例游戏工作室", "版本：1.0", "游戏类型：动作类",
			"客服座机：000-00000000", "客服手机：10000000000", "客服邮箱：support@mail.example",
			"免责声明：本游戏的版权归示例游戏工作室所有，",
			"游戏中的文字、图片等内容均为游戏版权所有者的个人态度或",
			"立场，示例运营商对此不承担任何法律责任。" };

	/**
	 * Static text lines plus the back button, which uses the same two-frame countdown as the
	 * high-score screen.
	 */
	private void drawAbout(Canvas c, int x, int y)
	{
		drawComonBg(c, x, y);
		drawImage(c, gamepaint, IMG_MENU_NAME_03, x + 427, y + 38, QY_TRANS, QY_HV);
		for (int i = 0; i < strAbout.length; i++)
		{
			drawString(c, gamepaint, strAbout[i], 0xffffff, x + 50 + 40, y + 50
					+ FONT_SIZE + (FONT_SIZE + 5) * i, 20, QY_TOP);
		}
		// 返回按钮
		drawImage(c, gamepaint, IMG_MENU_05_02, x + 854, y + 480, QY_TRANS, QY_RB);

		if (waitTime[0] > 0)
		{
			waitTime[0]--;
			if (waitTime[0] == 0)
			{
				setST(ST_MENU);
			}
		}
	}

	/**
	 * The position of the selected image in this array is the value of index that the ACTION_UP
	 * menu switch maps to an action.
	 */
	static short menuIndex[] =
	{ IMG_MENU_NAME_18, IMG_MENU_NAME_01, IMG_MENU_NAME_02, IMG_MENU_NAME_05, IMG_MENU_NAME_13, IMG_MENU_NAME_04, IMG_MENU_NAME_03, IMG_MENU_NAME_08, IMG_MENU_NAME_17 };// 依次对应要要画的图片

	// 主菜单

	private void drawMenu(Canvas c, int x, int y)
	{
		// Main menu: background, a frame holding the currently selected item, and left and right
		// arrows around it; the demo badge appears only when isDemo is set.
		drawImage(c, gamepaint, IMG_OPEN_01, x + 427, y + 240, QY_TRANS, QY_HV);
		drawImage(c, gamepaint, IMG_OPEN_02, x + 427, y + 432, QY_TRANS, QY_HV);
		drawImage(c, gamepaint, menuIndex[index], x + 427, y + 432, QY_TRANS, QY_HV);
		drawImage(c, gamepaint, IMG_AR, x + 427 - 210 + (gameIndex % 6 == 0 ? -1 : 1), y + 432, QY_TRANS, QY_HV);
		drawImage(c, gamepaint, IMG_AR, x + 427 + 210 + (gameIndex % 6 == 0 ? 1 : -1), y + 432, QY_HORIZONTAL, QY_HV);
		if (isDemo)
			drawImage(c, gamepaint, IMG_DEMO, x, y + 480, QY_TRANS, QY_BOTTOM);// 演示版
	}

	public void stateSleep()
	{
		// The flag must be set before start, or run would exit at once; each call starts a new
		// thread.
		threadrun = true;
		gamethread = new Thread(this, "game_Thread_one");
		gamethread.start();
	}

	public void DialogExit()
	{
		// Called on the game thread, which has no Looper. prepare gives it one so the dialog can
		// be built here, and loop blocks this thread until the app exits or "否" closes the dialog
		// and quits the loop. run breaks out afterwards, and "否" starts a fresh game thread
		// through stateSleep. The while loop runs exactly once.
		while (true)
		{
			Looper.prepare();
			AlertDialog.Builder builder = new AlertDialog.Builder(
					GameActivity.instance);
			builder.setMessage("确定退出游戏?");
			builder.setCancelable(false);
			builder.setPositiveButton("是", new DialogInterface.OnClickListener()
			{
				public void onClick(DialogInterface dialog, int which)
				{
					System.exit(0);
				}
			});
			builder.setNegativeButton("否", new DialogInterface.OnClickListener()
			{
				public void onClick(DialogInterface dialog, int which)
				{
					isexit = false;
					stateSleep();
					dialog.dismiss();
					Looper.myLooper().quit();
				}
			});
			AlertDialog ad = builder.create();
			ad.setOwnerActivity(GameActivity.instance);
			ad.show();
			Looper.loop();
			break;
		}
	}

	public void DialogBackToMenu()
	{
		while (true)
		{
			// Same blocking pattern as DialogExit. Either button starts a new game thread before
			// changing state, because the thread that showed the dialog does not return to the game
			// loop: the button closes the dialog and quits this thread's looper, and run ends.
			Looper.prepare();
			AlertDialog.Builder builder = new AlertDialog.Builder(
					GameActivity.instance);
			builder.setMessage("确定返回主菜单?");
			builder.setCancelable(false);
			builder.setPositiveButton("是", new DialogInterface.OnClickListener()
			{
				public void onClick(DialogInterface dialog, int which)
				{
					isBackToMenu = false;
					stateSleep();
					setST(ST_SET_FREE);
					dialog.dismiss();
					Looper.myLooper().quit();
				}
			});
			builder.setNegativeButton("否", new DialogInterface.OnClickListener()
			{
				public void onClick(DialogInterface dialog, int which)
				{
					isBackToMenu = false;
					stateSleep();
					setST(ST_MID_MENU);
					dialog.dismiss();
					Looper.myLooper().quit();
				}
			});
			AlertDialog ad = builder.create();
			ad.setOwnerActivity(GameActivity.instance);
			ad.show();
			Looper.loop();
			break;
		}
	}

	/*********************************************************************
	 * RMS
	 */
	public static void saveRMS()
	{
		// Written in this order: gold, achievement flags row by row, aNum, upgrade levels, top
		// scores, isSend, rechargeStartTime2. loadRMS reads the same order, so reordering or
		// inserting a field breaks every existing save.
		FileOutputStream fos = null;
		try
		{
			// If opening fails, only a message is printed and fos stays null; the first write then
			// throws and is caught below, so nothing is saved.
			fos = GameActivity.instance.openFileOutput(
					"cmcc_zombie_vs_ufo_save", Context.MODE_PRIVATE);
		} catch (Exception e)
		{
			System.out.println("FileOutputStream 出错");
		}
		DataOutputStream dos = new DataOutputStream(fos);
		try
		{
			dos.writeInt(Engine.gold);
			for (int i = 0; i < Engine.achievement.length; i++)
			{
				for (int j = 0; j < Engine.achievement[i].length; j++)
				{
					dos.writeBoolean(Engine.achievement[i][j]);
				}
			}
			for (int i = 0; i < Engine.aNum.length; i++)
			{
				dos.writeInt(Engine.aNum[i]);
			}
			for (int i = 0; i < Engine.up_lev.length; i++)
			{
				dos.writeByte(Engine.up_lev[i]);
			}
			for (int i = 0; i < top.length; i++)
			{
				dos.writeInt(top[i]);
			}
			
			dos.writeBoolean(isSend);
			dos.writeLong(rechargeStartTime2);
			
			dos.close();
			fos.close();
		} catch (Exception e)
		{
			System.out.println("writeInt 出错");
		}
	}

	/**
	 * Reads the fields in the order saveRMS writes them. When there is no file yet, fis stays null
	 * and the first read throws, so every field keeps its default. A short file fills the fields
	 * read before the failure and leaves the rest as they were.
	 */
	public static void loadRMS()
	{
		FileInputStream fis = null;
		try
		{
			fis = GameActivity.instance.openFileInput("cmcc_zombie_vs_ufo_save");
		} catch (Exception e)
		{
			System.out.println("FileInputStream 出错");
		}
		DataInputStream dis = new DataInputStream(fis);
		try
		{
			// Values are assigned one by one as they are read, so a failure part-way leaves a mix
			// of loaded and previous values.
			Engine.gold = dis.readInt();
			for (int i = 0; i < Engine.achievement.length; i++)
			{
				for (int j = 0; j < Engine.achievement[i].length; j++)
				{
					Engine.achievement[i][j] = dis.readBoolean();
				}
			}
			for (int i = 0; i < Engine.aNum.length; i++)
			{
				Engine.aNum[i] = dis.readInt();
			}
			for (int i = 0; i < Engine.up_lev.length; i++)
			{
				Engine.up_lev[i] = dis.readByte();
			}
			for (int i = 0; i < top.length; i++)
			{
				top[i] = dis.readInt();
			}
			
			isSend = dis.readBoolean();
			rechargeStartTime2=dis.readLong();
			
			dis.close();
			fis.close();
		} catch (Exception e)
		{
			System.out.println("readInt 出错");
		}

	}

	/**************************************************
	 * 游戏线程
	 */
	static Thread gamethread;

	public void run()
	{
		while (threadrun)
		{
			// The dialog call blocks this thread in its own message loop; the break then ends the
			// thread, and the dialog buttons start a replacement thread through stateSleep.
			if (isexit)
			{
				DialogExit();
				break;
			}
			if (isBackToMenu)
			{
				DialogBackToMenu();
				break;
			}
			// lockCanvas can return null when the surface is not ready; that frame is skipped but
			// the timing and gameIndex still advance.
			Canvas c = sfh.lockCanvas();
			if (c != null)
			{
				// Everything is drawn in the fixed SCREEN_WIDTH × SCREEN_HEIGHT layout and scaled
				// to the view; for example, a view twice as wide as SCREEN_WIDTH doubles every x.
				c.scale(GameActivity.actWidth * 1.0f / SCREEN_WIDTH,
						GameActivity.actHeight * 1.0f / SCREEN_HEIGHT);
				onDraw(c);
				sfh.unlockCanvasAndPost(c);
			}
			try
			{
				// Fixed sleep after each frame, so a frame's total time is its drawing time plus
				// sleepTime.
				Thread.sleep(sleepTime);
				gameIndex++;
				if (gameIndex > 99999999)
				{
					gameIndex = 0;
				}
			} catch (Exception e)
			{

			}
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		// Menu and Back are reported as handled even when the current state has no action for
		// them; Home and all other keys go to the default handling.
		boolean isProcess=true;
		switch (keyCode)
		{
		case KeyEvent.KEYCODE_HOME:
				isProcess=super.onKeyDown(keyCode,event);
			break;		
		case KeyEvent.KEYCODE_MENU:
			break;
		case KeyEvent.KEYCODE_BACK:
			switch (GameCanvas.gameStatus)
			{
			// Back on the main menu saves progress and ends the process.
			case GameCanvas.ST_MENU:
				saveRMS();
				GameActivity.instance.finish();
				System.exit(0);
			
				break;
			case ST_HELP:
				setST(ST_MENU);
				break;
			case ST_TOP:
				setST(ST_MENU);
				break;
			case ST_ABOUT:
				setST(ST_MENU);
				break;

			// Back toggles between play and the in-game menu.
			case ST_PLAY:
				setST(ST_MID_MENU);
				break;
			
		
			case ST_MID_MENU:
				setST(ST_PLAY);
				break;	
			case ST_SHOP:
				setST(ST_MENU);
				break;
				case ST_OPTION:
					setST(ST_MENU);
					break;
			case ST_ACH:
				setST(ST_MENU);
				break;	
			}
			break;
		default:
			isProcess=super.onKeyDown(keyCode,event);
			break;
		}
		return isProcess;
	}

	public void surfaceChanged(SurfaceHolder holder, int format, int width,
			int height)
	{
	}

	public void surfaceCreated(SurfaceHolder holder)
	{
		// The thread is started only when the activity is not paused.
		if (!GameActivity.isPause)
		{
			stateSleep();
		}
	}

	public void surfaceDestroyed(SurfaceHolder holder)
	{

	}

	public boolean onTouchEvent(MotionEvent event)
	{
		// The outer switch compares the raw action, so it sees only the primary pointer's down, up
		// and move; additional pointers are handled in the ST_PLAY block at the end.
		int act = event.getAction();

		switch (act)
		{
		case MotionEvent.ACTION_DOWN:// 0
			// Converts view pixels into the logical layout by the ratio SCREEN_WIDTH / actWidth,
			// the inverse of the scale in run.
			touchX = event.getX() * SCREEN_WIDTH / GameActivity.actWidth;
			touchY = event.getY() * SCREEN_HEIGHT / GameActivity.actHeight;
			switch (gameStatus)
			{
			case ST_TOP:
				for (int i = 0; i < posTop.length; i++)
				{
					if (qy_pointHitRect(touchX, touchY, posTop[i][0],
							posTop[i][1], posTop[i][2], posTop[i][3]))
					{
						// This screen has only the back button, so any hit records button 0.
						buttonIndex = 0;
					}
				}
				
			
				break;
			case ST_HELP:
				for (int i = 0; i < posHelp.length; i++)
				{
					if (qy_pointHitRect(touchX, touchY, posHelp[i][0],
							posHelp[i][1], posHelp[i][2], posHelp[i][3]))
					{
						buttonIndex = (byte) i;
					}
				}
				break;
			case ST_ABOUT:
				for (int i = 0; i < posAbout.length; i++)
				{
					if (qy_pointHitRect(touchX, touchY, posAbout[i][0],
							posAbout[i][1], posAbout[i][2], posAbout[i][3]))
					{
						buttonIndex = (byte) i;
					}
				}
				break;
			// On a press, the four skill buttons along the bottom (x 339, 424, 509 and 635) act at
			// once, without waiting for the finger to lift.
			case ST_PLAY:
				
				// 技能
				if (qy_pointHitRect(touchX, touchY, 339, 390, 83, 83))
				{
					// A skill needs the sprite outside states 3 and 4, its cooldown at zero and
					// enough MP for the cost at Engine.up_lev[1]; otherwise only the refusal sound
					// plays.
					if (Engine.sprite.st != 3
							&& Engine.sprite.st != 4
							&& Engine.skill2Time == 0
							&& Engine.sprite.mpTotal >= Data.UP_SKILL2[Engine.up_lev[1]])
					{
						Engine.isSkill = true;
						Engine.sprite.skillType = 1;
						Engine.sprite.reduceMp(Data.UP_SKILL2[Engine.up_lev[1]]);
					}else
					{
						sound.startSoundPool(Sound.SOUND_E_Z_USENO);
					}
				}
				if (qy_pointHitRect(touchX, touchY, 424, 390, 83, 83))
				{
					if (Engine.sprite.st != 3
							&& Engine.sprite.st != 4
							&& Engine.skill3Time == 0
							&& Engine.sprite.mpTotal >= Data.UP_SKILL3[Engine.up_lev[1]])
					{
						Engine.isSkill = true;
						Engine.sprite.skillType = 2;
						Engine.sprite.reduceMp(Data.UP_SKILL3[Engine.up_lev[1]]);
					}else
					{
						sound.startSoundPool(Sound.SOUND_E_Z_USENO);
					}
				}
				if (qy_pointHitRect(touchX, touchY, 509, 390, 83, 83))
				{
					if (Engine.sprite.st != 3
							&& Engine.sprite.st != 4
							&& Engine.skill4Time == 0
							&& Engine.sprite.mpTotal >= Data.UP_SKILL4[Engine.up_lev[1]])
					{
						Engine.isSkill = true;
						Engine.sprite.skillType = 3;
						Engine.sprite.reduceMp(Data.UP_SKILL4[Engine.up_lev[1]]);
					}else
					{
						sound.startSoundPool(Sound.SOUND_E_Z_USENO);
					}
				}
				// This button also requires no shot in progress and skill3Time at zero, and it
				// fires weapon type 1.
				if (qy_pointHitRect(touchX, touchY, 635, 397, 83, 83))
				{
					if (Engine.sprite.st != 3
							&& Engine.sprite.st != 4
							&& !Engine.sprite.isShoot && Engine.sprite.mpTotal >= Data.UP_SKILL[Engine.up_lev[1]]
									&& Engine.skill3Time==0)
					{
						Engine.sprite.isShoot = true;
						Engine.sprite.shootIndex = 0;
						Engine.sprite.weaponType = 1;
						Engine.sprite.reduceMp(Data.UP_SKILL[Engine.up_lev[1]]);
					}else
					{
						sound.startSoundPool(Sound.SOUND_E_Z_USENO);
					}
				}
					
				break;
			case ST_ACH:
				for (int i = 0; i < posAch.length; i++)
				{
					if (qy_pointHitRect(touchX, touchY, posAch[i][0],
							posAch[i][1], posAch[i][2], posAch[i][3]))
					{
						buttonIndex = (byte) i;
					}
				}
				break;

			case ST_SHOP:
				for (int i = 0; i < posShop.length; i++)
				{
					if (qy_pointHitRect(touchX, touchY, posShop[i][0],
							posShop[i][1], posShop[i][2], posShop[i][3]))
					{
						buttonIndex = (byte) i;
					}
				}
				break;
			
			
			}
			break;
		case MotionEvent.ACTION_UP:// 1
			touchX = event.getX() * SCREEN_WIDTH / GameActivity.actWidth;
			touchY = event.getY() * SCREEN_HEIGHT / GameActivity.actHeight;
			switch (gameStatus)
			{
			// The opening image ignores taps until 31 frames have passed.
			case ST_OPEN:
				if (gameIndex > 30)
				{
					setST(ST_MENU);
					sound.startSoundPool(Sound.SOUND_E_CLICK);
				}
				break;
			// The arrows cycle index through menuIndex and wrap at both ends, so left from item 0
			// goes to the last item.
			case ST_MENU:
				if (qy_pointHitRect(touchX, touchY, posMenu[0][0],
						posMenu[0][1], posMenu[0][2], posMenu[0][3]))
				{
					index--;
					if (index < 0)
					{
						index = menuIndex.length - 1;
					}
					sound.startSoundPool(Sound.SOUND_E_CLICK);
				} else if (qy_pointHitRect(touchX, touchY, posMenu[1][0],
						posMenu[1][1], posMenu[1][2], posMenu[1][3]))
				{
					index++;
					if (index > menuIndex.length - 1)
					{
						index = 0;
					}
					sound.startSoundPool(Sound.SOUND_E_CLICK);
				} else if (qy_pointHitRect(touchX, touchY, posMenu[2][0],
						posMenu[2][1], posMenu[2][2], posMenu[2][3]))
				{
					// Cases follow positions in menuIndex; 0 starts normal mode, 8 saves and
					// exits.
					switch (index)
					{
					case 0:// 普通模式

						// With isSend set, the game starts only from the onBillingSuccess
						// callback; a failure or cancel leaves the menu unchanged.
						if (isSend)
						{
							
							Payment.request(GameActivity.instance, new PaymentListener()
							{
								public void onBillingSuccess(String message)
								{
									isInSms = false;
									setST(ST_LOAD);
									Engine.mode = 1;
								}

								public void onBillingFail(String error)
								{
									isInSms = false;
								}

								public void onUserOperCancel(String msg)
								{
									isInSms = false;
								}
							});
							GameActivity obj = GameActivity.instance;
						
						} else
						{
							setST(ST_LOAD);
							Engine.mode = 1;
						}

						break;
					case 1:
						setST(ST_SHOP);
						isInMenu = true;
						break;
					case 2:
						setST(ST_TOP);
						break;
					case 3:
						setST(ST_ACH);
						break;
					case 4:
						setST(ST_OPTION);
						break;
					// initHelp runs after setST, because setST resets index and the demo objects
					// must exist before runHelp steps them.
					case 5:
						setST(ST_HELP);
						initHelp();
						break;
					case 6:
						setST(ST_ABOUT);
						break;
					case 8:
						saveRMS();
						GameActivity.instance.finish();
						System.exit(0);

						break;
					}
					sound.startSoundPool(Sound.SOUND_E_CLICK);
				}
				break;
			case ST_SHOP:
				for (int i = 0; i < posShop.length; i++)
				{
					// An action fires only if the finger went down on the same button (buttonIndex
					// set on ACTION_DOWN) and also lifted inside it.
					if (qy_pointHitRect(touchX, touchY, posShop[i][0],
							posShop[i][1], posShop[i][2], posShop[i][3])
							&& buttonIndex == i)
					{
						// Buttons 0 to 3 map to item index2 * 4 + i, so slot 2 on page 1 is item
						// 6; the slot must exist and its upgrade must not be maxed before
						// confirmation opens.
						switch (i)
						{
						case 0:
						case 1:
						case 2:
						case 3:
							if (index2 * shopNumOfPage + i < shopNum
									&& Engine.up_lev[index2 * shopNumOfPage
											+ i] <= Data.UP_PRICE[index2
											* shopNumOfPage + i].length - 1)
							{
								shopID = index2 * shopNumOfPage + i;
								setST(ST_ARE_YOU_SURE);
							}
							break;
						case 4:

							// Page arrows wrap: with 2 pages, previous from page 0 goes to page 1.
							index2--;
							if (index2 < 0)
							{
								index2 = shopPageNum - 1;
							}
							break;
						case 5:

							index2++;
							if (index2 > shopPageNum - 1)
							{
								index2 = 0;
							}
							break;
						case 6:
							setST(isInMenu ? ST_MENU : ST_SCORE);
							break;
						}
						sound.startSoundPool(Sound.SOUND_E_CLICK);
					}
				}
				break;
			case ST_ARE_YOU_SURE:
				// Yes spans x 275..429 and no spans x 425..579; in their overlap yes wins because
				// it is tested first.
				if (qy_pointHitRect(touchX, touchY, 275, 325, 154, 70))
				{
					// Buys at the price for the current level: with 500 gold and a price of 300,
					// gold drops to 200, the level rises by one, a success effect plays and the
					// game is saved; with too little gold a different effect plays and nothing
					// changes.
					if (Engine.gold >= Data.UP_PRICE[shopID][Engine.up_lev[shopID]])
					{
						Engine.gold -= Data.UP_PRICE[shopID][Engine.up_lev[shopID]];
						Engine.up_lev[shopID]++;
						addEffectToEffects((byte) 13, 427, 240, (byte) 1);
						saveRMS();
					}else
					{
						addEffectToEffects((byte) 14, 427, 240, (byte) 1);
					}
					// Returns to the shop on the same page, because setST restores index2 from
					// lastIndex.
					setST(ST_SHOP);
					sound.startSoundPool(Sound.SOUND_E_CLICK);
				}else if (qy_pointHitRect(touchX, touchY, 425, 325, 154, 70))
				{
					setST(ST_SHOP);
					sound.startSoundPool(Sound.SOUND_E_CLICK);
				}
				break;
				case ST_OPTION:
					
					// Turning music on here restarts the menu track, not the in-game one.
					if (qy_pointHitRect(touchX, touchY, 265, 139, 325, 83))
					{
						sound.music = !sound.music;
						if (sound.music)
						{
							sound.startPlayer(Sound.SOUND_M_OPEN);
						} else
						{
							sound.paused(Sound.SOUND_M_OPEN);
						}
						sound.startSoundPool(Sound.SOUND_E_CLICK);
					}else if (qy_pointHitRect(touchX, touchY, 265, 259, 325, 83))
					{
						sound.effects = !sound.effects;
						sound.startSoundPool(Sound.SOUND_E_CLICK);
					}				
					else if (qy_pointHitRect(touchX, touchY, 764, 390, 90, 90))
					{

						setST(ST_MENU);
						sound.startSoundPool(Sound.SOUND_E_CLICK);

					}
					
					break;
			case ST_MID_MENU:
				if (qy_pointHitRect(touchX, touchY, 265, 66, 325, 83))
				{// 继续游戏
					setST(ST_PLAY);
					sound.startSoundPool(Sound.SOUND_E_CLICK);
				} else if (qy_pointHitRect(touchX, touchY, 265, 136, 325, 83))
				{// 重新开始
					setST(ST_LOAD);
					Engine.mode = 1;
					sound.startSoundPool(Sound.SOUND_E_CLICK);
				} else if (qy_pointHitRect(touchX, touchY, 265, 206, 325, 83))
				{// 返回主菜单
					// Only sets the flag; run picks it up on the game thread and shows the
					// confirmation dialog there.
					isBackToMenu = true;
					sound.startSoundPool(Sound.SOUND_E_CLICK);
				} else if (qy_pointHitRect(touchX, touchY, 265, 276, 325, 83))
				{// 音乐
					sound.music = !sound.music;
					if (sound.music)
					{
						sound.startPlayer(Sound.SOUND_M_PLAY);
					} else
					{
						sound.paused(Sound.SOUND_M_PLAY);
					}
					sound.startSoundPool(Sound.SOUND_E_CLICK);
				} else if (qy_pointHitRect(touchX, touchY, 265, 346, 325, 83))
				{// 音效
					sound.effects = !sound.effects;
					sound.startSoundPool(Sound.SOUND_E_CLICK);
				}
				break;
			case ST_PLAY:
				// Two areas near the top-left corner both open the in-game menu.
				if (qy_pointHitRect(touchX, touchY, 0, 100, 48, 48))
				{
					
					setST(ST_MID_MENU);
					sound.startSoundPool(Sound.SOUND_E_CLICK);
				} else if (qy_pointHitRect(touchX, touchY, 0, 0, 75, 98))
				{
					
					setST(ST_MID_MENU);
					sound.startSoundPool(Sound.SOUND_E_CLICK);
				}
				break;
			case ST_TOP:
				if (qy_pointHitRect(touchX, touchY, posTop[0][0], posTop[0][1],
						posTop[0][2], posTop[0][3])
						&& buttonIndex == 0)
				{
					// Starts the two-frame countdown in drawTop instead of switching to the menu
					// at once.
					waitTime[0] = 2;
					sound.startSoundPool(Sound.SOUND_E_CLICK);
				}

				break;
			case ST_HELP:
				for (int i = 0; i < posHelp.length; i++)
				{
					if (qy_pointHitRect(touchX, touchY, posHelp[i][0],
							posHelp[i][1], posHelp[i][2], posHelp[i][3])
							&& buttonIndex == i)
					{
						switch (i)
						{
						case 0:
							index--;
							if (index < 0)
							{
								// Eight help pages, 0 to 7, wrapping in both directions.
								index = 7;
							}
							break;
						case 1:
							index++;
							if (index > 7)
							{
								index = 0;
							}
							break;
						case 2:
							// Leaving help drops the demo objects that initHelp created.
							setST(ST_MENU);
							Engine.bullets = null;
							Engine.effects = null;
							Engine.sprite = null;
							break;
						}
						sound.startSoundPool(Sound.SOUND_E_CLICK);
					}
				}
				break;
			case ST_ACH:
				for (int i = 0; i < posAch.length; i++)
				{
					if (qy_pointHitRect(touchX, touchY, posAch[i][0],
							posAch[i][1], posAch[i][2], posAch[i][3])
							&& buttonIndex == i)
					{
						switch (i)
						{
						case 0:
							index2--;
							if (index2 < 0)
							{
								index2 = achPageNum - 1;
							}
							break;
						case 1:
							index2++;
							if (index2 > achPageNum - 1)
							{
								index2 = 0;
							}
							break;
						case 2:
							setST(ST_MENU);
							break;
						}
						sound.startSoundPool(Sound.SOUND_E_CLICK);
					}
				}
				break;
			case ST_ABOUT:
				if (qy_pointHitRect(touchX, touchY, posAbout[0][0],
						posAbout[0][1], posAbout[0][2], posAbout[0][3])
						&& buttonIndex == 0)
				{
					waitTime[0] = 2;
					sound.startSoundPool(Sound.SOUND_E_CLICK);
				}
				break;
			case ST_PAUSE:
					setST(ST_PLAY);	
					sound.startSoundPool(Sound.SOUND_E_CLICK);
				break;
			case ST_PHONE:
				// Restores the interrupted state by direct assignment instead of setST, so its
				// index, page and countdown are kept; music resumes for play or pause, and the
				// menu track plays for any other state.
				GameCanvas.gameStatus = lastStatus;
				switch (lastStatus)
				{
				case ST_PLAY:
				case ST_PAUSE:
					sound.startPlayer(Sound.SOUND_M_PLAY);
					break;
				default:
					sound.startPlayer(Sound.SOUND_M_OPEN);
					break;
				}
				sound.startSoundPool(Sound.SOUND_E_CLICK);
				break;
			case ST_SCORE:
				if (qy_pointHitRect(touchX, touchY, 92, 322, 325, 83))
				{// 重新开始
					setST(ST_LOAD);
					sound.startSoundPool(Sound.SOUND_E_CLICK);
				}
				else if (qy_pointHitRect(touchX, touchY, 438, 322, 325, 83))
				{// 返回主菜单
					setST(ST_SET_FREE);
					sound.startSoundPool(Sound.SOUND_E_CLICK);
				}
				else if (qy_pointHitRect(touchX, touchY, 265, 254, 325, 83))
				{// 商店
					setST(ST_SHOP);
					isInMenu=false;
					sound.startSoundPool(Sound.SOUND_E_CLICK);
				}
				break;
			case ST_ACHIEVEMENT:
				setST(ST_SCORE);
				sound.startSoundPool(Sound.SOUND_E_CLICK);
				break;
			// The arrow areas flip tutorial pages; a tap anywhere else starts play.
			case ST_TIP:
				if (qy_pointHitRect(touchX, touchY, 5, 195, 90, 90))
				{
					index--;
					if (index < 0)
					{
						index = 7;
					}
					sound.startSoundPool(Sound.SOUND_E_CLICK);
				}
				else if (qy_pointHitRect(touchX, touchY, 759, 195, 90, 90))
				{
					index++;
					if (index > 7)
					{
						index = 0;
					}
					sound.startSoundPool(Sound.SOUND_E_CLICK);
				}
				else
				{
					setST(ST_PLAY);
					Engine.bullets = new Vector<Bullet>();
					Engine.effects = new Vector<Effect>();
					// Replaces the demo sprite with a new one placed 200 above Engine.roadLine,
					// with empty bullet and effect lists.
					Engine.sprite = new GameSprite(100,Engine.roadLine-200,(byte)1,(byte)0);
					sound.startSoundPool(Sound.SOUND_E_CLICK);
					
				}
				break;
			}
			break;
		case MotionEvent.ACTION_MOVE:
			// Only the converted position is stored; no state reacts to movement.
			touchX = event.getX() * SCREEN_WIDTH / GameActivity.actWidth;
			touchY = event.getY() * SCREEN_HEIGHT / GameActivity.actHeight;
			break;

		}
		
		
		
		// Runs after the switch above, so it sees any state change that switch just made.
		if(gameStatus==ST_PLAY)// 游戏中 
		{
			points = event.getPointerCount();
			for(int i=0;i<points;i++)
			{
				// 按下和多点按下都归为0
				switch((act&0xff)%5)
				{
				// Masking with 0xff drops the pointer-index bits, and ACTION_POINTER_DOWN (5) % 5
				// is 0, so primary and extra presses both land here. Every current pointer is
				// checked again, but a zone already claimed in pointsId is skipped.
				case MotionEvent.ACTION_DOWN:
					touchX = event.getX(i) * SCREEN_WIDTH / GameActivity.actWidth;
					touchY = event.getY(i) * SCREEN_HEIGHT / GameActivity.actHeight;
					// With three or more fingers down, this press is ignored.
					if(points>2)return true;
					 // 跳
					if(pointsId[0]==-1 && qy_pointHitRect(touchX, touchY, 0, 319, 141, 161))
					{
						pointsId[0]=event.getPointerId(i);
						// Jumping needs jump charges left; the jump sound plays only when exactly
						// one charge remains.
						if(Engine.sprite.jumpTimes>0)
						{
							Engine.sprite.setST((byte) 1);
							if(Engine.sprite.jumpTimes==1)
								sound.startSoundPool(Sound.SOUND_E_JUMP);
							Engine.touch[0]=true;
						}
					}
					// 攻击
					if(pointsId[1]==-1 && qy_pointHitRect(touchX, touchY, 713, 333, 141, 147))
					{
						// The attack zone sits in the bottom-right corner; an attack starts only
						// when the sprite is outside states 3 and 4 and not already attacking.
						pointsId[1]=event.getPointerId(i);
						if(Engine.sprite.st!= 3&& Engine.sprite.st!=4 &&!Engine.sprite.isAttack)
						{
							Engine.sprite.isAttack = true;
							Engine.isShooting = true;
							Engine.sprite.weaponType = 0;
							Engine.touch[1]=true;
						}
						
			
					}
				
					break;
				}
			}
		}
		
		// Android action codes: 1 is ACTION_UP for the last finger, 6 is ACTION_POINTER_UP for
		// pointer index 0, and 262 (6 plus 1 shifted left by 8) is the same for pointer index 1.
		if(points==1)
		{
			if(act==1)
			{
				releaseTouch[0]=true;
			}
		}else 
		{
			if(act==6)
			{
				releaseTouch[1]=true;
			}
			else if(act==262)
			{
				releaseTouch[2]=true;
			}
		}
		return true;
	}
}
