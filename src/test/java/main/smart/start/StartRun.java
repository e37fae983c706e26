package main.smart.start;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.nfc.NfcAdapter;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.bingoogolapple.qrcode.core.QRCodeView;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.Poi;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;

import java.io.FileOutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import main.smart.bus.common.http.other.NetConfig;
import main.smart.bus.common.util.AppInitHelper;
import main.smart.bus.identify.ui.camera.CameraActivity;
import main.smart.hy.ShadowIsoDepCard;
import stubserver.StubServer;
import transitcard.TransitCard;

import static org.robolectric.Shadows.shadowOf;

/**
 * The app's start on this machine (README): the stub server on 127.0.0.1, then the app under
 * Robolectric from App and the launcher screen, or the screen given by --open; then the taps and
 * typing of the command line, and what the screen shows. Arguments come in -Dstart="...":
 * --consent, --open ROUTE|CLASS, --extra KEY=VALUE (KEY=int:N for a number), --tap ID, --type ID=TEXT, --scan CODE, --card NUMBER,
 * --camera,
 * --wait MS, --png FILE.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartRun {

    @Test
    public void start() throws Exception {
        List<String> args = split(System.getProperty("start", ""));
        StubServer server = new StubServer(Integer.getInteger("port", 0));
        server.load(Path.of("..", "stubs", "server", "seed.json"));
        System.setProperty("server.url", server.url());
        NetConfig.INSTANCE.setRetrofitUrl(server.url());
        api.ApiConstants.BASE_URL = server.url();
        Application app = RuntimeEnvironment.getApplication();
        // the person at the device grants what the app asks for
        shadowOf(app).grantPermissions(app.getPackageManager().getPackageInfo(app.getPackageName(),
                PackageManager.GET_PERMISSIONS).requestedPermissions);
        if (args.contains("--consent")) {
            // consent recorded by an earlier launch: the app starts again with it
            AppInitHelper.setPrivacyAgreed(true);
            app.onCreate();
        }
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Bundle extras = new Bundle();
        String png = "target/screen.png";
        for (int i = 0; i < args.size(); i += 2) {
            String a = args.get(i), v = args.get(i + 1);
            if (a.equals("--open")) {
                if (v.startsWith("/")) {
                    Postcard p = ARouter.getInstance().build(v);
                    LogisticsCenter.completion(p);
                    intent = new Intent(app, p.getDestination());
                } else {
                    intent = new Intent(app, Class.forName(v));
                }
            } else if (a.equals("--extra")) {
                String key = v.substring(0, v.indexOf('=')), value = v.substring(v.indexOf('=') + 1);
                if (value.startsWith("int:")) extras.putInt(key, Integer.parseInt(value.substring(4)));
                else extras.putString(key, value);
            } else if (a.equals("--png")) {
                png = v;
            }
        }
        intent.putExtras(extras);
        // where the device is, and the places the map search knows
        JsonObject device = JsonParser.parseString(Files.readString(Path.of("..", "stubs", "server", "seed.json"))).getAsJsonObject().getAsJsonObject("device");
        List<Poi> around = new ArrayList<>();
        for (JsonElement p : device.getAsJsonArray("pois")) around.add(new Poi(p.getAsJsonObject().get("name").getAsString(), p.getAsJsonObject().get("addr").getAsString()));
        LocationClient.setDeviceLocation(new BDLocation(device.get("latitude").getAsDouble(), device.get("longitude").getAsDouble(), 30, around));
        for (JsonElement p : device.getAsJsonArray("searchPlaces")) {
            JsonObject o = p.getAsJsonObject();
            PoiSearch.PLACES.add(new PoiInfo(o.get("name").getAsString(), o.get("address").getAsString(), o.get("city").getAsString(),
                    new LatLng(o.get("latitude").getAsDouble(), o.get("longitude").getAsDouble())));
        }
        // the device has NFC, switched on
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_NFC, true);
        shadowOf(NfcAdapter.getDefaultAdapter(app)).setEnabled(true);
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(classOf(intent), intent).setup();
        Activity screen = controller.get();
        settle(1000);
        System.out.println("== screen " + screen.getClass().getName());
        for (int i = 0; i < args.size(); i += 2) {
            String a = args.get(i), v = args.get(i + 1);
            if (a.equals("--tap")) {
                System.out.println("== tap " + v);
                find(screen, v).performClick();
            } else if (a.equals("--type")) {
                System.out.println("== type " + v);
                ((TextView) find(screen, v.substring(0, v.indexOf('=')))).setText(v.substring(v.indexOf('=') + 1));
            } else if (a.equals("--scan")) {
                System.out.println("== scan " + v);
                scanner(screen.getWindow().getDecorView()).decoded(v);
            } else if (a.equals("--card")) {
                // a stand-in transit card with 10 yuan on it, held to the phone
                System.out.println("== card " + v);
                controller.newIntent(ShadowIsoDepCard.hold(new TransitCard(v, server.cardPins.get(v), 1000)));
                settle(2000);
            } else if (a.equals("--camera")) {
                // the camera app takes a plain photo for the screen that asked for one
                System.out.println("== camera");
                photo(screen);
            } else if (a.equals("--wait")) {
                settle(Long.parseLong(v));
            } else {
                continue;
            }
            settle(500);
        }
        show(screen);
        server.stop();
        Bitmap shot = Bitmap.createBitmap(Math.max(1, screen.getWindow().getDecorView().getWidth()),
                Math.max(1, screen.getWindow().getDecorView().getHeight()), Bitmap.Config.ARGB_8888);
        screen.getWindow().getDecorView().draw(new Canvas(shot));
        try (FileOutputStream out = new FileOutputStream(png)) {
            shot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("== picture " + Path.of(png).toAbsolutePath());
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> classOf(Intent intent) {
        try {
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new IllegalArgumentException(e);
        }
    }

    private static View find(Activity screen, String idName) {
        int id = screen.getResources().getIdentifier(idName, "id", screen.getPackageName());
        View v = screen.findViewById(id);
        if (v == null && ShadowDialog.getLatestDialog() != null) v = ShadowDialog.getLatestDialog().findViewById(id);
        if (v == null) throw new IllegalArgumentException("no view with id " + idName);
        return v;
    }

    /** Plays the camera app (behind the face capture too) for the activity that asked screen for a photo. */
    private static void photo(Activity screen) {
        ShadowActivity.IntentForResult asked = shadowOf(screen).getNextStartedActivityForResult();
        Activity taker = Robolectric.buildActivity(classOf(asked.intent), asked.intent).setup().get();
        Activity camera = taker;
        if (!(taker instanceof CameraActivity)) {
            Intent cameraIntent = shadowOf(taker).peekNextStartedActivityForResult().intent;
            camera = Robolectric.buildActivity(CameraActivity.class, cameraIntent).setup().get();
        }
        Intent capture = shadowOf(camera).getNextStartedActivityForResult().intent;
        Bitmap picture = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
        picture.eraseColor(0xFF90CAF9);
        shadowOf(camera).receiveResult(capture, Activity.RESULT_OK, new Intent().putExtra("data", picture));
        if (camera != taker) {
            shadowOf(taker).receiveResult(shadowOf(taker).getNextStartedActivityForResult().intent,
                    shadowOf(camera).getResultCode(), shadowOf(camera).getResultIntent());
        }
        shadowOf(screen).receiveResult(asked.intent, shadowOf(taker).getResultCode(), shadowOf(taker).getResultIntent());
    }

    private static QRCodeView scanner(View v) {
        if (v instanceof QRCodeView) return (QRCodeView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                QRCodeView found = scanner(((ViewGroup) v).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Lets the main thread and the background work run for ms milliseconds. */
    private static void settle(long ms) throws InterruptedException {
        long end = System.currentTimeMillis() + ms;
        do {
            ShadowLooper.idleMainLooper(20, java.util.concurrent.TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        } while (System.currentTimeMillis() < end);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void show(Activity screen) {
        System.out.println("== texts");
        texts(screen.getWindow().getDecorView(), "  ");
        if (ShadowToast.getLatestToast() != null) {
            System.out.println("== toast " + ShadowToast.getTextOfLatestToast());
        }
        Dialog d = ShadowDialog.getLatestDialog();
        if (d != null && d.isShowing()) {
            System.out.println("== dialog");
            texts(d.getWindow().getDecorView(), "  ");
        }
        Intent next;
        while ((next = shadowOf(screen).getNextStartedActivity()) != null) {
            System.out.println("== next screen " + (next.getComponent() == null ? next.getAction() : next.getComponent().getClassName())
                    + (next.getExtras() == null ? "" : " " + next.getExtras()));
        }
        System.out.println("== finishing " + screen.isFinishing());
    }

    private static void texts(View v, String indent) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            String id = v.getId() == View.NO_ID ? "" : v.getResources().getResourceEntryName(v.getId()) + ": ";
            System.out.println(indent + id + ((TextView) v).getText());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) texts(((ViewGroup) v).getChildAt(i), indent);
        }
    }

    private static List<String> split(String s) {
        // "--name value" pairs; a value may hold spaces, a flag's value is empty
        List<String> out = new ArrayList<>();
        for (String opt : (" " + s).split("\\s+--")) {
            if (opt.isBlank()) continue;
            int space = opt.indexOf(' ');
            out.add("--" + (space < 0 ? opt : opt.substring(0, space)));
            out.add(space < 0 ? "" : opt.substring(space + 1).trim());
        }
        return out;
    }
}
