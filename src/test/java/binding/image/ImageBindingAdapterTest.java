/*
 * Drives the image binding adapter against the shared stub server and checks which request path
 * each image path turns into. Relative paths are resolved against the server: those already under
 * the file-preview folder go as they are, and others get the static folder prefix. Absolute URLs
 * are fetched unchanged, and an empty joint path shows the error image without requesting the bare
 * static folder.
 */
package binding.image;

import static main.smart.hy.TestEnv.waitUntil;
import static org.junit.Assert.*;

import android.widget.ImageView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import main.smart.hy.TestEnv;
import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class ImageBindingAdapterTest {
    private StubServer server;
    private ImageView view;

    @Before
    public void setUp() throws Exception {
        server = TestEnv.server();
        view = new ImageView(RuntimeEnvironment.getApplication());
        // Gives the view a 100 by 100 size before any image is loaded into it.
        view.layout(0, 0, 100, 100);
    }

    /**
     * Blocks until the stub server has recorded exactly this request line, as method plus path.
     */
    private void fetched(String request) throws InterruptedException {
        waitUntil(() -> server.requests.contains(request));
    }

    @Test
    public void relativePathsLoadFromTheServer() throws Exception {
        ImageBindingAdapter.loadRadiusImage(view, "upload/a.png", 8);
        fetched("GET /upload/a.png");
        ImageBindingAdapter.loadJointImage(view, "sys/common/file-preview/b.png");
        fetched("GET /sys/common/file-preview/b.png");
        // A bare file name gets the sys/common/static/ prefix, so "c.png" is fetched as
        // /sys/common/static/c.png.
        ImageBindingAdapter.loadJointImage(view, "c.png");
        fetched("GET /sys/common/static/c.png");
    }

    @Test
    public void absolutePathsLoadAsTheyAre() throws Exception {
        ImageBindingAdapter.loadRadiusImage(view, server.url() + "abs/d.png", 0);
        fetched("GET /abs/d.png");
        ImageBindingAdapter.loadJointImage(view, server.url() + "abs/e.png");
        fetched("GET /abs/e.png");
    }

    @Test
    public void anEmptyJointPathShowsTheErrorImage() throws Exception {
        ImageBindingAdapter.loadJointImage(view, "");
        waitUntil(() -> view.getDrawable() != null);
        // Checks that no request for the static folder itself, ending in "static/", was made for
        // the empty path.
        assertTrue(server.requests.stream().noneMatch(r -> r.contains("static/") && r.endsWith("/")));
    }
}
