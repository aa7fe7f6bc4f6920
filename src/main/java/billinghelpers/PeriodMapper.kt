package billinghelpers

import ac.voicenote.voicerecorder.audio.R
import android.content.Context
import com.android.billingclient.api.ProductDetails
import com.norvanex.billing.model.Period

/** Billing periods of Play pricing phases (ISO-8601, e.g. "P1W", "P3D", "P1M", "P1Y") and their display text. */
object PeriodMapper {

    /** The phase's billing period; NonePeriod for a missing phase or an unreadable period. */
    @JvmStatic
    fun toPeriod(phase: ProductDetails.PricingPhase?): Period {
        val match = phase?.billingPeriod?.let { Regex("^P(\\d+)([DWMY])$").find(it) } ?: return Period.NonePeriod.INSTANCE
        val count = match.groupValues[1].toInt()
        return when (match.groupValues[2]) {
            "D" -> Period.DayPeriod(count)
            "W" -> Period.WeekPeriod(count)
            "M" -> Period.MonthPeriod(count)
            else -> Period.YearPeriod(count)
        }
    }

    /** "1 week", "3 days"…; empty for NonePeriod and UnlimitedPeriod. */
    @JvmStatic
    fun formatPeriod(period: Period, context: Context): String {
        val res = context.resources
        return when (period) {
            is Period.DayPeriod -> res.getQuantityString(R.plurals.billing_period_days, period.period, period.period)
            is Period.WeekPeriod -> res.getQuantityString(R.plurals.billing_period_weeks, period.period, period.period)
            is Period.MonthPeriod -> res.getQuantityString(R.plurals.billing_period_months, period.period, period.period)
            is Period.YearPeriod -> res.getQuantityString(R.plurals.billing_period_years, period.period, period.period)
            else -> ""
        }
    }
}
