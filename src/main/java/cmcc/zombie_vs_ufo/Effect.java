/*
 * Holds one short visual effect, such as a shadow, a death animation, a skill flash or an
 * on-screen prompt. initEffect chooses its frame tables from the type, effectMove shifts it each
 * tick, and paint draws the frame at index. Like a bullet, it keeps world x and y and derives
 * screen sx and sy by subtracting Map.setOffX and Map.setOffY. The frame counters index and index2
 * are reset here but not advanced anywhere in this class.
 */
package cmcc.zombie_vs_ufo;

import android.graphics.Canvas;
import android.graphics.Paint;

public class Effect {
	byte type; 
	float x,y,sx,sy;
	float startX,startY;
	byte index;
	byte index2;
	
	byte dir;  //0 向左  1 向右 

	short w; //半径
	short h;

	float speed;
	int[][] imgIndex;
	short[][] frameData,clipData;
	
	public Effect() {}
	
	/**
	 * Resets the position, frame counters and speed, then picks the tables by type. w and h are
	 * always set to 0 through ww and hh. speed stays 0 except for types 8, 10 and 11, which take
	 * Data.ALLSPEED. With no default case, an unknown type keeps the previous size and tables.
	 */
	public void initEffect(byte type,float x,float y,byte dir) {
		this.type = type;
		this.x = x;
		this.startX = x;
		this.y = y;
		this.startY = y;
		this.sx = x - Map.setOffX;
		this.sy = y - Map.setOffY;
		this.dir = dir;
		index = 0;
		index2 = 0;
		speed = 0;
		short ww = 0;
		short hh = 0;
		switch(type) {
		case 0: //飞镖的阴影
			w = ww; 
			h = hh;
			imgIndex = Data.EF_IMG_SPRITE_BIAO;
			frameData = Data.EF_F_SPRITE_BIAO;
			clipData = Data.EF_C_SPRITE_BIAO;		
			break;
			
		case 1:  //敌方僵尸暗器 飞镖影子
			w = ww; 
			h = hh;
			imgIndex = Data.EF_IMG_ENEMY_0_BIAO;
			// Draws the enemy dart image with the player dart's frame and clip layout.
			frameData = Data.EF_F_SPRITE_BIAO;
			clipData = Data.EF_C_SPRITE_BIAO;		
			break;
		case 2: //邪恶僵尸死亡
			w = ww; 
			h = hh;
			imgIndex = Data.EF_IMG_ENEMY_4;
			frameData = Data.EF_F_ENEMY_4;
			clipData = Data.EF_C_ENEMY_4;		
			break;
		case 3: //不倒翁死亡
		// Types 3 and 7 share the same animation.
		case 7: //大BOSS受伤
			w = ww; 
			h = hh;
			imgIndex = Data.EF_IMG_ENEMY_4_2;
			frameData = Data.EF_F_ENEMY_4_2;
			clipData = Data.EF_C_ENEMY_4_2;		
			break;
		case 4: //跳跃特效
			w = ww; 
			h = hh;
			imgIndex = Data.EF_IMG_SPRITE_JUMP;
			frameData = Data.EF_F_SPRITE_JUMP;
			clipData = Data.EF_C_SPRITE_JUMP;			
			break;
		case 5: //腰斩道具触屏效果
			w = ww; 
			h = hh;
			imgIndex = Data.EF_IMG_SPRITE_SKILL_02;
			frameData = Data.EF_F_SPRITE_SKILL_02;
			clipData = Data.EF_C_SPRITE_SKILL_02;			
			break;
		case 6: //冰冻效果
			w = ww; 
			h = hh;
			imgIndex = Data.EF_IMG_SPRITE_SKILL_01;
			frameData = Data.EF_F_SPRITE_SKILL_01;
			clipData = Data.EF_C_SPRITE_SKILL_01;			
			break;
        case 8: // 小BOSS 死亡
			w = ww; 
			h = hh;
			imgIndex = Data.EF_IMG_DEAD;
			frameData = Data.EF_F_DEAD;
			clipData = Data.EF_C_DEAD;
			// This death animation slides at the global drift speed in its facing direction, on
			// top of the drift applied in effectMove.
			speed = Data.ALLSPEED;
			break;
        case 9:
			w = ww; 
			h = hh;
			imgIndex = Data.EF_IMG_BIAO;
			frameData = Data.EF_F_BIAO;
			clipData = Data.EF_C_BIAO;
			break;
        case 10: // 大BOSS 死亡
			w = ww; 
			h = hh;
			imgIndex = Data.EF_IMG_DEADBOSS;
			frameData = Data.EF_F_DEADBOSS;
			clipData = Data.EF_C_DEADBOSS;
			speed = Data.ALLSPEED;
			break;
        case 11: // 大BOSS 死亡CG
			w = ww; 
			h = hh;
			imgIndex = Data.EF_IMG_GETSOUL;
			frameData = Data.EF_F_GETSOUL;
			clipData = Data.EF_C_GETSOUL;
			speed = Data.ALLSPEED;
			break;
        case 12: // loading
			w = ww; 
			h = hh;
			imgIndex = Data.EF_IMG_LOADING;
			frameData = Data.EF_F_LOADING;
			clipData = Data.EF_C_LOADING;
			break;
        case 13: // 要购买物品提示
			w = ww; 
			h = hh;
			imgIndex = Data.EF_IMG_BUY;
			frameData = Data.EF_F_BUY;
			clipData = Data.EF_C_BUY;
			break;
        case 14: // 失败
			w = ww; 
			h = hh;
			imgIndex = Data.EF_IMG_FAIL;
			frameData = Data.EF_F_FAIL;
			clipData = Data.EF_C_FAIL;
			break;
        case 15: // 触摸视频
			w = ww; 
			h = hh;
			imgIndex = Data.EF_IMG_TOUCH;
			frameData = Data.EF_F_TOUCH;
			clipData = Data.EF_C_TOUCH;
			break;
        case 16: // 1x 炮弹
			w = ww; 
			h = hh;
			imgIndex = Data.EF_IMG_SKILL02;
			frameData = Data.EF_F_SKILL02;
			clipData = Data.EF_C_SKILL02;
			break;
        case 17: // 2x 炮弹
			w = ww; 
			h = hh;
			imgIndex = Data.EF_IMG_SKILL03;
			// Types 17 and 18 reuse the type 16 frame and clip data with their own images.
			frameData = Data.EF_F_SKILL02;
			clipData = Data.EF_C_SKILL02;
			break;
        case 18:
			w = ww; 
			h = hh;
			imgIndex = Data.EF_IMG_SKILL04;
			frameData = Data.EF_F_SKILL02;
			clipData = Data.EF_C_SKILL02;
			break;	
		}
	}
	
	public void effectMove() {
		// Moves by speed in the facing direction plus the global Data.ALLSPEED drift. Most types
		// have speed 0, so only the drift applies to them.
		x += (dir==0?-speed:speed)+Data.ALLSPEED;
		if(type == 0) { //飞镖阴影随玩家的纵坐标移动
			y = Engine.sprite.y;
		} else if(type == 6) { 
			// The freeze effect sits half the sprite's height above the sprite's y and tracks it
			// on every tick.
			y = Engine.sprite.y-(Engine.sprite.h/2);
		}
		sx = x - Map.setOffX;
		sy = y - Map.setOffY;
	}
	
	public void paint(Canvas canvas,Paint paint) {
		// Mirrored when facing left (dir 0), unlike bullet types 8, 9 and 11, which mirror on the
		// opposite direction.
		GameTools.drawRoleFrame(canvas, paint, imgIndex, sx,sy, index, clipData, frameData, GameTools.QY_HV, dir==0);
	}
}
