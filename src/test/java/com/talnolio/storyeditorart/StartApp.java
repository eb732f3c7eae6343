/*
 * Runs the launcher under Robolectric with native graphics, follows the intent it started to
 * whichever activity that is, and renders that activity's window to a PNG.
 */
package com.talnolio.storyeditorart;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * The app's host here: launches LaunchScreenActivity, then the activity that it starts, and saves
 * that screen as target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    @Test
    public void start() throws Exception {
        Intent next = shadowOf(Robolectric.setupActivity(LaunchScreenActivity.class)).getNextStartedActivity();
        // Resolves the target class from the intent rather than naming it.
        Class<? extends Activity> screen = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
        View decor = Robolectric.buildActivity(screen, next).setup().get().getWindow().getDecorView();
        // createBitmap needs a positive width and height, so the decor must be laid out by setup;
        // the target directory must already exist for the stream to open.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
