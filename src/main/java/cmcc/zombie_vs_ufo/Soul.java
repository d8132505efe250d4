/*
 * Holds one pickup item (coin, gold, blue bottle or red bottle, per the type comments). initSoul
 * configures it, soulMove advances it each tick by shifting world x and cycling animation frames,
 * moveSoul turns that into screen coordinates, and paint draws it through GameTools. For type 2,
 * moveSoul instead steers the screen position toward Engine.sprite, and soulMove leaves its x
 * alone.
 */
package cmcc.zombie_vs_ufo;

import android.graphics.Canvas;
import android.graphics.Paint;

public class Soul {
	float x;// 位置
	float y;
	float startX;//记录初始点
	float startY;
	float sx;//在屏幕上的位置
	float sy;
	short w;// 尺寸
	short h;
	float speed;// 速度
	byte type;// 类型
	byte dir;//方向
	byte index;// 帧数
	byte index2;// 跟踪移动帧序列
	short frameData[][];
	short clipData[][];// 切图数据
	int imgIndex[][];// 图片编号
	
	//初始化方法
	//金币、黄金、蓝瓶、红瓶
	//type: 0,1,2,3
	public void initSoul(byte type,float x,float y,byte dir){
		this.type=type;
		this.x=x;
		startX=x;
		this.y=y;
		startY=y;
		// Screen position is world position minus the map's scroll offset; moveSoul recomputes it
		// on each frame.
		sx=x-Map.setOffX;
		sy=y-Map.setOffY;
		this.dir=dir;
		index=0;
		index2=0;
		speed=0;
		// Types outside 0 to 3 leave speed at 0 and keep w, h and the three tables from whatever
		// this object held before.
		switch(type){
		case 0://金币
			w = 36;
			h = 36;
			this.imgIndex = Data.SOUL_IMG_MONEY;
			this.frameData = Data.SOUL_F_MONEY;
			this.clipData = Data.SOUL_C_MONEY;
			this.speed=Data.ALLSPEED;
			break;
		case 1://黄金
			w = 36;
			h = 36;
			this.imgIndex = Data.SOUL_IMG_MONEY2;
			this.frameData = Data.SOUL_F_MONEY2;
			this.clipData = Data.SOUL_C_MONEY2;
			this.speed=Data.ALLSPEED;
			break;
		case 2://蓝瓶
			w = 61;
			h = 61;
			this.imgIndex = Data.SOUL_IMG_MP;
			this.frameData = Data.SOUL_F_MP;
			this.clipData = Data.SOUL_C_MP;
			this.speed=Data.ALLSPEED;
			break;
		case 3://红瓶
			w = 61;
			h = 61;
			this.imgIndex = Data.SOUL_IMG_HP;
			this.frameData = Data.SOUL_F_HP;
			this.clipData = Data.SOUL_C_HP;
			this.speed=Data.ALLSPEED;
			break;
		
		}
	}
	
	//移动方法
	public void soulMove(){
		if(type!=2){
			//自动移动
			if(dir==0){//向左
				// Every case in initSoul sets speed to Data.ALLSPEED, so dir 0 leaves x unchanged
				// and any other dir adds twice ALLSPEED; with ALLSPEED 3, that is +0 or +6.
				x=x+Data.ALLSPEED-speed;
			}else{//向右
				x=x+Data.ALLSPEED+speed;
			}
		}
		
		if(this.frameData!=null){
			index++;
			// Wraps so index stays within 0 to length-1; 4 frames cycle 0, 1, 2, 3, 0.
			if(index>this.frameData.length-1){
				index=0;
			}
		}
		
	}
	
	//跟踪移动
	public void moveSoul(){
		if(type==2){
			
			//MP瓶飞向主角
			sx=x;
			sy=y;
			
			
			sx = GameTools.setLoction(sx, Engine.sprite.sx,10, index2);
			sy = GameTools.setLoction(sy, Engine.sprite.sy,10, index2);
			index2++;
			
		}
		if(type!=2){
			sx=x-Map.setOffX;
			sy=y-Map.setOffY;
		}
	}
	
	//绘图方法
	public void paint(Canvas canvas,Paint p){
		GameTools.drawRoleFrame(canvas,p, this.imgIndex, sx, sy, index, this.clipData, this.frameData, GameTools.QY_HV, dir==0?true:false);
	}
}
