/*
 * Checks in one test how the application is wired: MyApplication is the object getInstance
 * returns, an RxHttp request carries client, requestOrgType and Authorization headers (the last
 * from the token saved in SpUtils), LitePal saves and finds a LiteBean, and HomeAdapter1 inflates
 * a row with tv_name and tv_price. The request goes to an HttpServer it starts itself, not to the
 * AppCase server, and runs with the ys.server property cleared.
 */
package com.android.ys;

import static org.junit.Assert.*;

import android.support.v7.widget.RecyclerView;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.android.ys.adapter.HomeAdapter1;
import com.android.ys.bean.LiteBean;
import com.android.ys.utils.SpUtils;
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import rxhttp.wrapper.param.RxHttp;

@RunWith(RobolectricTestRunner.class)
public class AppWiringTest {

    @Test
    public void applicationSetsUpRequestsStorageAndLayouts() throws Exception {
        System.clearProperty("ys.server");
        MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
        assertSame(app, MyApplication.getInstance());

        // The token saved here is expected back as the Authorization header of the request below.
        SpUtils.getInstance(app).save(SpUtils.TOKEN, "t-1");
        AtomicReference<String> seen = new AtomicReference<>();
        // Port 0 lets the system pick a free port, read back through getAddress for the URL.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", x -> {
            // Records the three headers and the query joined by |, so one string shows all four;
            // the expected value is android|3|t-1|a=1.
            seen.set(x.getRequestHeaders().getFirst("client") + "|" + x.getRequestHeaders().getFirst("requestOrgType")
                    + "|" + x.getRequestHeaders().getFirst("Authorization") + "|" + x.getRequestURI().getQuery());
            byte[] b = "{\"code\":200}".getBytes("UTF-8");
            x.sendResponseHeaders(200, b.length);
            x.getResponseBody().write(b);
            x.close();
        });
        server.start();
        try {
            // blockingFirst waits on the test thread for the answer body.
            String body = RxHttp.get("http://127.0.0.1:" + server.getAddress().getPort() + "/x").add("a", 1).asString().blockingFirst();
            assertEquals("{\"code\":200}", body);
            assertEquals("android|3|t-1|a=1", seen.get());
        } finally {
            server.stop(0);
        }

        LiteBean bean = new LiteBean();
        bean.setName("沪A12345");
        // save returns true only when the row was stored, and the query below must then find
        // exactly one row by name.
        assertTrue(bean.save());
        List<LiteBean> found = LitePal.where("name = ?", "沪A12345").find(LiteBean.class);
        assertEquals(1, found.size());

        HomeAdapter1 adapter = new HomeAdapter1(app);
        // A bare FrameLayout as parent and view type 0 are enough for onCreateViewHolder to
        // inflate the row layout.
        RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(app), 0);
        assertNotNull(holder.itemView.findViewById(R.id.tv_name));
        assertTrue(holder.itemView.findViewById(R.id.tv_price) instanceof TextView);
    }
}
