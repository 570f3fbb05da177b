/*
 * Scans top-up card codes with the back camera and turns each one into a balance request. onCreate
 * wires a TextRecognizer to an OcrTextProcessor whose listener is this activity, then feeds it
 * frames from a CameraSource; onResume starts the preview, and onPause and onDestroy stop it. Each
 * frame's text blocks reach onTextDetected, which passes a 14-digit code to handleScannedCode.
 * That either opens the shared CheckBalanceDialog when isDualDataReady is true, or dials the
 * operator's USSD string on one SIM and saves a history entry. The hash button opens a dialog for
 * choosing an operator by hand.
 */
package com.fleeksoft.app.simly.activity

import android.app.Dialog
import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.hardware.Camera
import android.os.Build
import android.os.Bundle
import android.os.Vibrator
import android.util.SparseArray
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.Toast

import com.fleeksoft.app.simly.App
import com.fleeksoft.app.simly.R
import com.fleeksoft.app.simly.model.MobileSimsModel
import com.fleeksoft.app.simly.model.OperatorConstant
import com.fleeksoft.app.simly.model.remote.HistoryModel
import com.fleeksoft.app.simly.ocr.camera.GraphicOverlay
import com.getkeepsafe.taptargetview.TapTarget
import com.getkeepsafe.taptargetview.TapTargetView
import com.google.android.gms.vision.text.TextBlock
import com.google.android.gms.vision.text.TextRecognizer
import com.google.android.material.button.MaterialButton

import app.firestore.SnackbarCoroutine
import app.firestore.TransferHelper
import app.ui.balance.CheckBalanceDialog
import app.ui.listeners.BaseActivity
import app.ui.listeners.DialogCloseClickListener
import app.ui.listeners.OcrSimAddBalanceClickListener
import app.shared.common.core.ocr.OcrTextProcessor
import app.shared.common.core.ocr.camera.CameraSource

import java.util.regex.Pattern

import com.fleeksoft.app.simly.ocr.camera.CameraSourcePreview
import android.widget.TextView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch



/**
 * isCreated is set at the start of onCreate, and the lifecycle callbacks check it before touching
 * the preview view.
 */
class OcrReaderActivity : BaseActivity(), OcrTextProcessor.TextDetectionListener {
    private var cameraSource: CameraSource? = null

    private var textProcessor: OcrTextProcessor? = null

    private var graphicOverlay: GraphicOverlay<GraphicOverlay.Graphic>? = null

    /**
     * Holds the torch state that the flash button last set. It starts false and changes only in
     * onViewClicked; it is never read back from the camera.
     */
    private var flashOn = false

    private var isCreated = false
    /**
     * One dialog instance is created in onCreate and reused for every scan. showBalanceCheck
     * replaces its arguments and listener each time instead of building a new one.
     */
    lateinit var balanceCheckFragment: CheckBalanceDialog

    /**
     * Taken from App once, when the activity is constructed. handleScannedCode reads
     * isDualDataReady and both SIM models from it on every call.
     */
    @JvmField val mobileSimsModel: MobileSimsModel = App.getMobileSims()


    /**
     * Called by OcrTextProcessor with the blocks from one camera frame. Only the first 14-digit
     * code found is acted on, and returning after it stops the rest of this frame from being
     * handled too. Later frames can still report the same code again, which handleScannedCode
     * dials only once.
     */
    override fun onTextDetected(textBlocks: SparseArray<TextBlock>) {
        val size = textBlocks.size()
        for (i in 0 until size) {
            if (textBlocks[i] != null) {
                val blockText = textBlocks[i].value
                // A code is accepted when it is exactly 14 digits once spaces are removed
                if (blockText.contains("\n")) {
                    // Multi-line blocks are split so that a code on its own line is still found
                    // when the block holds other text. For example, "Card no\n1234 5678 9012 34"
                    // yields "12345678901234" from its second line, and trailing empty lines are
                    // dropped.
                    var codes: Array<String> = blockText.split("\n".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                    for (i in codes.indices) {
                        codes[i] = codes[i].replace(" ", "")
                    }
                    for (i in codes.indices) {
                        // Pattern.matches needs the whole string to be digits, so any letter or
                        // dash rejects the line. The length test then rejects runs such as 13 or
                        // 16 digits.
                        if (Pattern.matches("[0-9]+", codes[i])) {
                            if (codes[i].length == 14) {
                                handleScannedCode(codes[i])
                                return
                            }
                        }
                    }
                }else{
                    // A single-line block is judged as a whole, using the same digit and length
                    // rules.
                    var code = blockText.replace(" ", "")
                    if (Pattern.matches("[0-9]+", code)) {
                        if(code.length==14){
                            handleScannedCode(code)
                            return
                        }
                    }
                }
            }
        }
    }

    fun handleScannedCode(code: String) {
        // Without the SIM picker, the same code in later frames is not dialled again until the
        // screen resumes.
        if (code == scannedCode && !mobileSimsModel.isDualDataReady) return
        // Remembered so that the same code in the next frame is skipped; onResume may clear it.
        scannedCode = code

        if (mobileSimsModel.isDualDataReady) {
            // runOnUiThread makes sure the fragment is shown on the main thread, whichever thread
            // delivered the frame.
            runOnUiThread {
                showBalanceCheck(this@OcrReaderActivity, code)
            }
        } else {
            // SIM 1 is preferred, and SIM 2 is used only when SIM 1 is absent.
            val simModel = mobileSimsModel.simModel1 ?: mobileSimsModel.simModel2
            if (simModel == null) {
                // Runs SnackbarCoroutine on the main dispatcher to tell the user to insert a SIM.
                // Nothing is dialled in this case.
                GlobalScope.launch(Dispatchers.Main, block = SnackbarCoroutine(
                        findViewById(R.id.ocr_layout), getString(R.string.insert_sim_card), null) as suspend CoroutineScope.() -> Unit)
                return
            }
            // The SIM's operator and the scanned code together choose the USSD string that
            // TransferHelper dials.
            TransferHelper.dial(this@OcrReaderActivity, OperatorConstant.getAddBalanceUssdByOperator(simModel.operator, code))
            saveHistory(this@OcrReaderActivity, simModel.operator, simModel.slot)
        }
    }


    override public fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isCreated = true
        // The dark theme is set before setContentView so that the inflated views pick it up.
        if (App.prefs.isDarkMode) {
            setTheme(R.style.MyDarkTheme)
        }
        setContentView(R.layout.activity_ocr_reader)

        val vibrator = getSystemService(Context.VIBRATOR_SERVICE) as Vibrator

        val rootLayout = this.getWindow().getDecorView()
        // These flags let the layout draw behind the system bars. Together with the transparent
        // status bar and FLAG_FULLSCREEN, the camera preview fills the whole screen.
        rootLayout.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.statusBarColor = Color.TRANSPARENT
        }
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN)

        // check if the device's camera has a Flashlight.
        if (!getApplicationContext().getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH)) {
            findViewById<ImageView>(R.id.image_flash_onoff).visibility = View.GONE
        }

        balanceCheckFragment = CheckBalanceDialog()


        if (App.prefs.isDarkMode) {
            ProgressDialog(this@OcrReaderActivity, R.style.ProgressDialogThemeDark)
        } else {
            ProgressDialog(this@OcrReaderActivity)
        }


        // The processor is attached before the recognizer is given to CameraSource, so every frame
        // passes through OcrTextProcessor on its way to onTextDetected.
        val textRecognizerV2 = TextRecognizer.Builder(getApplicationContext()).build()
        val overlay = findViewById<GraphicOverlay<GraphicOverlay.Graphic>>(R.id.graphicOverlay)
        graphicOverlay = overlay
        val processor = OcrTextProcessor(overlay)
        textProcessor = processor
        processor.listener = this@OcrReaderActivity
        textRecognizerV2.setProcessor(processor)
        // registerReceiver with a null receiver only returns the sticky ACTION_DEVICE_STORAGE_LOW
        // intent. A non-null result therefore means storage is low right now, and the user is told
        // while the recognizer is not operational.
        if (!textRecognizerV2.isOperational) {
            val filter = IntentFilter(Intent.ACTION_DEVICE_STORAGE_LOW);
            val hasLowStorage = registerReceiver(null, filter) != null
            if (hasLowStorage) {
                Toast.makeText(this, getString(R.string.low_storage), Toast.LENGTH_LONG).show()
            }
        }

        // Uses the back camera with continuous focus, so printed codes stay sharp while the card
        // is moved.
        cameraSource = CameraSource.Builder(getApplicationContext(), textRecognizerV2)
                .setFacing(Camera.CameraInfo.CAMERA_FACING_BACK)
                .setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)
                .build()

        findViewById<ImageView>(R.id.image_back).setOnClickListener { onViewClicked(it) }
        findViewById<ImageView>(R.id.image_home).setOnClickListener { onViewClicked(it) }
        findViewById<ImageView>(R.id.image_hash).setOnClickListener { onViewClicked(it) }
        findViewById<ImageView>(R.id.image_flash_onoff).setOnClickListener { onViewClicked(it) }


        // The tap-target guide over the hash button is shown while this flag reads true, which is
        // also the default on first run.
        if (App.prefs.getBoolean("need_guied_manual_enter", true)) {

            TapTargetView.showFor(this,
                    TapTarget.forView(
                            findViewById<ImageView>(R.id.image_hash),
                            getString(R.string.manual_enter_code),
                            getString(R.string.manual_code_enter_message)))
            App.prefs.editor.putString("need_guied_manual_enter", false.toString()).apply()
        }

    }

    /**
     * The last code acted on; null lets the next valid code through. handleScannedCode sets it,
     * and onResume clears it except on the SIM-picker path.
     */
    @JvmField var scannedCode: String? = null


    override public fun onDestroy() {
        super.onDestroy()
        if (isCreated) {
            // The preview is stopped and released, and then the source is stopped, so the camera
            // is let go when the activity ends.
            findViewById<CameraSourcePreview>(R.id.preview).stop()
            findViewById<CameraSourcePreview>(R.id.preview).release()
            cameraSource?.stop()
        }
    }


    public override fun onResume() {
        super.onResume()
        if (isCreated) {
            if (cameraSource != null) {
                // If the preview cannot start, the source is released and set to null. Later
                // resumes then skip starting the camera for the rest of this activity's life.
                try {
                    findViewById<CameraSourcePreview>(R.id.preview).start(cameraSource, graphicOverlay)
                } catch (e: Exception) {
                    cameraSource!!.release()
                    cameraSource = null
                }
            }
            // A card dialled before the pause may be scanned again; the SIM picker keeps its code.
            if (!mobileSimsModel.isDualDataReady) scannedCode = null

            findViewById<TextView>(R.id.text_status).visibility = View.VISIBLE
        }
    }

    fun onViewClicked(view: View) {
        when (view.id) {
            R.id.image_back -> finish()
            R.id.image_home -> finish()
            // Each press flips between torch and off, and the icon is updated to match flashOn.
            R.id.image_flash_onoff -> if (flashOn) {
                cameraSource?.setFlashMode(Camera.Parameters.FLASH_MODE_OFF)
                flashOn = false
                findViewById<ImageView>(R.id.image_flash_onoff).setImageResource(R.drawable.icon_flash_off_white)
            } else {
                cameraSource?.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH)
                flashOn = true
                findViewById<ImageView>(R.id.image_flash_onoff).setImageResource(R.drawable.icon_flash_on_white)
            }

            // Builds a full-width, untitled dialog with a transparent background and one button
            // per operator. Each button gets an OperatorClickListener with a fixed index from 0 to
            // 3 and the dialog, and the close icon dismisses it through DialogCloseClickListener.
            R.id.image_hash -> {
                val dialog = Dialog(this)
                dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                val lp = dialog.window!!.attributes
                lp.width = WindowManager.LayoutParams.MATCH_PARENT
                lp.height = WindowManager.LayoutParams.WRAP_CONTENT
                dialog.window!!.attributes = lp
                // FEATURE_NO_TITLE has to be requested before setContentView, which is why it
                // comes first.
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                dialog.setContentView(R.layout.layout_select_operator)
                val btnJazz = dialog.findViewById<View>(R.id.jazz_warid_layout) as MaterialButton
                val btnUfone = dialog.findViewById<View>(R.id.ufone_layout) as MaterialButton
                val btnZong = dialog.findViewById<View>(R.id.zong_layout) as MaterialButton
                val btnTelenor = dialog.findViewById<View>(R.id.telenor_layout) as MaterialButton
                btnJazz.setOnClickListener(OperatorClickListener(0, this, dialog))
                btnUfone.setOnClickListener(OperatorClickListener(1, this, dialog))
                btnZong.setOnClickListener(OperatorClickListener(2, this, dialog))
                btnTelenor.setOnClickListener(OperatorClickListener(3, this, dialog))
                val btnClose = dialog.findViewById<ImageView>(R.id.image_close)
                btnClose.setOnClickListener(DialogCloseClickListener(dialog))
                dialog.show()
            }
        }
    }

    public override fun onPause() {
        super.onPause()
        if (isCreated) {
            // Only the preview is stopped here; cameraSource is kept so that onResume can start it
            // again.
            findViewById<CameraSourcePreview>(R.id.preview).stop()
        }
    }

    companion object {

        @JvmStatic
        fun saveHistory(ocrReaderActivity: OcrReaderActivity, operator: String, slot: Int) {
            // Builds a balance-added entry that carries the operator and stores it through
            // App.sessionManager.
            val history = HistoryModel.newBalanceAdded("", "", "", operator)
            App.sessionManager.saveHistory(history)
        }

        @JvmStatic
        fun showBalanceCheck(ocrReaderActivity: OcrReaderActivity, code: String) {

            // The bundle gives the dialog its title, turns on the heading and puts the scanned
            // code in that heading.
            val bundle = Bundle()
            bundle.putString("title", "Add Balance")
            bundle.putBoolean("showHeading", true)
            bundle.putString("headTitle", code)
            ocrReaderActivity.balanceCheckFragment.arguments = bundle

            // This can run for every frame that repeats the code, so show is called only when the
            // dialog is not already added. Its arguments and listener are still replaced on each
            // call.
            if (!ocrReaderActivity.balanceCheckFragment.isAdded)
                ocrReaderActivity.balanceCheckFragment.show(ocrReaderActivity.supportFragmentManager, ocrReaderActivity.balanceCheckFragment.tag)
            // The confirm listener is bound to this activity and set after show.
            ocrReaderActivity.balanceCheckFragment.confirmListener = OcrSimAddBalanceClickListener(ocrReaderActivity)
        }
    }
}
