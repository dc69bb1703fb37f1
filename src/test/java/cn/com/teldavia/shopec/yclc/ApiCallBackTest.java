/*
 * A real login request goes from a BasePresenter through ApiCallBack to a JDK HttpServer. The
 * server replies to every call with the JSON held in the answer field and keeps the last request
 * body in body. The callbacks append to outcomes, and the loop polls that list so each reply
 * arrives before the next answer is set.
 */
package cn.com.teldavia.shopec.yclc;

import static org.junit.Assert.assertEquals;

import cn.com.teldavia.shopec.yclc.module.MemberBean;
import cn.com.teldavia.shopec.yclc.net.ApiCallBack;
import cn.com.teldavia.shopec.yclc.net.ApiClient;
import cn.com.teldavia.shopec.yclc.net.ParamUtil;
import cn.com.teldavia.shopec.yclc.presenter.base.BasePresenter;

import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Scanner;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** The core: a presenter's request through ApiCallBack against fixed answers on 127.0.0.1; -500 is StartLoginTest's session-expiry test. */
public class ApiCallBackTest extends AppTest {
    private final List<String> outcomes = new ArrayList<>();
    private String answer;
    private String body;

    @Test
    public void codesOneAndThreeSucceedOthersFailWithTheServersMessage() throws Exception {
        // Port 0 lets the system choose a free port; it is read back through getAddress when the
        // base URL is built.
        HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        http.createContext("/api/", ex -> {
            // The \A delimiter makes next() return the whole request body as one token.
            body = new Scanner(ex.getRequestBody(), "UTF-8").useDelimiter("\\A").next();
            byte[] b = answer.getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            ex.sendResponseHeaders(200, b.length);
            try (OutputStream os = ex.getResponseBody()) {
                os.write(b);
            }
        });
        http.start();
        // The base URL from AppTest's static block is saved here and restored in finally, so later
        // code in the run reaches the shared server again.
        String before = System.getProperty("yclc.baseUrl");
        System.setProperty("yclc.baseUrl", "http://127.0.0.1:" + http.getAddress().getPort() + "/api/");
        try {
            BasePresenter<Object> presenter = new BasePresenter<>(null);
            Map<String, Object> map = new ParamUtil("mobile", "veCode", "passWord", "type", "loginType")
                    .setValues("13800000001", null, "a 1", 2, 3).getParamMap();
            // Codes 1 and 3 must reach onSuccess with data's id. Code 0 must reach onFail with the
            // server's msg.
            String[] answers = {"{\"code\":1,\"msg\":\"ok\",\"data\":{\"id\":\"7\"}}",
                    "{\"code\":3,\"msg\":\"ok\",\"data\":{\"id\":\"8\"}}", "{\"code\":0,\"msg\":\"账号已被禁用\",\"data\":null}"};
            for (String a : answers) {
                answer = a;
                presenter.addSubscription(ApiClient.getApiService().login(map), new ApiCallBack<MemberBean>() {
                    @Override
                    public void onSuccess(MemberBean model) {
                        outcomes.add("success " + model.id);
                    }

                    @Override
                    public void onFail(String msg) {
                        outcomes.add("fail " + msg);
                    }

                    @Override
                    public void onComplete() {
                    }
                });
                // Takes the size before the call; waiting for it to grow keeps the three requests
                // in sequence, so answer is never replaced while a request is in flight.
                int n = outcomes.size();
                waitUntil("the answer", () -> outcomes.size() > n);
            }
            assertEquals("[success 7, success 8, fail 账号已被禁用]", outcomes.toString());
            // The failure message must also surface as the latest toast.
            assertEquals("账号已被禁用", ShadowToast.getTextOfLatestToast());
            // keys paired with their values in order, the null veCode left out
            assertEquals("mobile=13800000001&passWord=a%201&type=2&loginType=3", body);
        } finally {
            System.setProperty("yclc.baseUrl", before);
            http.stop(0);
        }
    }
}
