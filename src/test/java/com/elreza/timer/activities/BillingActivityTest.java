/*
 * Tests the subscription screen with a BillingManager singleton built fresh in each test by
 * BillingInitializer. Product details and purchases are fed in through the manager's Play
 * callbacks instead of a store. product, phase and subs build ProductDetails from JSON through the
 * library's non-public String constructor. open builds billingActivity, optionally with the splash
 * extra, and idles the main looper so posted UI updates are applied before the tests read the plan
 * texts, BillingPlan fields, subscribed state and activity result.
 */
package com.elreza.timer.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import ac.voicenote.voicerecorder.audio.R;
import app.ads4.AdHelpersKt;
import app.billing.BillingPlan;
import billing.BillingManager;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.norvanex.billing.initializer.BillingInitializer;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Subscription screen and the plan price text it shows. No Play store: "paid" comes only from a
 *  purchase the test hands to BillingManager's own purchase processing, as Play would. */
@RunWith(RobolectricTestRunner.class)
public class BillingActivityTest {
    /**
     * Response code 0 is the billing library's OK code.
     */
    static final BillingResult OK = BillingResult.newBuilder().setResponseCode(0).build();
    Application app;
    BillingManager manager;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        BillingManager.instance = null; // the singleton outlives the previous test's application
        // Each test gets a manager bound to its own application.
        manager = new BillingInitializer().create(app);
    }

    @After
    public void tearDown() {
        // Clears the singleton again after each test, so no manager outlives its test.
        BillingManager.instance = null;
    }

    static ProductDetails product(String id, String type, String offer) throws Exception {
        // The String constructor takes the product's JSON and is not public, so it is made
        // accessible by reflection.
        Constructor<ProductDetails> c = ProductDetails.class.getDeclaredConstructor(String.class);
        c.setAccessible(true);
        // The offer argument is spliced in as the last JSON field, either subscription offers or a
        // one-time offer.
        return c.newInstance("{\"productId\":\"" + id + "\",\"type\":\"" + type + "\",\"title\":\"t\",\"name\":\"n\","
                + "\"description\":\"\"," + offer + "}");
    }

    static String phase(long micros, String price, String period) {
        // One pricing phase: price in micros, display price and an ISO-8601 period such as P1W or
        // P1Y, always in USD.
        return "{\"priceAmountMicros\":" + micros + ",\"formattedPrice\":\"" + price + "\",\"billingPeriod\":\""
                + period + "\",\"priceCurrencyCode\":\"USD\",\"recurrenceMode\":1,\"billingCycleCount\":0}";
    }

    static ProductDetails subs(String id, String... phases) throws Exception {
        // A subscription with one offer, base plan "b", whose phases come in the order given.
        return product(id, "subs", "\"subscriptionOfferDetails\":[{\"basePlanId\":\"b\",\"offerIdToken\":\"tok\","
                + "\"offerTags\":[],\"pricingPhases\":[" + String.join(",", phases) + "]}]");
    }

    billingActivity open(boolean fromSplash) {
        Intent intent = new Intent(app, billingActivity.class);
        // The splash extra changes where closing the screen leads.
        if (fromSplash) intent.putExtra("splash", true);
        billingActivity activity = Robolectric.buildActivity(billingActivity.class, intent).setup().get();
        // Runs UI updates posted during setup before the caller reads any view.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void showsEachPlanWithItsPriceTrialAndPeriod() throws Exception {
        // The yearly plan's first phase is free for one week and then costs $9.99 a year. The
        // monthly plan has a single paid phase.
        manager.onProductDetailsResponse(OK, new ArrayList<>(Arrays.asList(
                subs("yearly", phase(0, "Free", "P1W"), phase(9_990_000, "$9.99", "P1Y")),
                subs("monthly", phase(2_990_000, "$2.99", "P1M")))));
        billingActivity activity = open(false);
        // A free first phase becomes the trial text ahead of the recurring price.
        assertEquals("Yearly: 1 week free trial, then $9.99/1 year", text(activity, R.id.billing_plan_yearly));
        assertEquals("Monthly: $2.99/1 month", text(activity, R.id.billing_plan_monthly));
        assertEquals("Weekly: Premium", text(activity, R.id.billing_plan_weekly)); // not offered by Play
    }

    @Test
    public void oneTimeProductIsPricedAsOneTimePayment() throws Exception {
        // An "inapp" product with a one-time offer of $4.99 instead of subscription phases.
        ProductDetails removeAds = product("remove_ads", "inapp",
                "\"oneTimePurchaseOfferDetails\":{\"priceAmountMicros\":4990000,\"formattedPrice\":\"$4.99\",\"priceCurrencyCode\":\"USD\"}");
        // Converted through the screen's controller, with null as the second argument.
        BillingPlan plan = open(false).getController().toBillingPlan(removeAds, null);
        assertEquals("$4.99 one-time payment", plan.fullText);
        assertFalse(plan.hasFreeTrial);
    }

    @Test
    public void purchaseSetsPaidStateAndReturnsOk() throws Exception {
        manager.onProductDetailsResponse(OK, new ArrayList<>(Arrays.asList(subs("yearly", phase(9_990_000, "$9.99", "P1Y")))));
        billingActivity activity = open(false);
        activity.findViewById(R.id.billing_buy).performClick(); // no Play store: nothing opens, nothing is paid
        assertFalse(AdHelpersKt.isSubscribed(app));
        // A Purchase built from JSON plus a signature, for the yearly product in the purchased
        // state (0), not yet acknowledged. It is passed through the manager's normal purchase
        // processing.
        manager.onPurchasesUpdated(OK, new ArrayList<>(Arrays.asList(new Purchase(
                "{\"orderId\":\"GPA.1\",\"packageName\":\"" + app.getPackageName() + "\",\"productId\":\"yearly\","
                        + "\"purchaseTime\":1,\"purchaseState\":0,\"purchaseToken\":\"token-1\",\"acknowledged\":false}", "sig"))));
        // Lets the work that the processing posts to the main looper run.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(AdHelpersKt.isSubscribed(app));
        // A completed purchase finishes the screen with RESULT_OK.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void openedFromSplashGoesOnToMainScreen() {
        billingActivity activity = open(true);
        // Closing a screen opened from the splash starts the main screen instead of only
        // returning.
        activity.findViewById(R.id.billing_close).performClick();
        assertEquals("com.elreza.timer.activities.MainActivity",
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
        // Closing grants no subscription.
        assertFalse(AdHelpersKt.isSubscribed(app));
    }
}
