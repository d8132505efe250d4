/*
 * Runs one session of a side-scrolling shooter: static vectors hold roads, enemies, bullets,
 * effects and souls, and the Engine's methods fill, update and paint them. initGame must run
 * first, because it builds the vectors, the map and the sprite, and drawInterFace and runGame use
 * the sprite without a null check. Each frame runGame advances timers on 100 ms ticks, spawns
 * content as Map.setOffX passes distance marks, updates and culls every entity, then checks
 * free-mode achievements. drawGame paints back to front and finishes with the HUD. Spawns take
 * world coordinates (screen sx plus Map.setOffX); collisions and culling use screen coordinates.
 */
package cmcc.zombie_vs_ufo;

import android.graphics.Canvas;

import billing.Payment;

import java.util.Vector;

public class Engine {

	/** 主CANVAS */
	GameCanvas canvas = null;
	/** 地图类 */
	static Map map = null;
	/** 游戏精灵 */
	static GameSprite sprite = null;
	/** 敌人容器 */
	static Vector<Enemy> enemys = null;
	/** 子弹容器 */
	static Vector<Bullet> bullets = null;
	/** 特效容器 */
	static Vector<Effect> effects = null;
	/** 道路容器 */
	static Vector<Road> roads = null;
	/** 魂容器 */
	static Vector<Soul> souls = null;

	static int score = 0;// 分数
	static byte rank;// 关卡
	static byte mode = 0;// 游戏模式0剧情模式,1自由模式
	static long startTime;// 上次刷新时间
	static long runTime;// 刷新时间
	static int gameTime = 0;

	/**
	 * Mode-0 ammo per weapon, indexed by bullet types 0 to 5; reduceBulletNum decrements it when
	 * mode is 0.
	 */
	static int[] bulletNum = new int[6];// 子弹的数量(模式0)
	static int[] bulletNumMax = { 999, 999, 999, 999, 999, 999 };
	/**
	 * Mode-1 counterpart of bulletNum; initData sets slot 0 to 99 and the other five slots to 0.
	 */
	static int[] bulletNum2 = { 99, 99, 99, 99, 99, 99 };// 子弹的数量(模式1)
	/**
	 * A true slot stops reduceBulletNum from spending ammo of that type; initData rebuilds the
	 * array with only type 0 unlimited.
	 */
	static boolean[] hasBulletNoLimit = { true, false, false, false, false, false };// 子弹是否无限
	static boolean[] weaponLimit = { true, true, true, true, true, true };

	// 按钮
	static boolean isShooting;
	static boolean isSkill;
	static boolean isDrawShootLine;
	static int gameTimeBackGround;
	/**
	 * Countdown in milliseconds, lowered 100 per tick by deelInjureTime2, which clears injureNum
	 * when it reaches exactly 0.
	 */
	static short injureTime;
	static short injureNum;
	/**
	 * Millisecond countdown; when deelYiShanTime brings it to 0 the looping effect 6 is spawned at
	 * the sprite.
	 */
	static short yiShanTime;
	static short superWeaponTime;
	static short skill2Time;
	static final short skill2TimeF = 0;
	static short skill3Time;
	/**
	 * Total length of skill 2 in ms; deelSkill3Time fires the bullet path when 1000 ms of it have
	 * passed.
	 */
	static final short skill3TimeF = 2500;
	static short skill4Time;
	/**
	 * Overwritten on each use of skill 3 from Data.UP_RUNTIME, so this initial value is only a
	 * default.
	 */
	static short skill4TimeF = 5000;
	/**
	 * Road tile width in pixels and the ground line y; ground enemies spawn at roadLine - 8 and
	 * flying ones at roadLine - 100.
	 */
	static short roadW = 256;
	static short roadLine = 360;

	static Road road;// 道路Road
	static int roadNum;// 道路数量计数
	static Enemy enemy;// 敌人
	static int enemyDistance;// 敌人刷新时的背景距离
	static int enemyDistance2;// 敌人刷新时的背景距离
	static int bossDistance;// 敌人刷新时的背景距离
	static int bossDistance2;// 敌人刷新时的背景距离
	static byte enemyLev;// 敌人等级
	static Bullet bullet;// 子弹
	static Effect effect;// 效果
	static Soul soul;// 魂
	static int runDistance;// 行走距离
	static int runDistance2;// 行走距离道路刷新
	static int runDistance3;// 行走距离升级陷阱刷新
	static int fgDistance;// 行走距离
	static int soulDistance;// 行走距离
	static byte trapLev;// 陷阱等级
	static byte trapProbability;// 陷阱出现概率
	/**
	 * Road number that addRoadToRoads forces to a plain road (type 0), whatever type the caller
	 * asks for.
	 */
	static int nextRoad;// 不放陷阱的道路序号
	/**
	 * Index of the achievement that deelShowAchievement last claimed.
	 */
	static byte achIndex;
	/**
	 * Last pattern returned by getEnemy; after pattern 5 or 6 the next pick bypasses the level
	 * table.
	 */
	static byte lastEnemyType;

	static int gold = 0;// 金币
	/**
	 * Upgrade levels used as indexes into the Data upgrade tables: [1] for skill costs, [3] for
	 * skill-3 duration, [7] for the skill-1 bullet count.
	 */
	static byte[] up_lev = new byte[8];// 所有升级的等级
	/**
	 * 29 achievements: [i][0] means earned and [i][1] means its gold reward has been claimed.
	 */
	static boolean[][] achievement = new boolean[29][2];// 成就0完成1领取了
	/**
	 * Achievement counters: [1] to [3] count uses of skill types 1 to 3, [4] counts type-2 soul
	 * pickups, [5] counts all uses of skill types 1 to 3 in the run; initData's reset skips [0],
	 * so it persists between runs.
	 */
	static int[] aNum = new int[6];// 用于成就的
	// 底部UI按钮
	static byte[] interfaceIndex = new byte[2];
	/**
	 * Pressed flags for the two bottom buttons; drawInterFace shows the pressed image and clears
	 * them every frame, so input must set them again each frame to stay lit.
	 */
	static boolean[] touch = new boolean[2];

	static boolean isComplete = false;
	static boolean isOver = false;

	/**
	 * Enemy types treated as bosses: addBoss picks from this table, and the boss HP bar and speed
	 * changes test the same three types.
	 */
	static byte[] bossType = { 3, 4, 9 };

	public Engine(GameCanvas mainCanvas) {
		canvas = mainCanvas;
		for (int i = 0; i < achievement.length; i++) {
			achievement[i][0] = false;
			achievement[i][1] = false;
		}
	}

	public static void addBulletToBullets(byte type, float x, float y,
			float destX, float destY, byte camp, byte dir) {

		// Only types 0 to 5 have ammo slots, so higher types (enemy bullets, skill bullets) are
		// never counted.
		if (type < 6) {
			reduceBulletNum(mode, type);
		}
		// x and y are world coordinates; the static bullet field only holds the new object during
		// this call.
		bullet = new Bullet();
		bullet.initBullet(type, x, y, destX, destY, camp, dir);
		bullets.addElement(bullet);
		bullet = null;
	}

	public static void reduceBulletNum(byte mode, byte type) {
		// Never goes below zero and skips unlimited types; any mode other than 0 or 1 spends
		// nothing. Example: mode 1, type 2 with bulletNum2[2] = 5 and no unlimited flag leaves 4.
		switch (mode) {
		case 0:
			if (bulletNum[type] > 0 && !hasBulletNoLimit[type]) {
				bulletNum[type]--;
			}
			break;
		case 1:
			if (bulletNum2[type] > 0 && !hasBulletNoLimit[type]) {
				bulletNum2[type]--;
			}
			break;
		default:
			break;
		}

	}

	public static void addEnemyToEnemys(byte type, byte form, float x, float y,
			byte dir, boolean canChangeForm, boolean canRunAway) {
		// x and y are world coordinates, as with the other add methods.
		enemy = new Enemy(type, form, x, y, dir, canChangeForm, canRunAway);
		enemys.addElement(enemy);
		enemy = null;
	}

	public static void addEffectToEffects(byte type, float x, float y, byte dir) {
		effect = new Effect();
		effect.initEffect(type, x, y, dir);
		effects.addElement(effect);
		effect = null;
	}

	public static void addRoadToRoads(byte type, float x, float y) {
		// Once more than 854 / 256 + 1 = 4 roads have been added, every new road also spawns an
		// enemy pattern centred on it at x + 128.
		if (roadNum > 854 / roadW + 1) {
			deelGiveEnemyFreeMode(x + roadW / 2);
		}
		// Roads made while skill 3 is active (skill4Time > 0) are always plain, so no traps appear
		// during it.
		if (roadNum == nextRoad || skill4Time > 0) {
			type = 0;
		}

		// roadNum counts every road added this session; callers multiply it by roadW for the next
		// x and take it modulo trapProbability for trap spacing.
		roadNum++;
		road = new Road();
		road.initRoad(type, x, y);
		roads.addElement(road);
		road = null;
	}

	public static void addSoulToSouls(byte type, float x, float y, byte dir) {
		soul = new Soul();
		soul.initSoul(type, x, y, dir);
		souls.addElement(soul);
		soul = null;
	}

	// 初始化游戏数据
	public void initGame() {
		// Speed is reset to 20 and the boss types 3, 4 and 9 get the matching negative speed
		// before initData runs; the sprite is created only afterwards at (100, roadLine - 200),
		// and rechargeStartTime starts the playtime clock that runGame uses for the payment
		// request.
		Data.ALLSPEED = 20;
		Data.E_ALLSPEED[3] = (short) (-Data.ALLSPEED);
		Data.E_ALLSPEED[4] = (short) (-Data.ALLSPEED);
		Data.E_ALLSPEED[9] = (short) (-Data.ALLSPEED);
		initData();
		sprite = new GameSprite(100, roadLine - 200, (byte) 1, (byte) 0);
		GameCanvas.rechargeStartTime = System.currentTimeMillis();
	}

	// 初始化游戏数据
	public void initData() {
		// Both timer fields share one start time, so the first 100 ms tick of runGame comes a full
		// interval after the reset.
		startTime = runTime = System.currentTimeMillis();
		enemys = new Vector<Enemy>();
		bullets = new Vector<Bullet>();
		effects = new Vector<Effect>();
		roads = new Vector<Road>();
		souls = new Vector<Soul>();
		isSkill = false;
		isShooting = false;
		isDrawShootLine = false;
		isComplete = false;
		isOver = false;

		score = 0;// 分数
		gameTimeBackGround = 0;
		injureTime = 0;
		injureNum = 0;
		yiShanTime = 0;
		score = 0;
		GameCanvas.releaseTouch[0] = false;
		GameCanvas.releaseTouch[1] = false;
		GameCanvas.releaseTouch[2] = false;

		bulletNum2[0] = 99;
		bulletNum2[1] = 0;
		bulletNum2[2] = 0;
		bulletNum2[3] = 0;
		bulletNum2[4] = 0;
		bulletNum2[5] = 0;
		hasBulletNoLimit = new boolean[] { true, false, false, false, false,
				false };

		// 地图
		map = new Map((byte) GameTools.nextInt(2), GameTools.SCREEN_WIDTH, GameTools.SCREEN_HEIGHT);
		// trapProbability is used as a modulus for trap spacing, so the table value it comes from
		// must be non-zero.
		trapLev = 0;// 第一次随机出陷阱的概率
		trapProbability = getTrapProbability(trapLev);

		roadNum = 0;
		// 854 * 2 / 256 + 1 = 7 roads at x 0, 256, ..., 1536 cover two screen widths. A road gets
		// a trap when its number is a positive multiple of trapProbability, e.g. with 3 roads 3
		// and 6 are traps; the 6th and 7th roads also spawn enemies through addRoadToRoads.
		for (int i = 0; i < 854 * 2 / roadW + 1; i++) {
			addRoadToRoads((roadNum != 0 && roadNum % trapProbability == 0) ? (byte) 1
					: (byte) 0, roadNum * roadW, roadLine);
		}
		// Background layers start side by side at multiples of their image widths (1294 and 1020);
		// the single foreground piece starts one screen width (854) to the right.
		for (int i = 0; i < Map.bgNums; i++) {
			Map.startX[i] = (short) ((i) * 1294);
		}
		for (int i = 0; i < Map.bgNums2; i++) {
			Map.startX2[i] = (short) ((i) * 1020);
		}
		for (int i = 0; i < 1; i++) {
			Map.startX3[i] = (short) ((i) * 656 + 854);
		}
		Map.isFg = false;
		enemyLev = 0;
		interfaceIndex[0] = 0;
		interfaceIndex[1] = 0;
		skill3Time = 0;
		skill2Time = 0;
		lastEnemyType = 0;

		// Starting at index 1 leaves aNum[0] untouched across runs.
		for (int i = 1; i < aNum.length; i++) {
			aNum[i] = 0;
		}
		nextRoad = 0;

		touch[0] = false;
		touch[1] = false;

		skill4Time = 0;
		skill3Time = 0;
		skill2Time = 0;
	}

	public void EnemyToEnemy(Enemy toEnemy, Enemy fromEnemy) {
		// Copies each listed field of fromEnemy into toEnemy; array fields such as frameData and
		// clipData are assigned by reference, so both enemies then share them. resetEnemys uses
		// this to exchange two enemies' contents.
		toEnemy.attack = fromEnemy.attack;
		toEnemy.attack2 = fromEnemy.attack2;
		toEnemy.attackCoolTime = fromEnemy.attackCoolTime;
		toEnemy.canChangeForm = fromEnemy.canChangeForm;
		toEnemy.canRunAway = fromEnemy.canRunAway;
		toEnemy.changeMoveAngleTime = fromEnemy.changeMoveAngleTime;
		toEnemy.clipData = fromEnemy.clipData;
		toEnemy.color = fromEnemy.color;
		toEnemy.dir = fromEnemy.dir;
		toEnemy.enemySpeed = fromEnemy.enemySpeed;
		toEnemy.form = fromEnemy.form;
		toEnemy.frameData = fromEnemy.frameData;
		toEnemy.h = fromEnemy.h;
		toEnemy.hp = fromEnemy.hp;
		toEnemy.hpMax = fromEnemy.hpMax;
		toEnemy.imgIndex = fromEnemy.imgIndex;
		toEnemy.index = fromEnemy.index;
		toEnemy.index2 = fromEnemy.index2;
		toEnemy.lastMoveAngle = fromEnemy.lastMoveAngle;
		toEnemy.lockDest = fromEnemy.lockDest;
		toEnemy.moveAngle = fromEnemy.moveAngle;
		toEnemy.pushFroceTime = fromEnemy.pushFroceTime;
		toEnemy.pushFroceX = fromEnemy.pushFroceX;
		toEnemy.pushFroceY = fromEnemy.pushFroceY;
		toEnemy.st = fromEnemy.st;
		toEnemy.sx = fromEnemy.sx;
		toEnemy.sy = fromEnemy.sy;
		toEnemy.w = fromEnemy.w;
		toEnemy.type = fromEnemy.type;
		toEnemy.x = fromEnemy.x;
		toEnemy.y = fromEnemy.y;
		toEnemy.startX = fromEnemy.startX;
		toEnemy.startY = fromEnemy.startY;
		toEnemy.isFall = fromEnemy.isFall;
		toEnemy.attackSprite = fromEnemy.attackSprite;
		toEnemy.jumpIndex = fromEnemy.jumpIndex;
	}

	public void resetEnemys() {
		// Selection sort by y, ascending: each pass finds the largest y among the first j elements
		// and moves it into slot j - 1, so drawGame paints lower enemies last and they overlap
		// those above. The running max starts at 0, so when no enemy in range has y above 0, slot
		// 0 is taken. Example: ys [300, 100, 200] become [200, 100, 300] after the first pass and
		// [100, 200, 300] after the second.
		Enemy e1 = null;
		if (enemys != null) {

			for (int j = enemys.size(); j > 0; j--) {

				float tempy = 0;
				int tmpindex = 0;
				for (int i = 0; i < j; i++) {
					e1 = enemys.elementAt(i);
					if (e1.y > tempy) {
						tmpindex = i;
						tempy = e1.y;
					}

				}
				// After the scan e1 is element j - 1; a copy is taken before e1 is overwritten, so
				// the two slots exchange field values while each slot keeps its own object.
				if (tmpindex != j - 1) {
					Enemy tmpE1 = e1.copyEnemy();
					Enemy tmpE2 = enemys.elementAt(tmpindex);
					EnemyToEnemy(e1, tmpE2);
					enemys.setElementAt(e1, j - 1);
					EnemyToEnemy(tmpE2, tmpE1);
					enemys.setElementAt(tmpE2, tmpindex);
				}

			}
		}

	}

	// 游戏绘制
	public void drawGame(Canvas canvas) {
		// Painting order sets the layering: background, roads, depth-sorted enemies, player,
		// souls, bullets, effects and finally the HUD on top.
		if (map != null) {
			map.drawBg(canvas, GameCanvas.gamepaint);
		}

		if (roads != null) {
			for (int i = roads.size() - 1; i >= 0; i--) {
				Road mRoad = roads.elementAt(i);
				mRoad.paint(canvas, GameCanvas.gamepaint);
			}
		}
		if (enemys != null) {
			resetEnemys();
			for (int i = 0; i < enemys.size(); i++) {
				Enemy mEnemy = enemys.elementAt(i);
				mEnemy.paint(canvas, GameCanvas.gamepaint);
			}
		}
		if (sprite != null) {
			sprite.paint(canvas, GameCanvas.gamepaint);
		}
		if (souls != null) {
			for (int i = souls.size() - 1; i >= 0; i--) {
				Soul mSoul = souls.elementAt(i);
				mSoul.paint(canvas, GameCanvas.gamepaint);
			}
		}
		if (bullets != null) {
			for (int i = bullets.size() - 1; i >= 0; i--) {
				Bullet mBullet = bullets.elementAt(i);
				mBullet.paint(canvas, GameCanvas.gamepaint);
			}
		}
		if (effects != null) {
			for (int i = effects.size() - 1; i >= 0; i--) {
				Effect mEffect = effects.elementAt(i);
				mEffect.paint(canvas, GameCanvas.gamepaint);
			}
		}
		drawInterFace(canvas, 0, 0);
	}

	// 游戏界面绘制
	public void drawInterFace(Canvas canvas, int offX, int offY) {

		// Layout assumes an 854 x 480 screen; offX and offY shift the whole HUD.
		if (touch[0]) {
			GameTools.drawImage(canvas, GameCanvas.gamepaint,
					GameTools.IMG_UI_PLAY_FRAME00, offX, offY + 480, GameTools.QY_TRANS, GameTools.QY_BOTTOM);
		} else {
			GameTools.drawImage(canvas, GameCanvas.gamepaint,
					GameTools.IMG_UI_PLAY_FRAME00_00, offX, offY + 480, GameTools.QY_TRANS, GameTools.QY_BOTTOM);
		}
		touch[0] = false;

		// Each skill button is lit only while its cooldown is 0 and mpTotal reaches that skill's
		// cost at upgrade level up_lev[1]; otherwise the greyed image is drawn.
		if (skill2Time == 0 && sprite.mpTotal >= Data.UP_SKILL2[up_lev[1]]) {
			GameTools.drawImage(canvas, GameCanvas.gamepaint,
					GameTools.IMG_UI_PLAY_FRAME04, offX + 500 - 120, offY + 480 - 7, GameTools.QY_TRANS, GameTools.QY_BH);
		} else {
			GameTools.drawImage(canvas, GameCanvas.gamepaint,
					GameTools.IMG_UI_PLAY_FRAME04_00, offX + 500 - 120, offY + 480 - 7, GameTools.QY_TRANS, GameTools.QY_BH);
		}
		if (skill3Time == 0 && sprite.mpTotal >= Data.UP_SKILL3[up_lev[1]]) {
			GameTools.drawImage(canvas, GameCanvas.gamepaint,
					GameTools.IMG_UI_PLAY_FRAME05, offX + 500 - 120 + 85, offY + 480 - 7, GameTools.QY_TRANS, GameTools.QY_BH);
		} else {
			GameTools.drawImage(canvas, GameCanvas.gamepaint,
					GameTools.IMG_UI_PLAY_FRAME05_00, offX + 500 - 120 + 85, offY + 480 - 7, GameTools.QY_TRANS, GameTools.QY_BH);
		}

		if (skill4Time == 0 && sprite.mpTotal >= Data.UP_SKILL4[up_lev[1]]) {
			GameTools.drawImage(canvas, GameCanvas.gamepaint,
					GameTools.IMG_UI_PLAY_FRAME06, offX + 500 - 120 + 170, offY + 480 - 7, GameTools.QY_TRANS, GameTools.QY_BH);
		} else {

			GameTools.drawImage(canvas, GameCanvas.gamepaint,
					GameTools.IMG_UI_PLAY_FRAME06_00, offX + 500 - 120 + 170, offY + 480 - 7, GameTools.QY_TRANS, GameTools.QY_BH);
		}
		if (touch[1]) {
			GameTools.drawImage(canvas, GameCanvas.gamepaint,
					GameTools.IMG_UI_PLAY_FRAME03, offX + 854, offY + 480, GameTools.QY_TRANS, GameTools.QY_RB);
		} else {
			GameTools.drawImage(canvas, GameCanvas.gamepaint,
					GameTools.IMG_UI_PLAY_FRAME03_00, offX + 854, offY + 480, GameTools.QY_TRANS, GameTools.QY_RB);
		}
		touch[1] = false;
		// The attack button is greyed while the sprite is already shooting or mpTotal is below the
		// cost from Data.UP_SKILL.
		if (sprite.isShoot || sprite.mpTotal < Data.UP_SKILL[up_lev[1]]) {
			GameTools.drawImage(canvas, GameCanvas.gamepaint,
					GameTools.IMG_UI_PLAY_FRAME02_00, offX + 854 - 118 - 60, offY + 480, GameTools.QY_TRANS, GameTools.QY_BH);
		} else {
			GameTools.drawImage(canvas, GameCanvas.gamepaint,
					GameTools.IMG_UI_PLAY_FRAME02, offX + 854 - 118 - 60, offY + 480, GameTools.QY_TRANS, GameTools.QY_BH);
		}

		GameTools.drawImage(canvas, GameCanvas.gamepaint,
				GameTools.IMG_UI_PLAY_DEC00, offX - 3, offY - 3, GameTools.QY_TRANS, GameTools.QY_TOP);
		// The HP bar is cropped to hp * 204 / hpMax pixels, multiplying first to keep integer
		// precision; e.g. hp 30 of 120 gives 51 of 204. hpMax must be non-zero.
		GameTools
				.drawImage(
						canvas,
						GameCanvas.gamepaint,
						GameTools.IMG_UI_PLAY_DEC01,
						0,
						0,
						sprite.hp * 204 / sprite.hpMax,
						30,
						offX - 3 + 66,
						offY - 3 + 14, GameTools.QY_TRANS, GameTools.QY_TOP);

		// The MP bar works the same way over 164 pixels, e.g. mp 50 of 100 gives 82.
		GameTools
				.drawImage(
						canvas,
						GameCanvas.gamepaint,
						GameTools.IMG_UI_PLAY_DEC02,
						0,
						0,
						sprite.mp * 164 / sprite.mpMax,
						16,
						offX - 3 + 66,
						offY - 3 + 50, GameTools.QY_TRANS, GameTools.QY_TOP);
		// The MP stock digit is drawn only for values 0 to 2.
		if (sprite.mpNum >= 0 && sprite.mpNum <= 2) {
			GameTools.drawNumber(canvas, GameCanvas.gamepaint, GameTools.IMG_NUMBER_06,
					Data.number_06, sprite.mpNum, offX + 255, offY + 68,
					0, GameTools.QY_BOTTOM);
		}

		GameTools.drawNumber(canvas, GameCanvas.gamepaint, GameTools.IMG_NUMBER_05,
				Data.number_02, gold, offX + 427 + 110, offY + 55, 0, GameTools.QY_RB);

		GameTools.drawImage(canvas, GameCanvas.gamepaint, GameTools.IMG_UI_PLAY_DEC05,
				offX + 427, offY - 4, GameTools.QY_TRANS, GameTools.QY_TH);

		GameTools.drawNumber(canvas, GameCanvas.gamepaint, GameTools.IMG_NUMBER_05,
				Data.number_02, gold, offX + 427 + 110, offY + 55, 0, GameTools.QY_RB);

		GameTools.drawImage(canvas, GameCanvas.gamepaint, GameTools.IMG_UI_PLAY_DEC06,
				offX + 854, offY - 4, GameTools.QY_TRANS, GameTools.QY_RT);

		// Travelled distance, Map.setOffX, is drawn right-aligned near the top-right corner.
		GameTools.drawNumber(canvas, GameCanvas.gamepaint, GameTools.IMG_NUMBER_02,
				Data.number_02, Map.setOffX,
				offX + 854 - 30,
				offY + 55, 0, GameTools.QY_RB);

		// Boss血条
		if (enemys != null) {

			// Every living boss (type 3, 4 or 9, state not 2 or 3) draws its bar at the same
			// place; the loop runs downward, so with several bosses the one at the lowest index
			// ends on top. The fill width is hp * 336 / hpMax.
			for (int i = enemys.size() - 1; i >= 0; i--) {
				Enemy e = enemys.elementAt(i);
				if (e.st != 2
						&& e.st != 3
						&& (e.type == 3 || e.type == 4 || e.type == 9)) {
					GameTools
							.drawImage(
									canvas,
									GameCanvas.gamepaint,
									GameTools.IMG_HEALTH_00,
									offX + 427,
									offY + 150,
									GameTools.QY_TRANS, GameTools.QY_BH);
					GameTools.drawImage(canvas, GameCanvas.gamepaint,
							GameTools.IMG_HEALTH_01, 0, 0,
							e.hp * 336 / e.hpMax,
							15, offX + 427 - 143, offY + 150 - 26,
							GameTools.QY_TRANS, GameTools.QY_TOP);
				}
			}
		}
		// While the sprite is hurt, a 5-pixel red frame is drawn only on even injureTime values,
		// so it blinks as deelInjureTime counts down one per frame.
		if (sprite != null && sprite.injureTime > 0 && sprite.injureTime % 2 == 0) {
			for (int i = 0; i < 5; i++) {
				GameTools.qy_drawRect(canvas, GameCanvas.gamepaint,
						0xff0000, i, i, 854 - i * 2,
						480 - i * 2);
			}
		}

	}

	// 游戏逻辑
	public void runGame() {
		// Playtime accumulates in chunks of at least one second; once the total reaches 300000 ms
		// (five minutes) and no request is pending, a payment request is made, and isInSms then
		// freezes all game logic below until BillingCallback clears it.
		if (System.currentTimeMillis() - GameCanvas.rechargeStartTime >= 1000L) {
			GameCanvas.rechargeStartTime2 += System.currentTimeMillis()
					- GameCanvas.rechargeStartTime;
			GameCanvas.rechargeStartTime = System.currentTimeMillis();
		}
		if (GameCanvas.rechargeStartTime2 >= 300000L && !GameCanvas.isInSms) {
			GameCanvas.isInSms = true;
			GameCanvas.isSend = true;
			Payment.request(GameActivity.instance, new BillingCallback(this));
		}

		GameCanvas.saveRMS();

		if (!GameCanvas.isInSms) {
			if (map != null) {
				map.runBg();
				map.runFg();
				map.moveScreen(sprite.spriteSpeed);
			}
			runTime = System.currentTimeMillis();
			// Timers advance on 100 ms ticks; startTime jumps to the current time rather than by
			// 100, so a late frame still counts as one tick.
			if (runTime - startTime >= 100) {
				startTime = runTime;
				// Story mode (0) counts gameTime down and free mode (1) counts it up.
				switch (mode) {
				case 0:
					gameTime -= 100;
					deelGiveEnemyStoryMode(rank);
					break;
				case 1:
					gameTime += 100;
					break;
				default:
					break;
				}
				deelInjureTime2();
				deelWdTime();
				deelYiShanTime();
				deelSkill2Time();
				deelSkill3Time();
				deelSkill4Time();
				autoMp();
				gameTimeBackGround += 100;
			}

			// Distance-driven spawners run every frame, and each compares Map.setOffX with its own
			// last mark.
			changeEnemyLev();
			changeTrapLev();
			changeTrapProbability();
			addData();
			addBoss();
			addFG();
			addSoul();
			deelBossRun();

			if (sprite != null) {

				// A constant push of (0, 1) is applied every frame, then the sprite's own push
				// force, both before spriteMove uses them.
				sprite.deelMp();
				sprite.spriteMotion();
				sprite.pushed(0, 1);
				sprite.pushed(sprite.pushFroceX, sprite.pushFroceY);
				sprite.spriteMove();

				changeSpriteDir();
				deelShootCoolTime();
				deelInjureTime();
				deelPushFroceTime();

				// Input sets these flags; spriteShoot and spriteSkill consume them and clear them,
				// so each press acts once.
				if (isShooting) {
					spriteShoot();
				}
				if (isSkill) {
					spriteSkill();
				}
			}
			if (enemys != null) {
				// Enemies are walked from the end so removeEnemy can drop the current one without
				// skipping others. Contact damage lands once per attack because attackSprite is
				// cleared after a hit, and type 6 never deals contact damage.
				for (int i = enemys.size() - 1; i >= 0; i--) {
					Enemy enemy = enemys.elementAt(i);
					if (enemy.type != 6 && enemy.attackSprite) {
						if (enemysAttack(enemy.sx - enemy.w / 2,
								enemy.sy - enemy.h, enemy.w, enemy.h,
								sprite)) {
							sprite.reduceHp(Data.E_ALLATTACK[enemy.type]);
							enemy.attackSprite = !enemy.attackSprite;
						}
					}
					enemy.enemyMotion();
					enemy.enemyMove();
					deelPushFroceTime(enemy);
					deelAttackCoolTime(enemy);
					AI_ALL(enemy);
					removeEnemy(enemy);
				}
			}
			if (souls != null) {
				for (int i = souls.size() - 1; i >= 0; i--) {
					Soul soul = souls.elementAt(i);
					soul.soulMove();
					soul.moveSoul();
					checkHitSoul(soul);
					removeSoul(soul);
				}
			}
			if (bullets != null) {
				for (int i = bullets.size() - 1; i >= 0; i--) {
					Bullet bullet = bullets.elementAt(i);
					// Hits are checked at the bullet's current position before it moves this
					// frame.
					checkBulletHit(bullet);
					bullet.bulletMove();
					// A type-4 bullet cycles frames 0 and 1 while it is jumping and sprite.angle
					// is above -60; otherwise it drops the jump flag for good, plays on and holds
					// its last frame.
					if (bullet.type == 4) {
						bullet.index++;
						if (sprite.angle > -60 && bullet.isJump) {
							if (bullet.index > 1) {
								bullet.index = 0;
							}
						} else {
							if (bullet.isJump) {
								bullet.isJump = !bullet.isJump;
							}
							if (bullet.index > bullet.frameData.length - 1) {
								bullet.index = bullet.frameData.length - 1;
							}
						}
					} else {
						bullet.index++;
						if (bullet.index > bullet.frameData.length - 1) {
							bullet.index = 0;
						}
					}
					// The skill-3 bullet (type 5) exists only while skill4Time runs; removing it
					// also ends the sprite's attack state.
					if (skill4Time == 0
							&& bullet.type == 5) {
						bullets.removeElement(bullet);
						sprite.isAttack = false;
					}
				}
			}
			if (effects != null) {
				for (int i = effects.size() - 1; i >= 0; i--) {
					Effect effect = effects.elementAt(i);
					effect.effectMove();
					// Effect 5 fires a player bullet of type 3 250 px to its left when its
					// animation reaches frame 3.
					if (effect.type == 5
							&& effect.index == 3) {
						addBulletToBullets(
								(byte) 3,
								effect.sx + Map.setOffX - 250, effect.sy
										+ Map.setOffY, 0, 0,
								(byte) 0, sprite.dir);
					}
					effect.index++;
					// When an effect passes its last frame, types 2, 3 and 7 spawn follow-ups (two
					// enemy-camp type-9 bullets, an enemy of type 2, an enemy of type 8).
					if (effect.index > effect.frameData.length - 1) {
						if (effect.type == 2) {
							addBulletToBullets(
									(byte) 9,
									effect.sx + Map.setOffX
											+ (effect.dir == 0 ? -200 : 200),
									effect.sy + Map.setOffY - 115, 0, 0,
									(byte) 1, effect.dir);

							addBulletToBullets(
									(byte) 9,
									effect.sx + Map.setOffX
											+ (effect.dir == 0 ? -150 : 150),
									effect.sy + Map.setOffY - 115 + 70, 0, 0,
									(byte) 1, effect.dir);
						} else if (effect.type == 3) {
							addEnemyToEnemys((byte) 2,
									(byte) 0, effect.sx
											+ Map.setOffX, effect.sy
											+ Map.setOffY, effect.dir, false,
									false);
						} else if (effect.type == 7) {
							addEnemyToEnemys((byte) 8,
									(byte) 0, effect.sx
											+ Map.setOffX, effect.sy
											+ Map.setOffY, effect.dir, false,
									false);
						}
						// Effect 6 loops forever; every other effect is removed after one play.
						if (effect.type == 6) {
							effect.index = 0;
						} else {
							effects.removeElement(effect);
						}
					}
				}
			}
			if (roads != null) {
				Road mRoad;
				for (int i = roads.size() - 1; i >= 0; i--) {
					mRoad = roads.elementAt(i);
					mRoad.moveRoad();
					// A road is dropped once it is fully off the left edge, i.e. sx <= -256.
					if (mRoad.sx <= -roadW) {
						roads.removeElement(mRoad);
					}
				}
			}
			rankEnd();
			// Releasing touch area 0 frees the first active pointer slot; areas 1 and 2 free
			// whichever slot holds pointer id 0 or 1. Each flag is cleared once handled.
			if (GameCanvas.releaseTouch[0]) {
				if (GameCanvas.pointsId[0] != -1) {
					GameCanvas.pointsId[0] = -1;
				} else if (GameCanvas.pointsId[1] != -1) {
					GameCanvas.pointsId[1] = -1;
				}
				GameCanvas.releaseTouch[0] = !GameCanvas.releaseTouch[0];
			}

			if (GameCanvas.releaseTouch[1]) {
				if (GameCanvas.pointsId[0] == 0) {
					GameCanvas.pointsId[0] = -1;
				} else if (GameCanvas.pointsId[1] == 0) {
					GameCanvas.pointsId[1] = -1;
				}
				GameCanvas.releaseTouch[1] = !GameCanvas.releaseTouch[1];
			}

			if (GameCanvas.releaseTouch[2]) {
				if (GameCanvas.pointsId[0] == 1) {
					GameCanvas.pointsId[0] = -1;
				} else if (GameCanvas.pointsId[1] == 1) {
					GameCanvas.pointsId[1] = -1;
				}
				GameCanvas.releaseTouch[2] = !GameCanvas.releaseTouch[2];
			}

			// The demo build ends the run at a distance of 30000 by switching to state 18.
			if (GameCanvas.isDemo && Map.setOffX > 30000) {
				GameCanvas.setST((byte) 18);
			}

		}
	}

	public void rankEnd() {
		// Only free mode (1) is scored, with the distance Map.setOffX as the score. Each else-if
		// chain awards at most one achievement per call, so several due at once arrive on
		// successive frames.
		switch (mode) {
		case 0:
			break;
		case 1:
			score = Map.setOffX;
			// Each award subtracts its threshold from aNum[0], so later tiers count from what is
			// left; e.g. 600 grants achievement 0 and leaves 500, which grants achievement 1 on
			// the next call and leaves 0.
			if (aNum[0] >= 100 && !achievement[0][0]) {
				achievement[0][0] = true;
				aNum[0] -= 100;
			} else if (aNum[0] >= 500 && !achievement[1][0]) {
				achievement[1][0] = true;
				aNum[0] -= 500;
			} else if (aNum[0] >= 1000 && !achievement[2][0]) {
				achievement[2][0] = true;
				aNum[0] -= 1000;
			} else if (aNum[0] >= 2000 && !achievement[3][0]) {
				achievement[3][0] = true;
				aNum[0] -= 2000;
			} else if (aNum[0] >= 5000 && !achievement[4][0]) {
				achievement[4][0] = true;
				aNum[0] -= 5000;
			} else if (aNum[0] >= 10000 && !achievement[5][0]) {
				achievement[5][0] = true;
				aNum[0] -= 10000;
			} else if (aNum[0] >= 100000 && !achievement[6][0]) {
				achievement[6][0] = true;
				aNum[0] -= 100000;
			}

			// Score tiers subtract nothing; a score of 25000 earns achievement 7 on one call and
			// achievement 8 on the next.
			if (score >= 10000 && !achievement[7][0]) {
				achievement[7][0] = true;
			} else if (score >= 20000 && !achievement[8][0]) {
				achievement[8][0] = true;
			} else if (score >= 50000 && !achievement[9][0]) {
				achievement[9][0] = true;
			} else if (score >= 100000 && !achievement[10][0]) {
				achievement[10][0] = true;
			} else if (score >= 200000 && !achievement[11][0]) {
				achievement[11][0] = true;
			} else if (score >= 500000 && !achievement[12][0]) {
				achievement[12][0] = true;
			} else if (score >= 1000000 && !achievement[13][0]) {
				achievement[13][0] = true;
			}

			if (aNum[1] >= 5 && !achievement[14][0]) {
				achievement[14][0] = true;
			}
			if (aNum[1] >= 20 && !achievement[15][0]) {
				achievement[15][0] = true;
			}
			if (aNum[1] >= 50 && !achievement[16][0]) {
				achievement[16][0] = true;
			}

			if (aNum[2] >= 5 && !achievement[17][0]) {
				achievement[17][0] = true;
			}
			if (aNum[2] >= 20 && !achievement[18][0]) {
				achievement[18][0] = true;
			}
			if (aNum[2] >= 50 && !achievement[19][0]) {
				achievement[19][0] = true;
			}

			if (aNum[3] >= 5 && !achievement[20][0]) {
				achievement[20][0] = true;
			}
			if (aNum[3] >= 20 && !achievement[21][0]) {
				achievement[21][0] = true;
			}
			if (aNum[3] >= 50 && !achievement[22][0]) {
				achievement[22][0] = true;
			}

			if (aNum[4] >= 20 && !achievement[23][0]) {
				achievement[23][0] = true;
			}
			if (aNum[4] >= 50 && !achievement[24][0]) {
				achievement[24][0] = true;
			}
			if (aNum[4] >= 100 && !achievement[25][0]) {
				achievement[25][0] = true;
			}

			// These three require aNum[5] == 0, i.e. no use of skill types 1 to 3 during the run.
			if (score >= 20000 && aNum[5] == 0 && !achievement[26][0]) {
				achievement[26][0] = true;
			}
			if (score >= 100000 && aNum[5] == 0 && !achievement[27][0]) {
				achievement[27][0] = true;
			}
			if (score >= 200000 && aNum[5] == 0 && !achievement[28][0]) {
				achievement[28][0] = true;
			}

			// When the death animation (state 3) reaches frame 5, gold gains score / 1000 (25340
			// gives 25), a score above top[4] counts as a new high score, the score enters the top
			// table and the canvas switches to the score screen.
			if (sprite.hp <= 0 && sprite.st == 3
					&& sprite.index == 5) {
				gold += score / 1000;
				if(score > GameCanvas.top[4]){
					isComplete = true;
				}
				if(isComplete){
					GameCanvas.sound.startSoundPool(Sound.SOUND_E_Z_HIGHSCORE);
				}else{
					GameCanvas.sound.startSoundPool(Sound.SOUND_E_Z_END);
				}
				GameCanvas.sortTop(GameCanvas.top, score);
				GameCanvas.setST(GameCanvas.ST_SCORE);
			}
			break;
		default:
			break;
		}
		GameCanvas.saveRMS();
	}

	public static void deelShowAchievement() {
		// Claims only the first earned but unclaimed achievement per call: adds its Data.achNum
		// reward to gold, marks it claimed, stores achIndex for the achievement screen, saves, and
		// then stops the loop by setting i to the array length.
		boolean isBreak = false;
		for (int i = 0; i < achievement.length; i++) {
			if (achievement[i][0] == true && achievement[i][1] == false) {
				gold += Data.achNum[i];
				achievement[i][1] = !achievement[i][1];
				GameCanvas.setST(GameCanvas.ST_ACHIEVEMENT);
				achIndex = (byte) i;
				GameCanvas.sound.startSoundPool(Sound.SOUND_E_Z_ACH);
				GameCanvas.saveRMS();
				isBreak = true;
			}
			if (isBreak) {
				i = achievement.length;
			}
		}
	}

	public void changeSpriteDir() {
		byte st = sprite.st;
	}

	// 射击
	public static void spriteShoot() {
		// Only weapon type 0 fires: a type-0 bullet starting ALLSPEED pixels left of the sprite's
		// world x. The flag is cleared even when nothing fires.
		switch (sprite.weaponType) {
		case 0:
			addBulletToBullets((byte) 0, sprite.sx + Map.setOffX
					- Data.ALLSPEED, sprite.sy + Map.setOffY, 0, 0,
					(byte) 0, sprite.dir);

			GameCanvas.sound.startSoundPool(Sound.SOUND_E_ATT);
			break;
		default:
			break;
		}
		isShooting = false;
	}

	// 释放技能
	public static void spriteSkill() {
		// skillType 0 has no cooldown check and fires a type-2 bullet 150 px to the side given by
		// dir (left for dir 0).
		switch (sprite.skillType) {
		case 0:
			addBulletToBullets(
					(byte) 2,
					sprite.sx + Map.setOffX
							+ (sprite.dir == 0 ? -150 : 150),
					sprite.sy + Map.setOffY, 0, 0, (byte) 0,
					sprite.dir);
			GameCanvas.sound.startSoundPool(Sound.SOUND_E_YIJI);
			isShooting = false;
			break;
		case 1:
			// skillType 1 locks itself for 5000 ms and drops UP_ZOMBIENUM[up_lev[7]] type-3
			// bullets on the ground line, between 200 and about 100 px left of the visible screen.
			if (skill2Time == 0) {
				skill2Time = 5000;
				aNum[1]++;
				aNum[5]++;
				for (int i = 0; i < Data.UP_ZOMBIENUM[up_lev[7]]; i++) {
					addBulletToBullets(
							(byte) 3,
							Map.setOffX - 200 + GameTools.nextInt(100),
							roadLine - 8, 0, 0, (byte) 0,
							sprite.dir);
				}
				GameActivity.vibrator.vibrate(GameActivity.pattern, -1);
				GameCanvas.sound.startSoundPool(Sound.SOUND_E_SKILL);
				GameCanvas.sound.startSoundPool(Sound.SOUND_E_Z_SKILL2);
			}
			break;
		case 2:
			// skillType 2 only starts its timer; deelSkill3Time fires its bullets 1000 ms later.
			if (skill3Time == 0) {
				skill3Time = skill3TimeF;
				aNum[2]++;
				aNum[5]++;
				GameActivity.vibrator.vibrate(GameActivity.pattern, -1);
				GameCanvas.sound.startSoundPool(Sound.SOUND_E_SKILL);
				GameCanvas.sound.startSoundPool(Sound.SOUND_E_DEAD);
			}
			break;
		case 3:
			// skillType 3 lasts Data.UP_RUNTIME * 1000 ms stored in a short, so the table value
			// must be 32 or less to avoid overflow. Speed rises from 20 to 60 and living bosses
			// get -60 until deelSkill4Time restores them.
			if (skill4Time == 0) {
				sprite.isAttack = true;
				skill4TimeF = (short) (Data.UP_RUNTIME[up_lev[3]] * 1000);
				skill4Time = skill4TimeF;
				sprite.wdTime = skill4TimeF;
				aNum[3]++;
				aNum[5]++;
				sprite.changeData((byte) 1);
				Data.ALLSPEED = 60;
				sprite.changeSpeed(Data.ALLSPEED);
				for (int i = enemys.size() - 1; i >= 0; i--) {
					Enemy enemy = enemys.elementAt(i);
					if (enemy.type == 3
							|| enemy.type == 4
							|| enemy.type == 9) {
						enemy.enemySpeed = (short) (-Data.ALLSPEED);
					}
				}
				addBulletToBullets((byte) 5, sprite.sx
						+ Map.setOffX - Data.ALLSPEED, sprite.sy + Map.setOffY
						- sprite.h / 2, 0, 0, (byte) 0,
						sprite.dir);
				GameActivity.vibrator.vibrate(GameActivity.pattern, -1);
				GameCanvas.sound.startSoundPool(Sound.SOUND_E_SKILL);
				GameCanvas.sound.startSoundPool(Sound.SOUND_E_Z_SKILL4);

			}
			break;
		default:
			break;
		}
		isSkill = false;
	}

	public void deelShootCoolTime() {
		// Called every frame, so shootCoolTime counts frames, while the tick-based timers count
		// milliseconds.
		if (sprite.shootCoolTime > 0) {
			sprite.shootCoolTime--;
		}
	}

	public void deelWdTime() {
		// Called on 100 ms ticks, so wdTime is in milliseconds; skill 3 sets it to the skill's
		// full duration.
		if (sprite.wdTime > 0) {
			sprite.wdTime -= 100;
		}
	}

	public void deelInjureTime() {
		// Per-frame countdown; drawInterFace blinks the red frame while it is positive.
		if (sprite.injureTime > 0) {
			sprite.injureTime--;
		}
	}

	public void deelYiShanTime() {
		// Counts down in 100 ms steps and needs to land exactly on 0, so it must be set to a
		// multiple of 100; at 0 the looping effect 6 appears at the sprite's centre.
		if (yiShanTime > 0) {
			yiShanTime -= 100;
			if (yiShanTime == 0) {
				addEffectToEffects((byte) 6, sprite.sx
						+ Map.setOffX, sprite.sy + Map.setOffY - sprite.h / 2,
						sprite.dir);
			}
		}
	}

	public void deelSkill3Time() {
		if (skill3Time > 0) {
			// The two tests together mean skill3Time == 1500, i.e. 1000 ms after skill type 2
			// starts, so the path fires once per use.
			if (skill3Time <= skill3TimeF - 1000 && skill3Time == skill3TimeF
					- 1000) {
				// Bullets are laid 30 units apart along sprite.angle, starting 25 px right of and
				// 70 px above the sprite anchor; each step is scaled by the trig values and
				// shifted right 16 bits. Each bullet gets its order i + 1 as destX.
				short r = 30;// 每步间距
				short orbitR = (short) (sprite.sx + 25);
				short orbitRY = (short) (sprite.sy - 70);
				int num = 40;
				int soX = 0;
				int soY = 0;

				int sinB = GameTools.sineTimes256(sprite.angle);
				int cosB = GameTools.cosineTimes256(sprite.angle);
				for (int i = 0; i < num; i++) {
					addBulletToBullets((byte) 4, Map.setOffX
							+ orbitR, orbitRY, i + 1, 0, (byte) 0,
							sprite.dir);
					sinB = GameTools.sineTimes256(sprite.angle);
					cosB = GameTools.cosineTimes256(sprite.angle);
					soX = (r * cosB) >> 16;
					orbitR += soX;
					soY = (r * sinB) >> 16;
					orbitRY += soY;
				}
				GameCanvas.sound.startSoundPool(Sound.SOUND_E_Z_SKILL3);
			}
			skill3Time -= 100;
			// The skill ends by resetting sprite.angle to 0.
			if (skill3Time == 0) {
				sprite.angle = 0;
			}

		}
	}

	public void deelSkill2Time() {
		// skill2Time has no end action; reaching 0 just re-enables skill type 1 and its button.
		if (skill2Time > 0) {
			skill2Time -= 100;
		}
	}

	public void deelSkill4Time() {
		// At exactly 0, the sprite, world speed (20) and the speed of every living boss (-20)
		// return to normal, undoing spriteSkill's skillType 3 changes.
		if (skill4Time > 0) {
			skill4Time -= 100;
			if (skill4Time == 0) {
				sprite.changeData((byte) 0);
				Data.ALLSPEED = 20;
				sprite.changeSpeed(Data.ALLSPEED);
				Data.E_ALLSPEED[3] = (short) (-Data.ALLSPEED);
				Data.E_ALLSPEED[4] = (short) (-Data.ALLSPEED);
				Data.E_ALLSPEED[9] = (short) (-Data.ALLSPEED);
				for (int i = enemys.size() - 1; i >= 0; i--) {
					Enemy enemy = enemys.elementAt(i);
					if (enemy.type == 3
							|| enemy.type == 4
							|| enemy.type == 9) {
						enemy.enemySpeed = (short) (-Data.ALLSPEED);
					}
				}
			}
		}
	}

	public void deelPushFroceTime() {
		// Per-frame countdown; when it hits 0 the push force is cleared so pushed() stops applying
		// it.
		if (sprite.pushFroceTime > 0) {
			sprite.pushFroceTime--;
			if (sprite.pushFroceTime == 0) {
				sprite.pushFroceY = 0;
				sprite.pushFroceX = 0;
			}
		}
	}

	// --------------Enemy-----------
	// 减攻击冷却时间
	public void deelAttackCoolTime(Enemy enemy) {
		// Per-frame countdown; AI_ALL only lets an enemy act again once this is 0.
		if (enemy.attackCoolTime > 0) {
			enemy.attackCoolTime--;
		}
	}

	// 减推力时间
	public void deelPushFroceTime(Enemy enemy) {
		// Per-frame countdown of the enemy's push time.
		if (enemy.pushFroceTime > 0) {
			enemy.pushFroceTime--;
		}
	}

	// 出怪物
	public void deelGiveEnemyStoryMode(byte rank) {

	}

	// 出怪物
	public static void deelGiveEnemyFreeMode(float x) {
		// Picks a pattern from getEnemy and places it around x; num is the group size, and pattern
		// 4 (num 0) spawns nothing. Each member is jittered by about -64 to +64 from the previous
		// one, so a group drifts cumulatively along the road.
		byte enemytype = getEnemy(enemyLev);
		byte num = 0;
		switch (enemytype) {
		case 0:
		case 7:
			num = 1;
			break;
		case 1:
		case 8:
			num = 1;
			break;
		case 2:
		case 9:
			num = 2;
			break;
		case 3:
		case 10:
			num = 5;
			break;
		case 4:
			num = 0;
			break;
		case 5:
			num = 1;
			break;
		case 6:
			num = 1;
			break;
		default:
			break;
		}
		if (num > 0) {
			float enemyx = x;
			float enemyy = roadLine - 8;
			byte enemyType = 0;
			switch (enemytype) {
			case 0:
				enemyType = (byte) (GameTools.nextInt(1) + 0);
				enemyy = roadLine - 8;
				enemyx = enemyx - roadW / 4 + GameTools.nextInt(roadW / 2);
				break;
			case 1:
				enemyType = 2;
				enemyy = roadLine - 100;
				enemyx = enemyx - roadW / 4 + GameTools.nextInt(roadW / 2);
				break;
			case 2:
				// Patterns 2 and 9 spawn one ground and one flying enemy; patterns 3 and 10 spawn
				// two ground and three flying. These add inside the loop, so the single add at the
				// end skips them.
				for (int i = 0; i < num; i++) {
					if (i == 0) {
						enemyType = (byte) (GameTools.nextInt(1) + 0);
						enemyy = roadLine - 8;
						enemyx = enemyx - roadW / 4 + GameTools.nextInt(roadW / 2);
						addEnemyToEnemys(enemyType,
								(byte) 0, enemyx, enemyy,
								(byte) 0, false, false);
					} else {
						enemyType = 2;
						enemyy = roadLine - 100;
						enemyx = enemyx - roadW / 4 + GameTools.nextInt(roadW / 2);
						addEnemyToEnemys(enemyType,
								(byte) 0, enemyx, enemyy,
								(byte) 0, false, false);
					}
				}
				break;
			case 3:
				for (int i = 0; i < num; i++) {
					if (i < 2) {
						enemyType = (byte) (GameTools.nextInt(1) + 0);
						enemyy = roadLine - 8;
						enemyx = enemyx - roadW / 4 + GameTools.nextInt(roadW / 2);
						addEnemyToEnemys(enemyType,
								(byte) 0, enemyx, enemyy,
								(byte) 0, false, false);
					} else {
						enemyType = 2;
						enemyy = roadLine - 100;
						enemyx = enemyx - roadW / 4 + GameTools.nextInt(roadW / 2);
						addEnemyToEnemys(enemyType,
								(byte) 0, enemyx, enemyy,
								(byte) 0, false, false);
					}
				}
				break;
			case 5:
			// Patterns 5 and 6 both give enemy type 5, placed exactly at x with no jitter.
			case 6:
				enemyType = 5;
				enemyy = roadLine - 8;
				break;
			case 7:
				enemyType = 7;
				enemyy = roadLine - 8;
				enemyx = enemyx - roadW / 4 + GameTools.nextInt(roadW / 2);
				break;
			case 8:
				enemyType = 8;
				enemyy = roadLine - 100;
				enemyx = enemyx - roadW / 4 + GameTools.nextInt(roadW / 2);
				break;
			case 9:
				for (int i = 0; i < num; i++) {
					if (i == 0) {
						enemyType = 7;
						enemyy = roadLine - 8;
						enemyx = enemyx - roadW / 4 + GameTools.nextInt(roadW / 2);
						addEnemyToEnemys(enemyType,
								(byte) 0, enemyx, enemyy,
								(byte) 0, false, false);
					} else {
						enemyType = 8;
						enemyy = roadLine - 100;
						enemyx = enemyx - roadW / 4 + GameTools.nextInt(roadW / 2);
						addEnemyToEnemys(enemyType,
								(byte) 0, enemyx, enemyy,
								(byte) 0, false, false);
					}
				}
				break;
			case 10:
				for (int i = 0; i < num; i++) {
					if (i < 2) {
						enemyType = 7;
						enemyy = roadLine - 8;
						enemyx = enemyx - roadW / 4 + GameTools.nextInt(roadW / 2);
						addEnemyToEnemys(enemyType,
								(byte) 0, enemyx, enemyy,
								(byte) 0, false, false);
					} else {
						enemyType = 8;
						enemyy = roadLine - 100;
						enemyx = enemyx - roadW / 4 + GameTools.nextInt(roadW / 2);
						addEnemyToEnemys(enemyType,
								(byte) 0, enemyx, enemyy,
								(byte) 0, false, false);
					}
				}
				break;
			default:
				break;

			}
			// 成组出怪的类型已在循环中加入
			if (enemytype != 2 && enemytype != 9
					&& enemytype != 3 && enemytype != 10) {

				addEnemyToEnemys(enemyType, (byte) 0,
						enemyx, enemyy, (byte) 0, false, false);

			}
		}
	}

	public void changeEnemyLev() {
		// Every 12810 px of distance the enemy level rises by one, capped at 5.
		if (Map.setOffX >= enemyDistance + 12810) {
			enemyDistance = Map.setOffX;
			if (enemyLev < 5) {
				enemyLev++;
			}
		}
	}

	public static byte getEnemy(int lev) {
		byte geType = 0;
		// Picks a random entry from the table row for lev; after pattern 5 or 6 the pick is
		// replaced by GameTools.nextInt(4). Levels outside the table return 4, which spawns
		// nothing.
		if (lev >= 0 && lev <= Data.GIVE_EMEMY_LEV.length - 1) {
			geType = Data.GIVE_EMEMY_LEV[lev][GameTools
					.nextInt(Data.GIVE_EMEMY_LEV[lev].length - 1)];
			if (lastEnemyType == 5
					|| lastEnemyType == 6) {
				geType = (byte) (GameTools.nextInt(4) + 0);
				lastEnemyType = geType;
			} else {
				lastEnemyType = geType;
			}
		} else {
			geType = 4;
		}
		return geType;
	}

	// 子弹碰撞检测
	public void checkBulletHit(Bullet bullet) {
		// Player bullets (camp 0) test every enemy that is not dying (state 2 or 3) and not type 5
		// or 6; any other camp is tested against the player.
		if (bullet.camp == 0) {
			boolean isNormal = false;
			for (int i = enemys.size() - 1; i >= 0; i--) {
				Enemy enemy = enemys.elementAt(i);
				if (enemy.st != 2
						&& enemy.st != 3
						&& enemy.type != 5
								&& enemy.type != 6) {
					if (checkBulletLocus(bullet, enemy.sx - enemy.w / 2,
							enemy.sy - enemy.h, enemy.w, enemy.h)) {
						// Type 0 does half power only on frames 0, 2, 4 and 6; types 1 and 4 add a
						// hit spark and deal full power; type 2 deals damage only on frame 1; the
						// rest deal full power each frame they overlap.
						if (bullet.type == 0) {
							if (bullet.index == 0 || bullet.index == 2
									|| bullet.index == 4 || bullet.index == 6) {
								enemy.reduceHp(Data.B_POWER[bullet.type] / 2);
							}
						} else if (bullet.type == 1
								|| bullet.type == 4) {
							addEffectToEffects((byte) 9,
									enemy.sx + Map.setOffX + (bullet.dir == 0 ?  enemy.w / 2 :  -enemy.w / 2),
									bullet.sy + Map.setOffY, bullet.dir);
							enemy.reduceHp(Data.B_POWER[bullet.type]);
						} else if (bullet.type == 2) {
							if (bullet.index == 1) {
								enemy.reduceHp(Data.B_POWER[bullet.type]);
							}
						} else {
							enemy.reduceHp(Data.B_POWER[bullet.type]);
						}

						// Types 1, 2 and 3 stop at the first enemy hit; other types can damage
						// every overlapping enemy in the same frame.
						if (!isNormal) {
							isNormal = true;
							if (bullet.type == 1
									|| bullet.type == 2
									|| bullet.type == 3) {
								break;
							}
						}
					}
				}
			}
			if (isNormal) {
				// After a hit, types 0, 2, 3, 4 and 5 stay alive and every other player bullet is
				// removed.
				if (bullet.type != 0
						&& bullet.type != 2
						&& bullet.type != 3
						&& bullet.type != 4
						&& bullet.type != 5) {
					bullets.removeElement(bullet);
				}
			}
		} else {
			// 碰到主角

			if (checkBulletLocus(bullet, sprite.sx - sprite.w / 2, sprite.sy
					- sprite.h, sprite.w, sprite.h)) {
				// Enemy bullets of types 7 to 11 add a spark on the player; type 6 is neither
				// applied nor removed here and only ends through the frame or bounds checks.
				if (bullet.type == 7
						|| bullet.type == 10
						|| bullet.type == 8
						|| bullet.type == 9
						|| bullet.type == 11) {
					addEffectToEffects((byte) 9,
							sprite.sx + Map.setOffX + (bullet.dir == 0 ? sprite.w / 2 : -sprite.w / 2),
							bullet.sy + Map.setOffY, bullet.dir);
					sprite.reduceHp(Data.B_POWER[bullet.type]);
					bullets.removeElement(bullet);
				} else if (bullet.type != 6) {
					sprite.reduceHp(Data.B_POWER[bullet.type]);
					bullets.removeElement(bullet);
				}
			}
		}

		// Types 0, 2 and 6 last one animation play; type 0 ending also ends the sprite's attack
		// state.
		if ((bullet.type == 0
				|| bullet.type == 2 || bullet.type == 6)
				&& bullet.index >= bullet.frameData.length - 1) {
			bullets.removeElement(bullet);
			if (bullet.type == 0) {
				sprite.isAttack = false;
			}
		}

		// && binds tighter than ||, so types 2 and 3 survive past the left edge, but every type is
		// removed beyond x 854.
		if (bullet.type != 2
				&& bullet.type != 3 && bullet.sx < 0
				|| bullet.sx > 854) {
			bullets.removeElement(bullet);
		}

		// Removal when off screen vertically: types other than 0 and 4 go above y 0; types other
		// than 0, 4 and 5 go below 480; type 4 only below 680.
		if (bullet.type != 4
				&& bullet.type != 0 && bullet.sy < 0
				|| bullet.sy > 480
				&& bullet.type != 4
				&& bullet.type != 0
				&& bullet.type != 5
				|| bullet.sy > 480 + 200
				&& bullet.type == 4) {
			bullets.removeElement(bullet);
		}

	}

	// 子弹轨迹与矩形的碰撞
	public boolean checkBulletLocus(Bullet bullet, float hitX, float hitY,
			int hitW, int hitH) {
		// Fast bullets are swept: with speed at least w, speed / w boxes are tested, each shifted
		// w further (towards negative x for dir 0). Example: speed 30 and w 10 test offsets 0, 10,
		// 20; speed 25 tests only two. bullet.w must be positive.
		boolean flag = false;
		int num;
		if (bullet.w > bullet.speed) {
			num = 1;
		} else {
			num = bullet.speed / bullet.w;
		}
		for (int j = 0; j < num; j++) {
			if (GameTools.qy_rectHitRect(
					hitX,
					hitY,
					hitW,
					hitH,
					bullet.sx
							- bullet.w
							/ 2
							+ (bullet.dir == 0 ? -bullet.w * j : bullet.w * j),
					bullet.sy - bullet.h / 2, bullet.w, bullet.h)) {
				flag = true;
				break;
			}
		}

		return flag;
	}

	public void removeEnemy(Enemy enemy) {
		// Enemies are dropped when dead (state 3) or fully out of view to the left, above, or
		// below the 480-pixel screen.
		if (enemy.st == 3
				|| enemy.sx <= -enemy.w / 2 || enemy.sy <= -enemy.h
				|| enemy.sy >= 480 + enemy.h) {
			enemys.removeElement(enemy);
		}
	}

	// 敌人AI
	public void AI_ALL(Enemy enemy) {
		// Detection boxes use the sprite's own vertical span, so for types 2, 3, 4, 8 and 9 only
		// the horizontal range matters.
		switch (enemy.type) {
		case 1:
		case 7:
			if (enemy.st != 2
					&& enemy.st != 3) {
				if (enemy.attackCoolTime == 0) {
					// Type 1 fires bullet 7 and type 7 fires bullet 10, 70 px ahead, then waits
					// 100 frames.
					int type = enemy.type == 1 ? 7 : 10;
					addBulletToBullets((byte) type, enemy.sx
							+ Map.setOffX + (enemy.dir == 0 ? -70 : 70),
							enemy.sy + Map.setOffY - 22, 0, 0,
							(byte) 1, enemy.dir);
					enemy.attackCoolTime = 100;
				}
			}
			break;
		case 2:
		case 8:
			// For dir 0 the box runs from 427 px left of the enemy to its right edge; otherwise it
			// starts at the enemy's left edge and is w + 427 wide.
			if (GameTools.qy_pointHitRect(sprite.sx, sprite.sy, enemy.sx
					+ (enemy.dir == 0 ? -enemy.w / 2 - 427 : -enemy.w / 2),
					sprite.sy - sprite.h, enemy.w + 427, sprite.h)) {
				if (enemy.st != 1
						&& enemy.st != 2
						&& enemy.st != 3) {
					if (enemy.attackCoolTime == 0) {
						enemy.setST((byte) 1);
						enemy.attackCoolTime = 100;
					}
				}
			}
			break;
		case 3:
			// Speeds 10 and 50 are the retreat speeds deelBossRun assigns, so a retreating boss
			// stops attacking.
			if (enemy.enemySpeed != 10
					&& enemy.enemySpeed != 50) {
				if (GameTools.qy_pointHitRect(sprite.sx, sprite.sy, enemy.sx
						+ (enemy.dir == 0 ? -enemy.w / 2 - 854 : -enemy.w / 2),
						sprite.sy - sprite.h, enemy.w + 854, sprite.h)) {
					if (enemy.st != 1
							&& enemy.st != 2
							&& enemy.st != 3) {
						if (enemy.attackCoolTime == 0) {
							enemy.setST((byte) 1);
							enemy.attackCoolTime = 100;
						}
					}
				}
			}
			break;
		case 4:
		case 9:
			if (enemy.enemySpeed != 10
					&& enemy.enemySpeed != 50) {
				if (GameTools.qy_pointHitRect(sprite.sx, sprite.sy, enemy.sx
						+ (enemy.dir == 0 ? -enemy.w / 2 - 854 : -enemy.w / 2),
						sprite.sy - sprite.h, enemy.w + 854, sprite.h)) {
					if (enemy.st != 2
							&& enemy.st != 3) {
						if (enemy.attackCoolTime == 0) {
							// GameTools.nextInt(1) decides between the attack state and summoning
							// three type-2 enemies 150 px ahead, spread up to 300 px vertically.
							if (GameTools.nextInt(1) == 0) {
								enemy.setST((byte) 1);
							} else {
								addEnemyToEnemys((byte) 2,
										(byte) 0,
										enemy.sx + Map.setOffX
												+ (enemy.dir == 0 ? -150 : 150),
										enemy.sy + Map.setOffY - 150
												+ GameTools.nextInt(300),
										enemy.dir, false, false);
								addEnemyToEnemys((byte) 2,
										(byte) 0,
										enemy.sx + Map.setOffX
												+ (enemy.dir == 0 ? -150 : 150),
										enemy.sy + Map.setOffY - 150
												+ GameTools.nextInt(300),
										enemy.dir, false, false);
								addEnemyToEnemys((byte) 2,
										(byte) 0,
										enemy.sx + Map.setOffX
												+ (enemy.dir == 0 ? -150 : 150),
										enemy.sy + Map.setOffY - 150
												+ GameTools.nextInt(300),
										enemy.dir, false, false);
							}
							enemy.attackCoolTime = 100;
						}
					}
				}
			}
			break;
		case 6:
			// Type 6 reacts when the sprite's point lies in a box 4w wide centred on the enemy and
			// reaching 480 px above it.
			if (GameTools
					.qy_pointHitRect(sprite.sx, sprite.sy, enemy.sx
							+ (enemy.dir == 0 ? -enemy.w * 2 : -enemy.w
									* 2), enemy.sy - 480, enemy.w * 4,
							480)) {
				if (enemy.st != 1
						&& enemy.st != 2
						&& enemy.st != 3) {
					if (enemy.attackCoolTime == 0) {
						enemy.setST((byte) 1);
						enemy.attackCoolTime = 100;
					}
				}
			}
			break;
		default:
			break;
		}
	}

	public static boolean enemysAttack(float playerX, float playerY,
			int playerW, int playerH, GameSprite s) {
		// Axis-aligned overlap of the given box with the sprite's box, which is centred on sx and
		// stands on sy.
		if (GameTools.qy_rectHitRect(playerX, playerY, playerW, playerH,
				s.sx - s.w / 2, s.sy - s.h, s.w, s.h)) {
			return true;
		} else {
			return false;
		}
	}

	public void deelInjureTime2() {
		// Same countdown rule as the other tick timers: injureNum resets only when injureTime
		// lands exactly on 0.
		if (injureTime > 0) {
			injureTime -= 100;
			if (injureTime == 0) {
				injureNum = 0;
			}
		}
	}

	public static boolean checkTrap(float sx, float sy, Road road) {
		// Only trap roads (type 1) report a hit: the point must be inside the road inset 10 px on
		// each side, from one pixel above roadLine down through road.h. Other roads give false
		// either way.
		if(road.type == 1){
			if (GameTools.qy_pointHitRect(sx, sy,
					road.sx + 10,
					roadLine - 1, road.w - 20, road.h + 1)) {
				return true;
			}
		} else if (GameTools.qy_pointHitRect(sx, sy,
				road.sx - 10,
				roadLine - 1, road.w + 20, road.h + 1)) {
			return false;
		}
		return false;
	}

	public byte getTrapProbability(int lev) {
		// Picks a random spacing from the table row for lev; levels outside the table give 99,
		// i.e. a trap only every 99th road.
		byte probability;
		if (lev >= 0 && lev <= Data.R_TRAP_LEV.length - 1) {
			probability = Data.R_TRAP_LEV[lev][GameTools
					.nextInt(Data.R_TRAP_LEV[lev].length - 1)];
		} else {
			probability = 99;
		}
		return probability;
	}

	public void changeTrapProbability() {
		// The spacing is re-rolled every 1708 px (two screen widths), so trap density varies along
		// the run.
		if (Map.setOffX >= runDistance + 1708) {
			runDistance = Map.setOffX;
			trapProbability = getTrapProbability(trapLev);
		}
	}

	public void changeTrapLev() {
		// Every 12810 px the trap level rises by one, capped at 5.
		if (Map.setOffX >= runDistance3 + 12810) {
			runDistance3 = Map.setOffX;
			if (trapLev < 5) {
				trapLev++;
			}
		}
	}

	public void addFG() {
		// Moves its mark every 2902 px (2048 + 854); the random value drawn here is not used.
		if (Map.setOffX >= fgDistance + 2048 + 854) {
			fgDistance = Map.setOffX;
			GameTools.nextInt(100);
		}
	}

	public void addData() {
		// Adds one road each time the distance passes another 256 px; the mark snaps to a multiple
		// of 256, e.g. setOffX 700 sets it to 512. Unlike initData, road number 0 here would also
		// get a trap.
		if (Map.setOffX >= runDistance2 + roadW) {
			runDistance2 = (Map.setOffX / roadW) * roadW;
			addRoadToRoads(roadNum % trapProbability == 0 ? (byte) 1
					: (byte) 0, roadNum * roadW, roadLine);
		}
	}

	public void addBoss() {
		// Every 15000 px (12810 + 2190) a boss from bossType is announced by sound and placed on
		// the ground line at world x setOffX + 754, near the right edge.
		if (Map.setOffX >= bossDistance + 12810 + 2190) {
			bossDistance = Map.setOffX;
			byte addBossType = bossType[GameTools.nextInt(2)];
			if (addBossType == 3) {
				GameCanvas.sound.startSoundPool(Sound.SOUND_E_SHOWBOSS);
			} else if (addBossType == 4
					|| addBossType == 9) {
				GameCanvas.sound.startSoundPool(Sound.SOUND_E_SHOWBOSS2);
			}
			addEnemyToEnemys(addBossType, (byte) 0, Map.setOffX
					+ 854 - 100, roadLine, (byte) 0,
					false, false);
		}
	}

	public void deelBossRun() {
		// Every 22810 px each living boss switches to retreat speed, 10 at normal speed or 50
		// during skill type 3, which also stops its attacks in AI_ALL.
		if (Map.setOffX >= bossDistance2 + 12810 + 10000) {
			bossDistance2 = Map.setOffX;
			if (enemys != null) {
				for (int i = enemys.size() - 1; i >= 0; i--) {
					Enemy enemy = enemys.elementAt(i);
					if (enemy.type == 3) {
						if (Data.ALLSPEED == 20) {
							enemy.enemySpeed = 10;
						} else if (Data.ALLSPEED == 60) {
							enemy.enemySpeed = 50;
						}
						GameCanvas.sound.startSoundPool(Sound.SOUND_E_RUNBOSS);
					} else if (enemy.type == 4
							|| enemy.type == 9) {
						if (Data.ALLSPEED == 20) {
							enemy.enemySpeed = 10;
						} else if (Data.ALLSPEED == 60) {
							enemy.enemySpeed = 50;
						}
						GameCanvas.sound.startSoundPool(Sound.SOUND_E_RUNBOSS2);
					}
				}
			}
		}
	}

	public void addSoul() {
		// Every 7000 px an MP soul (type 2) is added, 100 px above the ground line.
		if (Map.setOffX >= soulDistance + 7000) {
			soulDistance = Map.setOffX;
			addSoulToSouls((byte) 2, 854, Map.setOffY + roadLine - 100,
					(byte) 0);
		}
	}

	public void checkHitSoul(Soul soul) {
		// Skipped while the sprite is in state 3 or 4. Type 0 gives 100 gold, type 1 gives 20,
		// type 2 gives 5 MP and counts toward achievements, type 3 restores a tenth of max HP; the
		// soul is then removed.
		if (sprite.st != 3
				&& sprite.st != 4) {
			if (GameTools.qy_rectHitRect(sprite.sx - sprite.w / 2, sprite.sy
					- sprite.h / 2, sprite.w, sprite.h, soul.sx
					- soul.w / 2, soul.sy - soul.h / 2,
					soul.w, soul.h)) {
				addEffectToEffects((byte) 11, sprite.sx
						+ Map.setOffX + (sprite.dir == 0 ? -sprite.w / 2 : sprite.w / 2),
						sprite.sy + Map.setOffY - sprite.h / 2, soul.dir);
				switch (soul.type) {
				case 0:
					gold += 100;
					break;
				case 1:
					gold += 20;
					break;
				case 2:
					sprite.addMp(5);
					aNum[4]++;
					break;
				case 3:
					sprite.addHp(sprite.hpMax / 10);
					break;
				default:
					break;
				}
				souls.removeElement(soul);
				GameCanvas.sound.startSoundPool(Sound.SOUND_E_GETSOUL);
			}
		}
	}

	public void removeSoul(Soul soul) {
		// Souls leave when fully past the left edge or outside the 480-pixel height.
		if (soul.sx <= -soul.w / 2 || soul.sy <= -soul.h
				|| soul.sy >= 480 + soul.h) {

			souls.removeElement(soul);
		}
	}

	public void autoMp() {
		// gameTimeBackGround grows by 100 right after this call on each tick, so it is 0, 300,
		// 600... on every third tick and the sprite gains 1 MP, roughly every 300 ms.
		if (gameTimeBackGround % 300 == 0) {
			sprite.addMp(1);
		}
	}

}
