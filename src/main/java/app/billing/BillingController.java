/*
 * Turns Play Billing product details into a display-ready BillingPlan and relays purchase updates
 * to a listener. The constructor needs the shared BillingManager instance to exist already. It
 * hands that manager's yearly-product state to a BillingFlowMapper and registers a
 * BillingRefreshAction, so each purchase callback reaches the listener. toBillingPlan reads either
 * a one-time offer or the first subscription offer's pricing phases and builds a
 * SubscriptionProduct from them. It then records the trial flag in freeTrialAvailable and formats
 * localized text, falling back to the caller's plan when nothing can be derived.
 */
package app.billing;

import ac.voicenote.voicerecorder.audio.R;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.util.Log;

import billing.BillingManager;

import billinghelpers.BillingListener;
import billinghelpers.PeriodMapper;

import com.android.billingclient.api.ProductDetails;
import com.norvanex.billing.model.Period;
import com.norvanex.billing.model.SubscriptionProduct;

import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.flow.StateFlow;

public final class BillingController {

    public final Activity activity;

    public final BillingManager billingManager;
    /**
     * Starts true and is overwritten only when toBillingPlan derives a product, so a null product
     * or one without offers keeps the previous value.
     */
    public boolean freeTrialAvailable;

    /**
     * May be null; BillingRefreshAction checks for null before notifying it.
     */
    public final BillingListener purchaseListener;

    public final BillingFlowMapper purchaseHelper;

    /**
     * Throws IllegalStateException unless BillingManager.instance was set up before this
     * controller is created.
     */
    public BillingController(Activity context, BillingListener listener) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.activity = context;
        BillingManager instance = BillingManager.instance;
        if (instance == null) {
            throw new IllegalStateException("BillingManager is not initialized");
        }
        this.billingManager = instance;
        StateFlow products = instance.getProducts();
        this.freeTrialAvailable = true;
        StateFlow<ProductDetails> yearlyProductLive = instance.getYearlyProductLive();
        this.purchaseHelper = new BillingFlowMapper(yearlyProductLive, this);
        this.purchaseListener = listener;
        // The listener field is assigned before the callback is registered, so a callback that
        // fires reads the listener that was passed in.
        instance.setPurchaseCallback(new BillingRefreshAction(this));
    }

    /**
     * Returns billingPlan unchanged when productDetails is null, or when a subscription has no
     * offer list or its list is empty.
     */
    @SuppressLint({"StringFormatInvalid"})
    public final BillingPlan toBillingPlan(ProductDetails productDetails, BillingPlan billingPlan) {
        Object obj;
        if (productDetails != null) {
            // One-time products map to an unlimited period with no trial, and a missing one-time
            // offer yields an empty price string.
            if (Intrinsics.areEqual(productDetails.getProductType(), "inapp")) {
                ProductDetails.OneTimePurchaseOfferDetails oneTimeOffer = productDetails.getOneTimePurchaseOfferDetails();
                String price = oneTimeOffer != null ? oneTimeOffer.getFormattedPrice() : null;
                if (price == null) {
                    price = "";
                }
                obj = new SubscriptionProduct(Period.UnlimitedPeriod.INSTANCE, price, Period.NonePeriod.INSTANCE);
            } else {
                obj = null;
                List<ProductDetails.SubscriptionOfferDetails> arrayList = productDetails.getSubscriptionOfferDetails();
                if (arrayList != null) {
                    // Only the first subscription offer is read; getOrNull returns null for an
                    // empty list, so obj stays null.
                    ProductDetails.SubscriptionOfferDetails offerDetails = CollectionsKt.getOrNull(arrayList, 0);
                    if (offerDetails != null) {
                        // The first phase with a zero price is the free trial
                        Iterator iterator = offerDetails.getPricingPhases().getPricingPhaseList().iterator();
                        while (true) {
                            if (!iterator.hasNext()) {
                                obj = null;
                                break;
                            }
                            obj = iterator.next();
                            ProductDetails.PricingPhase periodOffer = (ProductDetails.PricingPhase) obj;
                            if (periodOffer != null && periodOffer.getPriceAmountMicros() == 0L) {
                                break;
                            }
                        }
                        ProductDetails.PricingPhase freePhase = (ProductDetails.PricingPhase) obj;
                        // The first phase that is not free carries the regular price
                        Iterator iterator2 = offerDetails.getPricingPhases().getPricingPhaseList().iterator();
                        while (true) {
                            if (!iterator2.hasNext()) {
                                obj = null;
                                break;
                            }
                            obj = iterator2.next();
                            ProductDetails.PricingPhase candidatePhase = (ProductDetails.PricingPhase) obj;
                            if (!(candidatePhase != null && candidatePhase.getPriceAmountMicros() == 0L)) {
                                break;
                            }
                        }
                        // Example: phases [0 micros for a trial week, 4,990,000 micros monthly]
                        // give freePhase as the trial week and paidPhase as the monthly phase.
                        // With no zero-price phase, freePhase is null; when every phase is free,
                        // paidPhase is null and the price becomes empty.
                        ProductDetails.PricingPhase paidPhase = (ProductDetails.PricingPhase) obj;
                        Period freeTrialPeriod = PeriodMapper.toPeriod(freePhase);
                        Period originalPeriod = PeriodMapper.toPeriod(paidPhase);
                        String str = paidPhase != null ? paidPhase.getFormattedPrice() : null;
                        if (str == null) {
                            str = "";
                        }
                        obj = new SubscriptionProduct(originalPeriod, str, freeTrialPeriod);
                    }
                }
            }
            if (obj != null) {
                // Each derived product overwrites the stored flag, so the value reflects the most
                // recent call.
                this.freeTrialAvailable = ((SubscriptionProduct) obj).isFreeTrialAvailable();
                StringBuilder sb = new StringBuilder("toBillingPlan: ");
                sb.append(((SubscriptionProduct) obj).isFreeTrialAvailable());
                Log.e("BillingDebug", sb.toString());
                // One-time purchases skip period and trial formatting: they get the
                // billing_onetime text with the price, and hasFreeTrial is false.
                if (((SubscriptionProduct) obj).getOriginalOfferPeriod() instanceof Period.UnlimitedPeriod) {
                    String originalOfferPrice = ((SubscriptionProduct) obj).getOriginalOfferPrice();
                    String oneTimeText = this.activity.getString(R.string.billing_onetime, ((SubscriptionProduct) obj).getOriginalOfferPrice());
                    Intrinsics.checkNotNullExpressionValue(oneTimeText, "getString(...)");
                    return new BillingPlan(originalOfferPrice, oneTimeText, false);
                }
                // The price is joined to the formatted period with a slash; for example, a price
                // of "$4.99" and a period formatted as "month" give "$4.99/month".
                String priceWithPeriod = ((SubscriptionProduct) obj).getOriginalOfferPrice() + "/" + PeriodMapper.formatPeriod(((SubscriptionProduct) obj).getOriginalOfferPeriod(), this.activity);
                String trialPeriod = PeriodMapper.formatPeriod(((SubscriptionProduct) obj).getFreeTrialPeriod(), this.activity);
                Log.e("BillingDebug", "toBillingPlan: " + ((SubscriptionProduct) obj).isFreeTrialAvailable() + " " + this.freeTrialAvailable + " ");
                // With a trial, both the price-with-period and the trial period fill the template;
                // otherwise only the price-with-period is used.
                String fullText = ((SubscriptionProduct) obj).isFreeTrialAvailable() ? this.activity.getString(R.string.billing_free_trial_with_original_price, priceWithPeriod, trialPeriod) : this.activity.getString(R.string.billing_original_price, priceWithPeriod);
                Intrinsics.checkNotNull(fullText);
                return new BillingPlan(((SubscriptionProduct) obj).getOriginalOfferPrice(), fullText, ((SubscriptionProduct) obj).isFreeTrialAvailable());
            }
        }
        // Reached for null input or when no SubscriptionProduct could be built.
        return billingPlan;
    }
}
