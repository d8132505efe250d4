/*
 * Models the player: position, health, a mana pool split into bars, and a state in st where 0 is
 * standing on a road, 1 rising, 2 falling and 3 dead. Each tick spriteMotion advances the state
 * and moves through pushed, which clamps the position, lands on Engine.roads at Engine.roadLine
 * and copies x,y into sx,sy. paint reads sx,sy and, while a shot is pending, also spawns bullets
 * and plays a sound.
 */
package cmcc.zombie_vs_ufo;

import android.graphics.Canvas;
import android.graphics.Paint;

public class GameSprite {
	float x,y;
	float sx,sy;
	short w,h;
	
	int hpMax,hp;
	/**
	 * mpTotal is the whole pool, at most 300 after deelMp; mpNum counts full bars of mpMax and mp
	 * is the rest.
	 */
	int mpMax,mpTotal,mp;
	byte mpNum;
	
	int pushFroceX,pushFroceY;
	short pushFroceTime;
	int def;
	byte dir;
	
	byte shootDir;
	float jumpStartY;
	byte jumpIndex;
	byte jumpTimes;
	
	boolean isShoot,isAttack;
	
	byte shootIndex;
	short spriteSpeed;
	
	byte  st,index;
	boolean yigeqi;
	
	short[][][] frameData;
	short[][] clipData;
	int[][] imgIndex;
	float shootF;
	
	short wdTime;
	short injureTime;
	byte dataType;
	int moveAngle;
	int angle;
	byte weaponType;
	byte skillType;
	short shootCoolTime;
	
	public GameSprite(float x,float y,byte shootDir,byte dataType){
		this.x=x;
		this.y=y;
		sx = x;
		sy = y;
		w = 40;
		h = 74;
		// Max health comes from the upgrade table at Engine.up_lev[5]; starting in state 2 makes
		// the sprite fall until it lands on a road.
		hpMax =Data.UP_HP[Engine.up_lev[5]];
		hp = hpMax;
		mpMax = 100;
		mpTotal = 99;
		deelMp();
		def = 0;
		dir = 1;
		this.shootDir = shootDir;
		this.dataType = dataType;
		changeSpeed(Data.ALLSPEED);
		jumpTimes = 2;
		weaponType = 0;
		skillType = 0;
		shootCoolTime = 0;
		wdTime = 0;
		injureTime = 0 ;
		pushFroceTime = 0;
		changeData(dataType);
		setST((byte) 2);
		isAttack = false;
		isShoot = false;
		shootIndex = 0;
	}
	
	/**
	 * Lowers only mpTotal, floored at 0; mpNum and mp keep their values until deelMp runs.
	 */
	public void reduceMp(int num){
		mpTotal -= num;
		if (mpTotal<0) {
			mpTotal = 0;
		}
	}
	public void addMp(int num){
		for (int i = 0; i < num; i++) {
			mpTotal ++;	
		}
		deelMp();		
	}
	// splits the total mana into full bars (mpNum, at most 2) and the remainder (mp)
	public void deelMp(){
		// Example: 250 gives mpNum 2, mp 50; 300 gives 3 bars, held to 2, so mp is 100.
		mpTotal = Math.min(300, mpTotal);
		mpNum = (byte)(mpTotal/mpMax);
		mpNum = (byte) Math.min(2, mpNum);
		mp = mpTotal - mpNum*mpMax;
		mp = Math.min(100, mp);
	}
	public void reduceHp(int attack){
		if(hp <= 0) return;
		if (wdTime != 0) {
			return;
		}
		// Engine's shared counter adds the raw attack, before defence; it starts Engine.injureTime
		// at 5000 when zero and clears both once the sum passes 20.
		if (Engine.injureTime == 0) {
			Engine.injureTime = 5000;
		}
		if (Engine.injureTime>0) {
			Engine.injureNum += attack;
			if (Engine.injureNum > 20) {
				Engine.injureNum = 0;
				Engine.injureTime = 0;
			}
		}
	
		// An attack at or below def changes no health and plays no sound.
		attack -= def;
		if(attack>0){
			hp -=attack;
			if(injureTime==0){
				injureTime = 6;
			}
			GameCanvas.sound.startSoundPool(4);
			if(hp<=0){
				hp = 0;
				if (st!=3) {
					setST((byte) 3);
				}				
			}
		}
	}
	public void addHp(int num){
		hp +=num;
		if(hp>hpMax) hp = hpMax;
	}
	public void setST(byte st){
		if (this.st  == 3||this.st == 4) {
			return;
		}
		this.st = st;
		index =0;
		jumpIndex = 0;
		if(st==1){			
			// jumpTimes is reset to 2 on landing; the jump that brings it to 0 adds effect 4 at
			// world coordinates and plays sound 9.
			jumpTimes--;
			if(jumpTimes==0){
				Engine.addEffectToEffects((byte) 4, Map.setOffX+sx,Map.setOffY+sy, dir);
				GameCanvas.sound.startSoundPool(9);
			}
			jumpStartY = sy;
		} 
	}
	public void changeData(byte ID){
		// IDs 0 and 1 differ only in image index; other IDs leave the arrays unchanged.
		switch (ID) {
		case 0:
			imgIndex = Data.S_IMG_INDEX01_01;
			frameData = Data.S_F_G01_01;
			clipData = Data.S_C_G01_01;			
			break;
		case 1:
			imgIndex = Data.S_IMG_INDEX02_01;
			frameData = Data.S_F_G01_01;
			clipData = Data.S_C_G01_01;			
			break;
		default:
			break;
		}
	}

	public void spriteMove(){
		// At sy 480+h (554) or more the sprite dies; wdTime is cleared first so reduceHp cannot
		// ignore the 9999 damage.
		if (sy>=480+h) {
			wdTime = 0;
			reduceHp(9999);
			GameActivity.vibrator.vibrate(GameActivity.pattern, -1);	
		}	
	}
	
	public void pushed(int pushFroceX,int pushFroceY){
		// Rows startY up to startY+pushFroceY are scanned, so only downward pushes can land.
		int startY = (int)sy;
		if( st!=3 && st != 4){
			x = x + pushFroceX;
			y = y + pushFroceY;
		}
		x = Math.max(0, x);
		x = Math.min(854, x);
		y = Math.max(0, y);
		int length = startY+pushFroceY;
		for (int i = startY; i < length; i++) {
			// Roads whose span holds the old sx are checked: a trap starts a fall unless already
			// in 1 or 2, otherwise y is held at roadLine and the sprite lands in state 0 with two
			// jumps. Example: sy 400, push 26, roadLine 420 gives y 420.
			if (i==Engine.roadLine) {
				if (Engine.roads!=null) {
					for (int j = Engine.roads.size()-1; j >=0; j--) {
						Road road = Engine.roads.elementAt(j);
						if (sx >= road.sx && sx<=road.sx+road.w) {
							if (Engine.checkTrap(sx, i, road)) {
								if (st!=1 && st!=2) {
									setST((byte) 2);
									jumpTimes = 2;
								}
							}else{
								y = Math.min(Engine.roadLine, y);
								if (st!=0) {
									setST((byte) 0);
									jumpTimes = 2;
								}
							}
						}
					}
				}				
			}
		}
		
		sx = x;
		sy = y;
	}
	
	public void spriteMotion(){
		int jy=0;
		switch(st){
		case 0:
			if(Engine.skill4Time>0){
				index += 2;
				if (index>frameData[st].length-1 ) {
					index = 0;
				}
				break;
			}
			if (++index>frameData[st].length-1) {
				index = 0;
			}
			break;
		case 1:	
			// Rise offsets from the start run -30, -60, -90, -111, -129, -144; the sixth passes
			// 130, is clamped to jumpStartY-130 and begins the fall.
			if(jumpIndex>2){
				jy = jumpIndex*3 ;
			}
			jy -= 30;
			pushed(0, jy);
			if (++index>frameData[st].length-1) {
				index =(byte)( frameData[st].length-1);
			}
			if(sy<=jumpStartY-130){
				sy = y = jumpStartY-130;
				setST((byte) 2);
			}else if(sy<=0){
				sy = 0;
				setST((byte) 2);
			}
			jumpIndex++;
			
			break;		
		case 2:
			// Fall steps are 6 for three ticks, then 18, 22, 26, growing by 4 each tick.
			if(jumpIndex>2){
				jy = jumpIndex*4;
			}
			jy +=6;
			pushed(0, jy);
			if (++index>=frameData[st].length) {
				index = 0;
			}
			jumpIndex++;
			break;	
		case 3:
			index ++;
			break;
		}	
	}
	public void changeSpeed(short speed){
		this.spriteSpeed = speed;		
	}
	public void paint(Canvas c,Paint p){
		if(st == 3) return;
		if(index>frameData[st].length-1) return;
		if (!isAttack) {
			GameTools.drawImage(c,p,Engine.skill4Time>0?GameTools.IMG_RZ_02:GameTools.IMG_RZ_01,365,1,85,22, sx+47, sy-67, dir==0?GameTools.QY_HORIZONTAL:GameTools.QY_TRANS,GameTools.QY_HV);//影子
		}		
		GameTools.drawRoleFrame(c, p, imgIndex, sx, sy, index, clipData, frameData[st], GameTools.QY_HV, dir==0);
		if (Engine.skill3Time>0) {
			// Above 1500 the weapon tilts 20 per paint up to 40; below, 10 down whenever
			// skill3Time is a multiple of 100, to at least -60.
			if (Engine.skill3Time>1500) {
				(angle)+=20;
				if(angle>40){
					angle = 40;
				}
				GameTools.drawTranImg(c, p, Engine.skill4Time>0?GameTools.IMG_RZ_02:GameTools.IMG_RZ_01, 425, 88, 44, 48,sx+23, sy-85,sx+23-22+16, sy-85-24+36,GameTools.QY_HV,angle);
				GameTools.drawTranImg(c, p, Engine.skill4Time>0?GameTools.IMG_RZ_02:GameTools.IMG_RZ_01, 373, 56, 38, 20,sx+29, sy-71,sx+23-22+16, sy-85-24+36,GameTools.QY_HV,angle);
			} else {
				if (Engine.skill3Time%100==0) {
					angle -=10;
				}
				if(angle<-60){
					angle = -60;
				}
				GameTools.drawTranImg(c, p, Engine.skill4Time>0?GameTools.IMG_RZ_02:GameTools.IMG_RZ_01, 90, 217, 44, 55,sx+23, sy-85,sx+23-22+16, sy-85-24+36,GameTools.QY_HV,angle);
			}	
		} else {
			GameTools.drawImage(c,p,Engine.skill4Time>0?GameTools.IMG_RZ_02:GameTools.IMG_RZ_01,425,88,44,48,sx+23, sy-85,dir==0?GameTools.QY_HORIZONTAL:GameTools.QY_TRANS,GameTools.QY_HV);//武器
		}
		// The first shot spends one paint with shootIndex 0 drawing the plain weapon; at 1 the
		// muzzle shows, Data.UP_SHOOTNUM[Engine.up_lev[0]] bullets spawn and isShoot clears, and
		// shootIndex stays 1 so later shots fire on their first paint.
		if (isShoot) {
			if (shootIndex!=0) {
				GameTools.drawImage(c,p,Engine.skill4Time>0?GameTools.IMG_RZ_02:GameTools.IMG_RZ_01,427,57,26,15,sx+29, sy-73,dir==0?GameTools.QY_HORIZONTAL:GameTools.QY_TRANS,GameTools.QY_HV);//枪枪口
				
				for (int i = 0; i < Data.UP_SHOOTNUM[Engine.up_lev[0]]; i++) {
					Engine.addBulletToBullets((byte) 1,sx+ Map.setOffX+(dir==0?-70:70)+ GameTools.nextInt(50), sy+Map.setOffY-70-25+GameTools.nextInt(50), 
							0, 0, (byte) 0, dir);
				}
				GameCanvas.sound.startSoundPool(1);
			} else {
				GameTools.drawImage(c,p,Engine.skill4Time>0?GameTools.IMG_RZ_02:GameTools.IMG_RZ_01,373,56,38,20,sx+29, sy-71,dir==0?GameTools.QY_HORIZONTAL:GameTools.QY_TRANS,GameTools.QY_HV);
			}
			if (++shootIndex>1) {
				shootIndex = 1;
				isShoot=false;
			}
		}
		if (!isAttack) {
			// Placed from Engine.sprite, not from this sprite.
			GameTools.drawImage(c, GameCanvas.gamepaint, Engine.skill4Time>0?GameTools.IMG_RZ_02:GameTools.IMG_RZ_01, 365, 24, 85, 22, Engine.sprite.sx+39, Engine.sprite.sy -59, Engine.sprite.dir==0?GameTools.QY_HORIZONTAL:GameTools.QY_TRANS,GameTools.QY_HV);
		}
	}

}
