/*
 * Runs the app from a command line: main sets system properties and then runs the nested Launch
 * test through JUnitCore, so that Robolectric hosts the app. Launch opens WelcomeActivity,
 * confirms the privacy dialog if one shows, then follows the next started activity and prints the
 * visible view tree of each screen it reaches. If two arguments were given and the reached screen
 * has a password field, it fills them in and logs in. The process exits with 0 only if the run
 * succeeded.
 */
package cn.com.teldavia.shopec.yclc;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import cn.com.teldavia.shopec.yclc.ui.activities.WelcomeActivity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import server.Server;

/**
 * Starts the app as its users do: the manifest's launcher activity under Robolectric, against the server at the system
 * property yclc.baseUrl (the replacement server is started in-process when it is unset). It prints what each screen it
 * reaches shows; with the arguments ACCOUNT PASSWORD it also logs in. Then it exits.
 */
public class RunApp {
    public static void main(String[] args) {
        // The test class runs in Robolectric's own class loader: the arguments reach it as a property.
        System.setProperty("runapp.login", String.join(" ", args));
        if (System.getProperty("robolectric.usePreinstrumentedJars") == null) {
            System.setProperty("robolectric.usePreinstrumentedJars", "false");
        }
        // Port 0 lets the system pick a free port, and baseUrl carries whichever port was chosen.
        if (System.getProperty("yclc.baseUrl") == null) {
            System.setProperty("yclc.baseUrl", Server.start(0).baseUrl());
        }
        Result result = new JUnitCore().run(Launch.class);
        // Failures are printed instead of thrown, so the exit code alone reports the outcome.
        result.getFailures().forEach(f -> System.out.println(f.getTrace()));
        System.out.flush();
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @RunWith(RobolectricTestRunner.class)
    public static class Launch {
        @Test
        public void run() {
            // Granting these permissions up front means no permission request interrupts the flow.
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                    Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.CAMERA,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CALL_PHONE);
            // setup takes the activity through create, start and resume, like a launch.
            Activity screen = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
            settle();
            print(screen);
            // The latest dialog may be the privacy prompt; it is printed and then confirmed so the
            // app can go on.
            Dialog privacy = ShadowDialog.getLatestDialog();
            if (privacy != null && privacy.isShowing()) {
                System.out.println("-- dialog");
                print(privacy.getWindow().getDecorView(), "  ");
                privacy.findViewById(R.id.dialog_confirm).performClick();
            }
            screen = follow(screen);
            // With no arguments, the property splits into one empty string, so the length check
            // skips the login.
            String[] login = System.getProperty("runapp.login", "").split(" ");
            // A password field marks the login screen; any other screen is left as it is.
            if (screen != null && login.length == 2 && screen.findViewById(R.id.et_psd) != null) {
                ((EditText) screen.findViewById(R.id.et_account)).setText(login[0]);
                ((EditText) screen.findViewById(R.id.et_psd)).setText(login[1]);
                ((CheckBox) screen.findViewById(R.id.cb)).setChecked(true);
                screen.findViewById(R.id.tv_login).performClick();
                follow(screen);
            }
        }

        private static Activity follow(Activity from) {
            // Up to 100 rounds of settle, each one about half a second of real time, before giving
            // up and returning null.
            for (int i = 0; i < 100; i++) {
                settle();
                Intent next = shadowOf(from).getNextStartedActivity();
                if (next != null) {
                    // Building the activity with the intent passes its extras to the next screen.
                    Activity screen = Robolectric.buildActivity(activityClass(next), next).setup().get();
                    settle();
                    print(screen);
                    return screen;
                }
            }
            return null;
        }

        @SuppressWarnings("unchecked")
        private static Class<? extends Activity> activityClass(Intent intent) {
            try {
                // Needs an explicit intent, because the class is resolved from the intent's
                // component name.
                return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException(e);
            }
        }

        private static void settle() {
            for (int i = 0; i < 20; i++) {
                // Each round advances the looper's clock by 100 ms and runs the tasks due, while
                // the sleep gives background threads real time to post their results; 20 rounds
                // make 2 s of looper time.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                try {
                    Thread.sleep(25);
                } catch (InterruptedException e) {
                    // An interrupt ends the settling early.
                    return;
                }
            }
        }

        private static void print(Activity screen) {
            System.out.println("== " + screen.getClass().getSimpleName());
            print(screen.getWindow().getDecorView(), "  ");
        }

        private static void print(View v, String indent) {
            // A view that is not visible is skipped along with its whole subtree.
            if (v.getVisibility() != View.VISIBLE) return;
            // Only ids whose top byte is 0x7f, the app's own resources, are named; for example
            // 0x7f0a0123 >>> 24 is 0x7f, while NO_ID and framework ids are left out.
            String id = v.getId() > 0 && (v.getId() >>> 24) == 0x7f ? v.getResources().getResourceEntryName(v.getId()) : "";
            String text = v instanceof TextView ? ((TextView) v).getText().toString().replace('\n', ' ') : "";
            if (!id.isEmpty() || !text.isEmpty()) {
                // Prints, for example, `TextView #tv_title "组织架构"`, with one more space of indent
                // for each level of depth.
                System.out.println(indent + v.getClass().getSimpleName() + (id.isEmpty() ? "" : " #" + id)
                        + (text.isEmpty() ? "" : " \"" + text + "\""));
            }
            if (v instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) print(((ViewGroup) v).getChildAt(i), indent + " ");
            }
        }
    }
}
