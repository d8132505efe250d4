/*
 * Wraps Android audio for the game: looping background tracks in MediaPlayer slots indexed by
 * SOUND_M_* ids, and short effects preloaded into a SoundPool and keyed by SOUND_E_* ids. The
 * constructor creates both players and loads the effects. startPlayer, paused and stop act on one
 * background slot, and startSoundPool plays one effect at the system music-stream volume. The
 * music and effects flags gate only the start paths, so turning music off does not pause a track
 * that is already playing.
 */
package cmcc.zombie_vs_ufo;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;

import java.util.HashMap;

/**
 * 声音类
 */
public class Sound {
	private Context context = null;
	/**
	 * One slot per background track, sized by maxPlayers; the constructor fills slots 0 and 1, so
	 * maxPlayers must be at least 2.
	 */
	MediaPlayer[] player = null;

	/**游戏中音效*/
	public static final int SOUND_E_ATT=0;
	public static final int SOUND_E_BIAO=1;
	public static final int SOUND_E_CLICK=2;
	public static final int SOUND_E_DAZUI=3;
	public static final int SOUND_E_DEAD=4;
	public static final int SOUND_E_DEADBOSS2=5;
	public static final int SOUND_E_DEADBOSS=6;
	public static final int SOUND_E_GETSOUL=7;
	public static final int SOUND_E_HIT=8;
	public static final int SOUND_E_JUMP2=9;
	public static final int SOUND_E_JUMP=10;
	public static final int SOUND_E_RUNBOSS2=12;
	public static final int SOUND_E_RUNBOSS=13;
	public static final int SOUND_E_SHOWBOSS2=14;
	public static final int SOUND_E_SHOWBOSS=15;
	public static final int SOUND_E_SKILL=16;
	public static final int SOUND_E_YIGEQI=17;
	public static final int SOUND_E_YIJI=18;
	public static final int SOUND_E_Z_ACH=19;
	public static final int SOUND_E_Z_END=20;
	public static final int SOUND_E_Z_HIGHSCORE=21;
	public static final int SOUND_E_Z_USENO=22;
	public static final int SOUND_E_Z_BOSSATT=23;
	public static final int SOUND_E_Z_ENEMY2FLY=24;
	public static final int SOUND_E_Z_SKILL2=25;
	public static final int SOUND_E_Z_SKILL3=26;
	public static final int SOUND_E_Z_SKILL4=27;
	
	
	
	

	// 音效播放
	/** 背景音乐开启列表ID */
	public static final int SOUND_M_OPEN = 0;
	/** 背景音乐游戏列表ID */
	public static final int SOUND_M_PLAY = 1;
	int loadId;

	//	音效	初始化
	SoundPool soundPool = null;
	AudioManager audioManager;
	/** 音量值 */
	float maxVol;
	float currentVol;
	
	/**
	 * Maps a SOUND_E_* constant to the sample id returned by SoundPool.load; only the ids loaded
	 * in the constructor have an entry.
	 */
	HashMap<Integer, Integer> soundPoolMap;
	/** 音乐标识 */
	boolean music = true;
	/** 音效标识 */
	boolean effects = true;

	/**
	 * 构造函数
	 * 
	 * @param context
	 *            上下文环境
	 * @param maxPlayers
	 *            最大播放数
	 * @param maxStreams
	 *            最大音效流数
	 */
	public Sound(Context context, int maxPlayers, int maxStreams) {
		this.context = context;
		// 音效//初始化参数
		audioManager=(AudioManager) GameActivity.instance
				.getSystemService(Context.AUDIO_SERVICE);
		maxVol = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
		currentVol = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
		// 背景音乐列表
		player = new MediaPlayer[maxPlayers];
		createPlayer(SOUND_M_OPEN, R.raw.bgm_open);
		createPlayer(SOUND_M_PLAY, R.raw.bgm_play);
		// 创建音效对象
		soundPool = new SoundPool(maxStreams, AudioManager.STREAM_MUSIC, 100);
		soundPoolMap=new HashMap<Integer, Integer>();
		
		// SoundPool loads asynchronously, and a sample played before it finishes decoding may not
		// sound.
		soundPoolMap.put(SOUND_E_ATT, soundPool.load(context, R.raw.att, 1));
		soundPoolMap.put(SOUND_E_BIAO, soundPool.load(context, R.raw.biao, 1));
		soundPoolMap.put(SOUND_E_CLICK, soundPool.load(context, R.raw.click, 1));
		soundPoolMap.put(SOUND_E_DAZUI, soundPool.load(context, R.raw.dazui, 1));
		soundPoolMap.put(SOUND_E_DEADBOSS2, soundPool.load(context, R.raw.deadboss2, 1));
		soundPoolMap.put(SOUND_E_DEADBOSS, soundPool.load(context, R.raw.deadboss, 1));
		soundPoolMap.put(SOUND_E_GETSOUL, soundPool.load(context, R.raw.getsoul, 1));
		soundPoolMap.put(SOUND_E_DEAD, soundPool.load(context, R.raw.dead, 1));
		soundPoolMap.put(SOUND_E_HIT, soundPool.load(context, R.raw.hit, 1));
		soundPoolMap.put(SOUND_E_JUMP2, soundPool.load(context, R.raw.jump2, 1));
		soundPoolMap.put(SOUND_E_JUMP, soundPool.load(context, R.raw.jump, 1));
		soundPoolMap.put(SOUND_E_RUNBOSS2, soundPool.load(context, R.raw.runboss2, 1));
		soundPoolMap.put(SOUND_E_RUNBOSS, soundPool.load(context, R.raw.runboss, 1));
		soundPoolMap.put(SOUND_E_SHOWBOSS2, soundPool.load(context, R.raw.showboss2, 1));
		soundPoolMap.put(SOUND_E_SHOWBOSS, soundPool.load(context, R.raw.showboss, 1));
		soundPoolMap.put(SOUND_E_SKILL, soundPool.load(context, R.raw.skill, 1));
		soundPoolMap.put(SOUND_E_YIJI, soundPool.load(context, R.raw.yiji, 1));
		
		soundPoolMap.put(SOUND_E_Z_ACH, soundPool.load(context, R.raw.z_ach, 1));
		soundPoolMap.put(SOUND_E_Z_END, soundPool.load(context, R.raw.z_end, 1));
		soundPoolMap.put(SOUND_E_Z_HIGHSCORE, soundPool.load(context, R.raw.z_highscore, 1));
		soundPoolMap.put(SOUND_E_Z_USENO, soundPool.load(context, R.raw.z_useno, 1));
		
		soundPoolMap.put(SOUND_E_Z_BOSSATT, soundPool.load(context, R.raw.z_bossatt, 1));
		soundPoolMap.put(SOUND_E_Z_ENEMY2FLY, soundPool.load(context, R.raw.z_enemy2fly, 1));
		soundPoolMap.put(SOUND_E_Z_SKILL2, soundPool.load(context, R.raw.z_skill2, 1));
		soundPoolMap.put(SOUND_E_Z_SKILL3, soundPool.load(context, R.raw.z_skill3, 1));
		soundPoolMap.put(SOUND_E_Z_SKILL4, soundPool.load(context, R.raw.z_skill4, 1));

	}
	
	/**
	 * 创建背景音乐播放器
	 * 
	 * @param id
	 *            编号
	 * @param rawId
	 *            资源ID
	 */
	public void createPlayer(int id, int rawId) {
		// Creates a slot only once; a second call for the same id keeps the existing player and
		// ignores rawId.
		if (player[id] == null) {
			player[id] = MediaPlayer.create(context, rawId);
			player[id].setLooping(true);
		}
	}

	/**
	 * 启动背景音乐播放器
	 * 
	 * @param id
	 *            编号
	 */
	public void startPlayer(int id) {
		if (music) {
			if (player[id] != null && !player[id].isPlaying()) {
				player[id].start();
			}
		}
	}

	/**
	 * 启动音效
	 * 
	 * @param id
	 *            编号
	 */
	public void startSoundPool( int id) {
		if (effects) {
			// 获取当前音量值
			currentVol = audioManager
					.getStreamVolume(AudioManager.STREAM_MUSIC);
			// 播放声音
			soundPool.play(soundPoolMap.get(id), currentVol / maxVol, currentVol / maxVol,
					1, 0, 1.0f);
			
		}
	}

	/**
	 * 背景音乐播放器暂停
	 * 
	 * @param id
	 *            编号
	 */
	public void paused(int id) {
		// Pausing keeps the playback position, so a later startPlayer resumes the track.
		if (player[id] != null && player[id].isPlaying()) {
			player[id].pause();
		}
	}

	/**
	 * 背景音乐播放器停止
	 * 
	 * @param id
	 *            编号
	 */
	public void stop(int id) {
		// A stopped MediaPlayer must be prepared again before start can play it, which paused does
		// not require.
		if (player[id] != null && player[id].isPlaying()) {
			player[id].stop();
		}
	}
}
