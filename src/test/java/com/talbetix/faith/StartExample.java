/*
 * Walks the app's screens one at a time, building each next activity from the intent the previous
 * one started. The loop stops after five screens, or sooner once nothing new is started. Each
 * screen is laid out at 480x800, its visible texts are printed, and a PNG is saved under
 * target/screens.
 */
package com.talbetix.faith;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.concurrent.TimeUnit;

import backend.BackendServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app as a device would: the stand-in backend, the Application from the manifest, then
 * SplashActivity; lets handlers and timers run, and prints and saves each screen that opens.
 * Run with: mvn test -Dtest=StartExample
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w480dp-h800dp")
public class StartExample {

	@Test
	public void start() throws Exception {
		BackendServer.start();
		Activity activity = Robolectric.buildActivity(SplashActivity.class).setup().get();
		// Stops when no activity was started or five screens are done.
		for (int screen = 1; activity != null && screen <= 5; screen++) {
			settle();
			show(activity, screen);
			// The application's shadow records every start, whichever activity made it.
			Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
			// Builds the next screen from the class the intent names and passes it the intent, so
			// its extras arrive.
			activity = next == null ? null : (Activity) Robolectric
					.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next)
					.setup().get();
		}
	}

	/** Runs the main looper for two seconds of the app's time, giving background threads real time too. */
	private static void settle() throws InterruptedException {
		for (int i = 0; i < 20; i++) {
			ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
			Thread.sleep(50);
		}
	}

	private static void show(Activity activity, int screen) throws Exception {
		View root = activity.getWindow().getDecorView();
		// The size matches the 480dp by 800dp window of the qualifiers.
		root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
		root.layout(0, 0, 480, 800);
		StringBuilder texts = new StringBuilder();
		collectTexts(root, texts);
		System.out.println("Screen " + screen + ": " + activity.getClass().getSimpleName() + texts);
		Bitmap bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(bitmap));
		// For example, "target/screens/2-MainActivity2.png" for the second screen.
		File file = new File("target/screens/" + screen + "-" + activity.getClass().getSimpleName() + ".png");
		// Creates target/screens on the first save.
		file.getParentFile().mkdirs();
		try (OutputStream out = new FileOutputStream(file)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("  saved " + file);
	}

	private static void collectTexts(View view, StringBuilder texts) {
		// Skips a hidden view and everything below it.
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		// Empty texts would only add blank lines.
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			texts.append("\n  ").append(((TextView) view).getText());
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				collectTexts(((ViewGroup) view).getChildAt(i), texts);
			}
		}
	}
}
