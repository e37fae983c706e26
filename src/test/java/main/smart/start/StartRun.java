package main.smart.start;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.nfc.NfcAdapter;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import cn.bingoogolapple.qrcode.core.QRCodeView;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.exception.NoRouteFoundException;
import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.service.PretreatmentService;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.Poi;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.igexin.sdk.message.GTTransmitMessage;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.Serializable;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Deque;
import java.util.List;
import java.util.Map;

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
import main.smart.bus.home.viewModel.SupplementViewModel;
import main.smart.bus.identify.ui.camera.CameraActivity;
import main.smart.hy.MyIntentService;
import main.smart.hy.ShadowIsoDepCard;
import main.smart.hy.TestEnv;
import stubserver.StubServer;
import transitcard.TransitCard;

import static org.robolectric.Shadows.shadowOf;

/**
 * The app's start on this machine (README): the stub server on 127.0.0.1, then the app under
 * Robolectric from App and the launcher screen, or the screen given by --open; then the taps and
 * typing of the command line, and what the screen shows. Arguments come in -Dstart="...":
 * --consent, --seed KEY=JSON, --open ROUTE|CLASS, --extra KEY=VALUE (KEY=int:N for a number, KEY=CLASS{JSON} for a record),
 * --tap ID|TEXT, --type ID=TEXT, --pick VALUE[,VALUE...], --scan CODE, --card NUMBER, --camera [NAME,IDNUMBER], --pay,
 * --picture FILE, --draw, --next, --maps, --push PAYLOAD, --wait MS, --png FILE.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartRun {

    @Test
    @SuppressWarnings("unchecked")
    public void start() throws Exception {
        List<String> args = split(System.getProperty("start", ""));
        JsonObject seed = JsonParser.parseString(Files.readString(Path.of("..", "stubs", "server", "seed.json"))).getAsJsonObject();
        for (int i = 0; i < args.size(); i += 2) {
            String v = args.get(i + 1);
            if (args.get(i).equals("--seed")) {
                seed.add(v.substring(0, v.indexOf('=')), JsonParser.parseString(v.substring(v.indexOf('=') + 1)));
            }
        }
        StubServer server = new StubServer(Integer.getInteger("port", 0));
        server.load(seed);
        System.setProperty("server.url", server.url());
        NetConfig.INSTANCE.setRetrofitUrl(server.url());
        api.ApiConstants.BASE_URL = server.url();
        Application app = RuntimeEnvironment.getApplication();
        // the person at the device grants what the app asks for
        shadowOf(app).grantPermissions(app.getPackageManager().getPackageInfo(app.getPackageName(),
                PackageManager.GET_PERMISSIONS).requestedPermissions);
        // routes of the larger program are printed where they lead instead of opening
        RouteMeta elsewhere = RouteMeta.build(RouteType.PROVIDER, Elsewhere.class, "/start/elsewhere", "start", null, -1, Integer.MIN_VALUE);
        Field providers = Class.forName("com.alibaba.android.arouter.core.Warehouse").getDeclaredField("providersIndex");
        providers.setAccessible(true);
        ((Map<String, RouteMeta>) providers.get(null)).put(PretreatmentService.class.getName(), elsewhere);
        ARouter.getInstance().addRouteGroup(atlas -> atlas.put("/start/elsewhere", elsewhere));
        if (args.contains("--maps")) {
            // the map apps whose packages the card service places' navigation looks for
            Field maps = SupplementViewModel.class.getDeclaredField("MAP_APPS");
            maps.setAccessible(true);
            for (kotlin.Pair<String, String> map : (List<kotlin.Pair<String, String>>) maps.get(null)) {
                PackageInfo info = new PackageInfo();
                info.packageName = map.getFirst();
                shadowOf(app.getPackageManager()).installPackage(info);
            }
        }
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
                else if (value.matches("[\\w.$]+\\{.*")) extras.putSerializable(key, (Serializable) new Gson().fromJson(
                        value.substring(value.indexOf('{')), Class.forName(value.substring(0, value.indexOf('{')))));
                else extras.putString(key, value);
            } else if (a.equals("--png")) {
                png = v;
            }
        }
        intent.putExtras(extras);
        // where the device is, and the places the map search knows
        JsonObject device = seed.getAsJsonObject("device");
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
        // the screens that started the one shown, each with the intent it started that one by
        Deque<Behind> behind = new ArrayDeque<>();
        for (int i = 0; i < args.size(); i += 2) {
            String a = args.get(i), v = args.get(i + 1);
            if (a.equals("--tap")) {
                System.out.println("== tap " + v);
                View view = byId(screen, v);
                if (view == null) tapText(screen, v);
                else if (!tap(view)) view.performClick();
            } else if (a.equals("--type")) {
                System.out.println("== type " + v);
                View field = byId(screen, v.substring(0, v.indexOf('=')));
                if (field == null) throw new IllegalArgumentException("no view with id " + v);
                field.requestFocus();
                ((TextView) field).setText(v.substring(v.indexOf('=') + 1));
            } else if (a.equals("--pick")) {
                System.out.println("== pick " + v);
                pick(windows(screen).get(0), v.split(","));
            } else if (a.equals("--scan")) {
                System.out.println("== scan " + v);
                scanner(screen.getWindow().getDecorView()).decoded(v);
            } else if (a.equals("--card")) {
                // a stand-in transit card with 10 yuan on it, held to the phone
                System.out.println("== card " + v);
                controller.newIntent(ShadowIsoDepCard.hold(new TransitCard(v, server.cardPins.get(v), 1000)));
                settle(2000);
            } else if (a.equals("--camera")) {
                // the camera app takes a plain photo for the screen that asked for one; NAME,IDNUMBER
                // makes it the photo of that holder's ID card, which the server's OCR then reads
                System.out.println("== camera " + v);
                photo(screen, v.isEmpty() ? null : server, v.split(","));
            } else if (a.equals("--pay")) {
                System.out.println("== pay");
                pay(screen);
            } else if (a.equals("--push")) {
                System.out.println("== push " + v);
                push(app, v);
            } else if (a.equals("--next")) {
                Intent next = nextOfThisProgram(screen);
                if (next == null) {
                    System.out.println("== no next screen");
                    continue;
                }
                boolean forResult = startedForResult(screen, next);
                if (screen.isFinishing()) {
                    result(screen);
                    controller.pause().stop().destroy();
                } else {
                    behind.push(new Behind(controller.pause().stop(), next, forResult));
                }
                controller = Robolectric.buildActivity(classOf(next), next).setup();
                screen = controller.get();
                settle(1000);
                System.out.println("== screen " + screen.getClass().getName() + readable(next.getExtras()));
            } else if (a.equals("--draw")) {
                System.out.println("== draw");
                draw(screen);
            } else if (a.equals("--picture")) {
                System.out.println("== picture " + v);
                picture(screen, Path.of("..").resolve(v).toAbsolutePath().normalize().toString());
            } else if (a.equals("--wait")) {
                settle(Long.parseLong(v));
            } else {
                continue;
            }
            settle(500);
            // a finished screen hands its answer to the screen behind it, and the run goes on there
            while (screen.isFinishing() && !behind.isEmpty()) {
                result(screen);
                controller.pause().stop().destroy();
                Behind back = behind.pop();
                controller = back.controller.restart();
                if (back.forResult) {
                    shadowOf(controller.get()).receiveResult(back.started, shadowOf(screen).getResultCode(),
                            shadowOf(screen).getResultIntent());
                }
                controller.resume();
                screen = controller.get();
                settle(1000);
                System.out.println("== back in " + screen.getClass().getName());
            }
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

    /** The open dialogs, the last opened first, then the screen. */
    private static List<View> windows(Activity screen) {
        List<View> roots = new ArrayList<>();
        for (Dialog d : ShadowDialog.getShownDialogs()) if (d.isShowing()) roots.add(0, d.getWindow().getDecorView());
        roots.add(screen.getWindow().getDecorView());
        return roots;
    }

    private static View byId(Activity screen, String idName) {
        int id = screen.getResources().getIdentifier(idName, "id", screen.getPackageName());
        for (View root : windows(screen)) {
            View v = id == 0 ? null : root.findViewById(id);
            if (v != null) return v;
        }
        return null;
    }

    /**
     * Taps the first shown view with that text, through its nearest clickable parent, or else the
     * link in a text that shows it.
     */
    private static void tapText(Activity screen, String text) {
        for (View root : windows(screen)) {
            View shown = TestEnv.find(root, v -> v.isShown() && v instanceof TextView && text.contentEquals(((TextView) v).getText()));
            if (tap(shown)) return;
            View linked = TestEnv.find(root, v -> v.isShown() && v instanceof TextView && ((TextView) v).getText() instanceof Spanned
                    && ((TextView) v).getText().toString().contains(text));
            if (linked != null) {
                Spanned t = (Spanned) ((TextView) linked).getText();
                for (ClickableSpan link : t.getSpans(0, t.length(), ClickableSpan.class)) {
                    if (t.subSequence(t.getSpanStart(link), t.getSpanEnd(link)).toString().equals(text)) {
                        link.onClick(linked);
                        return;
                    }
                }
            }
        }
        throw new IllegalArgumentException("no view with id or text " + text);
    }

    /** Taps the view through its nearest clickable parent (itself, or a list row); false where none is. */
    private static boolean tap(View view) {
        for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            if (v.isClickable()) {
                v.performClick();
                return true;
            }
        }
        return false;
    }

    /** Turns the shown wheels of the picker, in order, to the values: an option's label, or a wheel's number. */
    private static void pick(View picker, String[] values) {
        List<NumberPicker> wheels = new ArrayList<>();
        TestEnv.find(picker, v -> v instanceof NumberPicker && v.isShown() && wheels.add((NumberPicker) v) && false);
        for (int i = 0; i < values.length; i++) {
            NumberPicker wheel = wheels.get(i);
            String[] labels = wheel.getDisplayedValues();
            wheel.setValue(labels == null ? Integer.parseInt(values[i]) : wheel.getMinValue() + Arrays.asList(labels).indexOf(values[i]));
        }
    }

    /** Plays the UnionPay pay screen that screen started for a result, and hands its answer back. */
    private static void pay(Activity screen) throws InterruptedException {
        for (int i = 0; i < 100 && shadowOf(screen).peekNextStartedActivityForResult() == null; i++) settle(50);
        ShadowActivity.IntentForResult asked = shadowOf(screen).getNextStartedActivityForResult();
        if (asked == null) {
            System.out.println("== no pay screen was started");
            return;
        }
        shadowOf(screen).getNextStartedActivity(); // played here, not printed as a next screen
        Activity payScreen = Robolectric.buildActivity(classOf(asked.intent), asked.intent).setup().get();
        shadowOf(screen).receiveResult(asked.intent, shadowOf(payScreen).getResultCode(), shadowOf(payScreen).getResultIntent());
    }

    /** Hands a transmit message to the push service, as the push SDK does, and prints the notification it posts. */
    private static void push(Application app, String payload) {
        MyIntentService service = Robolectric.buildService(MyIntentService.class).create().get();
        service.onReceiveMessageData(service, new GTTransmitMessage(payload.getBytes(StandardCharsets.UTF_8)));
        List<Notification> posted = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
        if (posted.isEmpty()) System.out.println("== no notification");
        for (Notification n : posted) {
            Intent open = shadowOf(n.contentIntent).getSavedIntent();
            System.out.println("== notification " + n.extras.getString(Notification.EXTRA_TITLE) + ": "
                    + n.extras.getString(Notification.EXTRA_TEXT) + ", opens " + open.getComponent().getClassName() + readable(open.getExtras()));
        }
    }

    /**
     * Plays the camera app (behind the face capture too) for the activity that asked screen for a
     * photo; with a server, the photo shows the ID card of holder {NAME, IDNUMBER}.
     */
    private static void photo(Activity screen, StubServer server, String[] holder) throws Exception {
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
        if (server != null) {
            JsonObject card = new JsonObject();
            card.addProperty("name", holder[0]);
            card.addProperty("idCardNumber", holder[1]);
            byte[] shot = Files.readAllBytes(new File(asked.intent.getStringExtra("outputFilePath")).toPath());
            server.idCardPhotos.put(Base64.getEncoder().encodeToString(shot), card);
        }
        // the camera screens played here are not printed as next screens
        for (int i = camera != taker ? 3 : 2; i > 0; i--) shadowOf(screen).getNextStartedActivity();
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
        while ((next = shadowOf(screen).getNextStartedActivity()) != null) printNext(next);
        System.out.println("== finishing " + screen.isFinishing());
        if (screen.isFinishing()) result(screen);
    }

    private static void printNext(Intent next) {
        System.out.println("== next screen " + (next.getComponent() == null ? next.getAction() : next.getComponent().getClassName())
                + (next.getData() == null ? "" : " " + next.getData()) + readable(next.getExtras()));
    }

    /** The screen of this program started last; the later ones of other programs are printed as passed. */
    private static Intent nextOfThisProgram(Activity screen) {
        Intent next;
        while ((next = shadowOf(screen).getNextStartedActivity()) != null) {
            if (next.getComponent() != null && next.getComponent().getPackageName().equals(screen.getPackageName())) return next;
            printNext(next);
        }
        return null;
    }

    /** Whether the intent was started for a result (a request code), rather than by a plain start. */
    private static boolean startedForResult(Activity screen, Intent started) {
        ShadowActivity.IntentForResult asked;
        while ((asked = shadowOf(screen).getNextStartedActivityForResult()) != null) {
            if (asked.intent == started) return asked.requestCode >= 0;
        }
        return false;
    }

    /** The answer of a finished screen that set one. */
    private static void result(Activity screen) {
        int code = shadowOf(screen).getResultCode();
        Intent data = shadowOf(screen).getResultIntent();
        if (code == Activity.RESULT_CANCELED && data == null) return;
        String name = code == Activity.RESULT_OK ? "OK" : code == Activity.RESULT_CANCELED ? "CANCELED" : String.valueOf(code);
        System.out.println("== result " + name + (data == null ? "" : readable(data.getExtras())));
    }

    /** A finger across the middle of the window, down, moving in a zigzag, and up, as a person signs. */
    private static void draw(Activity screen) {
        View root = screen.getWindow().getDecorView();
        float w = root.getWidth(), h = root.getHeight();
        long t = SystemClock.uptimeMillis();
        screen.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, w / 4, h / 2, 0));
        for (int i = 1; i < 8; i++) {
            float y = h / 2 + (i % 2 == 0 ? -h : h) / 20;
            screen.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 20, MotionEvent.ACTION_MOVE, w / 4 + i * w / 16, y, 0));
        }
        screen.dispatchTouchEvent(MotionEvent.obtain(t, t + 160, MotionEvent.ACTION_UP, 3 * w / 4, h / 2, 0));
    }

    /**
     * Picks the file in the picture selector the screen opened, and hands it to the screen's result
     * listener as the selector does after compressing: the file is its path and its compressed path.
     */
    private static void picture(Activity screen, String file) {
        OnResultCallbackListener<LocalMedia> listener = PictureSelectionConfig.listener;
        if (listener == null) {
            System.out.println("== no picture selector is open");
            return;
        }
        PictureSelectionConfig.listener = null;
        shadowOf(screen).getNextStartedActivity(); // the selector, played here, not printed as a next screen
        LocalMedia media = new LocalMedia();
        media.setPath(file);
        media.setCompressed(true);
        media.setCompressPath(file);
        listener.onResult(new ArrayList<>(List.of(media)));
    }

    /** A screen kept behind the one it started, with the intent it started it by. */
    private static final class Behind {
        final ActivityController<? extends Activity> controller;
        final Intent started;
        final boolean forResult;

        Behind(ActivityController<? extends Activity> controller, Intent started, boolean forResult) {
            this.controller = controller;
            this.started = started;
            this.forResult = forResult;
        }
    }

    /** The extras, a record as its JSON. */
    private static String readable(Bundle extras) {
        if (extras == null || extras.isEmpty()) return "";
        List<String> shown = new ArrayList<>();
        for (String key : extras.keySet()) {
            Object value = extras.get(key);
            shown.add(key + "=" + (value instanceof CharSequence || value instanceof Number || value instanceof Boolean ? value : new Gson().toJson(value)));
        }
        return " " + shown;
    }

    /** ARouter's pretreatment: a route of the larger program is printed with its extras, and goes nowhere. */
    public static class Elsewhere implements PretreatmentService {
        @Override
        public boolean onPretreatment(Context context, Postcard postcard) {
            try {
                LogisticsCenter.completion(postcard);
                return true;
            } catch (NoRouteFoundException e) {
                System.out.println("== next screen " + postcard.getPath() + readable(postcard.getExtras()));
                return false;
            }
        }

        @Override
        public void init(Context context) {
        }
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
