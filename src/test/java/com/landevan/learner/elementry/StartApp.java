/*
 * Launches the app from FlashActivity and follows each screen that finishes itself until one stays
 * open. It then draws that screen's window into a PNG at target/screen.png and prints its visible
 * texts. Native graphics mode makes the drawing produce real pixels.
 */
package com.landevan.learner.elementry;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Starts the app as a device would (README: the start command): the server stand-in, then the
 * launcher and each screen it opens; saves a picture of the screen it lands on and prints its
 * texts.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        Host.start();
        Activity screen = Robolectric.buildActivity(FlashActivity.class).setup().get();
        // A screen that finishes itself has started the next one; the loop stops at the first
        // screen that stays.
        while (screen.isFinishing()) {
            screen = Host.follow(screen);
        }
        View root = screen.getWindow().getDecorView();
        // Sized to the laid-out decor view; ARGB_8888 keeps full colour and alpha.
        Bitmap picture = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(picture));
        // The path is relative to the working directory.
        File file = new File("target/screen.png").getAbsoluteFile();
        try (FileOutputStream out = new FileOutputStream(file)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen " + screen.getClass().getSimpleName() + " saved to " + file);
        printTexts(root);
    }

    private static void printTexts(View view) {
        // A hidden or gone view is skipped together with all its children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty texts are not printed.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
