/*
 * Runs the app's launch path under Robolectric and records where it ends. main runs the class
 * through JUnitCore and turns the outcome into an exit code. startServer points ServerConfig at
 * StubServer before any test runs. launch resolves the launcher activity and follows the chain of
 * started activities. It then prints the last window's view tree through dump and draws that
 * window into a PNG.
 */
package co.torravel.nutrium;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app on Robolectric, as a device would: the manifest's launcher activity, then each activity that it
 * starts in turn, against the stand-in API server (stubs/server); prints the last screen's view tree and writes target/launch.png.
 *   mvn -q test-compile exec:exec@run      (the name doesn't end in Test: surefire leaves it out)
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LaunchApp {
    /**
     * The exit code is 0 only when every test of the class passed, so a caller of the exec goal
     * sees a failure as a nonzero status.
     */
    public static void main(String[] args) {
        System.exit(JUnitCore.runClasses(LaunchApp.class).wasSuccessful() ? 0 : 1);
    }

    /** The stand-in API server, before the Application builds its clients. */
    @BeforeClass
    public static void startServer() {
        // This runs once per class, before launch. The address StubServer.start() answers becomes
        // the base URL, so the requests of the activity chain reach it.
        config.ServerConfig.setBaseUrl(stubserver.StubServer.start());
    }

    @Test
    public void launch() throws Exception {
        // The intent is kept because it becomes the first hop's launch intent. The launcher
        // activity therefore gets the same MAIN/LAUNCHER intent a home screen sends.
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // The first match is taken. With no launcher activity, get(0) throws and the test fails.
        String cls = RuntimeEnvironment.getApplication().getPackageManager()
                .queryIntentActivities(intent, 0).get(0).activityInfo.name;
        Activity activity = null;
        // At most four activities are built. The loop ends earlier once an activity starts none;
        // for example, a launcher that opens a sign-in screen which starts nothing gives two hops.
        for (int hop = 0; hop < 4 && intent != null; hop++) {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(cls);
            // setup() takes the activity through create, start and resume and makes it visible, so
            // the decor view is laid out and has a size.
            activity = Robolectric.buildActivity(type, intent).setup().get();
            // Two seconds of looper time let delayed posts of the new screen run before its
            // started intent is read.
            shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
            System.out.println("Started " + cls);
            // A null intent ends the loop and leaves activity at the last screen built.
            intent = shadowOf(activity).getNextStartedActivity();
            if (intent != null) cls = intent.getComponent().getClassName();
        }
        View root = activity.getWindow().getDecorView();
        dump(root, "");
        // The bitmap takes the size of the laid-out root. A zero width or height makes
        // createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory. If target is missing, the stream throws.
        try (FileOutputStream out = new FileOutputStream("target/launch.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen: " + activity.getClass().getName() + ", screenshot: target/launch.png");
    }

    /**
     * Prints one line per view, depth first, indenting two spaces per level. TextViews add their
     * quoted text and views with an id add its entry name. Anything not VISIBLE, whether INVISIBLE
     * or GONE, is marked hidden.
     */
    private static void dump(View v, String indent) {
        String text = v instanceof TextView ? " \"" + ((TextView) v).getText() + "\"" : "";
        String id = v.getId() != View.NO_ID ? " #" + v.getResources().getResourceEntryName(v.getId()) : "";
        System.out.println(indent + v.getClass().getSimpleName() + id + text
                + (v.getVisibility() == View.VISIBLE ? "" : " (hidden)"));
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) dump(((ViewGroup) v).getChildAt(i), indent + "  ");
    }
}
