package main.smart.hy;

import static org.junit.Assert.fail;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.launcher.ARouter;

import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

import org.robolectric.shadows.ShadowLooper;

import main.smart.bus.common.http.other.NetConfig;
import stubserver.StubServer;

/** One stub server for the whole run, and waiting for work that ends on the main thread. */
public final class TestEnv {
    private static StubServer server;

    public static synchronized StubServer server() throws Exception {
        if (server == null) {
            server = new StubServer(0);
        }
        NetConfig.INSTANCE.setRetrofitUrl(server.url());
        api.ApiConstants.BASE_URL = server.url();
        return server;
    }

    /** Runs the main looper, frames included, until the condition holds, for at most five seconds. */
    public static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 5000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) fail("timed out");
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
            Thread.sleep(10);
        }
    }

    /** Lets the pending frames (bindings, layout) of the main looper run. */
    public static void frames() {
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
    }

    /** The first view under v, v included, that matches. */
    public static View find(View v, Predicate<View> match) {
        if (match.test(v)) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), match);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Puts screen at path, standing in for a screen of the larger program, so what is sent to it can be read. */
    public static void route(String path, Class<? extends Activity> screen) {
        ARouter.getInstance().addRouteGroup(atlas -> atlas.put(path,
                RouteMeta.build(RouteType.ACTIVITY, screen, path, path.split("/")[1], null, -1, Integer.MIN_VALUE)));
    }
}
