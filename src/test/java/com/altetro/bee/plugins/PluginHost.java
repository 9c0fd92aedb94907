/*
 * Lets the two plug-ins run on the JVM under Robolectric by playing the host's side. Order
 * matters: UTSAndroid.setUniActivity must be called with a created UniActivity before either
 * plug-in is called, and a picker started for a result is answered through that same activity, so
 * that its onActivityResult passes the result on. Picker.offer stores the picked bytes in a single
 * file named picked in the files directory and carries the display name in the uri, so each offer
 * replaces the previous content while query and openFile read it back.
 */
package com.altetro.bee.plugins;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;

import com.altetro.bee.AppTestBase;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import io.dcloud.uts.UTSAndroid;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import uts.sdk.modules.lxwVideoFrame.GetBatteryInfoOptions;
import uts.sdk.modules.lxwVideoFrame.OnVideoFrameObjct;
import uts.sdk.modules.lxwVideoFrame.VideoFrameData;
import uts.sdk.modules.srFileChoose.ChooseFileOptions;
import uts.sdk.modules.srFileChoose.ChooseFileResult;

/**
 * The start of the two uni-app plug-ins: does the uni-app host's part. Its activity is the one
 * UTSAndroid.getUniActivity() answers and hands its activity results to UTSAndroid; it asks
 * lxwVideoFrame for the first frame of a video and srFileChoose for a file, answers the file
 * picker, and prints what the plug-ins answer.
 * Run alone with: mvn -B test -Dtest=PluginHost
 */
public class PluginHost extends AppTestBase {

    /** The uni-app host's activity. */
    public static class UniActivity extends Activity {
        @Override
        protected void onActivityResult(int requestCode, int resultCode, Intent data) {
            // Activity's own handling runs first, then UTSAndroid dispatches the result to the
            // plug-in that asked for it; without this line the picker's answer would never reach
            // srFileChoose.
            super.onActivityResult(requestCode, resultCode, data);
            UTSAndroid.dispatchActivityResult(requestCode, resultCode, data);
        }
    }

    /** Stands in for the system's document picker: serves files/picked under the name in the uri. */
    public static class Picker extends ContentProvider {
        /**
         * offer puts this authority into every uri it builds and registers the provider under it.
         */
        static final String AUTHORITY = "com.altetro.bee.plugins.picker";

        /** The document the picker hands back: these bytes under this display name. */
        public static Uri offer(Context context, String name, byte[] content) throws IOException {
            // Every offer writes to the same file, so only the last content is served; the name
            // passed in only changes what query reports.
            Files.write(new File(context.getFilesDir(), "picked").toPath(), content);
            Robolectric.buildContentProvider(Picker.class).create(AUTHORITY);
            return new Uri.Builder().scheme("content").authority(AUTHORITY).path("picked")
                    .appendQueryParameter("name", name).build();
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // Returns one row holding the columns asked for, in their order; any column other than
            // display name and size stays null, and the projection must not be null.
            MatrixCursor cursor = new MatrixCursor(projection);
            Object[] row = new Object[projection.length];
            for (int i = 0; i < projection.length; i++) {
                if (MediaStore.MediaColumns.DISPLAY_NAME.equals(projection[i])) {
                    // The name comes from the uri, not from the file, so the one stored file can
                    // be reported under any name, even one with path parts such as ../escaped.txt.
                    row[i] = uri.getQueryParameter("name");
                } else if (MediaStore.MediaColumns.SIZE.equals(projection[i])) {
                    row[i] = new File(getContext().getFilesDir(), uri.getLastPathSegment()).length();
                }
            }
            cursor.addRow(row);
            return cursor;
        }

        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            File file = new File(getContext().getFilesDir(), uri.getLastPathSegment());
            // The file is always opened read-only, whatever mode is asked for; a missing file
            // gives FileNotFoundException.
            return ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Test
    public void hostCallsBothPlugins() throws Exception {
        // setup() creates and resumes the activity, so the plug-ins get a live activity to start
        // the picker from.
        UniActivity host = Robolectric.buildActivity(UniActivity.class).setup().get();
        UTSAndroid.setUniActivity(host);

        // lxwVideoFrame: the first frame of a local video (type 1). Robolectric has no decoder: its
        // MediaMetadataRetriever is given the frame the video starts with.
        File video = new File(host.getCacheDir(), "clip.mp4");
        // One byte is enough: the content is never decoded, the path only has to exist, and the
        // frame below is keyed by that path string.
        Files.write(video.toPath(), new byte[] {0});
        Bitmap first = Bitmap.createBitmap(8, 6, Bitmap.Config.ARGB_8888);
        first.eraseColor(Color.RED);
        ShadowMediaMetadataRetriever.addFrame(video.getPath(), 0, first);
        List<OnVideoFrameObjct> frames = new ArrayList<>();
        // The same lambda serves as success, fail and complete, so each answer is both printed and
        // collected.
        Function1<OnVideoFrameObjct, Unit> frameAnswer = res -> {
            frames.add(res);
            String image = res.getData2();
            // The image comes back as a long string, so only its first 40 characters are printed,
            // together with its length.
            System.out.println("== callVideoFrameInfo: code=" + res.getCode() + " msg=" + res.getMsg()
                    + " data=" + res.getData() + " data2=" + image.substring(0, Math.min(image.length(), 40))
                    + "… (" + image.length() + " chars)");
            return Unit.INSTANCE;
        };
        uts.sdk.modules.lxwVideoFrame.IndexKt.callVideoFrameInfo(
                new GetBatteryInfoOptions(new VideoFrameData(video.getPath(), 1), frameAnswer, frameAnswer, frameAnswer));
        waitUntil("the video frame", () -> !frames.isEmpty());

        // srFileChoose: the page asks for a file, the picker opens, the user picks report.txt
        List<Object> chosen = new ArrayList<>();
        // The plug-in's function is fetched as a value and invoked with success, fail and complete
        // handlers; it starts the picker on the host for a result.
        uts.sdk.modules.srFileChoose.IndexKt.getChooseFileFromModule().invoke(new ChooseFileOptions(
                res -> {
                    chosen.add(res);
                    System.out.println("== chooseFileFromModule success: size=" + res.getSize()
                            + " path=" + res.getPath() + " name=" + res.getName());
                    return Unit.INSTANCE;
                },
                res -> {
                    System.out.println("== chooseFileFromModule fail: " + res);
                    return Unit.INSTANCE;
                },
                res -> {
                    System.out.println("== chooseFileFromModule complete: " + ((ChooseFileResult) res).getName());
                    return Unit.INSTANCE;
                }));
        // Robolectric records the start without running a picker; its intent and request code are
        // what the answer must match.
        ShadowActivity.IntentForResult picker = shadowOf(host).getNextStartedActivityForResult();
        System.out.println("== picker started: " + picker.intent + " request " + picker.requestCode);
        // In UTF-8 each of the four Chinese characters takes 3 bytes, so with the space and the
        // four digits the document is 17 bytes.
        Uri document = Picker.offer(host, "report.txt", "季度报告 2024".getBytes(StandardCharsets.UTF_8));
        shadowOf(host).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(document));
        waitUntil("the chosen file", () -> !chosen.isEmpty());

        uts.sdk.modules.lxwVideoFrame.IndexKt.releaseVideoFrame();
    }
}
