/*
 * Launches AuditMainActivity under Robolectric and checks the traffic views of its home tab. setUp
 * puts a stub network-stats service in place and sets the SIM, usage access and phone permission
 * to the passing case. Each test then breaks one of them or feeds records to the stub. The default
 * time zone is changed in setUp and restored in tearDown.
 */
package com.welterio.dorlarex

import android.Manifest
import android.app.AppOpsManager
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.net.Uri
import android.os.Process
import android.provider.Settings
import android.telephony.TelephonyManager
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.dorlarex.libui.utils.ErrorState
import com.dorlarex.libui.utils.PrefsUtils
import com.dorlarex.libui.view.dialog.AppOpsPermissionDialog
import com.welterio.dorlarex.activity.AuditMainActivity
import com.welterio.dorlarex.dialog.AuditConfigTrafficDialog
import com.welterio.dorlarex.stubs.StubNetworkStatsManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowContextImpl
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.util.Calendar
import java.util.TimeZone

@RunWith(RobolectricTestRunner::class)
class AuditFragmentHomeTest {

    private val app = RuntimeEnvironment.getApplication()
    private val stats = StubNetworkStatsManager(app)
    /**
     * This field is captured when the test instance is built, before setUp changes the zone, so
     * tearDown can restore it.
     */
    private val zone = TimeZone.getDefault()

    @Before
    fun setUp() {
        // Eight hours off UTC, so that a day counted from UTC midnight is not today.
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Shanghai"))
        // The agreement is marked accepted first, so the launch shows no agreement popup over the
        // tab.
        PrefsUtils.put(app, "sp_is_agree_policy", true)
        // Replaces the service that the base context hands out, so the traffic totals come from
        // the stub's records.
        Shadow.extract<ShadowContextImpl>(app.baseContext).setSystemService(Context.NETWORK_STATS_SERVICE, stats)
        simState(TelephonyManager.SIM_STATE_READY)
        usageAccess(AppOpsManager.MODE_ALLOWED)
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE)
    }

    @After
    fun tearDown() = TimeZone.setDefault(zone)

    private fun simState(state: Int) = shadowOf(app.getSystemService(TelephonyManager::class.java)).setSimState(state)

    private fun usageAccess(mode: Int) = shadowOf(app.getSystemService(AppOpsManager::class.java))
        .setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), app.packageName, mode)

    /**
     * setup takes the activity through create, start, resume and visible, so the tab's views exist
     * when the tests look them up.
     */
    private fun launch() = Robolectric.buildActivity(AuditMainActivity::class.java).setup().get()

    private fun AuditMainActivity.click(id: Int) = findViewById<View>(id).performClick()

    private fun openLimitDialog(activity: AuditMainActivity): AuditConfigTrafficDialog {
        activity.click(R.id.goConfig)
        // This is the most recent dialog Robolectric saw. The cast fails the test if the click
        // opened some other dialog.
        return ShadowDialog.getLatestDialog() as AuditConfigTrafficDialog
    }

    @Test
    fun showsThisMonthAndTodaysTraffic() {
        // Midnight today in the zone set in setUp. Milliseconds are not cleared, so this can be up
        // to 999 ms past true midnight, and the 1000 ms offsets below still land on the intended
        // side.
        val midnight = Calendar.getInstance().apply {
            set(Calendar.HOUR_OF_DAY, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
        }.timeInMillis
        // Today's two amounts sum to 1.5 MiB, expected as 1.50MB. The 3 MiB entry falls on
        // yesterday, so the month total is 4.50MB, except on the first of the month, when it
        // equals the day total.
        stats.record(midnight + 1000, 1024 * 1024, 512 * 1024)
        stats.record(midnight - 1000, 3 * 1024 * 1024, 0)
        val firstOfMonth = Calendar.getInstance()[Calendar.DAY_OF_MONTH] == 1

        val activity = launch()

        assertEquals("1.50MB", activity.findViewById<TextView>(R.id.tv_this_day_used).text.toString())
        assertEquals(if (firstOfMonth) "1.50MB" else "4.50MB", activity.findViewById<TextView>(R.id.tv_this_month_used).text.toString())
        assertEquals(View.GONE, activity.findViewById<View>(R.id.btn_enable).visibility)
    }

    @Test
    fun enableShowsTheTotalsOnceUsageAccessIsGranted() {
        // With usage access refused before launch, the day total is expected to read "--", the
        // text TrafficFormatter.format returns for a negative count.
        usageAccess(AppOpsManager.MODE_IGNORED)
        stats.record(System.currentTimeMillis(), 1024, 0)
        val activity = launch()
        assertEquals("--", activity.findViewById<TextView>(R.id.tv_this_day_used).text.toString())

        // The test relies on the click, not on the mode change, to re-read the totals. 1024 bytes
        // then shows as 1.00KB.
        usageAccess(AppOpsManager.MODE_ALLOWED)
        activity.click(R.id.btn_enable)
        assertEquals("1.00KB", activity.findViewById<TextView>(R.id.tv_this_day_used).text.toString())
        assertEquals(View.GONE, activity.findViewById<View>(R.id.btn_enable).visibility)
    }

    @Test
    fun eachMissingConditionLeadsWhereTheCodeSays() {
        usageAccess(AppOpsManager.MODE_IGNORED)
        // Registers a settings activity that resolves this action with this package's data, so the
        // intent has a target.
        val settings = Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS).setData(Uri.fromParts("package", app.packageName, null))
        shadowOf(app.packageManager).addResolveInfoForIntent(settings, ResolveInfo().apply {
            activityInfo = ActivityInfo().apply { packageName = "com.android.settings"; name = "UsageAccessSettings" }
        })
        var activity = launch()
        activity.click(R.id.btn_enable)
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog is AppOpsPermissionDialog && dialog.isShowing)
        // Confirm is expected to close the dialog and start the settings screen. Only the action
        // of the started intent is compared.
        dialog.findViewById<View>(R.id.confirm_button).performClick()
        assertFalse(dialog.isShowing)
        assertEquals(settings.action, shadowOf(activity).nextStartedActivity.action)

        usageAccess(AppOpsManager.MODE_ALLOWED)
        // Usage access now passes, so the missing SIM is the failing check, and its ErrorState
        // message is the expected toast.
        simState(TelephonyManager.SIM_STATE_ABSENT)
        activity.click(R.id.btn_enable)
        assertEquals(ErrorState.NO_SIM.message(), ShadowToast.getTextOfLatestToast())

        simState(TelephonyManager.SIM_STATE_READY)
        shadowOf(app).denyPermissions(Manifest.permission.READ_PHONE_STATE)
        // Each denial is fed back by hand and is expected to add one to
        // connect_permission_frequency, giving 2 after two rounds.
        repeat(2) {
            activity.click(R.id.btn_enable)
            val request = shadowOf(activity).lastRequestedPermission
            assertEquals(Manifest.permission.READ_PHONE_STATE, request.requestedPermissions.single())
            activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        }
        assertEquals(2, PrefsUtils.getInt(app, "connect_permission_frequency"))
        // A new activity reads the stored count of 2. No permission request is then expected, only
        // a toast with this fixed text.
        activity = launch()
        activity.click(R.id.btn_enable)
        assertNull(shadowOf(activity).lastRequestedPermission)
        assertEquals("无法为您提供精准流量信息服务，\n请手动授予电话权限", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun monthlyLimitIsSavedAndShownAgain() {
        val activity = launch()
        var dialog = openLimitDialog(activity)
        // 12.5 is stored as a Float and is shown again with two decimals, as "12.50".
        dialog.findViewById<EditText>(R.id.edt_input).setText("12.5")
        dialog.findViewById<View>(R.id.confirm_button).performClick()
        assertFalse(dialog.isShowing)
        assertEquals(12.5f, PrefsUtils.getFloat(app, "month_total_limit", -1f))

        dialog = openLimitDialog(activity)
        assertEquals("12.50", dialog.findViewById<EditText>(R.id.edt_input).text.toString())
        dialog.findViewById<View>(R.id.ivCancel).performClick()
        assertFalse(dialog.isShowing)
    }

    @Test
    fun limitMustBeAboveZeroAndAtMost999() {
        val dialog = openLimitDialog(launch())
        val input = dialog.findViewById<EditText>(R.id.edt_input)
        // Both an empty input and "0" leave the dialog open and store nothing, so the key still
        // reads as the -1 default.
        for (text in listOf("", "0")) {
            input.setText(text)
            dialog.findViewById<View>(R.id.confirm_button).performClick()
            assertTrue(dialog.isShowing)
        }
        assertEquals(-1f, PrefsUtils.getFloat(app, "month_total_limit", -1f))
        // Appending a fourth digit to "100" is expected to leave the text unchanged.
        input.setText("100")
        input.append("0")
        assertEquals("100", input.text.toString())
    }
}
