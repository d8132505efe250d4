/*
 * Models one enemy whose type code picks its health, size, speed and animation tables, and whose
 * state value drives it: 0 loops an idle animation, 1 plays an action once, 2 is dying and 3 is
 * dead. Each tick, enemyMove builds a per-type velocity and hands it to pushed, which moves world
 * coordinates and stops walkers at the road line; enemyMotion advances frames and fires
 * type-specific attacks. paint recomputes the screen coordinates sx and sy from the map offset, so
 * reduceHp, enemyMotion and pushed read positions from the most recent paint. reduceHp is where
 * damage enters: at zero health it spawns drops and effects through Engine and switches to the
 * dying state.
 */
package cmcc.zombie_vs_ufo;

import android.graphics.Canvas;
import android.graphics.Paint;

public class Enemy {
	//敌人
	byte st;//状态
	byte index,index2;//动画索引
	byte type;//类型
	int hp;//血量
	int pushFroceX,pushFroceY;//推力
	byte pushFroceTime;//推力作用时间
	int hpMax;//血量上限
	short enemySpeed;//速度
	float x,y,startX,startY;//世界坐标
	float sx,sy;// 视图坐标
	short w,h;//宽高
	byte dir;//方向
	byte form;//形态
	boolean lockDest;//锁定目标
	int lastMoveAngle;//最后一次移动角度
	int moveAngle;//移动角度
	short attackCoolTime;//攻击冷却时间
	int attack,attack2;//攻击力
	boolean canChangeForm;//是否可以变化形态
	boolean canRunAway;//是否可以逃跑
	boolean isFall;//是否下落
	boolean attackSprite;//是否状态1为攻击动作，如果状态1为单纯动画，为false
	int color;//颜色
	int[][]imgIndex;//图片
	short[][][] frameData;//数据
	short[][] clipData;
	int changeMoveAngleTime;//改变移动角度时间
	/**
	 * Ticks since the last trap hit. enemyMove adds it to the fall speed once it passes 2, and
	 * pushed resets it to 0 on a trap.
	 */
	byte jumpIndex;
	
	

	
	/**
	 * For types 3, 4 and 9, when Data.ALLSPEED is 60 the speed becomes -60, which flips the sign
	 * of xSpeed in enemyMove.
	 */
	public void changeSpeed(short sp){
		enemySpeed=sp;
		if (((type==3 || type==4 || type==9) && Data.ALLSPEED==60)) {
			enemySpeed=(short) -Data.ALLSPEED;
		}		
	}
	
	public void setST(byte st){
		this.st=st;
		index =0;index2=0;
	}
	
	/**
	 * Type 5 gets null animation tables, so enemyMotion and paint test for type 5 before indexing
	 * them. A type outside 0 to 9 leaves hp at 0 and the tables null. dir is set to 0 whatever
	 * enemyDir holds, so xSpeed starts negative.
	 */
	public Enemy(byte enemyType,byte enemyForm,float enemyX,float enemyY,byte enemyDir,boolean needChangeForm,boolean runAway){
		type=enemyType;
		x=enemyX;startX=enemyX;
		y=enemyY;startY=enemyY;
		moveAngle=0;
		lastMoveAngle=0;
		dir=0;
		form=enemyForm;
		lockDest=false;
		pushFroceTime=0;
		attackCoolTime=0;
		canChangeForm=needChangeForm;
		canRunAway=runAway;
		isFall=true;
		attackSprite=true;
		jumpIndex=0;
		switch (type) {
		case 0://艾滋僵尸
			hpMax=hp=Data.E_ALLLIFE[0];
			attack=0;
			attack2=0;
			w=92;h=73;
			color=0x2400FF;
			imgIndex=Data.E_IMG_ROBOT_0;
			frameData=Data.E_F_ROBOT_0;
			clipData=Data.E_C_ROBOT_0;
			break;
		case 1://果冻
			hpMax=hp=Data.E_ALLLIFE[1];
			attack=0;
			attack2=0;
			w=64;h=77;
			color=0x2400FF;
			imgIndex=Data.E_IMG_ROBOT_1;
			frameData=Data.E_F_ROBOT_1;
			clipData=Data.E_C_ROBOT_1;
			break;
			
		case 2://疯牛
			hpMax=hp=Data.E_ALLLIFE[2];
			attack=0;
			attack2=0;
			w=108;h=99;
			color=0x2400FF;
			imgIndex=Data.E_IMG_ROBOT_2;
			frameData=Data.E_F_ROBOT_2;
			clipData=Data.E_C_ROBOT_2;
			break;
		case 3://僵尸坦克
			hpMax=hp=Data.E_ALLLIFE[3];
			attack=0;
			attack2=0;
			w=130;h=181;
			color=0x2400FF;
			imgIndex=Data.E_IMG_ROBOT_3;
			frameData=Data.E_F_ROBOT_3;
			clipData=Data.E_C_ROBOT_3;
			break;
		case 4://僵尸坦克
			hpMax=hp=Data.E_ALLLIFE[4];
			attack=0;
			attack2=0;
			w=278;h=234;
			color=0x2400FF;
			imgIndex=Data.E_IMG_ROBOT_4;
			frameData=Data.E_F_ROBOT_4;
			clipData=Data.E_C_ROBOT_4;
			break;
		case 5://穷人
			hpMax=hp=Data.E_ALLLIFE[5];
			attack=0;
			attack2=0;
			w=57;h=62;
			color=0x2400FF;
			imgIndex=null;
			frameData=null;
			clipData=null;
			break;
		case 6://伪装者
			hpMax=hp=Data.E_ALLLIFE[6];
			attack=0;
			attack2=0;
			w=90;h=165;
			color=0x2400FF;
			imgIndex=Data.E_IMG_ROBOT_6;
			frameData=Data.E_F_ROBOT_6;
			clipData=Data.E_C_ROBOT_6;
			break;
			
		case 7://果冻2
			hpMax=hp=Data.E_ALLLIFE[7];
			attack=0;
			attack2=0;
			w=64;h=77;
			color=0x2400FF;
			imgIndex=Data.E_IMG_ROBOT_1;
			frameData=Data.E_F_ROBOT_1;
			clipData=Data.E_C_ROBOT_1;
			break;
		case 8://疯牛2
			hpMax=hp=Data.E_ALLLIFE[8];
			attack=0;
			attack2=0;
			w=108;h=99;
			color=0x2400FF;
			imgIndex=Data.E_IMG_ROBOT_2;
			frameData=Data.E_F_ROBOT_2;
			clipData=Data.E_C_ROBOT_2;
			break;
		case 9://僵尸坦克
			hpMax=hp=Data.E_ALLLIFE[9];
			attack=0;
			attack2=0;
			w=278;h=234;
			color=0x2400FF;
			imgIndex=Data.E_IMG_ROBOT_4;
			frameData=Data.E_F_ROBOT_4;
			clipData=Data.E_C_ROBOT_4;
			break;
		default:
			break;
		}

        // Runs after the switch, so the type-based override in changeSpeed applies. setST(0)
        // starts the idle loop at frame 0.
        changeSpeed(Data.E_ALLSPEED[enemyType]);
		setST((byte)0);
	}
	
	private Enemy(){}
	
	
	/**
	 * Uses the private constructor so the type switch and changeSpeed do not run again. The array
	 * fields are assigned by reference, so the copy shares its image, frame and clip tables with
	 * this enemy.
	 */
	public Enemy  copyEnemy(){
		Enemy en=new Enemy();
		en.attack=attack;
		en.attack2=attack2;
		en.attackCoolTime=attackCoolTime;
		en.canChangeForm=canChangeForm;
		en.canRunAway=canRunAway;
		en.changeMoveAngleTime=changeMoveAngleTime;
		en.clipData=clipData;
		en.color=color;
		en.dir=dir;
		en.enemySpeed=enemySpeed;
		en.form=form;
		en.frameData=frameData;
		en.h=h;
		en.hp=hp;
		en.hpMax=hpMax;
		en.imgIndex=imgIndex;
		en.index=index;
		en.index2=index2;
		en.lastMoveAngle=lastMoveAngle;
		en.lockDest=lockDest;
		en.moveAngle=moveAngle;
		en.pushFroceTime=pushFroceTime;
		en.pushFroceX=pushFroceX;
		en.pushFroceY=pushFroceY;
		en.st=st;
		en.sx=sx;
		en.sy=sy;
		en.w=w;
		en.type=type;
		en.x=x;
		en.y=y;
		en.startX=startX;
		en.startY=startY;
		en.isFall=isFall;
		en.attackSprite=attackSprite;
		en.jumpIndex=jumpIndex;
		return en;
	}
	

	/**
	 * 扣血
	 * @param reduce
	 */
	public void reduceHp(int reduce){
		// Types 5 and 6 ignore all damage.
		if (type==5 || type==6) {//穷人
			return;
		}
		// Returns once hp is 0, so the drops and the kill count below happen once per death.
		if (hp<=0) {
			return;
		}
		hp-=reduce;
		if (hp<=0) {//掉落
			hp=0;
			
			
			
			switch (type) {
			case 0:
			case 1:
			case 2:
			case 7:
			case 8:
				//掉落灵魂
				if (GameTools.nextInt(100)<Data.UP_MPDROP[Engine.up_lev[4]]) {
					Engine.addSoulToSouls((byte)2,sx,sy-h/2,dir);
				}
				break;
			// Large types scatter 2, 4 or 6 souls around the body centre, each offset by roughly
			// 20 px either way.
			case 3://砍裂式轰炸炸两个
				for (int i = 0; i < 2; i++) {
					Engine.addSoulToSouls((byte) 2, sx-20+GameTools.nextInt(40), sy-h/2-20+GameTools.nextInt(40), dir);
				}
				break;
			case 4://砍裂式轰炸炸四个
				for (int i = 0; i < 4; i++) {
					Engine.addSoulToSouls((byte) 2, sx-20+GameTools.nextInt(40), sy-h/2-20+GameTools.nextInt(40), dir);
				}
				break;
			case 9:
				for (int i = 0; i < 6; i++) {
					Engine.addSoulToSouls((byte) 2, sx-20+GameTools.nextInt(40), sy-h/2-20+GameTools.nextInt(40), dir);
				}
				break;
			}
			if (GameTools.nextInt(100)<Data.UP_HPDROP[Engine.up_lev[2]]) {
				Engine.addSoulToSouls((byte)3,Map.setOffX+sx,Map.setOffY+sy-h/2,dir);
			}
			//掉落金币
			if (GameTools.nextInt(100)<Data.UP_GOLDDROP[Engine.up_lev[6]]) {//判断掉落
				// A first roll decides whether anything drops. A second roll at the same upgrade
				// level chooses between kind 0 and kind 1.
				if (GameTools.nextInt(100)<Data.UP_GOLDDROP2[Engine.up_lev[6]]) {//金币或者珠宝
					Engine.addSoulToSouls((byte) 0, Map.setOffX+sx,Map.setOffY+sy-50, dir);
				}else{
					Engine.addSoulToSouls((byte) 1,Map.setOffX+sx,Map.setOffY+sy-50, dir);
				}
			}
			
			// Types 3, 4 and 9 get three explosions spread about 100 px horizontally and 50 px
			// vertically, plus a death sound. Other types get one explosion at the body centre.
			switch (type) {
			case 3://坦克
				for (int i = 0; i < 3; i++) {
					Engine.addEffectToEffects((byte) 10,Map.setOffX+ sx-100+GameTools.nextInt(200), Map.setOffY+sy-h/2-50+GameTools.nextInt(100), dir);
				}
				if (st!=2) {
					setST((byte)2);
				}
				GameCanvas.sound.startSoundPool(Sound.SOUND_E_DEADBOSS);
				break;
			case 4://坦克
			case 9:
				for (int i = 0; i < 3; i++) {
					Engine.addEffectToEffects((byte) 10,Map.setOffX+ sx-100+GameTools.nextInt(200), Map.setOffY+sy-h/2-50+GameTools.nextInt(100), dir);
				}
				if (st!=2) {
					setST((byte)2);
				}
				GameCanvas.sound.startSoundPool(Sound.SOUND_E_DEADBOSS2);
				break;
			default:
				Engine.addEffectToEffects((byte) 10,Map.setOffX+ sx, Map.setOffY+sy-h/2, dir);
				if (st!=2) {
					setST((byte)2);
				}
				break;
			}
			// Incremented once per death because of the hp guard above.
			Engine.aNum[0]++;
		}
		
	}
	
	

	
	/**
	 * 资源动画
	 */
	public void enemyMotion(){
		//切换动画状态
		if(type==5){
			return;
			}
		switch (st) {
		case 0:
			index++;
			// State 0 wraps to frame 0 after the last frame of its table.
			if (index>frameData[st].length-1) {
				index=0;
				}
			break;
		case 1:
			switch (type) {
			case 2:
			case 8:// 疯牛
				
				// Frame 0 aims moveAngle at the player sprite and sets speed 30, so pushed follows
				// that angle. Frame 10 restores the base speed and angle 0, which puts pushed back
				// on straight movement.
				if (index ==0) {//张开大嘴
					lastMoveAngle=moveAngle=GameTools.getAngle((int)(Engine.sprite.sx-sx),(int)(Engine.sprite.sy-sy));
					enemySpeed=30;
					GameCanvas.sound.startSoundPool(Sound.SOUND_E_Z_ENEMY2FLY);//播放声音
				}
				if (index ==10) {//关闭大嘴
					enemySpeed=Data.E_ALLSPEED[type];
					lastMoveAngle=moveAngle=0;
				}
				break;
			case 3://坦克
				if (index ==2) {
					// Bullets spawn on the facing side. When dir is 0 the muzzle is 65 px to the
					// left of sx.
					Engine.addBulletToBullets((byte) 8,Map.setOffX+ sx+(dir==0?-65:65), Map.setOffY+sy-44, 0, 0,(byte)1, dir);
					GameCanvas.sound.startSoundPool(Sound.SOUND_E_Z_BOSSATT);//播放声音
				}
				break;
			case 4://坦克
				if (index ==1) {
					Engine.addBulletToBullets((byte) 9,Map.setOffX+ sx+(dir==0?-80:80), Map.setOffY+sy-75, 0, 0,(byte)1, dir);
					GameCanvas.sound.startSoundPool(Sound.SOUND_E_Z_BOSSATT);//播放声音
				}
				break;
			case 9:
				if (index ==1) {
					Engine.addBulletToBullets((byte) 11,Map.setOffX+ sx+(dir==0?-80:80), Map.setOffY+sy-75, 0, 0,(byte)1, dir);
					GameCanvas.sound.startSoundPool(Sound.SOUND_E_Z_BOSSATT);//播放声音
				}
				break;
			case 6:
				if (index ==6) {
					//判断伤害
					if (Engine.enemysAttack(sx-w/2,sy-h,w,h,Engine.sprite)) {
						Engine.sprite.wdTime=0;
						Engine.sprite.reduceHp(9999);
					}
					GameCanvas.sound.startSoundPool(Sound.SOUND_E_DAZUI);//播放声音
				}
				if (index ==6) {
					GameCanvas.sound.startSoundPool(Sound.SOUND_E_DAZUI);//播放声音
				}
				break;
			default:
				break;
			}
			index++;
			// When an action finishes, the enemy returns to the idle loop.
			if (index>frameData[st].length-1) {
				setST((byte)0);
				}
			break;
		case 2:
			if (index ==0) {
				GameCanvas.sound.startSoundPool(Sound.SOUND_E_HIT);//播放声音
			}
			index++;
			// Dying lasts 11 ticks: the hit sound plays at index 0, and once index reaches 11 the
			// state moves to 3.
			if (index>10) {
				switch (type) {
				case 0://艾滋僵尸
					Engine.score+=0;
					break;
				case 1://果冻
					Engine.score+=0;
					break;
				case 2://疯牛
					Engine.score+=0;
					break;
				case 3://僵尸坦克
					Engine.score+=0;
					break;
				case 4://僵尸飞机
					Engine.score+=0;
					break;
				case 7://果冻2
					Engine.score+=0;
					break;
				case 8://疯牛2
					Engine.score+=0;
					break;
				case 9://僵尸飞机
					Engine.score+=0;
					break;
				}
				
				setST((byte)3);
			}
			break;
		default:
			break;
		}
	}

	/**
	 * 移动
	 */
	public void enemyMove(){
		
		
		
		//判断X轴速度
		switch (type) {
		case 0://艾滋僵尸
		case 1://果冻
		case 5://穷人
		case 6://伪装者
		case 7://果冻2
			// Walkers fall as well as walk. Fall speed is 6 while jumpIndex is 0 to 2, then
			// jumpIndex*4+6, for example 18 at 3 and 26 at 5.
			int xSpeed=dir==0?-enemySpeed:enemySpeed;
			int ySpeed=0;
			if (jumpIndex>2) {
				ySpeed=jumpIndex*4;
			}
			ySpeed+=6;//重力
			pushed(xSpeed,ySpeed);
			break;
		default:
			// The other types move horizontally only.
			xSpeed=dir==0?-enemySpeed:enemySpeed;//移动方向速度
			pushed(xSpeed,0);
			break;
		}
		jumpIndex++;
	}

	
	/**
	 * 推动
	 * @param xForce 推力
	 * @param yForce	
	 */
	public void pushed(int xForce,int yForce){
		// Holds the screen y from before the move. The road scan below walks from this value
		// across the yForce rows covered this tick.
		int lastY=(int)sy;
		if (!(st==3 || st==4)) {
			if (moveAngle==0) {
				x+=xForce;
				y+=yForce;
			}else{
				// With an angle set, movement follows it at a magnitude of |xForce|, using the
				// fixed-point sine and cosine shifted right by 16. yForce is ignored here.
				int yy=GameTools.sineTimes256(moveAngle);
				int xx=GameTools.cosineTimes256(moveAngle);
				x+=Math.abs(xForce)*xx>>16;
				y+=Math.abs(xForce)*yy>>16;
			}
		}
		// World y is kept at 0 or above.
		y=Math.max(0, y);
		//判断地面高度
		switch (type) {
		case 0://艾滋僵尸
		case 1://果冻
		case 7://果冻2
		case 5://穷人
		case 6://伪装者
			// The loop runs only for a positive yForce. When a scanned row equals Engine.roadLine
			// and sx lies within a road, a trap hit resets jumpIndex. Otherwise y is capped at
			// roadLine, so the walker stands on it.
			for (int i = lastY; i < lastY+yForce; i++) {
				if (i==Engine.roadLine && Engine.roads!=null ) {
					//判断地面障碍，考虑地面高低起伏
					for (int a = Engine.roads.size() - 1; a >= 0; a--) {
						Road road= Engine.roads.elementAt(a);
						if (sx >=road.sx && sx <=road.sx+road.w) {
							//撞机关了
							if (Engine.checkTrap(sx, i, road)) {
								jumpIndex=0;
							}else{
								y = Math.min(Engine.roadLine, y);
							}
							
						}
					}
				}
			}
			break;
		default:
			break;
		}
	}
	
	
	/**
	 * 渲染
	 * @param g
	 * @param p
	 */
	public void paint(Canvas g, Paint p){
	
		if (st==2 || st==3) {//死了
			return;
		}
		// Screen position is the world position minus the map offset. The other methods read the
		// sx and sy set here.
		sx=x-Map.setOffX;
		sy=y-Map.setOffY;
		if (type==5) {
			GameTools.drawImage(g, p, GameTools.IMG_S_06_00, sx, sy, GameTools.QY_TRANS, GameTools.QY_BH);
		}else{
			// Skips drawing if index has run past the current state's frame table.
			if (index>frameData[st].length-1) {
				return;
			}
			// dir 1 draws the frame mirrored.
			GameTools.drawRoleFrame(g,p, imgIndex ,sx,sy,index,clipData,frameData[st],GameTools.QY_HV,dir==1?true:false);
		}
	}
}
