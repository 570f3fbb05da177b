/*
 * Exercises scratch-card recharge from OcrReaderActivity by three routes: a camera frame built
 * from a bundled image and pushed through Robolectric's camera shadow, calls to handleScannedCode
 * and onTextDetected, and typed entry through ManualAddBalanceActivity. A code of exactly 14
 * digits becomes the dial string "*555*" + code + "#". It is sent as ACTION_DIAL, or as
 * ACTION_CALL after a confirm when "ussd_enable" is "true". For signed-in users, each recharge is
 * checked in that uid's Firestore userHistory collection. setUp clears the static App.cachedSims
 * before every test, because the SIM list otherwise carries over from one test to the next.
 */
package com.fleeksoft.app.simly.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.os.Looper;
import android.telephony.SubscriptionManager;
import android.telephony.TelephonyManager;
import android.util.SparseArray;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.fleeksoft.app.simly.App;
import com.fleeksoft.app.simly.R;
import com.fleeksoft.app.simly.ocr.camera.CameraSourcePreview;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.vision.text.TextBlock;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.QuerySnapshot;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSurfaceView;
import org.robolectric.shadows.ShadowSubscriptionManager.SubscriptionInfoBuilder;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.awt.image.BufferedImage;
import java.util.Arrays;
import java.util.List;

import javax.imageio.ImageIO;

/** Scratch-card recharge: scanned by the camera or typed by hand. */
@RunWith(RobolectricTestRunner.class)
public class ScratchCardTest {
    /** The number printed on scratch_card.png. */
    private static final String CODE = "31415926535897";

    /**
     * The application context whose shadow receives permission grants and system-service state.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        // Without this reset, a SIM list cached by an earlier test would hide the state that each
        // test sets up.
        App.cachedSims = null;
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.CALL_PHONE,
                Manifest.permission.READ_PHONE_STATE);
    }

    @Test
    public void scannedCardIsRechargedOnTheOnlySim() throws Exception {
        // A single ready SIM with one subscription, so the scan is dialled straight away without a
        // picker.
        shadowOf(app.getSystemService(TelephonyManager.class)).setSimState(0, TelephonyManager.SIM_STATE_READY);
        shadowOf(app.getSystemService(SubscriptionManager.class)).setActiveSubscriptionInfoList(Arrays.asList(
                SubscriptionInfoBuilder.newBuilder().setId(1).setSimSlotIndex(0).setCarrierName("Telenor").buildSubscriptionInfo()));
        // The flash feature and a back camera at index 0 give the camera code hardware to find and
        // a flash to toggle.
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA_FLASH, true);
        Camera.CameraInfo back = new Camera.CameraInfo();
        back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        ShadowCamera.addCameraInfo(0, back);

        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        home.findViewById(R.id.layout_scan_card).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        OcrReaderActivity reader = Robolectric.buildActivity(OcrReaderActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();

        // the preview surface appears: the camera opens and sends preview frames of the card
        SurfaceView surface = (SurfaceView) ((CameraSourcePreview) reader.findViewById(R.id.preview)).getChildAt(0);
        ShadowSurfaceView.FakeSurfaceHolder holder = shadowOf(surface).getFakeSurfaceHolder();
        for (SurfaceHolder.Callback callback : holder.getCallbacks()) {
            callback.surfaceCreated(holder);
        }
        // The camera is read through two private fields, reader.cameraSource and its camera.
        Camera camera = ReflectionHelpers.getField(ReflectionHelpers.getField(reader, "cameraSource"), "camera");
        // One preview frame of the card is enough for the code to be read and a dial intent
        // started.
        shadowOf(camera).invokePreviewCallback(cardFrame());

        Intent dial = shadowOf(reader).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("*555*" + CODE + "#", dial.getData().getSchemeSpecificPart());
        // the card still in view is not dialled again
        shadowOf(camera).invokePreviewCallback(cardFrame());
        assertNull(shadowOf(reader).getNextStartedActivity());

        // Supported modes are set on the opened camera's parameters. The first click turns the
        // torch on and the second turns it off.
        shadowOf(camera.getParameters()).setSupportedFlashModes(Camera.Parameters.FLASH_MODE_OFF, Camera.Parameters.FLASH_MODE_TORCH);
        reader.findViewById(R.id.image_flash_onoff).performClick();
        assertEquals(Camera.Parameters.FLASH_MODE_TORCH, camera.getParameters().getFlashMode());
        reader.findViewById(R.id.image_flash_onoff).performClick();
        assertEquals(Camera.Parameters.FLASH_MODE_OFF, camera.getParameters().getFlashMode());
        reader.findViewById(R.id.image_back).performClick();
        assertTrue(reader.isFinishing());
    }

    @Test
    public void scannedCodeGoesToThePickedSimOrAsksForASim() {
        // The returned uid locates this user's history documents.
        String uid = signIn("+923001234567");
        // two SIMs as App keeps them (TransferHelper's reflection sees only slot 0 under Robolectric)
        App.prefs.editor.putString("user_model",
                "{\"simModel1\":{\"operator\":\"zong\",\"slot\":0},\"simModel2\":{\"operator\":\"telenor\",\"slot\":1}}").commit();
        // App.cachedSims is loaded from the stored user_model, so the activity sees two SIMs.
        App.cachedSims = App.prefs.getUserModel();
        OcrReaderActivity reader = Robolectric.buildActivity(OcrReaderActivity.class).setup().get();
        reader.handleScannedCode(CODE);
        shadowOf(Looper.getMainLooper()).idle();
        // The SIM picker is balanceCheckFragment's dialog, and its heading embeds the scanned
        // code.
        Dialog picker = reader.balanceCheckFragment.requireDialog();
        assertEquals("Select the sim you want to Recahrge this Scrach Card No: " + CODE,
                ((TextView) picker.findViewById(R.id.text_heading)).getText().toString());
        // Choosing the second SIM dials the code and writes one credit_added entry carrying that
        // SIM's operator.
        picker.findViewById(R.id.layout_sim2).performClick();
        assertEquals("*555*" + CODE + "#", shadowOf(reader).getNextStartedActivity().getData().getSchemeSpecificPart());
        List<DocumentSnapshot> history = history(uid);
        assertEquals(1, history.size());
        assertEquals("credit_added", history.get(0).getString("type"));
        assertEquals("telenor", history.get(0).getString("simOperator"));

        // no SIM: nothing is dialled, the user is asked to insert one
        App.prefs.editor.remove("user_model").commit();
        // With user_model removed and the cache cleared, no SIM is known. Nothing is dialled and a
        // snackbar asks for a SIM instead.
        App.cachedSims = null;
        OcrReaderActivity noSim = Robolectric.buildActivity(OcrReaderActivity.class).setup().get();
        noSim.handleScannedCode(CODE);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(noSim).getNextStartedActivity());
        assertEquals(noSim.getString(R.string.insert_sim_card),
                ((TextView) noSim.findViewById(com.google.android.material.R.id.snackbar_text)).getText().toString());
    }

    @Test
    public void codeIsTheFirstLineOfExactly14Digits() {
        OcrReaderActivity reader = Robolectric.buildActivity(OcrReaderActivity.class).setup().get();
        // None of these qualifies. "Serial 2718281828" has 10 digits, "3141 5926 5358 973" has 15,
        // "3141 5926 5358 9" has 13, and "3141592653589A" contains a letter. scannedCode therefore
        // stays null.
        reader.onTextDetected(blocks("Serial 2718281828", "3141 5926 5358 973", "3141 5926 5358 9", "3141592653589A"));
        assertNull(reader.scannedCode);
        // The first block has three lines. "Rs. 100" fails, and "3141 5926 5358 97" gives 14
        // digits once the spaces are dropped. That line equals CODE and wins over the later line
        // and the second block.
        reader.onTextDetected(blocks("Rs. 100\n3141 5926 5358 97\n2718 2818 2845 90\n", "1111 2222 3333 44"));
        assertEquals(CODE, reader.scannedCode);
        // A later call replaces scannedCode. "PIN" fails, so the first 14-digit line, "2718 2818
        // 2845 90", is taken.
        reader.onTextDetected(blocks("PIN", "2718 2818 2845 90", "1111 2222 3333 44"));
        assertEquals("27182818284590", reader.scannedCode);
    }

    @Test
    public void typedCodeIsDialledAndRecorded() {
        String uid = signIn("+923007654321");
        // With direct dialling off, a valid code produces ACTION_DIAL and no confirm.
        App.prefs.editor.putString("ussd_enable", "false").commit();
        OcrReaderActivity reader = Robolectric.buildActivity(OcrReaderActivity.class).setup().get();
        // The hash button opens the operator dialog. Picking an operator closes it and starts
        // ManualAddBalanceActivity.
        reader.findViewById(R.id.image_hash).performClick();
        Dialog operators = ShadowDialog.getLatestDialog();
        operators.findViewById(R.id.telenor_layout).performClick();
        assertFalse(operators.isShowing());
        ManualAddBalanceActivity screen = Robolectric.buildActivity(ManualAddBalanceActivity.class,
                shadowOf(reader).getNextStartedActivity()).setup().get();
        EditText code = screen.findViewById(R.id.edit_phone_number);

        // Only 13 digits: an error is shown, nothing is started and no history is written.
        code.setText("3141592653589");
        screen.findViewById(R.id.button_trasfer).performClick();
        assertEquals(screen.getString(R.string.enter_14_digits_code),
                ((TextInputLayout) screen.findViewById(R.id.layout_edit_phone_number)).getError().toString());
        assertNull(shadowOf(screen).getNextStartedActivity());
        assertEquals(0, history(uid).size());

        code.setText(CODE);
        screen.findViewById(R.id.button_trasfer).performClick();
        Intent dial = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("*555*" + CODE + "#", dial.getData().getSchemeSpecificPart());

        // direct dialling on: the code is called after a confirm
        App.prefs.editor.putString("ussd_enable", "true").commit();
        // With direct dialling on, the first click starts nothing and only shows a confirm. The
        // positive button then starts ACTION_CALL.
        screen.findViewById(R.id.button_trasfer).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(screen).getNextStartedActivity());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent call = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("*555*" + CODE + "#", call.getData().getSchemeSpecificPart());
        List<DocumentSnapshot> history = history(uid);
        // Two entries, one for the dialled attempt and one for the called attempt. The rejected
        // 13-digit try added none.
        assertEquals(2, history.size());
        assertEquals("credit_added", history.get(0).getString("type"));
        assertEquals("telenor", history.get(0).getString("simOperator"));
    }

    /**
     * Reads the current user right after the sign-in call, without waiting on its task, and
     * returns the uid.
     */
    private static String signIn(String phone) {
        FirebaseAuth.getInstance().signInWithCustomToken(phone);
        return FirebaseAuth.getInstance().getCurrentUser().getUid();
    }

    private static List<DocumentSnapshot> history(String uid) {
        // Idling the main looper lets the query task complete before getResult is read.
        Task<QuerySnapshot> query = FirebaseFirestore.getInstance().collection("history/" + uid + "/userHistory").get();
        shadowOf(Looper.getMainLooper()).idle();
        return query.getResult().getDocuments();
    }

    /**
     * Keys run 0, 1, 2 in argument order. Each TextBlock is made through its String constructor,
     * called by reflection.
     */
    private static SparseArray<TextBlock> blocks(String... values) {
        SparseArray<TextBlock> blocks = new SparseArray<>();
        for (String value : values) {
            blocks.append(blocks.size(), ReflectionHelpers.callConstructor(TextBlock.class, ClassParameter.from(String.class, value)));
        }
        return blocks;
    }

    /** The card picture as a camera preview frame (NV21: grey values, then chroma 128). */
    private static byte[] cardFrame() throws Exception {
        // Loaded from the test resources next to this class.
        BufferedImage card = ImageIO.read(ScratchCardTest.class.getResourceAsStream("scratch_card.png"));
        int width = card.getWidth();
        // NV21 needs one luma byte per pixel plus half as many chroma bytes. A 640x480 image gives
        // 307200 + 153600 = 460800 bytes. The fill sets every byte to 128, which leaves the chroma
        // neutral.
        byte[] frame = new byte[width * card.getHeight() * 3 / 2];
        Arrays.fill(frame, (byte) 128);
        for (int y = 0; y < card.getHeight(); y++) {
            for (int x = 0; x < width; x++) {
                // The cast keeps the low 8 bits of the RGB value, which is the blue channel. For a
                // grey image that equals the grey level.
                frame[y * width + x] = (byte) card.getRGB(x, y);
            }
        }
        return frame;
    }
}
