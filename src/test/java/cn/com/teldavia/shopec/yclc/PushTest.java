package cn.com.teldavia.shopec.yclc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import cn.com.teldavia.shopec.yclc.app.MyApplication;
import cn.com.teldavia.shopec.yclc.ui.activities.LoginActivity;

import com.igexin.sdk.PushManager;

import org.junit.Before;
import org.junit.Test;

/** Push registration: the push service hands the app a client id; the stored member's id is bound as the alias. */
public class PushTest extends AppTest {

    @Before
    public void forgetClientId() {
        // a static left by an earlier test in this JVM; the push service has not answered yet
        MyApplication.clientId = null;
    }

    @Test
    public void startingWithAStoredMemberKeepsTheClientIdAndBindsTheAlias() {
        startAs("2001");
        assertNotNull(MyApplication.clientId);
        assertEquals("2001", PushManager.getInstance().getAlias());
    }

    @Test
    public void startingWithNoStoredMemberBindsNoAlias() {
        launch(LoginActivity.class);
        assertNotNull(MyApplication.clientId);
        assertNull(PushManager.getInstance().getAlias());
    }
}
