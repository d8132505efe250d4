/*
 * Hosts the game canvas full screen and keeps static handles to itself, the screen size, the
 * vibrator and an ad message handler for other classes. onPause stops the game loop thread and
 * waits for it, pauses both music tracks and switches the game to its phone-interrupt state.
 * onResume calls stateSleep on the canvas only after a pause has happened.
 */
package cmcc.zombie_vs_ufo;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.os.Vibrator;
import android.view.Display;
import android.view.Window;
import android.view.WindowManager;

import com.talrelor.o2oHandler;

public class GameActivity extends Activity {

	public static GameActivity instance;
	public static int actWidth = 0;
	public static int actHeight = 0;
	private GameCanvas canv;
	static Vibrator vibrator;
	public static long[] pattern = {0, 100, 0, 0};
	static boolean isPause = false;
	
	public static o2oHandler adHandler;
    
    @Override
    public void onCreate(Bundle savedInstanceState) {    	
        super.onCreate(savedInstanceState);
  
        instance = this;
       	// Must come before setContentView, because Android requires requestWindowFeature to run
       	// before content is added.
       	setFullScreen();

        if (canv == null)
       		canv = new GameCanvas(this);
        setContentView(canv);
        
        vibrator = (Vibrator)getSystemService(Context.VIBRATOR_SERVICE);
        
        Message msg = new Message();
		msg.what = 0;
		adHandler = new o2oHandler();
		// The activity is assigned before the message is sent, so it is already set when the
		// handler processes message 0.
		o2oHandler.mActivity = this;
		adHandler.sendMessage(msg);
    }
    
    public void setFullScreen(){
    	requestWindowFeature(Window.FEATURE_NO_TITLE);
    	getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,   WindowManager.LayoutParams.FLAG_FULLSCREEN);
    	Display dis = getWindowManager().getDefaultDisplay();
        actWidth = dis.getWidth();
        actHeight = dis.getHeight();
    }

    protected void onPause(){
    	isPause = true;
    	// Clearing the flag before joining lets the loop thread exit. join is retried after an
    	// interruption so the sound and state changes below run only once the loop has stopped.
    	GameCanvas.threadrun = false;
		boolean retry = true;
		while (retry) {
        	try {
        		GameCanvas.gamethread.join();
        		retry = false;
        	} catch (InterruptedException e) {}        	
		}		
		GameCanvas.sound.paused(Sound.SOUND_M_OPEN);
		GameCanvas.sound.paused(Sound.SOUND_M_PLAY);
    	if (GameCanvas.gameStatus != GameCanvas.ST_PHONE)
			GameCanvas.setST(GameCanvas.ST_PHONE);
    	super.onPause();
    }
    
    protected void onResume(){
    	if (isPause)
    		canv.stateSleep();
    	super.onResume();
    }
    
    protected void onStop(){
    	// Stops any ongoing vibration when the activity is no longer visible.
    	if (vibrator != null)
    		vibrator.cancel();
    	super.onStop();
    }

    protected void onDestroy(){
    	// The banner's thread ends with the activity that shows it.
    	if (o2oHandler.bannerThread != null)
    		o2oHandler.bannerThread.interrupt();
    	super.onDestroy();
    }
}
