// Stand-in for the device's network-stats service, which Robolectric does not have: it keeps
// the mobile traffic that a test records and answers querySummaryForDevice with the sum of the
// traffic recorded inside the asked interval.
package com.welterio.dorlarex.stubs

import android.app.usage.NetworkStats
import android.app.usage.NetworkStatsManager
import android.content.Context
import org.robolectric.util.ReflectionHelpers

class StubNetworkStatsManager(context: Context) : NetworkStatsManager(context, null) {

    private class Traffic(val time: Long, val rxBytes: Long, val txBytes: Long)

    private val traffic = mutableListOf<Traffic>()

    fun record(time: Long, rxBytes: Long, txBytes: Long) {
        traffic += Traffic(time, rxBytes, txBytes)
    }

    override fun querySummaryForDevice(networkType: Int, subscriberId: String?, startTime: Long, endTime: Long): NetworkStats.Bucket {
        val inside = traffic.filter { it.time in startTime..endTime }
        return NetworkStats.Bucket().apply {
            ReflectionHelpers.setField(this, "mRxBytes", inside.sumOf { it.rxBytes })
            ReflectionHelpers.setField(this, "mTxBytes", inside.sumOf { it.txBytes })
        }
    }
}
