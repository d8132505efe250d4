/*
 * Holds the game's static tuning and animation tables, which the rest of the game reads by index.
 * Parallel arrays share one index: enemy type i reads E_ALLSPEED[i], E_ALLLIFE[i] and
 * E_ALLATTACK[i], and achievement i reads ach[i], ach2[i] and achNum[i]. Each sprite uses three
 * tables, IMG, C (clip) and F (frame). A frame names a clip, and the clip names an IMG row and a
 * source rectangle within it. Some C and F fields are the same array object as another field, so
 * editing one also edits the others.
 */
package cmcc.zombie_vs_ufo;

/**
 * The game's tuning and animation tables. IMG tables list GameTools IMG_ indices, one row per
 * image; clip rows are {imgRow, srcx, srcy, w, h[, trans]}; frame rows are triples {clip, dx, dy}
 * drawn centred on the owner's screen point.
 */
public class Data {

	/** 卷轴速度：每帧地图前进的像素，暴走时为60 */
	static short ALLSPEED = 20;

	// ---------------- 敌人 0-9 ----------------
	/** 敌人速度，3、4、9 为BOSS，与卷轴同速保持在屏幕上 */
	static short[] E_ALLSPEED = { 2, 1, 3, -20, -20, 0, 0, 2, 4, -20 };
	/**
	 * Hit points for enemy types 0-9, in the same order as E_ALLSPEED. The three boss slots 3, 4
	 * and 9 hold 300, 600 and 900.
	 */
	static int[] E_ALLLIFE = { 10, 15, 10, 300, 600, 1, 1, 25, 20, 900 };
	/** 碰撞伤害 */
	static int[] E_ALLATTACK = { 10, 10, 10, 20, 20, 5, 0, 10, 10, 20 };
	/** 子弹威力，按子弹类型 0-11 */
	static int[] B_POWER = { 20, 10, 50, 10, 20, 50, 0, 10, 15, 15, 10, 20 };

	/** 每个敌人等级的出怪组，见 Engine.deelGiveEnemyFreeMode */
	static byte[][] GIVE_EMEMY_LEV = { { 0, 0, 1, 4 }, { 0, 1, 2, 4, 5 },
			{ 0, 1, 2, 3, 7, 5 }, { 7, 8, 2, 3, 9, 6 }, { 7, 8, 9, 3, 10, 6 },
			{ 7, 8, 9, 10, 10, 3 } };
	/** 每个陷阱等级：每N条路出一个陷阱 */
	static byte[][] R_TRAP_LEV = { { 8, 10, 12 }, { 7, 8, 10 }, { 6, 7, 8 },
			{ 5, 6, 7 }, { 4, 5, 6 }, { 3, 4, 5 } };

	// ---------------- 商店升级，每级一项 ----------------
	static int[][] UP_PRICE = { { 100, 200, 400, 800, 1600 },
			{ 150, 300, 600, 1200, 2400 }, { 100, 200, 400, 800, 1600 },
			{ 200, 400, 800, 1600, 3200 }, { 100, 200, 400, 800, 1600 },
			{ 150, 300, 600, 1200, 2400 }, { 200, 400, 800, 1600, 3200 },
			{ 200, 400, 800, 1600, 3200 } };
	/**
	 * Each upgrade table has six values, while each UP_PRICE row has five prices. A row therefore
	 * has one more level value than it has prices.
	 */
	static int[] UP_SHOOTNUM = { 3, 4, 5, 6, 7, 8 };
	/**
	 * Falls by 3 per level, from 30 to 15, so the last level is half the first.
	 */
	static int[] UP_SKILL = { 30, 27, 24, 21, 18, 15 };
	/**
	 * Falls by 10 per level, from 100 to 50. Like UP_SKILL, the last level is half the first.
	 */
	static int[] UP_SKILL2 = { 100, 90, 80, 70, 60, 50 };
	/**
	 * Falls by 15 per level, from 150 to 75.
	 */
	static int[] UP_SKILL3 = { 150, 135, 120, 105, 90, 75 };
	/**
	 * Falls by 20 per level, from 200 to 100.
	 */
	static int[] UP_SKILL4 = { 200, 180, 160, 140, 120, 100 };
	/**
	 * Rises by 3 per level, from 5 to 20.
	 */
	static int[] UP_HPDROP = { 5, 8, 11, 14, 17, 20 };
	/** 秒 */
	static int[] UP_RUNTIME = { 5, 6, 7, 8, 9, 10 };
	/**
	 * Rises by 5 per level, from 30 to 55.
	 */
	static int[] UP_MPDROP = { 30, 35, 40, 45, 50, 55 };
	/**
	 * Rises by 20 per level, from 100 to 200.
	 */
	static int[] UP_HP = { 100, 120, 140, 160, 180, 200 };
	/**
	 * Rises by 5 per level, from 10 to 35.
	 */
	static int[] UP_GOLDDROP = { 10, 15, 20, 25, 30, 35 };
	/**
	 * Unlike UP_GOLDDROP, this table falls by 5 per level, from 60 to 35.
	 */
	static int[] UP_GOLDDROP2 = { 60, 55, 50, 45, 40, 35 };
	/**
	 * Rises by 1 per level, from 3 to 8.
	 */
	static int[] UP_ZOMBIENUM = { 3, 4, 5, 6, 7, 8 };

	// ---------------- 成就，与 Engine.rankEnd 的条件一一对应 ----------------
	static String[] ach = { "初出茅庐", "小有名气", "杀敌如麻", "百战精英", "万夫莫敌",
			"僵尸之王", "传说僵尸", "起步", "小跑", "长跑", "马拉松", "飞奔", "狂奔",
			"永不止步", "召唤新手", "召唤能手", "召唤大师", "锁链新手", "锁链能手", "锁链大师",
			"暴走新手", "暴走能手", "暴走大师", "血浆收集者", "血浆猎人", "血浆之王", "朴实无华",
			"返璞归真", "大道至简" };
	/**
	 * Condition text for each entry of ach, with the same index; both tables have 29 entries. In
	 * the kill tier, entries after the first count kills made after the previous tier, not a
	 * running total.
	 */
	static String[] ach2 = { "累计消灭100个敌人", "之后再消灭500个敌人", "之后再消灭1000个敌人",
			"之后再消灭2000个敌人", "之后再消灭5000个敌人", "之后再消灭10000个敌人",
			"之后再消灭100000个敌人", "单局得分达到10000", "单局得分达到20000",
			"单局得分达到50000", "单局得分达到100000", "单局得分达到200000",
			"单局得分达到500000", "单局得分达到1000000", "单局召唤小僵尸5次",
			"单局召唤小僵尸20次", "单局召唤小僵尸50次", "单局使用锁链5次", "单局使用锁链20次",
			"单局使用锁链50次", "单局暴走5次", "单局暴走20次", "单局暴走50次",
			"单局收集血浆20个", "单局收集血浆50个", "单局收集血浆100个",
			"不用技能得分达到20000", "不用技能得分达到100000", "不用技能得分达到200000" };
	/**
	 * Gold paid for each achievement, with the same index as ach. Engine.deelShowAchievement adds
	 * this amount when it shows the achievement. For example, showing achievements 0, 1, 7, 8 and
	 * 26 in turn adds 50, 100, 50, 100 and 200, a total of 500.
	 */
	static int[] achNum = { 50, 100, 200, 400, 800, 1500, 5000, 50, 100, 200, 400, 800,
			1500, 3000, 50, 150, 300, 50, 150, 300, 50, 150, 300, 50, 150, 300, 200,
			800, 1500 };
	/**
	 * Six tips, each a single sentence.
	 */
	static String[] loadingTip = { "点击左下角跳跃，在空中还能再跳一次。",
			"点击右下角攻击，打掉僵尸前进路上的敌人。", "掉进没有路面的陷阱就会摔死，看准了再跳。",
			"收集血浆可以释放技能，商店里能降低技能消耗。", "消灭敌人会掉落金币，用金币可在商店升级僵尸。",
			"达成成就可以获得额外的金币奖励。" };

	// ---------------- 数字 {x, y, w, h}：0-9，然后负号 ----------------
	static short[][] number_02 = { { 0, 0, 24, 32 }, { 24, 0, 24, 32 },
			{ 48, 0, 24, 32 }, { 72, 0, 24, 32 }, { 96, 0, 24, 32 },
			{ 120, 0, 24, 32 }, { 144, 0, 24, 32 }, { 168, 0, 24, 32 },
			{ 192, 0, 24, 32 }, { 216, 0, 24, 32 }, { 240, 0, 24, 32 } };
	/**
	 * Smaller digit strip laid out the same way as number_02: 11 glyphs 16 wide and 22 tall, with
	 * glyph i at x = 16*i and the minus sign at x 160.
	 */
	static short[][] number_06 = { { 0, 0, 16, 22 }, { 16, 0, 16, 22 },
			{ 32, 0, 16, 22 }, { 48, 0, 16, 22 }, { 64, 0, 16, 22 },
			{ 80, 0, 16, 22 }, { 96, 0, 16, 22 }, { 112, 0, 16, 22 },
			{ 128, 0, 16, 22 }, { 144, 0, 16, 22 }, { 160, 0, 16, 22 } };

	// ---------------- 主角：状态 0 跑 1 跳 2 落 ----------------
	static int[][] S_IMG_INDEX01_01 = { { GameTools.IMG_RZ_01 } };
	/** 暴走 */
	static int[][] S_IMG_INDEX02_01 = { { GameTools.IMG_RZ_02 } };
	/**
	 * Six 60x80 clips, all from IMG row 0, placed side by side: clip i starts at x = 60*i.
	 */
	static short[][] S_C_G01_01 = { { 0, 0, 0, 60, 80 }, { 0, 60, 0, 60, 80 },
			{ 0, 120, 0, 60, 80 }, { 0, 180, 0, 60, 80 }, { 0, 240, 0, 60, 80 },
			{ 0, 300, 0, 60, 80 } };
	/**
	 * One frame list per state. Run loops clips 0-3 over four frames, jump holds clip 4 for three
	 * frames, and fall holds clip 5 for two. dy is -40, half of the 80 height. Because frames are
	 * drawn centred, the clip spans y-80 to y, so its bottom edge sits on the owner's point.
	 */
	static short[][][] S_F_G01_01 = {
			{ { 0, 0, -40 }, { 1, 0, -40 }, { 2, 0, -40 }, { 3, 0, -40 } },
			{ { 4, 0, -40 }, { 4, 0, -40 }, { 4, 0, -40 } },
			{ { 5, 0, -40 }, { 5, 0, -40 } } };

	// ---------------- 敌人：状态 0 常态 1 动作 ----------------
	static int[][] E_IMG_ROBOT_0 = { { GameTools.IMG_RZ_03 } };
	/**
	 * Two 92x73 clips side by side. The dy of -36 in the frames is minus half the height, rounded
	 * down, which puts the clip's feet on the owner's point. The other robots follow the same
	 * rule: 77 gives -38, 99 gives -49, 181 gives -90, 234 gives -117 and 165 gives -82.
	 */
	static short[][] E_C_ROBOT_0 = { { 0, 0, 0, 92, 73 }, { 0, 92, 0, 92, 73 } };
	/**
	 * State 0 shows clip 0 then clip 1; state 1 shows them in reverse order.
	 */
	static short[][][] E_F_ROBOT_0 = { { { 0, 0, -36 }, { 1, 0, -36 } },
			{ { 1, 0, -36 }, { 0, 0, -36 } } };
	static int[][] E_IMG_ROBOT_1 = { { GameTools.IMG_RZ_04 } };
	static short[][] E_C_ROBOT_1 = { { 0, 0, 0, 64, 77 }, { 0, 64, 0, 64, 77 } };
	static short[][][] E_F_ROBOT_1 = { { { 0, 0, -38 }, { 1, 0, -38 } },
			{ { 1, 0, -38 }, { 0, 0, -38 } } };
	/** 状态1为扑咬，帧10合嘴 */
	static int[][] E_IMG_ROBOT_2 = { { GameTools.IMG_RZ_05 } };
	/**
	 * Two 108x99 clips side by side.
	 */
	static short[][] E_C_ROBOT_2 = { { 0, 0, 0, 108, 99 }, { 0, 108, 0, 108, 99 } };
	/**
	 * State 0 runs four frames. State 1 runs sixteen frames: frames 0-9 use clip 1 and frames
	 * 10-15 use clip 0, so frame 10 is the first frame of clip 0.
	 */
	static short[][][] E_F_ROBOT_2 = {
			{ { 0, 0, -49 }, { 0, 0, -49 }, { 1, 0, -49 }, { 1, 0, -49 } },
			{ { 1, 0, -49 }, { 1, 0, -49 }, { 1, 0, -49 }, { 1, 0, -49 },
					{ 1, 0, -49 }, { 1, 0, -49 }, { 1, 0, -49 }, { 1, 0, -49 },
					{ 1, 0, -49 }, { 1, 0, -49 }, { 0, 0, -49 }, { 0, 0, -49 } } };
	/** 状态1帧2开炮 */
	static int[][] E_IMG_ROBOT_3 = { { GameTools.IMG_RZ_06 } };
	static short[][] E_C_ROBOT_3 = { { 0, 0, 0, 130, 181 }, { 0, 130, 0, 130, 181 } };
	/**
	 * State 1 runs four frames: clip 1 for frames 0-2, then clip 0 for frame 3.
	 */
	static short[][][] E_F_ROBOT_3 = { { { 0, 0, -90 }, { 0, 0, -90 } },
			{ { 1, 0, -90 }, { 1, 0, -90 }, { 1, 0, -90 }, { 0, 0, -90 } } };
	/** 状态1帧1开炮 */
	static int[][] E_IMG_ROBOT_4 = { { GameTools.IMG_RZ_07 } };
	/**
	 * The largest robot clips, 278x234, side by side.
	 */
	static short[][] E_C_ROBOT_4 = { { 0, 0, 0, 278, 234 }, { 0, 278, 0, 278, 234 } };
	static short[][][] E_F_ROBOT_4 = { { { 0, 0, -117 }, { 0, 0, -117 } },
			{ { 1, 0, -117 }, { 1, 0, -117 }, { 1, 0, -117 }, { 0, 0, -117 } } };
	/** 状态1帧6出手 */
	static int[][] E_IMG_ROBOT_6 = { { GameTools.IMG_RZ_08 } };
	static short[][] E_C_ROBOT_6 = { { 0, 0, 0, 90, 165 }, { 0, 90, 0, 90, 165 } };
	/**
	 * State 1 runs eight frames: six of clip 0 followed by two of clip 1, so frame 6 is the first
	 * frame of clip 1.
	 */
	static short[][][] E_F_ROBOT_6 = { { { 0, 0, -82 }, { 0, 0, -82 } },
			{ { 0, 0, -82 }, { 0, 0, -82 }, { 0, 0, -82 }, { 0, 0, -82 },
					{ 0, 0, -82 }, { 0, 0, -82 }, { 1, 0, -82 }, { 1, 0, -82 } } };

	// ---------------- 子弹 ----------------
	/** 劈刀，帧0、2、4、6伤害 */
	static int[][] B_IMG_SPRITE_ATTACK = { { GameTools.IMG_EFFECT_01_00 },
			{ GameTools.IMG_EFFECT_01_01 }, { GameTools.IMG_EFFECT_01_02 },
			{ GameTools.IMG_EFFECT_01_03 }, { GameTools.IMG_EFFECT_01_04 } };
	/**
	 * Unlike the clips above, each clip here takes a different IMG row (0-4), one for each effect
	 * image. Each clip is the whole 150x100 image starting at the origin.
	 */
	static short[][] B_C_SPRITE_ATTACK = { { 0, 0, 0, 150, 100 }, { 1, 0, 0, 150, 100 },
			{ 2, 0, 0, 150, 100 }, { 3, 0, 0, 150, 100 }, { 4, 0, 0, 150, 100 } };
	/**
	 * This table is a single frame sequence, not one list per state. It runs eight frames: clips
	 * 0-4, then clip 4 held three more times. Every frame is drawn 90 to the right of and 40 above
	 * the owner's point.
	 */
	static short[][] B_F_SPRITE_ATTACK = { { 0, 90, -40 }, { 1, 90, -40 },
			{ 2, 90, -40 }, { 3, 90, -40 }, { 4, 90, -40 }, { 4, 90, -40 },
			{ 4, 90, -40 }, { 4, 90, -40 } };
	/** 暴走时的劈刀与幽灵 */
	static int[][] B_IMG_SKILL_04 = { { GameTools.IMG_EFFECT_05_00 },
			{ GameTools.IMG_EFFECT_05_01 }, { GameTools.IMG_EFFECT_05_02 },
			{ GameTools.IMG_EFFECT_05_03 }, { GameTools.IMG_EFFECT_05_04 } };
	static int[][] B_IMG_ENEMY_0 = { { GameTools.IMG_S_05_00 }, { GameTools.IMG_S_05_01 },
			{ GameTools.IMG_S_05_02 }, { GameTools.IMG_S_05_03 }, { GameTools.IMG_S_05_04 } };
	static int[][] B_IMG_SPRITE_BIAO = { { GameTools.IMG_S_02_00 } };
	static short[][] B_C_SPRITE_BIAO = { { 0, 0, 0, 48, 24 } };
	/**
	 * The single clip is held for two frames.
	 */
	static short[][] B_F_SPRITE_BIAO = { { 0, 0, 0 }, { 0, 0, 0 } };
	/** 腰斩，帧1伤害 */
	static int[][] B_IMG_SKILL_01 = { { GameTools.IMG_S_03_00 } };
	/**
	 * A single clip 800 wide and 50 high, shown for four frames.
	 */
	static short[][] B_C_SKILL_01 = { { 0, 0, 0, 800, 50 } };
	static short[][] B_F_SKILL_01 = { { 0, 0, 0 }, { 0, 0, 0 }, { 0, 0, 0 }, { 0, 0, 0 } };
	static int[][] B_IMG_SKILL_02 = { { GameTools.IMG_S_04_01 } };
	static short[][] B_C_SKILL_02 = { { 0, 0, 0, 65, 55 } };
	static short[][] B_F_SKILL_02 = { { 0, 0, -27 }, { 0, 0, -27 } };
	static int[][] B_IMG_SKILL_03 = { { GameTools.IMG_S_07_00 } };
	static short[][] B_C_SKILL_03 = { { 0, 0, 0, 73, 75 } };
	static short[][] B_F_SKILL_03 = { { 0, 0, 0 }, { 0, 0, 0 }, { 0, 0, 0 } };
	static int[][] B_IMG_ENEMY_0_BIAO = { { GameTools.IMG_RZ_09 } };
	static short[][] B_C_ENEMY_0_BIAO = { { 0, 0, 0, 39, 38 } };
	static short[][] B_F_ENEMY_0_BIAO = { { 0, 0, 0 }, { 0, 0, 0 } };
	static int[][] B_IMG_ENEMY_3 = { { GameTools.IMG_RZ_10 } };
	static short[][] B_C_ENEMY_3 = { { 0, 0, 0, 30, 26 } };
	static short[][] B_F_ENEMY_3 = { { 0, 0, 0 }, { 0, 0, 0 } };

	// ---------------- 特效 ----------------
	static int[][] EF_IMG_SPRITE_BIAO = { { GameTools.IMG_EFFECT_02_00 } };
	static int[][] EF_IMG_ENEMY_0_BIAO = { { GameTools.IMG_RZ_11 } };
	/**
	 * Same 48x24 size as B_C_SPRITE_BIAO.
	 */
	static short[][] EF_C_SPRITE_BIAO = { { 0, 0, 0, 48, 24 } };
	static short[][] EF_F_SPRITE_BIAO = { { 0, 0, 0 }, { 0, 0, 0 }, { 0, 0, 0 } };
	static int[][] EF_IMG_ENEMY_4 = { { GameTools.IMG_EFFECT_03_00 } };
	static short[][] EF_C_ENEMY_4 = { { 0, 0, 0, 120, 120 } };
	static short[][] EF_F_ENEMY_4 = { { 0, 0, 0 }, { 0, 0, 0 }, { 0, 0, 0 }, { 0, 0, 0 } };
	static int[][] EF_IMG_ENEMY_4_2 = { { GameTools.IMG_EFFECT_05_05 } };
	static short[][] EF_C_ENEMY_4_2 = { { 0, 0, 0, 100, 100 } };
	static short[][] EF_F_ENEMY_4_2 = { { 0, 0, 0 }, { 0, 0, 0 }, { 0, 0, 0 }, { 0, 0, 0 } };
	static int[][] EF_IMG_SPRITE_JUMP = { { GameTools.IMG_EFFECT_04_00 } };
	static short[][] EF_C_SPRITE_JUMP = { { 0, 0, 0, 80, 30 } };
	static short[][] EF_F_SPRITE_JUMP = { { 0, 0, 0 }, { 0, 0, 0 }, { 0, 0, 0 } };
	/** 帧3放出小僵尸 */
	static int[][] EF_IMG_SPRITE_SKILL_02 = { { GameTools.IMG_EFFECT_06_00 } };
	static short[][] EF_C_SPRITE_SKILL_02 = { { 0, 0, 0, 100, 100 } };
	/**
	 * Five frames, all showing the same clip.
	 */
	static short[][] EF_F_SPRITE_SKILL_02 = { { 0, 0, 0 }, { 0, 0, 0 }, { 0, 0, 0 },
			{ 0, 0, 0 }, { 0, 0, 0 } };
	static int[][] EF_IMG_SPRITE_SKILL_01 = { { GameTools.IMG_EFFECT_07_01 } };
	static short[][] EF_C_SPRITE_SKILL_01 = { { 0, 0, 0, 100, 120 } };
	static short[][] EF_F_SPRITE_SKILL_01 = { { 0, 0, 0 }, { 0, 0, 0 }, { 0, 0, 0 } };
	static int[][] EF_IMG_DEAD = { { GameTools.IMG_EFFECT_08_01 } };
	static short[][] EF_C_DEAD = { { 0, 0, 0, 120, 120 } };
	static short[][] EF_F_DEAD = { { 0, 0, 0 }, { 0, 0, 0 }, { 0, 0, 0 }, { 0, 0, 0 } };
	static int[][] EF_IMG_BIAO = { { GameTools.IMG_EFFECT_09_00 } };
	static short[][] EF_C_BIAO = { { 0, 0, 0, 60, 60 } };
	static short[][] EF_F_BIAO = { { 0, 0, 0 }, { 0, 0, 0 }, { 0, 0, 0 } };
	static int[][] EF_IMG_DEADBOSS = { { GameTools.IMG_EFFECT_10_00 } };
	static short[][] EF_C_DEADBOSS = { { 0, 0, 0, 150, 150 } };
	/**
	 * Six frames, against four in EF_F_DEAD.
	 */
	static short[][] EF_F_DEADBOSS = { { 0, 0, 0 }, { 0, 0, 0 }, { 0, 0, 0 }, { 0, 0, 0 },
			{ 0, 0, 0 }, { 0, 0, 0 } };
	static int[][] EF_IMG_GETSOUL = { { GameTools.IMG_EFFECT_11_00 } };
	static short[][] EF_C_GETSOUL = { { 0, 0, 0, 80, 80 } };
	static short[][] EF_F_GETSOUL = { { 0, 0, 0 }, { 0, 0, 0 }, { 0, 0, 0 } };
	static int[][] EF_IMG_LOADING = { { GameTools.IMG_EFFECT_12_00 } };
	static short[][] EF_C_LOADING = { { 0, 0, 0, 80, 80 } };
	static short[][] EF_F_LOADING = { { 0, 0, 0 }, { 0, 0, 0 }, { 0, 0, 0 }, { 0, 0, 0 } };
	/** 购买成功 */
	static int[][] EF_IMG_BUY = { { GameTools.IMG_UI_SHOPPINGBUY_00 } };
	static short[][] EF_C_BUY = { { 0, 0, 0, 300, 100 } };
	/**
	 * Ten frames, all showing the same clip.
	 */
	static short[][] EF_F_BUY = { { 0, 0, 0 }, { 0, 0, 0 }, { 0, 0, 0 }, { 0, 0, 0 },
			{ 0, 0, 0 }, { 0, 0, 0 }, { 0, 0, 0 }, { 0, 0, 0 }, { 0, 0, 0 }, { 0, 0, 0 } };
	/** 金币不足 */
	static int[][] EF_IMG_FAIL = { { GameTools.IMG_UI_SHOPPINGFAIL_00 } };
	static short[][] EF_C_FAIL = { { 0, 0, 0, 300, 100 } };
	/**
	 * Refers to the same array object as EF_F_BUY, so both effects always have the same length.
	 */
	static short[][] EF_F_FAIL = EF_F_BUY;
	static int[][] EF_IMG_TOUCH = { { GameTools.IMG_EFFECT_13_00 } };
	static short[][] EF_C_TOUCH = { { 0, 0, 0, 60, 60 } };
	static short[][] EF_F_TOUCH = { { 0, 0, 0 }, { 0, 0, 0 }, { 0, 0, 0 } };
	static int[][] EF_IMG_SKILL02 = { { GameTools.IMG_EFFECT_14_00 } };
	static int[][] EF_IMG_SKILL03 = { { GameTools.IMG_EFFECT_14_05 } };
	static int[][] EF_IMG_SKILL04 = { { GameTools.IMG_EFFECT_14_10 } };
	static short[][] EF_C_SKILL02 = { { 0, 0, 0, 80, 80 } };
	/**
	 * A single clip shown for three frames.
	 */
	static short[][] EF_F_SKILL02 = { { 0, 0, 0 }, { 0, 0, 0 }, { 0, 0, 0 } };

	// ---------------- 掉落：金币、黄金、血浆、血瓶 ----------------
	static int[][] SOUL_IMG_MONEY = { { GameTools.IMG_ITEM_00 } };
	static short[][] SOUL_C_MONEY = { { 0, 0, 0, 36, 36 } };
	/**
	 * A single frame of clip 0 with no offset. SOUL_F_MONEY2, SOUL_F_MP and SOUL_F_HP all refer to
	 * this same array.
	 */
	static short[][] SOUL_F_MONEY = { { 0, 0, 0 } };
	static int[][] SOUL_IMG_MONEY2 = { { GameTools.IMG_ITEM_01 } };
	/**
	 * Shares the SOUL_C_MONEY array, so both coins use the same 36x36 clip.
	 */
	static short[][] SOUL_C_MONEY2 = SOUL_C_MONEY;
	static short[][] SOUL_F_MONEY2 = SOUL_F_MONEY;
	static int[][] SOUL_IMG_MP = { { GameTools.IMG_ITEM_02 } };
	/**
	 * The MP drop has its own 61x61 clip, and SOUL_C_HP refers to the same array.
	 */
	static short[][] SOUL_C_MP = { { 0, 0, 0, 61, 61 } };
	static short[][] SOUL_F_MP = SOUL_F_MONEY;
	static int[][] SOUL_IMG_HP = { { GameTools.IMG_ITEM_03 } };
	static short[][] SOUL_C_HP = SOUL_C_MP;
	static short[][] SOUL_F_HP = SOUL_F_MONEY;
}
