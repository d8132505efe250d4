package cmcc.zombie_vs_ufo;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.Permission;
import java.util.concurrent.Semaphore;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.locks.LockSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSurfaceView;

import static org.robolectric.Shadows.shadowOf;

/**
 * The host: plays the phone's part for GameActivity on Robolectric and no more. It gives the
 * SurfaceView an 854x480 surface, lets the game's own thread draw one frame per step, and does a
 * script of device input, one line each:
 * tap|down|up X Y, key back, wait N, shot NAME, pause, resume, dialog yes|no.
 * Start: mvn test -Dtest=Host -Dscript=FILE
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = Host.Surface.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Host {
	/** The phone's screen: each frame the game draws lands here. */
	static final Bitmap screen = Bitmap.createBitmap(854, 480, Bitmap.Config.ARGB_8888);
	private static final Semaphore permits = new Semaphore(0);
	private static final AtomicInteger frames = new AtomicInteger();
	private static volatile boolean parked;
	static ActivityController<GameActivity> controller;
	static boolean exited;
	private static long downTime;

	/** Thrown in place of System.exit, so the game's exit ends the run and not the JVM. */
	static class Exit extends SecurityException {
	}

	@Implements(SurfaceView.class)
	public static class Surface extends ShadowSurfaceView {
		private final Holder holder = new Holder();

		@Implementation
		protected SurfaceHolder getHolder() {
			return holder;
		}
	}

	/** A surface whose lockCanvas waits until the host grants the next frame. */
	static class Holder extends ShadowSurfaceView.FakeSurfaceHolder {
		@Override
		public Canvas lockCanvas() {
			parked = true;
			try {
				while (!permits.tryAcquire(5, TimeUnit.MILLISECONDS)) {
					if (!GameCanvas.threadrun) {
						parked = false;
						return null;
					}
				}
			} catch (InterruptedException e) {
				return null;
			}
			parked = false;
			frames.incrementAndGet();
			return new Canvas(screen);
		}

		@Override
		public void unlockCanvasAndPost(Canvas canvas) {
		}
	}

	/** Builds GameActivity through its lifecycle, gives it its surface and waits for the first frame. */
	static GameActivity start() {
		System.setSecurityManager(new SecurityManager() {
			@Override
			public void checkPermission(Permission perm) {
			}

			@Override
			public void checkExit(int status) {
				throw new Exit();
			}
		});
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
		controller = Robolectric.buildActivity(GameActivity.class).setup();
		shadowOf(Looper.getMainLooper()).idle();
		Surface surface = Shadow.extract(GameCanvas.me);
		for (SurfaceHolder.Callback callback : surface.holder.getCallbacks()) {
			callback.surfaceCreated(surface.holder);
		}
		settle();
		return controller.get();
	}

	/** Waits until the game's thread stands at its next lockCanvas, or has stopped, or shows a dialog. */
	private static void settle() {
		long end = System.currentTimeMillis() + 60000;
		while (!(parked || dialogShowing() || !GameCanvas.gamethread.isAlive())) {
			if (System.currentTimeMillis() > end)
				throw new AssertionError("the game's thread did not come back");
			LockSupport.parkNanos(1000000);
		}
	}

	/** Lets the game's thread draw and run n frames; the UI thread runs its due work at each. */
	static void step(int n) {
		for (int i = 0; i < n && !exited; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			int target = frames.get() + 1;
			permits.release();
			while (!(frames.get() >= target && parked)) {
				if (dialogShowing() || !GameCanvas.gamethread.isAlive()) {
					permits.drainPermits();
					return;
				}
				LockSupport.parkNanos(1000000);
			}
		}
	}

	static boolean dialogShowing() {
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		return dialog != null && dialog.isShowing();
	}

	/** Does one line of the script. */
	static void does(String line) throws Exception {
		String[] w = line.trim().split("\\s+");
		try {
			switch (w[0]) {
			case "tap":
				touch(MotionEvent.ACTION_DOWN, w);
				touch(MotionEvent.ACTION_UP, w);
				break;
			case "down":
				touch(MotionEvent.ACTION_DOWN, w);
				break;
			case "up":
				touch(MotionEvent.ACTION_UP, w);
				break;
			case "key":
				controller.get().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
				controller.get().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
				break;
			case "wait":
				step(Integer.parseInt(w[1]));
				break;
			case "shot":
				new File("target/shots").mkdirs();
				try (FileOutputStream out = new FileOutputStream("target/shots/" + w[1] + ".png")) {
					screen.compress(Bitmap.CompressFormat.PNG, 100, out);
				}
				break;
			case "pause":
				controller.pause();
				break;
			case "resume":
				controller.resume();
				settle();
				break;
			case "dialog":
				AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
				dialog.getButton(w[1].equals("yes") ? DialogInterface.BUTTON_POSITIVE
						: DialogInterface.BUTTON_NEGATIVE).performClick();
				while (dialog.isShowing())
					LockSupport.parkNanos(1000000);
				settle();
				break;
			default:
				throw new IllegalArgumentException("unknown script line: " + line);
			}
		} catch (Exit e) {
			exited = true;
		}
	}

	/** Does the given script lines. */
	static void play(String... lines) throws Exception {
		for (String line : lines)
			does(line);
	}

	/** Starts the game and goes from the open screen into the main menu. */
	static GameActivity startToMenu() throws Exception {
		GameActivity activity = start();
		play("wait 31", "tap 427 240", "wait 1");
		return activity;
	}

	private static void touch(int action, String[] w) {
		long now = SystemClock.uptimeMillis();
		if (action == MotionEvent.ACTION_DOWN)
			downTime = now;
		controller.get().dispatchTouchEvent(MotionEvent.obtain(downTime, now, action,
				Float.parseFloat(w[1]), Float.parseFloat(w[2]), 0));
	}

	/** Stops the game's thread and gives System.exit back. */
	static void stop() throws InterruptedException {
		GameCanvas.threadrun = false;
		if (GameCanvas.gamethread != null && !dialogShowing())
			GameCanvas.gamethread.join();
		System.setSecurityManager(null);
		exited = false;
	}

	@Test
	public void run() throws Exception {
		String script = System.getProperty("script", "");
		if (script.isEmpty())
			throw new IllegalArgumentException("give the script: mvn test -Dtest=Host -Dscript=FILE");
		start();
		try {
			for (String line : Files.readAllLines(Paths.get(script))) {
				if (exited)
					break;
				if (!line.isBlank() && !line.startsWith("#"))
					does(line);
			}
		} finally {
			stop();
		}
	}
}
