package com.cyvodex.app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Follows the app's own navigation under Robolectric: starts what it started, reads and draws what it shows. */
public final class Screens {
    private Screens() {
    }

    /**
     * Runs the main looper (and lets background calls to the replacement finish) until the condition holds. The app's
     * clock (Robolectric's) moves on with the looper, as a device's does; the app compares times it took before.
     */
    public static boolean waitFor(BooleanSupplier condition, long millis) {
        long end = System.currentTimeMillis() + millis;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
            if (condition.getAsBoolean()) {
                return true;
            }
            if (System.currentTimeMillis() > end) {
                return false;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return false;
            }
        }
    }

    public static void settle(long millis) {
        waitFor(() -> false, millis);
    }

    /** The next Activity intent that the app or the given activity started, or null. */
    public static Intent nextStarted(Activity from) {
        Intent i = from == null ? null : shadowOf(from).getNextStartedActivity();
        if (i == null) {
            i = shadowOf((Application) RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        return i;
    }

    /** Waits for the next started Activity and brings it up to resumed. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T follow(Activity from, long millis) {
        Intent[] found = new Intent[1];
        waitFor(() -> (found[0] = nextStarted(from)) != null, millis);
        if (found[0] == null) {
            return null;
        }
        try {
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(found[0].getComponent().getClassName());
            return (T) Robolectric.buildActivity(type, found[0]).setup().get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The visible texts of a view tree, in drawing order. */
    public static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        if (v == null || v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof TextView) {
            CharSequence t = ((TextView) v).getText();
            if (t != null && t.toString().trim().length() > 0) {
                out.add(t.toString().trim());
            } else if (((TextView) v).getHint() != null) {
                out.add("[" + ((TextView) v).getHint() + "]");
            }
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                collect(g.getChildAt(i), out);
            }
        }
    }

    /** Prints what the screen (and a dialog over it) shows, and writes it as PNG into dir. */
    public static List<String> show(Activity a, File dir) {
        View root = a.getWindow().getDecorView();
        List<String> texts = texts(root);
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing() && dialog.getWindow() != null) {
            texts.addAll(texts(dialog.getWindow().getDecorView()));
        }
        System.out.println("== " + a.getClass().getName() + " ==");
        for (String t : texts) {
            System.out.println("  " + t);
        }
        if (dir != null) {
            png(root, new File(dir, a.getClass().getSimpleName() + ".png"));
        }
        return texts;
    }

    public static void png(View root, File file) {
        int w = root.getWidth() > 0 ? root.getWidth() : 720;
        int h = root.getHeight() > 0 ? root.getHeight() : 1280;
        Bitmap b = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(b);
        c.drawColor(Color.WHITE);
        root.draw(c);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            b.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
        System.out.println("  (picture: " + file + ")");
    }

    /** The first view under root whose text is the given text. */
    public static View byText(View root, String text) {
        if (root instanceof TextView && text.equals(String.valueOf(((TextView) root).getText()))) {
            return root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) root;
            for (int i = 0; i < g.getChildCount(); i++) {
                View found = byText(g.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
