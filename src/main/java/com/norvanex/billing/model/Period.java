/*
 * Models a billing period as either a count of days, weeks, months or years, or one of two fixed
 * sentinels. getPeriod returns the count for the four unit classes, -1 for NonePeriod and
 * Integer.MAX_VALUE for UnlimitedPeriod. Sorting by it therefore puts None below any non-negative
 * count and Unlimited above all others. The unit classes are immutable values compared by class
 * and count.
 */
package com.norvanex.billing.model;

public interface Period {

    /**
     * Equal only to another DayPeriod with the same count: DayPeriod(7) equals neither
     * WeekPeriod(1) nor DayPeriod(1).
     */
    public static final class DayPeriod implements Period {
        public final int period;

        public DayPeriod(int period) {
            this.period = period;
        }

        @Override
        public final int getPeriod() {
            return this.period;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof DayPeriod)) {
                return false;
            }
            return this.period == ((DayPeriod) obj).period;
        }

        @Override
        public final int hashCode() {
            // Hash is the count alone, so DayPeriod(3) and WeekPeriod(3) collide in hash sets yet
            // stay unequal, as equals also checks the class.
            return Integer.hashCode(this.period);
        }

        @Override
        public final String toString() {
            // Prints, for example, Day(period=3); the text names the unit, not the class.
            return "Day(period=" + this.period + ")";
        }
    }

    public static final class MonthPeriod implements Period {
        public final int period;

        public MonthPeriod(int period) {
            this.period = period;
        }

        @Override
        public final int getPeriod() {
            return this.period;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof MonthPeriod)) {
                return false;
            }
            return this.period == ((MonthPeriod) obj).period;
        }

        @Override
        public final int hashCode() {
            return Integer.hashCode(this.period);
        }

        @Override
        public final String toString() {
            return "Month(period=" + this.period + ")";
        }
    }

    /**
     * Has no equals override, so comparisons are by identity; use INSTANCE, since the implicit
     * public constructor can make unequal copies.
     */
    public static final class NonePeriod implements Period {
        public static final NonePeriod INSTANCE = new NonePeriod();

        @Override
        public final int getPeriod() {
            // -1 marks the absence of a period and sits below any non-negative count.
            return -1;
        }
    }

    /**
     * Same identity rule as NonePeriod: compare against INSTANCE.
     */
    public static final class UnlimitedPeriod implements Period {
        public static final UnlimitedPeriod INSTANCE = new UnlimitedPeriod();

        @Override
        public final int getPeriod() {
            // The largest int, so it compares above every finite count; adding to it overflows to
            // a negative number.
            return Integer.MAX_VALUE;
        }
    }

    public static final class WeekPeriod implements Period {
        public final int period;

        public WeekPeriod(int period) {
            this.period = period;
        }

        @Override
        public final int getPeriod() {
            return this.period;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof WeekPeriod)) {
                return false;
            }
            return this.period == ((WeekPeriod) obj).period;
        }

        @Override
        public final int hashCode() {
            return Integer.hashCode(this.period);
        }

        @Override
        public final String toString() {
            return "Week(period=" + this.period + ")";
        }
    }

    public static final class YearPeriod implements Period {
        public final int period;

        public YearPeriod(int period) {
            this.period = period;
        }

        @Override
        public final int getPeriod() {
            return this.period;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof YearPeriod)) {
                return false;
            }
            return this.period == ((YearPeriod) obj).period;
        }

        @Override
        public final int hashCode() {
            return Integer.hashCode(this.period);
        }

        @Override
        public final String toString() {
            return "Year(period=" + this.period + ")";
        }
    }

    int getPeriod();
}
