/*
 * Hosts the app's navigation graph behind a bottom navigation bar with four top-level medicine
 * lists (morning, noon, evening, etc). onCreate builds a view model over the medicine database
 * DAO, starts ads and, outside debug builds, checks for Play in-app updates. It then requests ad
 * consent status, restores the start tab from the stored last-viewed page, and binds per-tab badge
 * counts. A change to the view model's today data triggers four badge reloads, whose LiveData
 * results update the badges. Back presses on a top-level tab must be repeated within two seconds
 * to close the activity.
 */
package starlight.jaehwa.three

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.setupWithNavController
import com.google.android.gms.ads.MobileAds
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability
import com.google.android.ump.ConsentForm
import com.google.android.ump.ConsentInformation
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.UserMessagingPlatform
import starlight.jaehwa.three.database.MedicineDatabase
import starlight.jaehwa.three.databinding.ActivityMainBinding
import starlight.jaehwa.three.ui.addmedicine.AddMedicineFragment
import starlight.jaehwa.three.utils.screenOff

class MainActivity : AppCompatActivity() {

    lateinit var binding: ActivityMainBinding
    private lateinit var viewModel: MainActivityViewModel
    private lateinit var appUpdateManager: AppUpdateManager

    /**
     * Top-level destinations where back uses the double-press exit rule instead of popping the
     * back stack.
     */
    private val idList = arrayListOf(
            R.id.noonFragment,
            R.id.eveningFragment,
            R.id.etcFragment,
            R.id.morningFragment
    )

    /**
     * Set by the first back press on a top-level tab and cleared 2000 ms later by a posted
     * runnable.
     */
    private var doubleBackToExitPressedOnce = false

    private lateinit var navHostFragment: NavHostFragment
    private lateinit var navController: NavController

    private lateinit var bottom: BottomNavigationView

    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme is applied before super.onCreate and setContentView so that the inflated views
        // use AppTheme rather than the manifest theme.
        setTheme(R.style.AppTheme)
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_main)

        val application = requireNotNull(this).application
        val dataSource = MedicineDatabase.getInstance(this).medicineDatabaseDao
        val viewModelFactory = MainActivityViewModelFactory(dataSource, application)
        viewModel = ViewModelProvider(this, viewModelFactory).get(MainActivityViewModel::class.java)
        MobileAds.initialize(this)

        // When DEBUG is true appUpdateManager is never initialised; onResume checks the same flag,
        // so the lateinit field is never read uninitialised.
        if (!DEBUG) {
            appUpdateManager = AppUpdateManagerFactory.create(this)

            appUpdateManager.appUpdateInfo.addOnSuccessListener { appUpdateInfo ->
                if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE && appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)) {
                    // An immediate update starts only when one is available and the immediate type
                    // is allowed; the flow is tagged with request code 700.
                    appUpdateManager.startUpdateFlowForResult(appUpdateInfo, AppUpdateType.IMMEDIATE, this, MY_REQUEST_CODE)
                }
            }
        }

        // The cast needs the layout's nav host container to be a NavHostFragment, otherwise
        // onCreate throws.
        navHostFragment = supportFragmentManager.findFragmentById(binding.myNavHostFragment.id) as NavHostFragment
        navController = navHostFragment.navController

        val params = ConsentRequestParameters
                .Builder()
                .setTagForUnderAgeOfConsent(false)
                .build()

        // Assigned here before the callbacks and loadForm read it, because it is lateinit.
        consentInformation = UserMessagingPlatform.getConsentInformation(this)
        consentInformation.requestConsentInfoUpdate(
                this,
                params,
                ConsentInformation.OnConsentInfoUpdateSuccessListener {
                    // The consent information state was updated.
                    // You are now ready to check if a form is available.
                    if (consentInformation.isConsentFormAvailable) {
                        // A form is loaded only when one is available; a failed info update is
                        // ignored and no form is shown.
                        loadForm()
                    }
                },
                ConsentInformation.OnConsentInfoUpdateFailureListener {
                })


        binding.lifecycleOwner = this
        bottom = binding.bottomNavigation
        // Bottom menu item ids must equal destination ids for tab selection and navigation to stay
        // in sync.
        bottom.setupWithNavController(navController)

        // Runs only on a fresh start; after recreation the NavController restores its own graph
        // and back stack.
        if (savedInstanceState == null) {
            val graph = navController.navInflater.inflate(R.navigation.main_navigation)
            // Pages 1 to 4 map to morning, noon, evening and etc, so a stored 3 makes
            // eveningFragment the start destination. Null or any other value leaves the layout's
            // graph in place. Each matching emission assigns the graph again, which resets
            // navigation to that start destination.
            viewModel.lastView.observe(this) {
                if (it != null) {
                    when (it.lastViewPage) {
                        1L -> {
                            graph.startDestination = R.id.morningFragment
                            navController.graph = graph
                        }
                        2L -> {
                            graph.startDestination = R.id.noonFragment
                            navController.graph = graph
                        }
                        3L -> {
                            graph.startDestination = R.id.eveningFragment
                            navController.graph = graph
                        }
                        4L -> {
                            graph.startDestination = R.id.etcFragment
                            navController.graph = graph
                        }
                    }
                }
            }
        }

        // Badges are created once here and updated in place by the observers below.
        val morningBadge = bottom.getOrCreateBadge(R.id.morningFragment)
        val noonBadge = bottom.getOrCreateBadge(R.id.noonFragment)
        val eveningBadge = bottom.getOrCreateBadge(R.id.eveningFragment)
        val etcBadge = bottom.getOrCreateBadge(R.id.etcFragment)

        // Any change to today's data reloads all four counts, not only the tab that changed.
        viewModel.liveToday.observe(this) {
            viewModel.loadBadgeMorning()
            viewModel.loadBadgeNoon()
            viewModel.loadBadgeEvening()
            viewModel.loadBadgeEtc()
        }

        viewModel.badgeMorning.observe(this) {
            // The badge is hidden only when the count is exactly 0, so a count of 3 shows "3" and
            // 0 hides the badge.
            morningBadge.isVisible = it == null || it != 0
            morningBadge.number = it
        }

        viewModel.badgeNoon.observe(this) {
            noonBadge.isVisible = it == null || it != 0
            noonBadge.number = it
        }

        viewModel.badgeEvening.observe(this) {
            eveningBadge.isVisible = it == null || it != 0
            eveningBadge.number = it
        }

        viewModel.badgeEtc.observe(this) {
            etcBadge.isVisible = it == null || it != 0
            etcBadge.number = it
        }
    }

    /**
     * Logs the nav host's child fragment back stack size, using a separate tag when it is empty.
     */
    private fun logBackStack() {
        if (navHostFragment.childFragmentManager.backStackEntryCount == 0) {
            Log.i("test backStack init", navHostFragment.childFragmentManager.backStackEntryCount.toString())
        } else {
            Log.i("test backStack", navHostFragment.childFragmentManager.backStackEntryCount.toString())
        }
    }

    private var consentForm: ConsentForm? = null
    private lateinit var consentInformation: ConsentInformation

    /**
     * Calls screenOff on every destroy, including recreation after configuration changes.
     */
    override fun onDestroy() {
        super.onDestroy()
        screenOff(this)
    }

    override fun onResume() {
        super.onResume()

        // Resumes an immediate update that is already in progress, for example after the user left
        // the update screen.
        if (!DEBUG) {
            appUpdateManager.appUpdateInfo.addOnSuccessListener { appUpdateInfo ->
                if (appUpdateInfo.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) {
                    appUpdateManager.startUpdateFlowForResult(appUpdateInfo, AppUpdateType.IMMEDIATE, this, MY_REQUEST_CODE);
                }
            }
        }
    }

    private fun loadForm() {
        // Loads a consent form.
        UserMessagingPlatform.loadConsentForm(
                this,
                UserMessagingPlatform.OnConsentFormLoadSuccessListener { consentForm ->
                    this.consentForm = consentForm
                    // The form is shown only while consent is REQUIRED. Dismissing it calls
                    // loadForm again, which shows it again only if consent is still required, so
                    // the cycle stops once consent is given.
                    if (consentInformation.getConsentStatus() == ConsentInformation.ConsentStatus.REQUIRED) {
                        if (this.consentForm != null) {
                            this.consentForm!!.show(
                                    this
                            ) { // Handle dismissal by reloading form.
                                loadForm()
                            }
                        }
                    }
                },
                UserMessagingPlatform.OnConsentFormLoadFailureListener {
                })
    }

    override fun onBackPressed() {
        // The !! assumes a destination is always current once the graph is set.
        val id = navController.currentDestination!!.id

        // The first press shows a toast and arms the flag, and a second press while the flag is
        // still set finishes the activity.
        if (idList.contains(id)) {
            if (doubleBackToExitPressedOnce) {
                finish()
                return
            }
            doubleBackToExitPressedOnce = true

            Toast.makeText(this, getString(R.string.twice_back), Toast.LENGTH_SHORT).show()

            // Presses at 0 s and 1.5 s exit, but presses at 0 s and 2.5 s just show the toast
            // twice.
            Handler(Looper.getMainLooper()).postDelayed({
                doubleBackToExitPressedOnce = false
            }, 2000)
        } else if (id == R.id.addMedicineFragment) {
            // Takes the nav host's first child fragment as AddMedicineFragment and runs its own
            // back handling before the normal pop. If the list is empty or the cast fails, the
            // catch still pops and logs the error.
            try {
                val frg = navHostFragment
                        .childFragmentManager
                        .fragments
                        .first() as AddMedicineFragment
                frg.onBackPressed()
                super.onBackPressed()
            } catch (e: Exception) {
                super.onBackPressed()
                Log.e("Back button Error Add", e.toString())
            }
        } else {
            super.onBackPressed()
        }
    }

    companion object {
        /**
         * Compile-time switch that gates the Play update checks in onCreate and onResume.
         */
        const val DEBUG = false
        private const val MY_REQUEST_CODE = 700
        const val SHOW_AD = false
    }
}
