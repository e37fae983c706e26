/*
 * Drives the feedback detail screen under Robolectric against the shared stub server. Each test
 * builds a feedback record, opens the screen with the record as the "bean" extra, and checks the
 * bound views. Replies sit in the server's reply map under the record's id, so a test seeds or
 * clears that entry before opening. Pictures and replies arrive over HTTP, so the tests wait on
 * the server's request log or on the reply list's child count rather than asserting at once.
 */
package main.smart.bus.mine.ui;

import static main.smart.hy.TestEnv.waitUntil;
import static org.junit.Assert.*;

import android.content.Intent;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonParser;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import main.smart.bus.mine.R;
import main.smart.bus.mine.bean.FeedBackEntity;
import main.smart.hy.TestEnv;
import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class FeedBackDetailsActivityTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        // TestEnv.server() returns the one server kept for the whole run and points both the
        // Retrofit base URL and ApiConstants.BASE_URL at it. State in its maps and request log can
        // therefore carry over from other tests.
        server = TestEnv.server();
    }

    /**
     * Builds the screen through create, start and resume with the record in the intent. It then
     * lets 100 ms of main-looper work run, so data binding and layout have settled before any view
     * is read.
     */
    private FeedBackDetailsActivity open(FeedBackEntity bean) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FeedBackDetailsActivity.class);
        intent.putExtra("bean", bean);
        FeedBackDetailsActivity a = Robolectric.buildActivity(FeedBackDetailsActivity.class, intent).setup().get();
        TestEnv.frames();
        return a;
    }

    private static String text(TextView v) {
        return v.getText().toString();
    }

    @Test
    public void emptyFieldsShowTheirDefaults() {
        // Only the id is set, so each text view must show its fallback text instead of an empty
        // string.
        FeedBackEntity bean = new FeedBackEntity();
        bean.setId("f0");
        FeedBackDetailsActivity a = open(bean);
        assertEquals("暂无反馈类型", text(a.getBinding().tvType));
        assertEquals("暂无描述", text(a.getBinding().tvContent));
        assertEquals("暂无回复", text(a.getBinding().tvReply));
        assertEquals("未选择", text(a.getBinding().tvCompany));
    }

    @Test
    public void theFeedbackItsPicturesAndRepliesShow() throws Exception {
        JsonArray replies = new JsonArray();
        replies.add(JsonParser.parseString("{\"createTime\":\"2026-12-01 10:00:00\",\"replyContent\":\"已处理\",\"replyUserType\":1}"));
        // Seeded under the record's id before the screen opens, so the replies are there when the
        // screen asks for them.
        server.replies.put("f1", replies);
        FeedBackEntity bean = new FeedBackEntity();
        bean.setId("f1");
        bean.setType("服务态度");
        bean.setOpinion("司机很热情");
        bean.setStars(4f);
        bean.setUrl(List.of("upload/f1.png"));
        FeedBackDetailsActivity a = open(bean);
        assertEquals("服务态度", text(a.getBinding().tvType));
        // The delta is zero, so the four stars set on the record must come through exactly.
        assertEquals(4f, a.getBinding().ratingBar.getRating(), 0f);
        // The record's relative picture path is requested from the server root, so the log holds
        // it as GET /upload/f1.png.
        waitUntil(() -> server.requests.contains("GET /upload/f1.png"));
        waitUntil(() -> a.getBinding().rvReply.getChildCount() == 1);
        TextView time = a.getBinding().rvReply.getChildAt(0).findViewById(R.id.timeText);
        // This reply has replyUserType 1 and gets the bus-side label before its time. The reply
        // posted in the next test gets the passenger label.
        assertEquals("公交回复 2026-12-01 10:00:00", text(time));
    }

    @Test
    public void aReplyIsPostedAndTheListReloads() throws Exception {
        // Removing f2's replies makes the list start empty, so a count of one after submitting can
        // only be the reply just posted.
        server.replies.remove("f2");
        FeedBackEntity bean = new FeedBackEntity();
        bean.setId("f2");
        FeedBackDetailsActivity a = open(bean);
        // The typed text has spaces around it. The server must receive it trimmed, and the field
        // must be empty afterwards.
        a.getBinding().etReply.setText("  谢谢  ");
        a.getBinding().btnSubmit.performClick();
        waitUntil(() -> a.getBinding().rvReply.getChildCount() == 1);
        assertEquals("谢谢", server.replies.get("f2").get(0).getAsJsonObject().get("replyContent").getAsString());
        TextView time = a.getBinding().rvReply.getChildAt(0).findViewById(R.id.timeText);
        assertTrue(text(time).startsWith("乘客回复 "));
        assertEquals("", text(a.getBinding().etReply));
    }

    @Test
    public void aBlankReplyToastsAndPostsNothing() {
        FeedBackEntity bean = new FeedBackEntity();
        bean.setId("f3");
        FeedBackDetailsActivity a = open(bean);
        // Counts earlier posts to the reply endpoint first, because the shared request log also
        // holds other tests' requests. Only an unchanged count shows that nothing was posted.
        long posts = server.requests.stream().filter(r -> r.equals("POST /feedback/public/reply")).count();
        a.getBinding().etReply.setText("   ");
        a.getBinding().btnSubmit.performClick();
        // Runs the pending main-thread work so the toast has been shown before its text is read.
        ShadowLooper.idleMainLooper();
        assertEquals("请输入回复内容", ShadowToast.getTextOfLatestToast());
        assertEquals(posts, server.requests.stream().filter(r -> r.equals("POST /feedback/public/reply")).count());
    }
}
