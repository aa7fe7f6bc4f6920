/*
 * Immutable value holding a formatted price, the full display text and a trial flag. Equality,
 * hashing and the string form are all derived from these three fields.
 */
package app.billing;

import kotlin.jvm.internal.Intrinsics;

public final class BillingPlan {
    public final boolean hasFreeTrial;

    public final String formattedPrice;

    public final String fullText;

    static {
        new BillingPlan("", "", false);
    }

    /**
     * formattedPrice is checked for null and throws if missing; fullText and hasFreeTrial are
     * stored as given.
     */
    public BillingPlan(String formattedPrice, String fullText, boolean hasFreeTrial) {
        Intrinsics.checkNotNullParameter(formattedPrice, "formattedPrice");
        this.hasFreeTrial = hasFreeTrial;
        this.formattedPrice = formattedPrice;
        this.fullText = fullText;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BillingPlan)) {
            return false;
        }
        BillingPlan billingPlan = (BillingPlan) obj;
        if (this.hasFreeTrial != billingPlan.hasFreeTrial) {
            return false;
        }
        return Intrinsics.areEqual(this.formattedPrice, billingPlan.formattedPrice) && Intrinsics.areEqual(this.fullText, billingPlan.fullText);
    }

    public final int hashCode() {
        // Computes ((flag * 31) + priceHash) * 31 + textHash, where flag is 1 or 0. Equal plans
        // therefore share a hash, because equals compares the same three fields.
        return this.fullText.hashCode() + ((this.formattedPrice.hashCode() + ((this.hasFreeTrial ? 1 : 0) * 31)) * 31);
    }

    public final String toString() {
        return "BillingPlan(hasFreeTrial=" + this.hasFreeTrial + ", formattedPrice=" + this.formattedPrice + ", fullText=" + this.fullText + ")";
    }
}
