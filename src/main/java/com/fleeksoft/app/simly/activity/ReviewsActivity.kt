/*
 * Shows one phone's reviews and lets the signed-in user add or update their own. onCreate reads
 * the phone id, name and image from the launching intent, binds a ModelAdapter to the list and
 * starts loadReviews. loadReviews fetches the reviews, retries once after a certificate refresh,
 * then fills in the average rating, the count and the list. The review button opens either the
 * review dialog or a login dialog, depending on sign-in state and on whether the stored user has a
 * name. When sign-in returns through onActivityResult, a Firebase ID token goes to loginApiCall,
 * which stores the user, reloads reviews and opens the profile screen or the review dialog;
 * companion functions share state through the activity's public fields.
 */
package com.fleeksoft.app.simly.activity

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RatingBar
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.AppCompatRatingBar
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.firebase.ui.auth.IdpResponse
import com.fleeksoft.app.simly.App
import com.fleeksoft.app.simly.R
import com.fleeksoft.app.simly.event.UpdateProfileEvent
import com.fleeksoft.app.simly.helper.WebServiceNew
import com.fleeksoft.app.simly.model.UserModel
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.TaskExecutors
import com.google.android.material.button.MaterialButton
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.textfield.TextInputLayout
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.GetTokenResult


import org.greenrobot.eventbus.EventBus

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import app.adapter.loadImageWithProgress
import app.adapter.ModelAdapter
import app.firestore.DialogHelper
import app.firestore.SnackbarCoroutine
import app.firestore.ToastCoroutine
import app.ui.listeners.AddReviewCoroutine
import app.ui.listeners.BaseActivity
import app.ui.listeners.DialogDismissClickListener
import app.ui.listeners.RatingChangeListener
import app.ui.listeners.ReviewDiscardClickListener
import app.ui.listeners.ReviewSubmitClickListener
import app.ui.listeners.ReviewsDialogClickListener

/**
 * Fields are public and marked JvmField, so code holding the activity, such as the companion
 * functions, reads and writes them directly. loadReviews fills the review fields and
 * showReviewDialog binds the view fields.
 */
class ReviewsActivity : BaseActivity() {
    
    /**
     * Phone whose reviews are shown; it is 0 when the launching intent has no "phone_Id" extra.
     * Every reload and retry reuses it.
     */
    @JvmField
    var phoneId: Int = 0
    /**
     * Text view inside the review dialog. It is null until showReviewDialog binds it, and it is
     * rebound each time the dialog's content is set.
     */
    @JvmField
    var reviewText: TextView? = null
    /**
     * Text of the current user's existing review, as found by loadReviews; it prefills the review
     * dialog.
     */
    @JvmField
    var userReview: String? = null
    /**
     * Created in onCreate; it shows the signing-in and profile-loading progress dialogs.
     */
    lateinit var dialogHelper: DialogHelper
    /**
     * Rating that prefills the dialog's rating bar. It starts at 0 and takes the user's own review
     * rating when loadReviews finds one. It must stay non-null because showReviewDialog unwraps it
     * with !!.
     */
    @JvmField
    var displayedRating: Float? = 0f
    /**
     * The single review dialog, created in onCreate and reused by every showReviewDialog call.
     */
    lateinit var dialogReview: Dialog
    /**
     * Firebase ID token obtained in onActivityResult and sent by loginApiCall.
     */
    @JvmField
    var idToken: String? = null
    @JvmField
    var userUid: String? = null
    /**
     * Progress bar inside the review dialog, bound by showReviewDialog. submitReview unwraps it
     * with !!, so the dialog must have been shown first.
     */
    @JvmField
    var progressBar: ProgressBar? = null
    @JvmField
    var userRating: Float? = 0f
    /**
     * Set to true once loadReviews finds a review by the current user; it switches the dialog's
     * submit label to the update wording.
     */
    @JvmField
    var hasUserReview = false
    lateinit var adapter: ModelAdapter<UserModel>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The theme is applied before setContentView so that the inflated layout picks up the dark
        // styles.
        if (App.prefs.isDarkMode()) {
            setTheme(R.style.MyDarkTheme)
        }
        setContentView(R.layout.activity_reviews)

        // Setup Toolbar
        val toolbar = findViewById<Toolbar>(R.id.toolbar_reviews)
        setupToolbar(toolbar, "")

        dialogHelper = DialogHelper(this)
        dialogReview = Dialog(this, R.style.MaterialDialogSheetAnim)

        if (App.prefs.isDarkMode()) {
            findViewById<RelativeLayout>(R.id.review_top_layout).background = ContextCompat.getDrawable(this, R.drawable.home_screen_shape_dark)
            findViewById<RecyclerView>(R.id.recycler_view_reviews).setBackgroundColor(ContextCompat.getColor(this, R.color.darkModeColorDark))
        }

        // Get phone details from intent
        phoneId = intent.getIntExtra("phone_Id", 0)
        // These extra keys match the ones written by the companion startActivity, including the
        // capital letters in "phone_Id" and "phone_Image".
        val phoneImage = intent.getStringExtra("phone_Image")
        val phoneName = intent.getStringExtra("phone_name")

        // Align the phone name to the end for Urdu
        if (App.prefs.getLanguage() == "ur") {
            findViewById<TextView>(R.id.review_phone_name).gravity = Gravity.END
        }

        // Load phone image and name
        val phoneImageLayout = findViewById<FrameLayout>(R.id.review_phone_image)
        loadImageWithProgress(phoneImageLayout, phoneImage)
        findViewById<TextView>(R.id.review_phone_name).text = phoneName

        // Setup review adapter

        adapter = ModelAdapter<UserModel>(R.layout.list_item_review)
        val layoutManager: RecyclerView.LayoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        findViewById<RecyclerView>(R.id.recycler_view_reviews).layoutManager = layoutManager
        findViewById<RecyclerView>(R.id.recycler_view_reviews).adapter = adapter

        // Load reviews
        lifecycleScope.launch {
            // The load runs in lifecycleScope, so it is cancelled if the activity is destroyed.
            loadReviews(phoneId)
        }

        // Setup review button click listener
        findViewById<MaterialButton>(R.id.user_reviews_button).setOnClickListener {
            // There are three cases. Signed in with a user name opens the review dialog. Signed in
            // without a name shows the login dialog asking for profile info (fromLogin false). Not
            // signed in shows it asking the user to log in (fromLogin true).
            if (App.isSignedIn()) {
                val user = App.prefs.newUserModel
                if (!TextUtils.isEmpty(user?.userName)) {
                    showReviewDialog(this)
                } else {
                    showLoginDialog(this, false)
                }
            } else {
                showLoginDialog(this, true)
            }
        }

    }

    suspend fun loadReviews(phoneId: Int) {
        // The screen is reset first because this method also runs from the snackbar retry and
        // after login.
        findViewById<LinearLayout>(R.id.empty_view_review).visibility = View.GONE
        findViewById<ProgressBar>(R.id.review_progress).visibility = View.VISIBLE

        // runCatching turns any thrown exception into a failed Result, so the certificate check
        // below can inspect its message.
        var result = runCatching {
            WebServiceNew.getInstance().userReview(phoneId)
        }
        val error = result.exceptionOrNull()
        if (error != null) {
            val errorMessage = error.message
            // On a certificate failure, refetch the certificate and retry once
            if ((errorMessage != null && errorMessage.contains("java.security.cert.CertPathValidatorException")) ||
                (errorMessage != null && errorMessage.contains("Hostname") && errorMessage.contains("not verified:"))
            ) {
                // The call is repeated, once, only when fetchCer succeeds and Retrofit has been
                // rebuilt. Otherwise the first failure stands and falls through to the error
                // branch.
                if (WebServiceNew.fetchCer(true)) {
                    WebServiceNew.initRetrofit(false)
                    result = runCatching {
                        WebServiceNew.getInstance().userReview(phoneId)
                    }
                }
            }
        }

        if (result.isSuccess) {
            findViewById<ProgressBar>(R.id.review_progress).visibility = View.GONE
            // The successful response's userModel list is taken as the full set of reviews for
            // display, counting and averaging.
            val reviews = result.getOrNull()!!.userModel

            // Check if user has already reviewed
            val userReviews = reviews.filter { review ->
                App.prefs.newUserModel?.userId == review.userId
            }

            // Only the first review whose userId matches the stored user is used. When none
            // matches, the three fields keep whatever values they held before.
            if (userReviews.isNotEmpty()) {
                hasUserReview = true
                displayedRating = userReviews[0].rating
                userReview = userReviews[0].userReview
            }

            // Calculate average rating
            val ratings = reviews.map { it.rating }
            // This is a plain mean: ratings 4, 5 and 3 give 4.0. An empty list gives NaN, and in
            // that case the empty view below is also shown.
            val averageRating = ratings.average()

            // Update UI
            findViewById<RatingBar>(R.id.review_rating_bar).rating = averageRating.toFloat()
            // The count is the number of reviews returned, not the number of ratings.
            findViewById<TextView>(R.id.total_reviews).text = reviews.size.toString()

            if (reviews.isEmpty()) {
                findViewById<LinearLayout>(R.id.empty_view_review).visibility = View.VISIBLE
            }

            // Update adapter
            adapter.setItems(reviews)

        } else {
            // Failure path, reached when the first call fails and the retry is either skipped or
            // fails too. The empty view switches to the sad image and the apology text.
            findViewById<ProgressBar>(R.id.review_progress).visibility = View.GONE
            findViewById<LinearLayout>(R.id.empty_view_review).visibility = View.VISIBLE
            findViewById<ImageView>(R.id.empty_image).setImageResource(R.drawable.empty_icon_sad)
            findViewById<TextView>(R.id.empty_text).text = getString(R.string.we_are_sorry)

            // Uses the exception's message, or the network error string when there is none.
            val message = result.exceptionOrNull()?.message ?: getString(R.string.network_error)
            showSnack(message)
        }
    }

    /**
     * Indefinite snackbar whose Retry action reloads reviews for the current phoneId. A null
     * message falls back to the unknown_error string.
     */
    fun showSnack(message: String?) {
        val snackbar = Snackbar.make(
            findViewById<View>(android.R.id.content),
            message ?: getString(R.string.unknown_error),
            Snackbar.LENGTH_INDEFINITE
        )
        snackbar.setAction(getString(R.string.retry)) {
            lifecycleScope.launch {
                loadReviews(phoneId)
            }
        }
        snackbar.show()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 2221 is handled here; results for any other code are passed to super
        // and otherwise ignored.
        if (requestCode == 2221) {
            IdpResponse.fromResultIntent(data)
            if (resultCode == Activity.RESULT_OK) {
                // Successfully signed in
                val auth = FirebaseAuth.getInstance()
                val user = auth.currentUser
                dialogHelper.showProgress("", getString(R.string.signing_in), false)
                try {
                    // getIdToken(true) forces a fresh token. The listener runs on the main thread,
                    // so it can touch dialogs and views directly.
                    user?.getIdToken(true)
                        ?.addOnCompleteListener(
                            TaskExecutors.MAIN_THREAD,
                            OnCompleteListener<GetTokenResult?> { task ->
                                if (task.isSuccessful) {
                                    // The token and uid are kept in fields and also passed to
                                    // loginApiCall, which hides the progress dialog when it
                                    // finishes.
                                    idToken = task.result?.token
                                    userUid = user.uid
                                    dialogHelper.showProgress("", getString(R.string.getting_profile_data), false)
                                    lifecycleScope.launch {
                                        loginApiCall(idToken, userUid)
                                    }
                                } else {
                                    getDialogHelper(this@ReviewsActivity).hideProgress()
                                    // The exception's message, or the network error string when
                                    // there is none.
                                    val message = task.exception?.message ?: getString(R.string.network_error)
                                    GlobalScope.launch(Dispatchers.Main, block = ToastCoroutine(message, null) as suspend CoroutineScope.() -> Unit)
                                }
                            })
                    // This toast and the favourites fetch run right after the listener is
                    // registered, without waiting for the token task to finish.
                    Toast.makeText(this, getString(R.string.logged_in_successfully), Toast.LENGTH_SHORT).show()
                    if (user != null) {
                        App.sessionManager.fetchFavourites()
                    } else {
                        Toast.makeText(this, getString(R.string.no_data_available), Toast.LENGTH_SHORT).show()
                    }
                } catch (e: java.lang.Exception) {
                    // Reached only by exceptions thrown synchronously inside the try block. A
                    // token task that fails is handled by the listener's else branch instead.
                    dialogHelper.hideProgress()
                    GlobalScope.launch(
                        Dispatchers.Main,
                        block = SnackbarCoroutine(findViewById<CoordinatorLayout>(R.id.coordinator_layout), getString(R.string.login_failed_try_again), null) as suspend CoroutineScope.() -> Unit
                    )
                }
            }
        }
    }

    /**
     * Follows the same pattern as loadReviews: make the call, retry once after a certificate
     * refresh, then act on the result.
     */
    suspend fun loginApiCall(idToken: String?, userUid: String?) {
        var result = runCatching {
            // The token is prefixed with "Bearer " and sent together with the Firebase uid.
            WebServiceNew.getInstance().login("Bearer $idToken", userUid)
        }
        val error = result.exceptionOrNull()
        if (error != null) {
            val errorMessage = error.message
            // On a certificate failure, refetch the certificate and retry once
            if ((errorMessage != null && errorMessage.contains("java.security.cert.CertPathValidatorException")) ||
                (errorMessage != null && errorMessage.contains("Hostname") && errorMessage.contains("not verified:"))
            ) {
                if (WebServiceNew.fetchCer(true)) {
                    WebServiceNew.initRetrofit(false)
                    result = runCatching {
                        WebServiceNew.getInstance().login("Bearer $idToken", userUid)
                    }
                }
            }
        }

        if (result.isSuccess) {
            val user = result.getOrNull()!!.userModel
            // The stored user becomes the one that loadReviews matches review user ids against,
            // and the one the review button checks for a user name.
            App.prefs.newUserModel = user
            // Posted on the default EventBus so that subscribers to UpdateProfileEvent can
            // refresh.
            EventBus.getDefault().post(UpdateProfileEvent())

            // Reload reviews after login
            lifecycleScope.launch {
                // Reloaded so that hasUserReview, displayedRating and userReview reflect the newly
                // signed-in user.
                loadReviews(phoneId)
            }

            // Show review dialog or profile activity based on user name
            if (TextUtils.isEmpty(user.userName)) {
                // A user without a name goes to the profile screen first, matching the rule in the
                // review button handler.
                startActivity(Intent(this@ReviewsActivity, ProfileActivity::class.java))
            } else {
                // The review dialog opens after a 1000 ms delay, posted through a Handler on the
                // current thread's looper.
                Handler().postDelayed({
                    showReviewDialog(this@ReviewsActivity)
                }, 1000)
            }

        } else {
            showSnack(result.exceptionOrNull()?.message)
        }
        // Runs on both success and failure, closing the progress dialog opened in
        // onActivityResult.
        dialogHelper.hideProgress()
    }

    companion object {
        @JvmStatic
        fun submitReview(activity: ReviewsActivity, itemId: Int, reviewText: String, rating: Float) {
            // progressBar exists only after showReviewDialog has run. The upload itself runs in
            // AddReviewCoroutine on the main dispatcher inside GlobalScope, so it is not tied to
            // the activity's lifecycle.
            activity.progressBar!!.visibility = View.VISIBLE
            GlobalScope.launch(Dispatchers.Main, block = AddReviewCoroutine(activity, itemId, reviewText, rating))
        }

        @JvmStatic
        fun showLoginDialog(activity: ReviewsActivity, fromLogin: Boolean) {
            // A new dialog is built on every call: full width, content height, transparent
            // background and no title.
            val dialog = Dialog(activity)
            dialog.window!!.apply {
                setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                val params = attributes
                params.width = WindowManager.LayoutParams.MATCH_PARENT
                params.height = WindowManager.LayoutParams.WRAP_CONTENT
                attributes = params
            }
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            dialog.setContentView(R.layout.layout_dialog_login)

            val dialogTitle = dialog.findViewById<TextView>(R.id.heading)
            val loginMessage = dialog.findViewById<TextView>(R.id.detail)
            val yesButton = dialog.findViewById<TextView>(R.id.ok_button)
            val noButton = dialog.findViewById<TextView>(R.id.cancel_button)

            // fromLogin picks the message: true means the user must log in, false means the
            // profile needs a name.
            loginMessage.text = if (fromLogin) {
                activity.getString(R.string.login_required_to_add_review)
            } else {
                activity.getString(R.string.add_profile_info_to_post_review)
            }

            yesButton.text = activity.getString(R.string.login)
            // The yes button is labelled Login in both cases; ReviewsDialogClickListener receives
            // fromLogin to tell them apart.
            yesButton.setOnClickListener(ReviewsDialogClickListener(activity, dialog, fromLogin))
            noButton.setOnClickListener(DialogDismissClickListener(dialog))
            dialog.show()
        }

        @JvmStatic
        fun showReviewDialog(activity: ReviewsActivity) {
            // Reuses the one dialogReview instance. Each call resets its content view, so the
            // activity's reviewText and progressBar fields are rebound to the new views.
            activity.dialogReview.apply {
                window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                val params = window!!.attributes
                params.width = WindowManager.LayoutParams.MATCH_PARENT
                params.height = WindowManager.LayoutParams.MATCH_PARENT
                window?.attributes = params
                // On Lollipop and later, the dialog draws behind a transparent status bar.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    window?.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                    window?.statusBarColor = ContextCompat.getColor(activity, android.R.color.transparent)
                }
                setContentView(R.layout.layout_dialog_review)

                val ratingBar = findViewById<AppCompatRatingBar>(R.id.review_rating_bar)
                activity.reviewText = findViewById(R.id.review_text)
                val reviewTextInputLayout = findViewById<TextInputLayout>(R.id.text_input_layout_review)
                val submitButton = findViewById<TextView>(R.id.ok_button)
                val closeButton = findViewById<ImageView>(R.id.close_button)
                val reviewParent = findViewById<LinearLayout>(R.id.review_parent)
                activity.progressBar = findViewById(R.id.progress_bar_review_dialog)

                if (App.prefs.isDarkMode()) {
                    reviewParent.background = ContextCompat.getDrawable(activity, R.drawable.home_screen_shape_dark)
                }

                ratingBar.onRatingBarChangeListener = RatingChangeListener(activity)
                // Prefills from the loadReviews results; a user with no review sees empty text and
                // a rating of 0.
                activity.reviewText!!.text = activity.userReview
                ratingBar.rating = activity.displayedRating!!

                if (activity.hasUserReview) {
                    submitButton.text = activity.getString(R.string.update_review)
                }

                submitButton.setOnClickListener(ReviewSubmitClickListener(activity, ratingBar, reviewTextInputLayout))
                closeButton.setOnClickListener(ReviewDiscardClickListener(activity, ratingBar))
                show()
            }
        }

        /**
         * Builds the launch intent with the three extras that onCreate reads; the keys on both
         * sides must stay identical.
         */
        @JvmStatic
        fun startActivity(context: Context, phoneName: String, phoneImage: String, phoneId: Int) {
            val intent = Intent(context, ReviewsActivity::class.java)
            intent.putExtra("phone_name", phoneName)
            intent.putExtra("phone_Image", phoneImage)
            intent.putExtra("phone_Id", phoneId)
            context.startActivity(intent)
        }

        /**
         * Static accessors for lateinit fields. Calling either before onCreate has assigned them
         * throws UninitializedPropertyAccessException.
         */
        @JvmStatic
        fun getDialogHelper(activity: ReviewsActivity): DialogHelper {
            return activity.dialogHelper
        }

        @JvmStatic
        fun getReviewDialog(activity: ReviewsActivity): Dialog {
            return activity.dialogReview
        }
    }
}
