/*
 * Holds one projectile or skill object. initBullet picks its size, speed and frame tables from the
 * type, bulletMove advances it once per tick, and paint draws the current frame. World coordinates
 * (x, y) are copied into screen coordinates (sx, sy) by subtracting Map.setOffX and Map.setOffY
 * after each move. Several types read engine state on every tick: the player sprite's position and
 * angle, the road line and road list, and the skill timers. pushed moves the bullet by a force and
 * reports a landing on a road, which drives the bouncing type.
 */
package cmcc.zombie_vs_ufo;

import android.graphics.Canvas;
import android.graphics.Paint;

public class Bullet {
	byte type; //0 攻击 1 飞镖 2腰斩  3冰冻  4 复制  008/009触碰物体死亡 010 UFO攻击 011 大BOSS二技能
	float x,y,sx,sy;
	float startX,startY;
	byte dir;  //0 向左  1 向右 
	short speed;
	
	float destX,destY;  //矢量方向 0 不动
	
	short w; //半径
	short h;

	byte camp ; // 0 爽矮 1 敌矮
	int angle;
	int index;
	
	short jumpY;// 跳跃最大切换
	byte jumpIndex;  // 跳跃帧数
	boolean isJump;  //是否处于跳跃中...false;
	boolean canJump; // 可跳跃否？
	int color;
	int[][] imgIndex;
	short[][] frameData,clipData;
	
	public Bullet() {}
	
	/**
	 * Resets every per-shot field so one object can be reused. The switch has no default case, so
	 * a type outside 0 to 11 keeps the size, speed and frame tables from the previous call. Types
	 * 7 and 10 share settings, as do types 9 and 11.
	 */
	public void initBullet(byte type,float x,float y,float destX,float destY,byte camp,byte dir) {
		this.type = type;
		this.x = x;
		this.startX = x;
		this.y = y;
		this.startY = y;
		this.sx = x - Map.setOffX;
		this.sy = y - Map.setOffY;
		this.destX = destX;
		this.destY = destY;
		this.camp = camp;
		this.dir = dir;
		jumpIndex = 0;
		canJump = (GameTools.nextInt(1))==0;
		isJump = true;
		jumpY = (short)(4+GameTools.nextInt(10));
		switch(type) {
		case 0: //劈刀
			w = 300; 
			h = 130;
			color = 0xff << 16;
			speed = 0;
			imgIndex = Data.B_IMG_SPRITE_ATTACK;
			frameData = Data.B_F_SPRITE_ATTACK;
			clipData = Data.B_C_SPRITE_ATTACK;
			break;
		case 1: //飞镖
			w = 48; 
			h = 24;
			color = 0xff << 16;
			speed =45;
			imgIndex = Data.B_IMG_SPRITE_BIAO;
			frameData = Data.B_F_SPRITE_BIAO;
			clipData = Data.B_C_SPRITE_BIAO;
			break;
		case 2: // 小僵尸腰斩   类射线类型
			w = 800; 
			h = 50;
			color = 0xff << 16;
			speed =0;
			imgIndex = Data.B_IMG_SKILL_01;
			frameData = Data.B_F_SKILL_01;
			clipData = Data.B_C_SKILL_01;
			break;
		case 3: // 弹跳类型
			w = 65; 
			h = 55;
			color = 0xff << 16;
			speed =(short)(5+GameTools.nextInt(10));
			imgIndex = Data.B_IMG_SKILL_02;
			frameData = Data.B_F_SKILL_02;
			clipData = Data.B_C_SKILL_02;
			break;
		case 4: //Copy 卡牌
			w = 73; 
			h = 75;
			color = 0xff << 16;
			speed =0;
			imgIndex = Data.B_IMG_SKILL_03;
			frameData = Data.B_F_SKILL_03;
			clipData = Data.B_C_SKILL_03;
			break;
		case 5: //幽灵
			w = 300; 
			h = 130;
			color = 0xff << 16;
			speed =0;
			imgIndex = Data.B_IMG_SKILL_04;
			frameData = Data.B_F_SPRITE_ATTACK;
			clipData = Data.B_C_SPRITE_ATTACK;
			break;
		case 6: //BOSS像UFO攻击	
			w = 158; 
			h = 111;
			color = 0xffffff;
			speed = Data.ALLSPEED;
			imgIndex = Data.B_IMG_ENEMY_0;
			frameData = Data.B_F_SPRITE_ATTACK;
			clipData = Data.B_C_SPRITE_ATTACK;
			break;
		case 10:
		case 7:// 大BOSS技能1 发射的电磁炮
			w = 39; 
			h = 38;
			color = 0xff << 16;
			speed = (short) (Data.ALLSPEED+20);
			imgIndex = Data.B_IMG_ENEMY_0_BIAO;
			frameData = Data.B_F_ENEMY_0_BIAO;
			clipData = Data.B_C_ENEMY_0_BIAO;
			break;
		case 8: //小BOSS 技能
			w = 30; 
			h = 26;
			color = 0xff << 16;
			speed = (short) (Data.ALLSPEED+15);
			imgIndex = Data.B_IMG_ENEMY_3;
			frameData = Data.B_F_ENEMY_3;
			clipData = Data.B_C_ENEMY_3;
			break;
		case 11:
		case 9: //小BOSS 技能
			w = 30; 
			h = 26;
			color = 0xff << 16;
			speed = (short) (Data.ALLSPEED+10);
			imgIndex = Data.B_IMG_ENEMY_3;
			frameData = Data.B_F_ENEMY_3;
			clipData = Data.B_C_ENEMY_3;
			break;
			
		}
		angle = 0;
		index = 0;
	}
	public void bulletMove() {
		// Every type drifts by Data.ALLSPEED on top of its own speed. That speed is subtracted
		// when facing left (dir 0) and added when facing right.
		x += (dir==0?-speed:+speed)+Data.ALLSPEED;
		if(type == 0 ||type == 5) { //攻击技能道具随玩家走...换一种说法就是走的和玩家一样的坐标
			//type=0越界判断全部交给 动画帧控制...只要切出最边缘的帧 是无透明便可以的
			y = Engine.sprite.y;
		} else if(type == 3) { //跳动控制
			if(isJump) {
				// Rises jumpY per frame while jumpIndex is 0 to 6, then one less per frame. With
				// jumpY 10, the 11 frames rise 7*10+9+8+7+6 = 100 before the fall starts.
				y -= jumpY-(jumpIndex<6?0:jumpIndex-6);
				if((++jumpIndex)>10) {
					jumpIndex = 0;
					isJump =false;
				}
			} else {
				// Falls jumpY per frame for the first three frames, then jumpY plus 4*jumpIndex. A
				// new jump starts only when pushed reports a landing on a road and canJump is set.
				if(pushed(0, jumpY+(jumpIndex>2?jumpIndex*4:0))&&canJump) {
					jumpIndex = 0;
					isJump = true;
				}
				jumpIndex++;
			}
		}else if(type==4) { // 跟随角色移动，圆周旋转
			this.startX = Engine.sprite.x+25+Map.setOffX;
			this.startY = Engine.sprite.y - 70;
			// The anchor above is refreshed on every tick, but the bullet itself moves only on
			// ticks where skill3Time is a multiple of 100.
			if(Engine.skill3Time%100==0) {
				if(!isJump) {
					pushed(0, jumpY+(jumpIndex>2?jumpIndex*4:0));
					jumpIndex++;
				} else {
					int r = 30;
					int sina = GameTools.sineTimes256(Engine.sprite.angle);
					int cosa = GameTools.cosineTimes256(Engine.sprite.angle);
					// r*cosa is shifted right 16 bits first, and destX then scales that orbit
					// offset around the anchor.
					this.x = this.startX + destX*(r*cosa>>16);
					this.y = this.startY + destX*(r*sina>>16);
				}
			}
		}
		sx = x - Map.setOffX;
		sy = y - Map.setOffY;
	}
	
	/**
	 * 按推力移动子弹，落到路面上时返回 true
	 */
	public boolean pushed(int pushFroceX,int pushFroceY) {
		boolean ret = false;
		int y = (int)this.sy;
		this.x += pushFroceX;
		this.y += pushFroceY;
		//不得向上越界  0 为天空底限
		this.y = Math.max(0.0f, this.y);
		
		// Scans the screen rows from the pre-move sy up to sy+pushFroceY, so a zero or upward push
		// never lands. Only the row equal to Engine.roadLine counts.
		for(int i=y;i<y+pushFroceY;i++) {
			if(i!=Engine.roadLine) continue;
			if(Engine.roads==null)return ret;
			// Roads are checked from last to first, and the first one whose span contains sx
			// decides. sx is not refreshed by the push, so the span test uses the previous screen
			// x.
			for(int j=Engine.roads.size()-1;j>=0;j--) {
				Road road = (Road)Engine.roads.elementAt(j);
				if(this.sx<road.sx||this.sx>road.sx+road.w) continue;
				//把陷阱排除在外
				if(Engine.checkTrap(this.sx, i, road)) return ret;
				//火球横向不用考虑碰撞问题
				if(type!=4) {

					// Keeps the bullet from sinking below the road line once it lands.
					this.y = Math.min(Engine.roadLine,this.y);
				}
					
				ret = true;
				return ret;
			}
		}
		return ret;
	}
	
	public void paint(Canvas canvas,Paint paint) {
		if (type==0) {
			// The melee bullet shows the skill 4 images while Engine.skill4Time is positive.
			imgIndex = Engine.skill4Time>0?Data.B_IMG_SKILL_04:Data.B_IMG_SPRITE_ATTACK;
		}
		// Types 8, 9 and 11 are mirrored when facing right, and every other type when facing left.
		GameTools.drawRoleFrame(canvas, paint, imgIndex, sx,sy, index, clipData, frameData, GameTools.QY_HV,type==8||type==9||type==11?(dir==1):(dir==0));
	}
}
