/*
 * Scrolls a layered background. The constructor resets the shared offsets and isFg and zeroes
 * Engine's distance counters; runBg and runFg shift each layer's tiles by a fraction of
 * Data.ALLSPEED per tick, and drawBg paints sky, middle tiles, the optional foreground, then the
 * near layer drawn twice per tile with the copy mirrored at +510.
 */
package cmcc.zombie_vs_ufo;

import android.graphics.Canvas;
import android.graphics.Paint;

public class Map {
	static byte bgNums = 2;
	static short[] startX = new short[bgNums];
	static byte bgNums2 = 2;
	static short[] startX2 = new short[bgNums2];
	static short[] startX3 = new short[1];
	public static boolean isFg;
	public static int setOffY;
	public static int setOffX;
	static public int mapWidth,mapHeight;
	int posX = 427;
	public byte mapType;
	public Map(byte type,int mapw,int maph){
		this.mapType = type;
		mapWidth = mapw;
		mapHeight = maph;
		setOffY = 0;
		isFg =false;
		setOffX =0;
		Engine.runDistance3 = 0;
		Engine.runDistance2 = 0;
		Engine.runDistance = 0;
		Engine.bossDistance2 = 0;
		Engine.bossDistance = 0;
		Engine.enemyDistance = 0;
		Engine.soulDistance = 0;
		Engine.fgDistance = 0;
	}
	public void moveScreen(short speed){		
		// setOffX is static, so every Road and sprite that subtracts it shifts with this call.
		setOffX+=speed;
	}
	public void drawBg(Canvas c,Paint p){
		GameTools.drawImage(c, p, GameTools.IMG_MAP_01_01, 0.0F, 0.0F, GameTools.QY_TRANS, GameTools.QY_TOP);
		for (int i = 0; i < bgNums; i++) {
			GameTools.drawImage(c, p, GameTools.IMG_MAP_01_02, startX[i], 480-setOffY-130, GameTools.QY_TRANS, GameTools.QY_BOTTOM);
		}
		drawFg(c,p);
	for (int i = 0; i < bgNums2; i++) {
		GameTools.drawImage(c, p, GameTools.IMG_MAP_01_03, startX2[i], 480-setOffY, GameTools.QY_TRANS, GameTools.QY_BOTTOM);
		GameTools.drawImage(c, p, GameTools.IMG_MAP_01_03, startX2[i]+510, 480-setOffY, GameTools.QY_HORIZONTAL, GameTools.QY_BOTTOM);
	}	
	}
	public void drawFg(Canvas c,Paint p){
		if(isFg){
			for (int i = 0; i < startX3.length; i++) {
				GameTools.drawImage(c, p, GameTools.IMG_MAP_01_06, startX3[i], 480-setOffY-130, GameTools.QY_TRANS, GameTools.QY_BOTTOM);
			}
		}
	}
	
	public void runBg(){
		for (int i = 0; i < bgNums; i++) {	
			// Integer division means speeds under 10 leave this layer still. A tile that passes
			// -1294 moves on by bgNums*1294, right after the other.
			startX[i]-=Data.ALLSPEED/10;
			if(startX[i]<=-1294){
				startX[i] += bgNums*1294;				
			}
		}
	for (int i = 0; i < bgNums2; i++) {
			// Near layer moves at half speed; e.g. -1015 with speed 20 becomes -1025, passes -1020
			// and jumps by 2040 to 1015.
			startX2[i]-=Data.ALLSPEED/2;
			if(startX2[i]<=-1020){
				startX2[i] += bgNums2*1020;
			}
		}	
	}
	public void runFg(){
		if(isFg){
			for (int i = 0; i < startX3.length; i++) {
				startX3[i]-=Data.ALLSPEED/5;
			}
			// The foreground runs once: past -2166 it is turned off and its tiles parked from x
			// 854 on, 656 apart, until isFg is set again.
			if(startX3[0]<=-2166){
				isFg =false;
				for (int i = 0; i < startX3.length; i++) {
					startX3[i] = (short) (i*656+854);
				}	
			}
			
		}
	}
	
}
