/*
 * The main screen applies the stored language before inflating, then either sends the user on to
 * the recording screen or starts the interstitial-ad screen. It colors the tab bar and system
 * navigation bar, shows a native ad, wires the search box and toolbar buttons, and builds a
 * two-page pager with a matching two-tab bar. Typing in search filters the list in the last
 * TestPlayerFragment held by the fragment manager and locks swiping. Back first leaves search,
 * then goes from page 1 to page 0, then closes the task. The App object is shared state: its
 * interAdPair, nativeAd and onNativeAdLoaded fields are read and written here.
 */
package com.elreza.timer.activities

import ac.voicenote.voicerecorder.audio.R
import ac.voicenote.voicerecorder.audio.databinding.ActivityMainBinding
import android.annotation.SuppressLint
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import app.ads.Callback
import app.ads4.isSubscribed
import app.ads4.loadNativeAd
import androidx.core.graphics.luminance
import app.helpers.ActivityHelper
import app.helpers.FileNameUtils
import app.helpers.PageChangeAdapter
import app.helpers.TabSelectionListener
import app.helpers.ThemeHelper
import app.listeners.ActivityListener
import app.player.HomeFragment
import com.elreza.timer.fragments.TestPlayerFragment
import app.ui.ClickListener
import app.ui2.ClickHandler
import ui.clicks.SwitchClickListener
import app.recording.SettingsStore
import app.ui.SearchClearClickListener
import app.ui.SortDismissClickListener
import app.ui2.BaseActivity
import app.ui2.FinishActModeAction
import app.ui2.FragmentTabAdapter
import app.ui2.ImeDoneListener
import app.ui2.MainTabSelectHandler
import app.ui2.MainTabUnselectHandler
import app.ui2.NativeAdFailedCallback
import app.ui2.NativeAdLoadedCallback
import app.widgets.AdjustableTextSizeHelper
import com.elreza.timer.App
import com.elreza.timer.ShowInterAdActivity
import com.elreza.timer.services.RecorderService
import extra.blue.line.adsmanager.ADUnitPlacements
import extra.blue.line.adsmanager.NativeAdPair
import java.util.Locale

/**
 * onComplete, required by Callback, has an empty body here.
 */
class MainActivity : BaseActivity(), ActivityListener, Callback {

    /**
     * Assigned in onCreate before any listener or back handling can use it; reading it earlier
     * throws UninitializedPropertyAccessException.
     */
    lateinit var binding: ActivityMainBinding
    /**
     * Starts true and is set true again on every onResume; nothing in this class sets it false.
     */
    @JvmField var resumed = true
    /**
     * Registered while the activity is being constructed, as the Activity Result API requires
     * before the activity is started; the result callback is empty, so whatever the launched
     * screen returns is dropped.
     */
    val permissionLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {}

    @JvmField val settingsLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {}

    /**
     * Used only to open RecodingActivity when the stored "isRunning" flag is true.
     */
    private val recordingLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {}

    /**
     * Holds the exact lambda this instance put on App.onNativeAdLoaded, so onDestroy can compare
     * it by identity.
     */
    private var nativeAdLoadedHook: Function0<Unit>? = null

    override fun onComplete() {

    }

    @SuppressLint("MissingSuperCall")
    override fun onBackPressed() {

        // Search mode is recognised only by the search bar's visibility; while it shows, back
        // leaves search instead of changing page.
        if (binding.search.visibility == View.VISIBLE) {
            FileNameUtils.hideKeyboard(this)
            // Clearing the text fires onTextChanged, which hides searchHiddenView, turns swiping
            // off and filters with "". The steps below therefore have to run after it: they show
            // that view again and turn swiping back on.
            binding.searchEditText.setText("")
            (supportFragmentManager.fragments.findLast { it is TestPlayerFragment } as? TestPlayerFragment)?.also {
                it.getBinding().searchHiddenView.visibility = View.VISIBLE
            }
            (supportFragmentManager.fragments.findLast { it is TestPlayerFragment } as? TestPlayerFragment)?.also {
                it.isSearching = false
                // Leaves playback mode, drops any selection and rebinds every row, then checkData
                // runs on the fragment.
                it.recordingsAdapter?.also { adapter ->
                    adapter.inPlayback = false
                    adapter.clearSelection()
                    adapter.notifyDataSetChanged()
                }
                it.checkData()
            }

            // Has to follow setText, because the text watcher has just turned swiping off.
            binding.viewPager.isUserInputEnabled = true
            (supportFragmentManager.fragments.findLast { it is TestPlayerFragment } as? TestPlayerFragment)?.also {
                it.getBinding().searchRestoredView.visibility = View.VISIBLE
            }
            binding.toolbar.visibility = View.VISIBLE
            // An empty filter brings back the full list.
            supportFragmentManager.fragments.findLast { it is TestPlayerFragment }
                ?.let { (it as? TestPlayerFragment)?.filterRecordings("") }
            binding.mainTabsHolder.visibility = View.VISIBLE
            binding.search.visibility = View.GONE
        } else {
            // Outside search, page 1 goes back to page 0; on page 0, finishAffinity closes this
            // activity and the ones below it in the task that share its affinity.
            if (binding.viewPager.currentItem == 1) {
                binding.viewPager.isUserInputEnabled = true
                binding.viewPager.currentItem = 0
            } else {
                finishAffinity()
            }

        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {

        // The locale is set before super.onCreate and inflation so that the layout's strings
        // resolve in the stored language. Locale.setDefault also changes the default locale for
        // the whole process.
        val languageCode = SettingsStore.config(this).languageCode()
        val locale = Locale(languageCode)
        Locale.setDefault(locale)

        val config: Configuration = resources.configuration
        config.setLocale(locale)
        resources.updateConfiguration(config, resources.displayMetrics)
        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // With no interstitial pair waiting, or for a subscriber, only the running-recording check
        // happens. Otherwise ShowInterAdActivity opens with InterAdKey 0, and this branch's check
        // is skipped.
        if (((application as App).interAdPair == null) || isSubscribed(this)) {
            if (SettingsStore.config(this).prefs.getBoolean(
                    "isRunning",
                    false
                )
            ) {
                // CLEAR_TOP with SINGLE_TOP reuses a RecodingActivity already in the task,
                // clearing the activities above it, instead of stacking a second copy.
                val intent = Intent(this, RecodingActivity::class.java)
                intent.addFlags(
                    Intent.FLAG_ACTIVITY_CLEAR_TOP or
                            Intent.FLAG_ACTIVITY_SINGLE_TOP
                )

                // Clears the static stop flag and drops the waiting interstitial before launching,
                // so this launch doesn't lead to the ad screen as well.
                RecorderService.isStopped = false
                (application as App).interAdPair = null
                intent.putExtra("notification", true)
                recordingLauncher.launch(intent)
            }
        } else {
            val intent = Intent(this, ShowInterAdActivity::class.java)
            intent.putExtra("InterAdKey", 0)
            startActivity(intent)
        }

        binding.searchCross.visibility = View.GONE

        applyTheme(ThemeHelper.themeColor(this))
        binding.mainTabsHolder.getTabAt(binding.viewPager.currentItem)?.select()
        val b1 = ActivityHelper.baseConfig(this).navigationBarColor()
        val the = ActivityHelper.baseConfig(this).isDefaultTheme()

        // The default theme always gives white. Otherwise the stored navigation bar color is used,
        // but an exact Color.WHITE is swapped for the R.color.white resource. A stored 0xFFFFFFFF
        // therefore yields the resource value.
        val color = if (the) resources.getColor(R.color.white, theme) else {
            if (b1 == Color.WHITE) resources.getColor(R.color.white) else ActivityHelper.baseConfig(this).navigationBarColor()
        }
        binding.mainTabsHolder.setBackgroundColor(color)

        // The same color fills the tab strip and the system navigation bar, so the two read as one
        // band.
        window.navigationBarColor = color
        Log.e("alfatage", "updateNavigationBarButtons:  " + color)
        // The light navigation bar flag is set below only when the bar color is light
        val lightBar = color.luminance > 0.5f

        // Worked example: white has luminance 1.0, above the 0.5 threshold, so lightBar is true;
        // black gives 0.0 and false.
        val decorView = window.decorView

        // ORing 0x10 in first guarantees the bit is set, so subtracting it only clears that bit
        // and never borrows into others: 0x12 becomes 0x12 then 0x02, and 0x02 becomes 0x12 then
        // 0x02. Bit 0x10 is the light navigation bar flag, so on a dark bar the buttons are drawn
        // light, and on a light bar the flag is set so they are drawn dark.
        decorView.systemUiVisibility =
            if (lightBar) decorView.systemUiVisibility or 0x00000010
            else (decorView.systemUiVisibility or 0x00000010) - 0x00000010

        // Loading Native Ad

        if ((application as App).nativeAd == null) {
            // With no native ad cached on App, a new one is requested into mainNative with this
            // screen's callbacks. Otherwise the cached ad is filled into the same container and
            // layout without a new request.
            loadNativeAd(
                this, binding.mainNative,
                ADUnitPlacements.MAIN_NATIVE_AD_MOB, R.layout.main_native_ad,
                "main_native_enabling", "MainNative",
                NativeAdLoadedCallback(this), NativeAdFailedCallback(this)
            )
        } else {
            NativeAdPair((applicationContext as App).nativeAd).populate(
                this,
                R.layout.main_native_ad, binding.mainNative
            )
        }

        // Loading Interstitial Ad

        (application as App).loadInterstitial(
            "App_Interstitial", this, ADUnitPlacements.APP_INTER_AD_MOB,
            true, "app_inter_enabling"
        ) {
            // The completion lambda only logs.
            Log.e("NeedHelp", "onActivityCreated3")
        }

        // Keeps the display on while this view is shown, if the setting asks for it.
        binding.root.keepScreenOn = (SettingsStore.config(this).keepScreenOn())

        // Setting OnTextChangedListener to Search Edit Text
        binding.searchEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            @SuppressLint("SuspiciousIndentation")
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // The clear cross shows only while there is text.
                if (binding.searchEditText.text.length > 0) {
                    binding.searchCross.visibility = View.VISIBLE
                } else {
                    binding.searchCross.visibility = View.GONE
                }
                (supportFragmentManager.fragments.findLast { it is TestPlayerFragment } as? TestPlayerFragment)?.also {
                    it.getBinding().searchHiddenView.visibility = View.GONE
                }
                // Swiping stays locked while a search is active, so a swipe can't leave the
                // filtered list; onBackPressed turns it back on.
                binding.viewPager.isUserInputEnabled = false
                // Runs on every change, deletions included, and always with the whole current
                // text.
                supportFragmentManager.fragments.findLast { it is TestPlayerFragment }
                    ?.let { (it as? TestPlayerFragment)?.filterRecordings(s.toString()) }
            }

            override fun afterTextChanged(s: Editable) {
            }
        })

        binding.searchCross.setOnClickListener(SearchClearClickListener(1, this))
        binding.searchEditText.setOnEditorActionListener(ImeDoneListener(this))
        binding.onback.setOnClickListener(ClickListener(3, this))
        binding.idIvsettings.setOnClickListener(SwitchClickListener(1, this))
        binding.idIvRecycler.setOnClickListener(ClickHandler(1, this))

        (application as App).onNativeAdLoaded = {
            if (SettingsStore.config(this).prefs.getBoolean(
                    "isRunning",
                    false
                )
            ) {
                // Repeats the launch from the first branch of onCreate whenever App calls this
                // hook while "isRunning" is set.
                val intent = Intent(this, RecodingActivity::class.java)
                intent.addFlags(
                    Intent.FLAG_ACTIVITY_CLEAR_TOP or
                            Intent.FLAG_ACTIVITY_SINGLE_TOP
                )

                RecorderService.isStopped = false
                Log.e("notification2", "newfft: ${SettingsStore.newfft}")

                (application as App).interAdPair = null
                intent.putExtra("notification", true)
                recordingLauncher.launch(intent)
            } else {
                binding.root.postDelayed({
                }, 1000)

            }
        }
        // Taken straight after assignment, so the identity check in onDestroy matches this exact
        // lambda.
        nativeAdLoadedHook = (application as App).onNativeAdLoaded
        binding.idPro.setOnClickListener(
            SortDismissClickListener(2, this)
        )

        // Tab layout

        binding.mainTabsHolder.removeAllTabs()
        // Tab 0 is recorder and tab 1 is player, the same order as the pager pages built below.
        for (res in arrayOf(R.string.recorder, R.string.player)) {
            binding.mainTabsHolder.newTab().run {
                setCustomView(R.layout.bottom_tablayout_item)
                customView?.findViewById<TextView>(R.id.tab_item_label)?.setText(res)
                // The !! throws if bottom_tablayout_item lacks tab_item_label.
                val textSizeHelper = AdjustableTextSizeHelper(customView!!.findViewById<TextView>(R.id.tab_item_label)!!)
                // Wires the helper only once. It enables it, attaches its text watcher and layout
                // listener so later text or size changes fit the label again, then fits it now.
                if (!textSizeHelper.enabled) {
                    textSizeHelper.enabled = true
                    val label = textSizeHelper.textView
                    label.addTextChangedListener(textSizeHelper.textWatcher)
                    label.addOnLayoutChangeListener(textSizeHelper.layoutChangeListener)
                    textSizeHelper.adjustTextSize()
                }
                binding.mainTabsHolder.addTab(this)
            }
        }
        binding.mainTabsHolder.setOnTabSelectedListener(
            TabSelectionListener(
                MainTabSelectHandler(this),
                MainTabUnselectHandler(this)
            )
        )

        // The list order sets the page indices: 0 is HomeFragment and 1 is TestPlayerFragment. The
        // back handler and showSavedRecording depend on index 1 being the player list.
        val arraylist = ArrayList<Pair<String, Fragment>>()
        arraylist.add(Pair("sam", HomeFragment()))
        arraylist.add(Pair("aa", TestPlayerFragment()))

        val adapter = FragmentTabAdapter(
            arraylist,
            this
        )

        binding.viewPager.adapter = adapter

        // A limit of 2 keeps pages up to two away from the current one alive, which here covers
        // both pages. The TestPlayerFragment lookups can therefore find it even while page 0 is
        // shown.
        binding.viewPager.offscreenPageLimit = 2

        // Every page change runs FinishActModeAction.
        binding.viewPager.registerOnPageChangeCallback(
            PageChangeAdapter(
                FinishActModeAction(this)
            )
        )
        // Always opens on INITIAL_PAGE, 0.
        binding.viewPager.currentItem = INITIAL_PAGE

        binding.mainTabsHolder.getTabAt(0)?.select()
        val tab = binding.mainTabsHolder.getTabAt(1)
        // Tab 0 was just selected, so tab 1's custom view is drawn with false.
        ActivityHelper.updateTabItem(this, tab?.customView, false)
        binding.viewPager.offscreenPageLimit = 2

    }

    override fun onDestroy() {

        // Only this screen's own hook is cleared; a newer screen may have set its own already.
        val app = application as App
        if (app.onNativeAdLoaded === nativeAdLoadedHook) app.onNativeAdLoaded = {}
        super.onDestroy()

    }


    override fun onPause() {
        super.onPause()
        // Saves the current page under "last_used_view_pager_page"; apply() writes to disk in the
        // background.
        val settings = SettingsStore.config(this)
        val currentItem = binding.viewPager.currentItem
        settings.prefs.edit().putInt("last_used_view_pager_page", currentItem).apply()
    }

    override fun onResume() {
        super.onResume()
        resumed = true
        if (!isFinishing) {
            // Checked on every resume, so a subscription made on another screen hides the pro
            // button when the user comes back.
            if (isSubscribed(this)) {
                binding.idPro.visibility = View.GONE
            } else {
                binding.idPro.visibility = View.VISIBLE
            }

        }
    }


    fun showSavedRecording() {


        // Runs only when "has_rate" is true; otherwise there is no page switch and no toast.
        if (ActivityHelper.baseConfig(this).prefs.getBoolean("has_rate", false)) {
            binding.viewPager.currentItem = 1
            ActivityHelper.showToast(this, R.string.recording_saved_successfully)
            val fragment = supportFragmentManager.fragments.findLast { it is TestPlayerFragment }
            (fragment as? TestPlayerFragment)?.also { fragment1 ->
                Log.e("alfatage", "callingobserver788  updated:  ${fragment1.updated}")
                // Sets refreshCount to 0 and updated to true on the player fragment; if the
                // fragment isn't found, nothing changes.
                fragment1.refreshCount = (0)
                fragment1.updated = (true)
            }

        }
    }

    companion object {
        /**
         * The page shown when the screen is created.
         */
        const val INITIAL_PAGE: Int = 0

    }

    /** A path Android keeps from other apps (Android/data, Android/obb): ask for its folder. */
    fun handleRestrictedPathAccess(path: String, callback: (Boolean) -> Unit) = requestTreeAccess(callback)

    /** A path on an SD card or USB drive: ask for its folder. */
    fun handleDocumentAccess(path: String, callback: (Boolean) -> Unit) = requestTreeAccess(callback)

    /** A path scoped storage keeps from the file API: ask for its folder. */
    fun handleScopedAccess(path: String, callback: (Boolean) -> Unit) = requestTreeAccess(callback)
}
