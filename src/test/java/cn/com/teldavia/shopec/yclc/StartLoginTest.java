/*
 * Drives the app's start, login, password-reset and session-expiry screens under Robolectric
 * against the test server, whose records (server.state.users) the tests both change beforehand and
 * check afterwards. Each test opens a screen, works its views with AppTest's helpers, then checks
 * the outcome on the app side: the toast text, the dialog still showing, the next started
 * activity, the member and first_private flag kept by SPUtil, and MyApplication.token. Server
 * replies arrive asynchronously, so results that depend on them are awaited with waitUntil rather
 * than asserted right after a click.
 */
package cn.com.teldavia.shopec.yclc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import cn.com.teldavia.shopec.yclc.app.MyApplication;
import cn.com.teldavia.shopec.yclc.module.MemberBean;
import cn.com.teldavia.shopec.yclc.ui.activities.ChangePsdActivity;
import cn.com.teldavia.shopec.yclc.ui.activities.ChangePsdCommitActivity;
import cn.com.teldavia.shopec.yclc.ui.activities.LoginActivity;
import cn.com.teldavia.shopec.yclc.ui.activities.MainActivity;
import cn.com.teldavia.shopec.yclc.ui.activities.WebViewActivity;
import cn.com.teldavia.shopec.yclc.ui.activities.WelcomeActivity;
import cn.com.teldavia.shopec.yclc.utils.SPUtil;

import com.github.dfqin.grantor.PermissionActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.State;

/** Start, login by password and by code, forgotten password and session expiry, from the launcher. */
public class StartLoginTest extends AppTest {

    /**
     * Gives the latest dialog only while it is still showing, so a dismissed one counts as none
     * and assertNull(dialog()) means that nothing is up.
     */
    private static Dialog dialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        return d != null && d.isShowing() ? d : null;
    }

    /**
     * The latest toast's text stays until another toast replaces it, so each check in a sequence
     * expects a different text from the check before it.
     */
    private static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /**
     * The server's record for a member id; tests set fields such as name or token to steer its
     * answers, and read password or timeLogin to see what the app's requests changed.
     */
    private State.User user(String id) {
        return server.state.users.get(id);
    }

    @Test
    public void firstStartPrivacyDialogThenLogin_nextStartRefreshesMember() {
        // Granted first so that the start goes on to the privacy dialog;
        // refusedPermissionClosesApp covers the refusal.
        grantPermissions();
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        Dialog privacy = dialog();
        assertTrue(allText(privacy.getWindow().getDecorView()).contains("用户协议和隐私政策"));
        // Rows pair up with ids by index: clicking ids[i] must open a WebViewActivity titled
        // links[i][0] whose url ends in /file-server/tos/ followed by links[i][1].
        String[][] links = {{"用户协议", "fuwuxieyi.html"}, {"用户隐私", "yinsishuoming.html"}};
        int[] ids = {R.id.dialog_rule, R.id.dialog_private};
        for (int i = 0; i < 2; i++) {
            privacy.findViewById(ids[i]).performClick();
            // Taking the intent off the shadow's queue means each loop pass sees only the page its
            // own click opened.
            Intent page = shadowOf(welcome).getNextStartedActivity();
            assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
            assertEquals(links[i][0], page.getStringExtra("title"));
            assertTrue(page.getStringExtra("url").endsWith("/file-server/tos/" + links[i][1]));
            // the WebView under Robolectric loads nothing: only the screen's title is looked at
            WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class, page).setup().get();
            assertEquals(links[i][0], text(web, R.id.tv_title));
        }
        privacy.findViewById(R.id.dialog_confirm).performClick();
        assertTrue(SPUtil.getBoolean("first_private", false));
        next(welcome, LoginActivity.class);

        // next start, with a stored member whose name the server has changed since
        storeMember("2001");
        user("2001").name = "张三丰";
        // Forgets the first start's privacy dialog, so the null check covers only this start,
        // where first_private is already true.
        ShadowDialog.reset();
        welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        assertNull(dialog());
        next(welcome, MainActivity.class);
        MemberBean stored = SPUtil.getObject("member", MemberBean.class);
        // The server's new name being stored shows that the welcome screen fetched the member
        // again instead of keeping its stored copy.
        assertEquals("张三丰", stored.name);
        assertEquals(user("2001").token, MyApplication.token);
    }

    @Test
    public void refusedPermissionClosesApp() {
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        PermissionActivity perm = nextAnywhere(PermissionActivity.class);
        String[] asked = perm.getIntent().getStringArrayExtra("permission");
        int[] results = new int[asked.length];
        // Only the first permission is refused; the others stay 0, which is PERMISSION_GRANTED,
        // and that one refusal is enough to end the start.
        results[0] = PackageManager.PERMISSION_DENIED;
        perm.onRequestPermissionsResult(64, asked, results);
        // grantor's own tip first; its cancel hands the refusal to the app
        ((AlertDialog) dialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        confirm("您拒绝了所需权限");
        assertTrue(welcome.isFinishing());
        // Drains every intent started from the application; any that names a component in the
        // app's cn. package fails, while intents without a component are let through.
        for (Intent i; (i = shadowOf(app()).getNextStartedActivity()) != null; ) {
            assertFalse("started " + i, i.getComponent() != null && i.getComponent().getClassName().startsWith("cn."));
        }
    }

    @Test
    public void passwordLogin() {
        LoginActivity login = launch(LoginActivity.class);
        ((CheckBox) login.findViewById(R.id.cb)).setChecked(true);
        type(login, R.id.et_account, "zhangsan");
        type(login, R.id.et_psd, "a654321");
        click(login, R.id.tv_login);
        // The refusal comes from the server, so it is awaited; no member may be stored afterwards.
        waitUntil("the server's refusal", () -> "密码错误".equals(toast()));
        assertNull(SPUtil.getObject("member", MemberBean.class));
        type(login, R.id.et_psd, "a123456");
        click(login, R.id.tv_login);
        next(login, MainActivity.class);
        MemberBean stored = SPUtil.getObject("member", MemberBean.class);
        assertEquals("2001", stored.id);
        assertEquals(user("2001").token, stored.token);
        assertEquals(stored.token, MyApplication.token);
    }

    @Test
    public void loginRefusesWithoutAgreementFieldsOrCode() {
        LoginActivity login = launch(LoginActivity.class);
        type(login, R.id.et_account, "zhangsan");
        type(login, R.id.et_psd, "a123456");
        click(login, R.id.tv_login);
        // The agreement box is checked first: even with both fields filled, an unchecked box gives
        // this toast.
        assertEquals("您尚未阅读并同意用户协议及隐私协议", toast());
        ((CheckBox) login.findViewById(R.id.cb)).setChecked(true);
        // An account of only a space counts as empty.
        type(login, R.id.et_account, " ");
        click(login, R.id.tv_login);
        assertEquals("请输入用户名或手机号", toast());
        type(login, R.id.et_account, "zhangsan");
        type(login, R.id.et_psd, "");
        click(login, R.id.tv_login);
        assertEquals("密码不能为空", toast());
        click(login, R.id.tv_codetype);
        // Ten digits are not taken as a phone number, and the check at 151 shows that no code went
        // out for it.
        type(login, R.id.et_account2, "1380000000");
        click(login, R.id.tv_send);
        assertEquals("请输入正确的手机号", toast());
        type(login, R.id.et_account2, "13800000001");
        type(login, R.id.et_code, "123456");
        click(login, R.id.tv_login);
        // A code typed before any send is refused on the app side.
        assertEquals("请先发送验证码", toast());
        // Pending work runs first, so the nulls that follow mean that no request went out, not
        // that one is still queued.
        idle();
        assertNull(server.lastCode("1380000000"));
        assertNull(user("2001").timeLogin);
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void codeLogin() {
        LoginActivity login = launch(LoginActivity.class);
        ((CheckBox) login.findViewById(R.id.cb)).setChecked(true);
        click(login, R.id.tv_codetype);
        type(login, R.id.et_account2, "13800000001");
        click(login, R.id.tv_send);
        TextView send = login.findViewById(R.id.tv_send);
        waitUntil("the countdown", () -> send.getText().toString().matches("\\d+s"));
        assertFalse(send.isEnabled());
        String code = server.lastCode("13800000001");
        // These checks allow a countdown of at most 60 seconds: after 20 s it must show 40s or
        // less, and after 61 s in all it must be over and the button enabled again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20));
        assertTrue(send.getText().toString(), Integer.parseInt(send.getText().toString().replace("s", "")) <= 40);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(41));
        assertEquals("获取验证码", send.getText().toString());
        assertTrue(send.isEnabled());
        // The code sent before the countdown ended is still accepted after it.
        type(login, R.id.et_code, code);
        click(login, R.id.tv_login);
        next(login, MainActivity.class);
        assertEquals("2001", SPUtil.getObject("member", MemberBean.class).id);
    }

    @Test
    public void forgotPasswordThenLoginWithTheNewOne() {
        LoginActivity login = launch(LoginActivity.class);
        click(login, R.id.tv_forget);
        ChangePsdActivity change = next(login, ChangePsdActivity.class);
        type(change, R.id.et_account, "13800000002");
        click(change, R.id.tv_send);
        // The countdown shows that the send succeeded, so lastCode below holds the code for this
        // number.
        waitUntil("the countdown", () -> text(change, R.id.tv_send).endsWith("s"));
        type(change, R.id.et_code, "000000");
        click(change, R.id.tv_next);
        waitUntil("the server's refusal", () -> "验证码错误".equals(toast()));
        type(change, R.id.et_code, server.lastCode("13800000002"));
        click(change, R.id.tv_next);
        ChangePsdCommitActivity commit = next(change, ChangePsdCommitActivity.class);
        // Each row is password, repeat and expected toast; the unchanged password at 200 shows
        // that neither row reached the server.
        String[][] refused = {{"b12!45", "b12!45", "请输入正确的密码"}, {"b654321", "b654320", "两次密码输入不一致"}};
        for (String[] r : refused) {
            type(commit, R.id.et_psd, r[0]);
            type(commit, R.id.et_repsd, r[1]);
            click(commit, R.id.tv_commit);
            assertEquals(r[2], toast());
        }
        idle();
        assertEquals("a123456", user("2002").password);
        // Only the repeat is retyped: et_psd still holds b654321 from the last refused row.
        type(commit, R.id.et_repsd, "b654321");
        click(commit, R.id.tv_commit);
        waitUntil("the change", () -> "修改成功".equals(toast()));
        assertTrue(commit.isFinishing());
        assertEquals("b654321", user("2002").password);

        ((CheckBox) login.findViewById(R.id.cb)).setChecked(true);
        type(login, R.id.et_account, "lisi");
        type(login, R.id.et_psd, "a123456");
        click(login, R.id.tv_login);
        waitUntil("the old password refused", () -> "密码错误".equals(toast()));
        type(login, R.id.et_psd, "b654321");
        click(login, R.id.tv_login);
        next(login, MainActivity.class);
        assertEquals("2002", SPUtil.getObject("member", MemberBean.class).id);
    }

    @Test
    public void expiredSessionClearsMemberAndOpensLogin() {
        MainActivity main = startAs("2001");
        // With its token changed on the server, the app's stored token no longer matches, so the
        // next request is refused as expired.
        user("2001").token = "ended";
        ((SmartRefreshLayout) main.findViewById(R.id.refreshLayout)).autoRefresh(0);
        // The wait also requires dialog_msg, so that another dialog showing first does not end it.
        waitUntil("the expiry dialog", () -> dialog() != null && dialog().findViewById(R.id.dialog_msg) != null);
        assertEquals("登录失效，请重新登录", text(dialog(), R.id.dialog_msg));
        // Member and token are already cleared before the dialog is confirmed.
        assertNull(SPUtil.getObject("member", MemberBean.class));
        assertNull(MyApplication.token);
        dialog().findViewById(R.id.dialog_confirm).performClick();
        nextAnywhere(LoginActivity.class);
    }
}
