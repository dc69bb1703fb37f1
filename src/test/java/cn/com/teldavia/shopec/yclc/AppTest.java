package cn.com.teldavia.shopec.yclc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.teldavia.shopec.yclc.app.MyApplication;
import cn.com.teldavia.shopec.yclc.module.MemberBean;
import cn.com.teldavia.shopec.yclc.ui.activities.MainActivity;
import cn.com.teldavia.shopec.yclc.ui.activities.WelcomeActivity;
import cn.com.teldavia.shopec.yclc.utils.SPUtil;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.net.ServerSocket;
import java.time.Duration;
import java.util.function.BooleanSupplier;
import java.util.function.Supplier;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import server.Server;
import server.State.Node;
import server.State.Order;

/** Base of the job tests: the replacement server on 127.0.0.1 (fresh state per test) and ways to drive the screens. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    private static final int PORT = freePort();

    static {
        System.setProperty("yclc.baseUrl", "http://127.0.0.1:" + PORT + "/api/");
    }

    protected Server server;

    @Before
    public void startServer() {
        server = Server.start(PORT);
    }

    /**
     * Stops the server and drops EventBus's default instance, which outlives Robolectric's reset: screens of earlier
     * tests, never destroyed, would still answer this test's events (and store their own member).
     */
    @After
    public void stopServer() throws ReflectiveOperationException {
        server.stop();
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
    }

    private static int freePort() {
        try (ServerSocket s = new ServerSocket(0)) {
            return s.getLocalPort();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    protected static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    protected static void grantPermissions() {
        shadowOf(app()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CALL_PHONE);
    }

    /**
     * Starts the app from its launcher activity as a member whose data the server holds (permissions granted, the
     * privacy dialog already confirmed), and returns the screen it reaches (MainActivity).
     */
    protected MainActivity startAs(String userId) {
        storeMember(userId);
        MainActivity main = launch(MainActivity.class);
        idle();
        return main;
    }

    /** Starts the app from its launcher activity, permissions granted and the privacy dialog confirmed earlier. */
    protected static <T extends Activity> T launch(Class<T> reached) {
        SPUtil.put("first_private", true);
        grantPermissions();
        return next(Robolectric.buildActivity(WelcomeActivity.class).setup().get(), reached);
    }

    /**
     * Stores the member as a login would have (the full member with its token, as the server gives it), and takes its
     * token as the application does when it starts with a stored member.
     */
    protected void storeMember(String userId) {
        MemberBean member = new Gson().fromJson(member(userId), MemberBean.class);
        SPUtil.setObject("member", member);
        MyApplication.token = member.token;
    }

    /** The member as the server gives it (with its token), by logging in with the account and its seeded password. */
    protected JsonObject member(String userId) {
        String login = "web/customer/login?mobile=" + server.state.users.get(userId).account + "&passWord=a123456";
        try (InputStream in = new URL(server.baseUrl() + login).openStream()) {
            return JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject().getAsJsonObject("data");
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** An order of 张三 at the given status, copied from seed order 3001; at 2 its approval is the current node. */
    protected Order addOrder(String id, int status) {
        Gson gson = new Gson();
        Order o = gson.fromJson(gson.toJson(server.state.orders.get("3001")), Order.class);
        o.id = id;
        o.personOrderId = "P" + id;
        o.approvalNo = "YC20240506" + id;
        o.orderStatus = status;
        o.actualPickTime = o.actualReturnTime = o.actualTime = o.remark = o.carPic = null;
        for (Node n : o.nodes) {
            if (status == 2 && !"发起".equals(n.processName) && !"抄送".equals(n.processName)) {
                n.status = "审批".equals(n.processName) ? 1 : 0;
                n.approveTime = n.content = "";
            }
        }
        server.state.orders.put(id, o);
        return o;
    }

    /** Lets the main looper run what is due, and a little more. */
    protected static void idle() {
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    /** Runs the main looper until the condition holds (answers arrive from the server on other threads). */
    protected static void waitUntil(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (condition.getAsBoolean()) return;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        assertTrue("timed out waiting for " + what, condition.getAsBoolean());
    }

    /** Waits for the activity that {@code from} starts next and brings it up. */
    protected static <T extends Activity> T next(Activity from, Class<T> type) {
        return bringUp(type, () -> shadowOf(from).getNextStartedActivity());
    }

    /** Waits for the activity started next from anywhere (the application context too). */
    protected static <T extends Activity> T nextAnywhere(Class<T> type) {
        return bringUp(type, () -> shadowOf(app()).getNextStartedActivity());
    }

    /** Waits for the screen {@code from} started for result and brings it up; hand its result back with returnResult. */
    protected static <T extends Activity> T nextForResult(Activity from, Class<T> type) {
        return bringUp(type, () -> {
            ShadowActivity.IntentForResult next = shadowOf(from).getNextStartedActivityForResult();
            return next == null ? null : next.intent;
        });
    }

    /** Waits until {@code nextStarted} gives an intent, checks that it starts the type and brings that activity up. */
    private static <T extends Activity> T bringUp(Class<T> type, Supplier<Intent> nextStarted) {
        Intent[] started = new Intent[1];
        waitUntil(type.getSimpleName() + " to start", () -> (started[0] = nextStarted.get()) != null);
        assertTrue("started " + started[0].getComponent(), started[0].getComponent().getClassName().equals(type.getName()));
        return Robolectric.buildActivity(type, started[0]).setup().get();
    }

    /** Hands the result of the finished screen back to the screen that started it for result. */
    protected static void returnResult(Activity caller, Activity screen) {
        assertTrue(screen.getClass().getSimpleName() + " to finish", screen.isFinishing());
        shadowOf(caller).receiveResult(screen.getIntent(), shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        idle();
    }

    /** Waits for the row of a list (a RecyclerView) that shows the text, and returns it. */
    protected static View row(View list, String text) {
        ViewGroup g = (ViewGroup) list;
        View[] row = new View[1];
        waitUntil("a row with " + text, () -> {
            for (int i = 0; i < g.getChildCount(); i++) {
                if (allText(g.getChildAt(i)).contains(text)) return (row[0] = g.getChildAt(i)) != null;
            }
            return false;
        });
        return row[0];
    }

    /** The view of the screen's index-th fragment of the type (a tab or a page). */
    protected static View page(FragmentActivity a, Class<? extends Fragment> type, int index) {
        int i = 0;
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f) && i++ == index) return f.getView();
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** Brings the list's row at the position into view and returns it. */
    protected static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Waits for the app's common dialog, checks its message and confirms it. */
    protected static void confirm(String msg) {
        Dialog[] d = new Dialog[1];
        waitUntil("dialog " + msg, () -> (d[0] = ShadowDialog.getLatestDialog()) != null && d[0].isShowing()
                && d[0].findViewById(R.id.dialog_msg) != null);
        assertEquals(msg, text(d[0], R.id.dialog_msg));
        d[0].findViewById(R.id.dialog_confirm).performClick();
        idle();
    }

    protected static void click(Activity activity, int id) {
        View v = activity.findViewById(id);
        assertTrue("no view " + id, v != null);
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void type(Activity activity, int id, String s) {
        ((EditText) activity.findViewById(id)).setText(s);
    }

    protected static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    protected static String text(Dialog dialog, int id) {
        return text(dialog.getWindow().getDecorView(), id);
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** All texts shown under a view, for assertions on lists. */
    protected static String allText(View v) {
        StringBuilder sb = new StringBuilder();
        if (v.getVisibility() != View.VISIBLE) return "";
        if (v instanceof TextView) sb.append(((TextView) v).getText()).append('\n');
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) sb.append(allText(g.getChildAt(i)));
        }
        return sb.toString();
    }
}
