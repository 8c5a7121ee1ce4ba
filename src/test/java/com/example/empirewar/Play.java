package com.example.empirewar;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.Button;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSurfaceView;
import org.robolectric.util.ReflectionHelpers;

/**
 * Plays the game from a script (-Dplay=FILE) with Robolectric as the device: MID starts through the
 * manifest's application on an 800x480 landscape display and MC's own thread runs the game. The app's
 * files stay in target/play/data between runs, as on a device. Not a test: run it with
 * mvn -q test -Dtest=Play -Dplay=FILE (see README).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = Play.ShadowScreen.class)
public class Play {

	/** SurfaceView whose holder hands out a canvas over an 800x480 bitmap, as a device's surface does. */
	@Implements(SurfaceView.class)
	public static class ShadowScreen extends ShadowSurfaceView {
		final Screen holder = new Screen();

		@Override
		@Implementation
		protected SurfaceHolder getHolder() {
			return holder;
		}
	}

	/** The game draws on the back bitmap; a posted frame is copied to the shown one. */
	static class Screen extends ShadowSurfaceView.FakeSurfaceHolder {
		final Bitmap back = Bitmap.createBitmap(800, 480, Bitmap.Config.ARGB_8888);
		final Bitmap shown = Bitmap.createBitmap(800, 480, Bitmap.Config.ARGB_8888);
		final Canvas backCanvas = new Canvas(back);
		final Canvas shownCanvas = new Canvas(shown);

		@Override
		public Canvas lockCanvas() {
			return backCanvas;
		}

		@Override
		public Canvas lockCanvas(Rect dirty) {
			return backCanvas;
		}

		@Override
		public synchronized void unlockCanvasAndPost(Canvas canvas) {
			shownCanvas.drawBitmap(back, 0, 0, null);
		}

		synchronized void save(File file) throws Exception {
			try (FileOutputStream out = new FileOutputStream(file)) {
				shown.compress(Bitmap.CompressFormat.PNG, 100, out);
			}
		}
	}

	ActivityController<MID> device;
	MID mid;
	MC mc;

	@Test
	public void play() throws Exception {
		String script = System.getProperty("play");
		if (script == null) throw new IllegalArgumentException("give the script: -Dplay=FILE");
		// Robolectric's MediaPlayer decodes nothing: it is told the clips' length.
		ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(60000, 0));
		// The app's files folder is target/play/data, so the game's saves are there as soon as written,
		// also when it quits through System.exit (Robolectric's own exit hook deletes its temp folders).
		Path files = RuntimeEnvironment.getApplication().getFilesDir().toPath();
		Path data = Files.createDirectories(Paths.get("target/play/data")).toAbsolutePath();
		Files.delete(files);
		Files.createSymbolicLink(files, data);
		device = Robolectric.buildActivity(MID.class).setup();
		mid = device.get();
		mc = MC.get();
		status("started " + RuntimeEnvironment.getApplication().getClass().getSimpleName() + " / MID,");
		List<Toast> toasts = shadowOf(RuntimeEnvironment.getApplication()).getShownToasts();
		List<Dialog> dialogs = ShadowDialog.getShownDialogs();
		try {
			for (String line : Files.readAllLines(Paths.get(script))) {
				line = line.trim();
				if (line.isEmpty() || line.startsWith("#")) continue;
				int toast = toasts.size(), dialog = dialogs.size();
				step(line, line.split("\\s+"));
				run(0);
				for (Toast t : toasts.subList(toast, toasts.size()))
					System.out.println("toast: " + ReflectionHelpers.getField(Shadow.extract(t), "text"));
				for (Dialog d : dialogs.subList(dialog, dialogs.size())) print((AlertDialog) d);
				status(line);
			}
		} finally {
			mc.pauseGame();
		}
	}

	void status(String line) {
		System.out.printf("%-28s screen %d  gold %d  gems %d  complateRound %d%n", line, mc.canvasIndex,
				mc.filedata.gold, mc.filedata.gemstone, mc.filedata.complateRound);
	}

	/** Prints a dialog's title, message and visible buttons. */
	void print(AlertDialog dialog) {
		ShadowAlertDialog shadow = Shadow.extract(dialog);
		StringBuilder buttons = new StringBuilder();
		for (int which : BUTTONS) {
			Button b = dialog.getButton(which);
			if (b != null && b.getVisibility() == Button.VISIBLE)
				buttons.append(buttons.length() == 0 ? "" : "|").append(b.getText());
		}
		System.out.println("dialog: " + shadow.getTitle() + " / " + shadow.getMessage() + " [" + buttons + "]");
	}

	static final int[] BUTTONS = {AlertDialog.BUTTON_POSITIVE, AlertDialog.BUTTON_NEGATIVE, AlertDialog.BUTTON_NEUTRAL};

	void step(String line, String[] w) throws Exception {
		switch (w[0]) {
			case "tap":
				touch(MotionEvent.ACTION_DOWN, w[1], w[2]);
				touch(MotionEvent.ACTION_UP, w[1], w[2]);
				break;
			case "drag": {
				float x1 = Float.parseFloat(w[1]), y1 = Float.parseFloat(w[2]);
				float x2 = Float.parseFloat(w[3]), y2 = Float.parseFloat(w[4]);
				touch(MotionEvent.ACTION_DOWN, x1, y1);
				for (int i = 1; i <= 10; i++) {
					touch(MotionEvent.ACTION_MOVE, x1 + (x2 - x1) * i / 10, y1 + (y2 - y1) * i / 10);
					run(30);
				}
				touch(MotionEvent.ACTION_UP, x2, y2);
				break;
			}
			case "back":
				mid.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
				break;
			case "leave":
				// The app goes to the background and comes back: MID.onPause shows the pause dialog.
				device.pause().resume();
				break;
			case "wait":
				run(Long.parseLong(w[1]));
				break;
			case "answer":
				answer(line.substring(6).trim());
				break;
			case "screenshot": {
				File file = new File("target/play/" + w[1] + ".png").getAbsoluteFile();
				file.getParentFile().mkdirs();
				((ShadowScreen) Shadow.extract(mc)).holder.save(file);
				System.out.println("screenshot " + file);
				break;
			}
			default:
				throw new IllegalArgumentException("unknown step: " + line);
		}
	}

	void touch(int action, String x, String y) {
		touch(action, Float.parseFloat(x), Float.parseFloat(y));
	}

	void touch(int action, float x, float y) {
		long now = SystemClock.uptimeMillis();
		MotionEvent e = MotionEvent.obtain(now, now, action, x, y, 0);
		mid.onTouchEvent(e);
		e.recycle();
	}

	/** Clicks the button of the open dialog whose text is the given one. */
	void answer(String text) {
		AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
		if (dialog == null || !dialog.isShowing()) throw new IllegalStateException("no dialog is open");
		for (int which : BUTTONS) {
			Button b = dialog.getButton(which);
			if (b != null && b.getVisibility() == Button.VISIBLE && text.contentEquals(b.getText())) {
				b.performClick();
				return;
			}
		}
		throw new IllegalStateException("the open dialog has no button " + text);
	}

	/** Lets the main looper run for ms milliseconds of real time while the game's thread plays. */
	void run(long ms) throws Exception {
		long end = System.currentTimeMillis() + ms, last = System.currentTimeMillis();
		do {
			long now = System.currentTimeMillis();
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(now - last));
			last = now;
			if (now < end) Thread.sleep(Math.min(10, end - now));
		} while (System.currentTimeMillis() < end);
		shadowOf(Looper.getMainLooper()).idle();
	}
}
