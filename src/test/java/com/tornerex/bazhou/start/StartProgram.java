package com.tornerex.bazhou.start;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tornerex.bazhou.application.Constances;
import com.tornerex.bazhou.application.SiChuanFocusApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import standin.BackendStandIn;

import static org.robolectric.Shadows.shadowOf;

/**
 * The program's start (README): the backend stand-in on this machine, then, under Robolectric, the Application and the
 * launcher activity named by the manifest; prints what the first screen shows and writes a PNG of its window.
 * Run: mvn -B test -Dtest=StartProgram -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = SiChuanFocusApplication.class)
public class StartProgram {

    @Test
    public void start() throws Exception {
        Constances.HOST = BackendStandIn.start().url();
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // The query is limited to this package's MAIN/LAUNCHER activities and the first match is
        // used; with no match, get(0) throws.
        List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(launcher, 0);
        String name = found.get(0).activityInfo.name;
        System.out.println("Application: " + RuntimeEnvironment.getApplication().getClass().getName());
        System.out.println("Launcher activity: " + name);
        @SuppressWarnings("unchecked")
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(name);
        Activity activity = Robolectric.buildActivity(type, launcher.setClassName(RuntimeEnvironment.getApplication(), name))
                .setup().get();
        // Thirty rounds of a 100 ms sleep followed by idling the main looper, about three seconds
        // in all, give background answers time to be posted and run on the screen.
        for (int i = 0; i < 30; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        View root = activity.getWindow().getDecorView();
        List<String> texts = new ArrayList<>();
        collectTexts(root, texts);
        System.out.println("First screen shows: " + texts);
        // Bitmap.createBitmap rejects a width or height of 0, so an unmeasured root still gets a
        // 1×1 picture.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The relative path is resolved against the working directory, which is the project root
        // under mvn.
        File png = new File("target/start-screen.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Window picture: " + png.getAbsolutePath());
    }

    /**
     * Walks the tree depth-first in child order. An invisible or gone view is skipped together
     * with everything under it, and any TextView subclass, such as a Button or EditText, counts
     * when its text is non-empty.
     */
    private static void collectTexts(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectTexts(group.getChildAt(i), texts);
            }
        }
    }
}
