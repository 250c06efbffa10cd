/*
 * Looks up the app's MAIN/LAUNCHER activity through the package manager and starts it with
 * Robolectric. After letting timers run, it prints the package, the component, the title, the view
 * tree and any options menu to the given stream. It can also write a PNG of the window. dump walks
 * the views recursively, and name turns view and menu ids into readable resource names.
 */
package com.altara.traktordigger.launch;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.util.List;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadow.api.Shadow;

/** Runs inside a Robolectric sandbox: finds the launcher activity in the manifest, starts it and prints its screen. */
public final class ScreenDump {
    private ScreenDump() {}

    public static void launchAndPrint(PrintStream out, String screenshotPath) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent query = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        // Restricting the query to the app's own package ensures only its launcher activities are
        // considered. If several match, the first one is used.
        List<ResolveInfo> launchers = app.getPackageManager().queryIntentActivities(query, 0);
        if (launchers.isEmpty()) {
            throw new IllegalStateException("no MAIN/LAUNCHER activity in the manifest of " + app.getPackageName());
        }
        ComponentName component = new ComponentName(launchers.get(0).activityInfo.packageName, launchers.get(0).activityInfo.name);
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setComponent(component);
        // asSubclass throws if the manifest's class is not an Activity.
        Class<? extends Activity> cls = Class.forName(component.getClassName()).asSubclass(Activity.class);

        out.println("package   : " + app.getPackageName() + "  (sdk " + android.os.Build.VERSION.SDK_INT + ")");
        out.println("launcher  : " + component.flattenToShortString());
        try (ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, launch)) {
            // setup() takes the activity through create, start and resume, and leaves it visible
            // before any printing.
            Activity activity = controller.setup().get();
            // the intro flips on real-time timers: let them run before the screen is printed
            for (long end = System.currentTimeMillis() + 3000; System.currentTimeMillis() < end; Thread.sleep(50)) {
                ShadowLooper.idleMainLooper();
            }
            out.println("title     : " + activity.getTitle());
            // Reports resumed as true whenever the activity is not finishing.
            out.println("lifecycle : resumed=" + !activity.isFinishing());
            View content = activity.findViewById(android.R.id.content);
            out.println("views     :");
            dump(out, content, 1);
            ShadowActivity shadow = Shadow.extract(activity);
            // Stays null when the activity never created an options menu, in which case that
            // section is not printed.
            Menu menu = shadow.getOptionsMenu();
            if (menu != null) {
                out.println("options menu (" + menu.size() + "):");
                for (int i = 0; i < menu.size(); i++) {
                    out.println("  - " + menu.getItem(i).getTitle() + "  id=" + name(activity.getResources(), menu.getItem(i).getItemId()));
                }
            }
            if (screenshotPath != null) {
                View root = activity.getWindow().getDecorView();
                // When the decor view has no size yet, no file is written and nothing is printed
                // for the screenshot.
                if (root.getWidth() > 0 && root.getHeight() > 0) {
                    Bitmap bmp = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
                    root.draw(new Canvas(bmp));
                    try (OutputStream os = new FileOutputStream(screenshotPath)) {
                        // PNG is lossless, so the quality argument of 100 has no effect on the
                        // output.
                        bmp.compress(Bitmap.CompressFormat.PNG, 100, os);
                    }
                    out.println("screenshot: " + screenshotPath + " (" + root.getWidth() + "x" + root.getHeight() + ")");
                }
            }
        }
    }

    /**
     * Prints one line per view in depth-first order, indented two spaces per depth level. A
     * depth-2 TextView showing "Play" prints as 4 spaces, then TextView text="Play", then its
     * left, top, width and height in square brackets.
     */
    private static void dump(PrintStream out, View v, int depth) {
        StringBuilder line = new StringBuilder();
        for (int i = 0; i < depth; i++) line.append("  ");
        line.append(v.getClass().getSimpleName());
        if (v.getId() != View.NO_ID) line.append(" id=").append(name(v.getResources(), v.getId()));
        if (v instanceof TextView) line.append(" text=\"").append(((TextView) v).getText()).append('"');
        if (v instanceof ImageView && ((ImageView) v).getDrawable() != null) {
            line.append(" drawable=").append(((ImageView) v).getDrawable().getClass().getSimpleName())
                .append(' ').append(((ImageView) v).getDrawable().getIntrinsicWidth()).append('x')
                .append(((ImageView) v).getDrawable().getIntrinsicHeight());
        }
        line.append(" [").append(v.getLeft()).append(',').append(v.getTop()).append(' ')
            .append(v.getWidth()).append('x').append(v.getHeight()).append(']');
        // Views that are invisible or gone are still printed, but marked.
        if (v.getVisibility() != View.VISIBLE) line.append(" (not visible)");
        out.println(line);
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) dump(out, g.getChildAt(i), depth + 1);
        }
    }

    /**
     * Formats an id as package:id/entry, for example android:id/content. An id with no resource
     * entry, such as 0x1, falls back to hex.
     */
    private static String name(Resources res, int id) {
        try {
            return res.getResourcePackageName(id) + ":id/" + res.getResourceEntryName(id);
        } catch (Resources.NotFoundException e) {
            return "0x" + Integer.toHexString(id);
        }
    }
}
