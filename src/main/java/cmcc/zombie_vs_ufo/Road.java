/*
 * Holds one platform in world coordinates x,y, with width Engine.roadW and height 10. initRoad
 * places it and picks a random decoration; moveRoad and paint turn x,y into screen sx,sy by
 * subtracting Map's shared offsets, and paint draws the base tiles for type 0 and then the
 * decoration.
 */
package cmcc.zombie_vs_ufo;

import android.graphics.Canvas;
import android.graphics.Paint;

public class Road {
	float x,y;
	float sx,sy;
	short h,w;
	byte type;
	byte dcType ;
	byte dcType2;
	public void initRoad(byte type,float startX,float y){
		this.x = startX;
		this.y = y;
		this.type= type;
		dcType = -1;
		// Type 1 never gets a decoration; other types get dcType 0 or 1 half the time, else -1 for
		// none.
		if (type!=1 && GameTools.nextInt(100)<50) {
			dcType = (byte) GameTools.nextInt(2);
		}
		dcType2 = (byte) GameTools.nextInt(1);
		w = Engine.roadW;
		h = 10;
	}	
	
	public void moveRoad(){
		// GameSprite.pushed tests landing against sx and w, so this must run after the offsets
		// change.
		sx = x - Map.setOffX;
		sy = y  - Map.setOffY;	
	}
	public void paint(Canvas c,Paint p){
		sx = x - Map.setOffX;
		sy = y  - Map.setOffY;
		switch (type) {
		case 0:
			for(int i = 0; i < 4; i++){	
				GameTools.drawImage(c, p, GameTools.IMG_MAP_01_04, sx+64*i, sy, GameTools.QY_TRANS, GameTools.QY_TOP);
			}	
			GameTools.drawImage(c, p, dcType2==0?GameTools.IMG_MAP_01_07:GameTools.IMG_MAP_01_08, sx+Engine.roadW/2, sy+55, GameTools.QY_TRANS, GameTools.QY_TH);
			break;
		}
		if (dcType!=-1) {
			switch (dcType) {
			case 0:
				GameTools.drawImage(c, p, GameTools.IMG_MAP_02_03, sx+w/2, sy, GameTools.QY_TRANS, GameTools.QY_BH);
				break;
			case 1:
				GameTools.drawImage(c, p, GameTools.IMG_MAP_02_01, sx, sy, GameTools.QY_TRANS, GameTools.QY_BOTTOM);
				// Decoration 1 places a cap at sx, middle tiles at +64 and +128, and the mirrored
				// cap at +192.
				for (int i = 0; i < 2; i++) {
					GameTools.drawImage(c, p, GameTools.IMG_MAP_02_02, sx+64+i*64, sy, GameTools.QY_TRANS, GameTools.QY_BOTTOM);
				}
				GameTools.drawImage(c, p, GameTools.IMG_MAP_02_01, sx+64+2*64, sy, GameTools.QY_HORIZONTAL, GameTools.QY_BOTTOM);
				break;
			case 2:
				GameTools.drawImage(c, p, GameTools.IMG_MAP_02_04, sx, sy, GameTools.QY_TRANS, GameTools.QY_BOTTOM);
				for (int i = 0; i < 2; i++) {
					GameTools.drawImage(c, p, GameTools.IMG_MAP_02_05, sx+64+i*64, sy, GameTools.QY_TRANS, GameTools.QY_BOTTOM);
				}
				GameTools.drawImage(c, p, GameTools.IMG_MAP_02_06, sx+64+2*64, sy, GameTools.QY_TRANS, GameTools.QY_BOTTOM);
				break;		
			}
		}
	}

}
