/*
 * Checks the two plug-ins' answers, calling them through a host activity that is recreated before
 * each test. Every callback appends its argument to one of three lists, successes, fails and
 * completes, so tests can assert how many answers of each kind came and what they hold. frameOf
 * waits for one success or fail and removes it, so repeated calls in one test start from empty
 * success and fail lists, while completes keeps growing and is counted at the end. chooseAndPick
 * calls the file plug-in's JS entry point and answers the picker it started with an offered
 * document.
 */
package com.altetro.bee.plugins;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.util.Base64;

import com.altetro.bee.AppTestBase;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import io.dcloud.uts.UTSAndroid;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import uts.sdk.modules.lxwVideoFrame.GetBatteryInfoOptions;
import uts.sdk.modules.lxwVideoFrame.GetBatteryInfoOptionsJSONObject;
import uts.sdk.modules.lxwVideoFrame.OnVideoFrameObjct;
import uts.sdk.modules.lxwVideoFrame.VideoFrameData;
import uts.sdk.modules.srFileChoose.ChooseFileOptionsJSONObject;
import uts.sdk.modules.srFileChoose.ChooseFileResult;

/** The uni-app plug-ins lxwVideoFrame and srFileChoose, called as the host (PluginHost) calls them. */
public class PluginsTest extends AppTestBase {

    private PluginHost.UniActivity host;
    /**
     * JUnit makes a new instance for each test, so these lists start empty every time.
     */
    private final List<Object> successes = new ArrayList<>();
    private final List<Object> fails = new ArrayList<>();
    private final List<Object> completes = new ArrayList<>();

    @Before
    public void startHost() {
        host = Robolectric.buildActivity(PluginHost.UniActivity.class).setup().get();
        UTSAndroid.setUniActivity(host);
    }

    /**
     * Builds a callback for any argument type that records its argument and returns Unit, as
     * Kotlin function types require.
     */
    private <T> Function1<T, Unit> into(List<Object> answers) {
        return res -> {
            answers.add(res);
            return Unit.INSTANCE;
        };
    }

    private OnVideoFrameObjct frameOf(String path, Object type) {
        uts.sdk.modules.lxwVideoFrame.IndexKt.callVideoFrameInfo(new GetBatteryInfoOptions(
                new VideoFrameData(path, type), into(successes), into(fails), into(completes)));
        // Only a success or a fail is waited for, not a complete.
        waitUntil("an answer for " + path, () -> successes.size() + fails.size() > 0);
        // A success is taken if one came, otherwise a fail; removing it leaves both lists as they
        // were before the call.
        Object res = successes.isEmpty() ? fails.remove(0) : successes.remove(0);
        return (OnVideoFrameObjct) res;
    }

    private File file(String name, byte[] content) throws Exception {
        File f = new File(host.getCacheDir(), name);
        Files.write(f.toPath(), content);
        return f;
    }

    /** Opens the picker as a uni-app page does and answers it with a document under this name. */
    private ShadowActivity.IntentForResult chooseAndPick(String name, byte[] content, int resultCode) throws Exception {
        // This is the JS entry point, the way a uni-app page calls it; PluginHost calls
        // chooseFileFromModule instead.
        uts.sdk.modules.srFileChoose.IndexKt.chooseFileFromModuleByJs(
                new ChooseFileOptionsJSONObject(into(successes), into(fails), into(completes)));
        ShadowActivity.IntentForResult picker = shadowOf(host).getNextStartedActivityForResult();
        Uri document = PluginHost.Picker.offer(host, name, content);
        // The document is attached whatever the result code is, so a cancel also carries a uri
        // that the plug-in has to ignore.
        shadowOf(host).receiveResult(picker.intent, resultCode, new Intent().setData(document));
        return picker;
    }

    @Test
    public void firstFrameOfVideoComesBackAsPngDataUrl() throws Exception {
        File video = file("clip.mp4", new byte[] {0});
        Bitmap first = Bitmap.createBitmap(8, 6, Bitmap.Config.ARGB_8888);
        first.eraseColor(Color.RED);
        ShadowMediaMetadataRetriever.addFrame(video.getPath(), 0, first);

        OnVideoFrameObjct res = frameOf(video.getPath(), 1);
        assertEquals(0, res.getCode().intValue());
        assertEquals("成功", res.getMsg());
        assertEquals(video.getPath(), res.getData());
        String prefix = "data:image/png;base64,";
        assertTrue(res.getData2(), res.getData2().startsWith(prefix));
        // Decoding the Base64 after the prefix gives PNG bytes that decode back to the 8 by 6 red
        // bitmap, which shows the frame makes the round trip.
        byte[] png = Base64.decode(res.getData2().substring(prefix.length()), Base64.DEFAULT);
        Bitmap decoded = BitmapFactory.decodeByteArray(png, 0, png.length);
        assertEquals(8, decoded.getWidth());
        assertEquals(6, decoded.getHeight());
        assertEquals(Color.RED, decoded.getPixel(3, 3));
        assertEquals(1, completes.size());
    }

    @Test
    public void missingFileWithType1FailsWithoutReadingIt() {
        // as a uni-app page calls it: type as a JS number (1.0) or as a string
        for (Object type : new Object[] {1.0, "1"}) {
            // gone.mp4 is never written, so the file lookup fails.
            String path = new File(host.getCacheDir(), "gone.mp4").getPath();
            uts.sdk.modules.lxwVideoFrame.IndexKt.callVideoFrameInfoByJs(new GetBatteryInfoOptionsJSONObject(
                    new VideoFrameData(path, type), into(successes), into(fails), into(completes)));
            // The fail is read with no wait, so for a missing file the answer must arrive before
            // the call returns.
            OnVideoFrameObjct res = (OnVideoFrameObjct) fails.remove(0);
            assertEquals(-1, res.getCode().intValue());
            assertEquals("查找文件失败", res.getMsg());
            assertEquals(path, res.getData());
            assertEquals("", res.getData2());
        }
        // Both passes removed their fail and no success came, while completes holds one entry per
        // pass, making 2.
        assertTrue(successes.isEmpty() && fails.isEmpty());
        assertEquals(2, completes.size());
    }

    @Test
    public void frameOfAnAddressAndFailuresOfTheRetriever() throws Exception {
        // type other than 1: an address, no local file needed, read with (empty) headers
        String url = "https://video.example.com/car.mp4";
        // A frame for a URL is keyed by the URL together with a header map, here the empty one the
        // plug-in reads with.
        ShadowMediaMetadataRetriever.addFrame(url, new HashMap<>(), 0, Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888));
        OnVideoFrameObjct res = frameOf(url, 2);
        assertEquals(0, res.getCode().intValue());
        assertTrue(res.getData2().startsWith("data:image/png;base64,iVBOR"));

        // a file with no frame in it
        File empty = file("empty.mp4", new byte[] {0});
        // empty.mp4 exists, but no frame was added for its path, so the retriever gives no bitmap.
        res = frameOf(empty.getPath(), 1);
        assertEquals(-1, res.getCode().intValue());
        assertEquals("获取图片错误", res.getMsg());
        assertEquals(empty.getPath(), res.getData());

        // the retriever refuses the source: its message is passed on
        File broken = file("broken.mp4", new byte[] {0});
        // The exception is keyed by the DataSource built from the same path string, so it is
        // thrown when the plug-in sets that source.
        ShadowMediaMetadataRetriever.addException(DataSource.toDataSource(broken.getPath()),
                new IllegalArgumentException("not a video"));
        res = frameOf(broken.getPath(), 1);
        assertEquals(-1, res.getCode().intValue());
        assertEquals("not a video", res.getMsg());
        assertEquals(3, completes.size());
    }

    @Test
    public void chosenFileIsCopiedIntoCacheAndAnswered() throws Exception {
        byte[] content = new byte[2500];
        for (int i = 0; i < content.length; i++) {
            // (byte) i wraps around, so 256 becomes 0 and 200 becomes -56; the 2500 bytes
            // therefore cover every byte value, and any altered byte fails the array check.
            content[i] = (byte) i;
        }
        ShadowActivity.IntentForResult picker = chooseAndPick("行驶证.pdf", content, Activity.RESULT_OK);
        assertEquals(Intent.ACTION_GET_CONTENT, picker.intent.getAction());
        assertEquals("*/*", picker.intent.getType());
        assertTrue(picker.intent.hasCategory(Intent.CATEGORY_OPENABLE));
        // The cancel test reuses request code 100 to send a late result.
        assertEquals(100, picker.requestCode);

        ChooseFileResult res = (ChooseFileResult) successes.get(0);
        File copy = new File(host.getCacheDir(), "行驶证.pdf");
        assertEquals(2500L, res.getSize().longValue());
        assertEquals("file://" + copy.getAbsolutePath(), res.getPath());
        assertEquals("行驶证.pdf", res.getName());
        assertArrayEquals(content, Files.readAllBytes(copy.toPath()));
        // complete receives the very same object that success did.
        assertSame(res, completes.get(0));
        assertTrue(fails.isEmpty());
    }

    @Test
    public void chooseFileFailsOnCancelOrANameOutsideTheCache() throws Exception {
        byte[] content = "secret".getBytes(StandardCharsets.UTF_8);
        // cancelled: fail and complete once, and the result handler is gone (a later result reaches nobody)
        chooseAndPick("a.txt", content, Activity.RESULT_CANCELED);
        // Sent straight to UTSAndroid with the same request code and RESULT_OK, bypassing the
        // host, with a fresh document offered.
        UTSAndroid.dispatchActivityResult(100, Activity.RESULT_OK,
                new Intent().setData(PluginHost.Picker.offer(host, "a.txt", content)));
        assertTrue(successes.isEmpty());
        assertEquals(1, fails.size());
        // The lists are equal, so complete received the same value as fail.
        assertEquals(fails, completes);
        assertFalse(new File(host.getCacheDir(), "a.txt").exists());

        // a display name that would escape the cache directory is not copied, and is answered as a read failure
        fails.clear();
        completes.clear();
        // offer keeps the name exactly as given, so query reports ../escaped.txt as the display
        // name.
        chooseAndPick("../escaped.txt", content, Activity.RESULT_OK);
        assertTrue(successes.isEmpty());
        assertEquals(List.of("读取所选文件失败，请重试"), fails);
        assertEquals(fails, completes);
        // This is where the copy would land if the name were resolved inside the cache directory:
        // the cache directory's parent.
        File outside = new File(host.getCacheDir().getParentFile(), "escaped.txt");
        assertFalse(outside.exists());
    }
}
