/*
 * Shows how many mobile-data bytes the device has used this month and today, once the needed
 * access is in place. init first fixes the two start times. checkAppStatus then reads both totals
 * through getMobileData, but only if a SIM is present, usage access is granted through AppOps and
 * READ_PHONE_STATE is held. Otherwise the enable button walks the user through
 * checkSelfPermission, which handles one missing requirement per tap in a fixed order. After two
 * denials of the phone permission in one fragment instance, the count is saved to preferences, so
 * later taps in this or new instances show a toast instead of the system prompt.
 */
package com.welterio.dorlarex.fragment

import android.Manifest
import android.annotation.SuppressLint
import android.app.AppOpsManager
import android.app.usage.NetworkStats
import android.app.usage.NetworkStatsManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Build
import android.os.Process
import android.provider.Settings
import android.telephony.TelephonyManager
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import com.alibaba.android.arouter.facade.annotation.Route
import com.dorlarex.libui.view.dialog.AppOpsPermissionDialog
import com.dorlarex.libui.view.dialog.DescriptionDialog
import com.dorlarex.libui.ui.fragment.AppBaseFragment
import com.dorlarex.libui.utils.ErrorState
import com.dorlarex.libui.utils.PrefsUtils
import com.dorlarex.libui.utils.TrafficFormatter
import com.welterio.dorlarex.databinding.AuditFragmentHomeBinding
import com.welterio.dorlarex.dialog.AuditConfigTrafficDialog
import java.util.Calendar

@Route(path = "/liuliang/fragment/connectfragment")
class AuditFragmentHome : AppBaseFragment<AuditFragmentHomeBinding>() {

    private var errorState =
        ErrorState.APP_OPS_NOT_ALLOWED
    private lateinit var permissionLauncher: ActivityResultLauncher<String>
    private lateinit var descriptionDialog: DescriptionDialog
    /**
     * Counts READ_PHONE_STATE denials in this instance only; it starts at 0 in every new fragment,
     * which is why it is copied to preferences when it reaches 2.
     */
    private var permissionsFrequency = 0
    /**
     * Kept so a second tap while this dialog is showing does not stack another copy; the config
     * dialog below is kept the same way.
     */
    private var appOpsPermissionDialog: AppOpsPermissionDialog? = null
    private var configTrafficDialog: AuditConfigTrafficDialog? = null
    /**
     * Epoch milliseconds set by the handle* methods in init; while still 0, a query would count
     * from the epoch.
     */
    private var thisDayStartTime = 0L
    private var thisMonthStartTime = 0L

    override fun inflateViewBinding(inflater: LayoutInflater, container: ViewGroup?) =
        AuditFragmentHomeBinding.inflate(inflater)

    override fun init() {
        descriptionDialog = DescriptionDialog(
            requireContext(),
            "电话权限使用说明",
            "开启电话读取权限，获取手机流量使用信息"
        )
        setUpPermissionLauncher()

        binding?.apply {
            btnEnable.setOnClickListener {
                checkSelfPermission()
            }
            goConfig.setOnClickListener {
                // A dismissed dialog fails the isShowing test and is replaced by a fresh one.
                if (configTrafficDialog != null && configTrafficDialog!!.isShowing)
                    return@setOnClickListener
                configTrafficDialog = AuditConfigTrafficDialog(requireContext()).apply {
                    show()
                }
            }

        }
        // Both start times must be set before checkAppStatus, which passes them to getMobileData
        // as query starts.
        handleThisMonthTraffic()
        handleThisDayTraffic()
        checkAppStatus()
    }


    @SuppressLint("DefaultLocale")
    private fun checkAppStatus() {
        // If any of the three checks fails, the button stays visible and both labels are left
        // unchanged.
        if (requireContext().hasSimCard() && hasReadNetworkStatsPermission() && hasReadPhoneStatePermission()) {
            val thisMonthUsed = getMobileData(thisMonthStartTime)
            val thisDayUsed = getMobileData(thisDayStartTime)
            binding?.apply {
                tvThisMonthUsed.text = TrafficFormatter.format(thisMonthUsed)
                tvThisDayUsed.text = TrafficFormatter.format(thisDayUsed)
                btnEnable.visibility = View.GONE
            }
        }
    }

    private fun checkSelfPermission() {
        // One requirement is handled per tap, in order: usage access, then SIM, then phone
        // permission; only when all hold does the last branch show data.
        if (!hasReadNetworkStatsPermission()) {
            if (appOpsPermissionDialog?.isShowing == true)
                return
            val dialog = AppOpsPermissionDialog(requireContext(),
                onPositiveClick = {
                    startSettings()
                })
            dialog.show()
            appOpsPermissionDialog = dialog

        } else if (!requireContext().hasSimCard()) {
            errorState = ErrorState.NO_SIM
            Toast.makeText(requireContext(), errorState.message(), Toast.LENGTH_SHORT).show()
        } else if (!hasReadPhoneStatePermission()) {
            // The saved count is read on every tap, so denials recorded by an earlier instance
            // also stop the request.
            val frequencyFromSp = PrefsUtils.getInt(requireActivity(), "connect_permission_frequency")
            // Example: after two denials permissionsFrequency is 2 and the saved value is 2, so
            // every later tap skips the request and shows the long toast.
            if (frequencyFromSp < 2 && permissionsFrequency < 2) {
                permissionLauncher.launch(Manifest.permission.READ_PHONE_STATE)
                // The explanation dialog shows alongside the system prompt and is dismissed in the
                // launcher callback, whatever the answer.
                descriptionDialog.show()
            } else {
                PrefsUtils.putInt(
                    requireActivity(),
                    "connect_permission_frequency",
                    frequencyFromSp
                )
                Toast.makeText(
                    requireContext(),
                    "无法为您提供精准流量信息服务，\n请手动授予电话权限",
                    Toast.LENGTH_LONG
                ).show()
            }
        } else {
            // Reached only when every check passes; checkAppStatus then fills both labels.
            binding?.apply {
                btnEnable.visibility = View.GONE
            }
            checkAppStatus()
        }
    }

    private fun getMobileData(startTime: Long, endTime: Long = System.currentTimeMillis()): Long {
        // NetworkStatsManager needs API 23; -1 is also what a failed query returns.
        if(Build.VERSION.SDK_INT < Build.VERSION_CODES.M){
            return -1L
        }
        val networkStatsManager =
            requireContext().getSystemService(Context.NETWORK_STATS_SERVICE) as NetworkStatsManager
        var summaryStats: NetworkStats.Bucket
        var resultSend = 0L
        var resultRx = 0L

        try {
            // Asks for a device-wide summary of mobile traffic between startTime and endTime, not
            // a per-app figure.
            summaryStats =
                networkStatsManager.querySummaryForDevice(
                    ConnectivityManager.TYPE_MOBILE,
                    null,
                    startTime,
                    endTime
                )
            resultSend = summaryStats.txBytes
            resultRx = summaryStats.rxBytes
        } catch (e: Exception) {
            e.printStackTrace()
            Log.d("TAG", "getDataUsageMobile: failed " + e.localizedMessage)
            return -1
        }
        // The total is sent plus received, e.g. 300 MB sent and 1.2 GB received give about 1.5 GB
        // as a raw byte count.
        return resultSend + resultRx
    }

    // Local midnight of the current day, as the month's start is
    private fun handleThisDayTraffic() {
        val cal = Calendar.getInstance()
        // The indexed set calls Calendar.set(year, month, day, hour, minute, second), zeroing the
        // hour, minute and second but keeping today's date.
        cal[cal[Calendar.YEAR], cal[Calendar.MONTH], cal[Calendar.DAY_OF_MONTH], 0, 0] = 0
        thisDayStartTime = cal.timeInMillis

    }

    // Midnight of the first day of the current month
    private fun handleThisMonthTraffic() {
        val cal = Calendar.getInstance()
        val year = cal[Calendar.YEAR]
        val month = cal[Calendar.MONTH]
        val day = cal[Calendar.DAY_OF_MONTH]
        cal[year, month, day, 0, 0] = 0
        // getActualMinimum(DATE) is 1 in the Gregorian calendar, so at 15:42 on the 17th the
        // result is 00:00:00 on the 1st of the same month.
        cal[Calendar.DAY_OF_MONTH] = cal.getActualMinimum(Calendar.DATE)
        thisMonthStartTime = cal.timeInMillis
    }

    private fun hasReadNetworkStatsPermission(): Boolean {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) return true
        val appOps = requireContext().getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager
        // From Q, unsafeCheckOpNoThrow is used in place of the deprecated checkOpNoThrow; both
        // return the mode for this uid and package without throwing.
        val mode = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            appOps.unsafeCheckOpNoThrow(
                AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(),
                requireContext().packageName
            )
        } else {
            appOps.checkOpNoThrow(
                AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(),
                requireContext().packageName
            )
        }
        // Only MODE_ALLOWED counts; MODE_DEFAULT, which defers to the permission check, is treated
        // as not granted here.
        return mode == AppOpsManager.MODE_ALLOWED
    }

    private fun hasReadPhoneStatePermission(): Boolean {
        return ContextCompat.checkSelfPermission(
            requireContext(),
            Manifest.permission.READ_PHONE_STATE
        ) == PackageManager.PERMISSION_GRANTED
    }

    private fun Context.hasSimCard(): Boolean {
        val telMgr = getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        val simState = telMgr.simState
        // Only ABSENT and UNKNOWN count as no SIM; locked or not-ready states such as PIN_REQUIRED
        // count as present.
        return when (simState) {
            TelephonyManager.SIM_STATE_ABSENT -> false
            TelephonyManager.SIM_STATE_UNKNOWN -> false
            else -> true
        }
    }

    private fun setUpPermissionLauncher() {
        // Registering in init, before any tap, gives the lateinit launcher a value before
        // checkSelfPermission can launch it.
        permissionLauncher =
            registerForActivityResult(ActivityResultContracts.RequestPermission()) { permissionAccepted ->
                descriptionDialog.dismiss()
                // On a grant, the button is hidden and checkAppStatus reruns all three checks
                // before reading data.
                if (permissionAccepted) {
                    binding?.apply {
                        btnEnable.visibility = View.GONE
                    }
                    Log.d("TAG", "onRequestPermissionsResult: 用户已授予权限")
                    checkAppStatus()
                } else {
                    errorState = ErrorState.NO_READ_PHONE
                    permissionsFrequency++
                    if (permissionsFrequency == 2)
                        PrefsUtils.putInt(
                            requireActivity(),
                            "connect_permission_frequency",
                            permissionsFrequency
                        )
                    Log.d("TAG", "onRequestPermissionsResult: 用户未给权限")
                }

            }
    }

    private fun startSettings() {
        val intent = Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS)
        // The package Uri points the settings screen at this app where the system supports it.
        intent.data = Uri.fromParts("package", requireContext().packageName, null)
        // resolveActivity guards against starting an intent no activity handles; the toast asks
        // the user to grant access by hand instead.
        if (intent.resolveActivity(requireContext().packageManager) != null) {
            startActivity(intent)
        } else {
            Toast.makeText(requireContext(), "请打开设置，授予流量查看权限", Toast.LENGTH_LONG).show()
        }
    }

}
