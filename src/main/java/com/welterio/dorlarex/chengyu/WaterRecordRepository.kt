/*
 * Keeps water-drinking records as one Gson JSON array under a single preferences key, and returns
 * them whole, filtered to today, or grouped by day. Every save reads the whole list through
 * getRecords, replaces or appends by id, and writes the whole list back. When nothing from today
 * is stored, the today view falls back to eight fresh default records dated 0; these are not
 * stored until saveRecord is called for them.
 */
package com.welterio.dorlarex.chengyu

import android.content.Context
import com.dorlarex.libui.utils.PrefsUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.UUID

object WaterRecordRepository {

    val shared get() = this

    /**
     * The index of each constant in values() is what createDefaultRecords stores in
     * WaterRecord.descriptionType.
     */
    enum class WaterTipType(val description: String) {
        DESC_ONE("7:00 250ml, 早起一杯, 早起空腹喝\n清理肠道\n提高代谢"),
        DESC_TWO("8:30 200ml, 第二杯水, 提神醒脑\n准备学习工作"),
        DESC_THREE("11:00 200ml, 第三杯水, 午餐前喝\n提升饱腹感\n减少饭量"),
        DESC_FOUR("13:30 250ml, 第四杯水, 午餐后喝\n加速能量\n消耗转化"),
        DESC_FIVE("15:00 400ml, 第五杯水, 缓解身体疲劳"),
        DESC_SIX("17:00 250ml, 第六杯水, 晚餐前喝\n提升饱腹感\n减少饭量"),
        DESC_SEVEN("19:00 250ml, 第七杯水, 晚餐后喝\n加速能量\n消耗转化"),
        DESC_EIGHT("21:00 200ml, 第八杯水, 补充水分\n不宜太多\n避免水肿");
    }

    data class WaterRecord(
        val id: String,
        var date: Long, // 时间戳，用于记录日期
        var wasCompleted: Boolean,
        val descriptionType: Int
    )

    /**
     * Equal dates compare as 0, and sortedWith is stable, so records with equal dates keep their
     * stored order.
     */
    class WaterRecordDateComparator : Comparator<WaterRecord> {
        override fun compare(o1: WaterRecord, o2: WaterRecord): Int {
            // 按时间戳降序排序，以便新的在前
            return o2.date.compareTo(o1.date)
        }
    }

    class WaterRecordTypeToken : TypeToken<ArrayList<WaterRecord>>()

    private const val PREF_KEY_WATER_RECORDS = "user_water_records"
    private val gson = Gson()

    fun getRecords(context: Context, todayOnly: Boolean = false): MutableList<WaterRecord> {
        val json = PrefsUtils.getString(context, PREF_KEY_WATER_RECORDS, "")
        // A missing or empty preference string makes fromJson return null, and the code then falls
        // back to an empty list.
        val records: MutableList<WaterRecord> =
            gson.fromJson(json, WaterRecordTypeToken().type) ?: mutableListOf()

        // 如果要求返回今日记录
        if (todayOnly) {
            val todayRecords = records.filter { isSameDay(it.date) }.toMutableList()

            // 如果今天的记录为空，则创建并返回一组默认记录
            return if (todayRecords.isEmpty()) {
                createDefaultRecords()
            } else {
                todayRecords
            }
        } else {
            // 返回所有保存的记录
            return records
        }
    }

    /**
     * 创建默认的喝水记录，日期为 0
     */
    private fun createDefaultRecords(): MutableList<WaterRecord> {
        // Default records have date 0, so isSameDay does not match them until a caller sets a date
        // on today.
        return WaterTipType.values().mapIndexed { index, _ ->
            WaterRecord(
                id = UUID.randomUUID().toString(), // 为每个记录生成唯一ID
                date = 0L,
                wasCompleted = false,               // 默认标记为未完成
                descriptionType = index             // descriptionType 从0开始，到7结束
            )
        }.toMutableList()
    }

    /**
     * The given calendar's time is copied into a fresh instance before the time fields are
     * cleared, so the caller's calendar is left unchanged. For example, 14:35:20.500 becomes
     * 00:00:00.000 of the same day in the default time zone.
     */
    fun startOfDay(calendar: Calendar = Calendar.getInstance()): Long {
        return Calendar.getInstance().apply {
            timeInMillis = calendar.timeInMillis
            set(Calendar.HOUR_OF_DAY, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }.timeInMillis
    }

    fun currentTimeMillis() = System.currentTimeMillis()

    private fun isSameDay(timestamp: Long): Boolean {
        // Compares formatted local dates, so 23:59 and 00:01 of the next day differ, while any two
        // times on one date match.
        val sameDay = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        return sameDay.format(Date()) == sameDay.format(Date(timestamp))
    }

    fun getGroupedRecords(context: Context): List<Pair<Long, List<WaterRecord>>> {
        // 首先，过滤出所有已完成的记录，并按日期降序排序
        val records = getRecords(context).filter { it.wasCompleted }.sortedWith(WaterRecordDateComparator())
        // Groups by the start of each record's day, so the records of one date share a group.
        // mutableMapOf keeps insertion order, so groups stay newest first.
        val groupedRecords = mutableMapOf<Long, MutableList<WaterRecord>>()
        // Incomplete records were filtered out above, so a day with only unfinished records
        // produces no group.
        records.forEach { record ->
            // 使用 getOrPut 简化代码，如果日期对应的列表不存在，则创建新列表并更新 map
            val list = groupedRecords.getOrPut(startOfDay(Calendar.getInstance().apply { timeInMillis = record.date })) { mutableListOf() }
            list.add(record)
        }
        return groupedRecords.toList() // 将结果转换为列表返回
    }

    fun saveRecord(context: Context, record: WaterRecord) {
        // 获取现有记录列表
        val records = getRecords(context).toMutableList()

        // 寻找与该记录 ID 相同的记录的索引
        val index = records.indexOfFirst {   it.id == record.id}

        // A new id is appended at the end. A known id replaces the first matching record in place,
        // so list order is kept.
        if (index == -1) {
            // 如果没有找到相同 ID 的记录，则添加新的记录
            records.add(record)
        } else {
            // 如果找到了，替换该位置的记录
            records[index] = record
        }

        // The entire list is serialized and stored under the single key, replacing the previous
        // JSON.
        PrefsUtils.putString(
            context,
            PREF_KEY_WATER_RECORDS,
            gson.toJson(records)
        ) // 更新偏好设置中的记录
    }
}
