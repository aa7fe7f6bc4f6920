/*
 * Shows a five-star rating dialog and sends the user down one of two paths based on the score.
 * onTouch hit-tests the star row in screen coordinates and calls performClick on the star under
 * the pointer, so onClick does the real work. onClick fills the stars up to the chosen one and
 * records the score in the rating field. For one to four stars it opens a feedback email and saves
 * preferences. For five stars it runs the listener and passes the activity to
 * ReviewHelper.requestReview, and then the dialog is dismissed. The view binding exists only
 * between onCreateView and onDestroyView, so most steps read it through a null check.
 */
package app.dialog;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.a0_2;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import java.util.Objects;

import ac.voicenote.voicerecorder.audio.R;

import app.ads.ReviewHelper;
import kotlin.Unit;
import androidx.core.content.ContextCompat;
import extra.blue.line.adsmanager.aoa.AppOpenManager;
import app.databinding.RateUsBinding;
import app.dispatch.WindowUtils;
import kotlin.jvm.functions.Function0;
import app.prefs.PreferenceHolder;
import kotlin.ranges.IntRange;
import app.recording.SettingsStore;
import com.google.android.play.core.review.ReviewManagerFactory;
import app.ui2.NoOpAction;

import com.elreza.timer.App;

/**
 * The fragment is the click listener for the rate button and all five stars, and the touch
 * listener for the stars. One onClick switch on the view id therefore handles every control.
 */
public final class RateUsDialogFragment extends DialogFragment implements View.OnClickListener, View.OnTouchListener {

    /**
     * Value of rating before any star is chosen. The rate button ignores clicks while rating
     * equals it.
     */
    public static final int RATING_NONE = 0;
    /**
     * When true, onCreateView posts two tasks: one on the root view and one on a Handler, delayed
     * by 100 ms.
     */
    public final boolean animateOnShow;
    /**
     * Optional callback. It runs on the five-star click path and on the rate button's path for
     * ratings above three. It is null when bit 2 of the constructor flags is set.
     */
    public final Function0<?> listener;
    /**
     * Set in onCreateView and reset to null in onDestroyView. Code that runs after the view is
     * gone sees null and skips its UI updates.
     */
    public RateUsBinding binding;
    /**
     * Loaded in onCreateView from the zoom-in resource, with zoomOutAnimation loaded next to it
     * from the zoom-out resource.
     */
    public Animation zoomInAnimation;
    public Animation zoomOutAnimation;
    public RotateAnimation rotateAnimation;
    /**
     * Star chosen by the last click that changed the selection. Objects.equals on these views
     * compares instances, so a repeat tap on the same star skips the redraw.
     */
    public ImageView selectedStar;
    /**
     * Current score: RATING_NONE until a star is chosen, then 1 to 5. Both the feedback email
     * subject and the rate button's branch choice read it.
     */
    public Integer rating;
    /**
     * Scratch buffers that isPointInside reuses on every touch event instead of allocating a new
     * Rect and array each time.
     */
    public final Rect hitRect = new Rect();
    public final int[] locationOnScreen = new int[2];


    /**
     * Fragments need a public no-argument constructor so the framework can recreate them. Passing
     * flags 3 turns the show animation on and drops the listener.
     */
    public RateUsDialogFragment() {
        this(null, 3);
    }

    /**
     * The int is a bit mask: bit 1 turns on animateOnShow and bit 2 discards the given action. For
     * example, 1 keeps the action and animates, 2 drops the action without animating, and 0 keeps
     * the action with no animation.
     */
    public RateUsDialogFragment(NoOpAction noOpAction, int i) {
        boolean animate = (i & 1) != 0;
        NoOpAction resultSupplier = (i & 2) != 0 ? null : noOpAction;
        this.animateOnShow = animate;
        this.listener = resultSupplier;
        // Starting at RATING_NONE means the rate button does nothing until a star has been tapped.
        this.rating = 0;
    }

    /**
     * Inflates the layout and looks up each required child by id. The binding is built only when
     * every lookup succeeds; otherwise the method throws, naming the first id that was missing.
     */
    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // Inflated without attaching to the container, because the dialog framework attaches the
        // returned root itself.
        View inflate = layoutInflater.inflate(R.layout.rate_us, viewGroup, false);
        // i holds the id currently being looked up, so the exception at the end names the view
        // that was absent.
        int i = R.id.idFeedback;
        TextView feedbackText = (TextView) inflate.findViewById(i);
        if (feedbackText != null) {
            i = R.id.idRateus;
            TextView titleText = (TextView) inflate.findViewById(i);
            if (titleText != null) {
                i = R.id.rateButtonID;
                TextView rateButton = (TextView) inflate.findViewById(i);
                if (rateButton != null) {
                    i = R.id.rating_fifth_star;
                    ImageView fifthStar = (ImageView) inflate.findViewById(i);
                    if (fifthStar != null) {
                        i = R.id.rating_first_star;
                        ImageView firstStar = (ImageView) inflate.findViewById(i);
                        if (firstStar != null) {
                            i = R.id.rating_fourth_star;
                            ImageView fourthStar = (ImageView) inflate.findViewById(i);
                            if (fourthStar != null) {
                                i = R.id.rating_second_star;
                                ImageView secondStar = (ImageView) inflate.findViewById(i);
                                if (secondStar != null) {
                                    i = R.id.rating_third_star;
                                    ImageView thirdStar = (ImageView) inflate.findViewById(i);
                                    if (thirdStar != null) {
                                        i = R.id.stars;
                                        ConstraintLayout constraintLayout = (ConstraintLayout) inflate.findViewById(i);
                                        if (constraintLayout != null) {
                                            // The root is the inflated view itself, cast to
                                            // ConstraintLayout. The binding receives the feedback
                                            // text, the rate button and the five stars; the title
                                            // lookup above only checks that the view is present.
                                            RateUsBinding binding = new RateUsBinding((ConstraintLayout) inflate, feedbackText, rateButton, fifthStar, firstStar, fourthStar, secondStar, thirdStar);
                                            this.binding = binding;

                                            // Load animations
                                            AnimationUtils.loadAnimation(getActivity(), R.anim.vibration_animation);
                                            // Both zoom animations are loaded with the hosting
                                            // activity as context, before any listener below can
                                            // fire.
                                            zoomInAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.dot_zoomin);
                                            zoomOutAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.dot_zoomout);

                                            // Click listeners
                                            if (binding.rateButton != null) {
                                                binding.rateButton.setOnClickListener(this);
                                            }
                                            if (binding.firstStar != null) {
                                                binding.firstStar.setOnClickListener(this);
                                            }
                                            if (binding.secondStar != null) {
                                                binding.secondStar.setOnClickListener(this);
                                            }
                                            if (binding.thirdStar != null) {
                                                binding.thirdStar.setOnClickListener(this);
                                            }
                                            if (binding.fourthStar != null) {
                                                binding.fourthStar.setOnClickListener(this);
                                            }
                                            if (binding.fifthStar != null) {
                                                binding.fifthStar.setOnClickListener(this);
                                            }

                                            // Touch listeners
                                            if (binding.firstStar != null) {
                                                binding.firstStar.setOnTouchListener(this);
                                            }
                                            if (binding.secondStar != null) {
                                                binding.secondStar.setOnTouchListener(this);
                                            }
                                            if (binding.thirdStar != null) {
                                                binding.thirdStar.setOnTouchListener(this);
                                            }
                                            if (binding.fourthStar != null) {
                                                binding.fourthStar.setOnTouchListener(this);
                                            }
                                            if (binding.fifthStar != null) {
                                                binding.fifthStar.setOnTouchListener(this);
                                            }

                                            // Both tasks are posted rather than run inline, so
                                            // they run later from the looper and not during
                                            // inflation.
                                            if (animateOnShow) {
                                                if (binding.root != null) {
                                                    // ViewToggleTask receives this fragment and 0.
                                                    // View.post holds it until the root is attached if
                                                    // it is not yet.
                                                    binding.root.post(new ViewToggleTask(this, 0));
                                                }
                                                // Uses the current thread's looper when it has one
                                                // and the main looper otherwise, so the second task
                                                // is posted 100 ms later in either case.
                                                Looper looper = Looper.myLooper();
                                                new Handler(looper != null ? looper : Looper.getMainLooper())
                                                        .postDelayed(new androidx.activity.j_2(12, this), 100L);
                                            }

                                            // When the dialog already has a window, it is passed
                                            // to WindowUtils.applyStyle with 0 as the first
                                            // argument.
                                            if (getDialog() != null && getDialog().getWindow() != null) {
                                                Window window = getDialog().getWindow();
                                                if (window != null) {
                                                    WindowUtils.applyStyle(0, window);
                                                }
                                            }

                                            // Prefers the application context for
                                            // ReviewManagerFactory.create and falls back to the
                                            // fragment context when that is null.
                                            Context context = getContext();
                                            if (context != null) {
                                                Context applicationContext = context.getApplicationContext();
                                                ReviewManagerFactory.create(applicationContext != null ? applicationContext : context);
                                                new Handler(Looper.getMainLooper());
                                            }

                                            // Returns the root held in the binding. The exception
                                            // below is reached only when one of the lookups above
                                            // returned null.
                                            return this.binding != null ? this.binding.root : null;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric id in i into its resource name for the exception
        // message.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Dropping the binding here releases the view tree when the dialog's view is destroyed,
        // while the fragment object itself may live on.
        binding = null;
    }

    /**
     * Resizes the dialog window each time the fragment starts, using the full display size from
     * system resources rather than the window's own metrics.
     */
    @Override
    public final void onStart() {
        super.onStart();
        Dialog dialog = this.getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                Rect rect = new Rect(0, 0, Resources.getSystem().getDisplayMetrics().widthPixels, Resources.getSystem().getDisplayMetrics().heightPixels);
                float proportion = 0.99f;
                // Width is 99 percent of the display width and height -2 (wrap content). On a
                // 1080-pixel-wide display, 1080 × 0.99 = 1069.2, and the int cast makes it 1069
                // pixels.
                window.setLayout((int) ((float) rect.width() * proportion), -2);
            }
        }
    }

    @Override
    public final Dialog onCreateDialog(Bundle bundle) {
        Dialog dialog = super.onCreateDialog(bundle);
        // Taps outside the dialog do not close it. Back-press cancellation is controlled
        // separately through setCancelable in onClick and onTouch.
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    /**
     * Opens a SENDTO mail intent addressed to email and returns whether an activity could take it.
     * It returns false without starting anything when the fragment has no context or nothing
     * resolves the intent. The callers in onClick ignore the result and go on to dismiss.
     */
    public final boolean sendFeedbackEmail(String email, String subject) {
        // A SENDTO intent with a bare mailto: URI matches only email handlers. The recipient
        // travels in the EXTRA_EMAIL array rather than in the URI.
        Intent intent = new Intent("android.intent.action.SENDTO");
        intent.setData(Uri.parse("mailto:"));
        // Pinning the package means resolution succeeds only when that single mail app is
        // installed. Without it, resolveActivity returns null and the method returns false.
        intent.setPackage("com.google.android.gm");
        intent.putExtra("android.intent.extra.EMAIL", new String[]{email});
        // An empty subject leaves the SUBJECT extra unset rather than sending an empty one.
        if (subject.length() > 0) {
            intent.putExtra("android.intent.extra.SUBJECT", subject);
        }
        String body = "";
        if ("".length() > 0) {
            intent.putExtra("android.intent.extra.TEXT", body);
        }
        Context context = getContext();
        // Resolving first keeps startActivity from throwing ActivityNotFoundException when no
        // installed app handles the intent.
        if ((context != null ? intent.resolveActivity(context.getPackageManager()) : null) == null) {
            return false;
        }
        startActivity(intent);
        return true;
    }

    /**
     * Sets the drawable with the given resource id on the star. A null view does nothing, and
     * without an attached activity the image is cleared to null.
     */
    public final void setStarImage(ImageView imageView, int i) {
        Drawable drawable;
        if (imageView != null) {
            FragmentActivity activity = getActivity();
            if (activity != null) {
                drawable = ContextCompat.getDrawable(activity, i);
            } else {
                drawable = null;
            }
            imageView.setImageDrawable(drawable);
        }
    }

    // Whether the screen point lies inside the view's on-screen bounds; null when no point is given.
    public final Boolean isPointInside(View view, Integer x, Integer y) {
        // getDrawingRect gives bounds in the view's own coordinates. Offsetting them by the
        // on-screen location turns them into screen coordinates that can be compared with
        // MotionEvent raw coordinates. Example: a star drawn at 0,0–80,80 and located at screen
        // (100, 500) becomes 100,500–180,580, so the point (150, 540) is inside and (190, 540) is
        // not.
        Rect rect = hitRect;
        if (view != null) {
            view.getDrawingRect(rect);
        }
        int[] location = locationOnScreen;
        if (view != null) {
            view.getLocationOnScreen(location);
        }
        rect.offset(location[0], location[1]);
        // Null comes back when either coordinate is missing. onTouch compares the result against
        // Boolean.TRUE, so it treats null the same as false.
        if (x == null || y == null) {
            return null;
        }
        // Rect.contains includes the left and top edges but excludes the right and bottom ones, so
        // x = 180 in the example above counts as outside.
        return Boolean.valueOf(rect.contains(x.intValue(), y.intValue()));
    }

    /**
     * Dispatches on the clicked view's id. The first four star branches redraw the stars when the
     * choice changes, then send feedback mail and save preferences. The fifth branch runs the
     * listener and the review request. The rate button takes one of these two paths depending on
     * rating. Every branch that does not return early ends in dismiss().
     */
    @Override
    public final void onClick(View view) {
        // A null view gives a null id, which matches no branch and reaches the final return
        // without dismissing.
        Integer id = view != null ? Integer.valueOf(view.getId()) : null;
        if (id != null && id.intValue() == R.id.rating_first_star) {
            // For the first two stars, the button is activated and restyled with white text on a
            // primary tint before the selection check, so this happens on a repeat tap too.
            TextView activatedButton = binding != null ? binding.rateButton : null;
            if (activatedButton != null) {
                activatedButton.setActivated(true);
            }
            TextView colorSource = binding != null ? binding.rateButton : null;
            Context buttonContext = colorSource != null ? colorSource.getContext() : null;
            // The primary tint is resolved from the button's own context. Without a button the
            // tint list is set to null, which clears any tint, while white still comes from requireContext().
            Integer primaryColor = buttonContext != null
                    ? Integer.valueOf(ContextCompat.getColor(buttonContext, R.color.app_Primary)) : null;
            int whiteColor = ContextCompat.getColor(requireContext(), R.color.white);
            if (binding != null && binding.rateButton != null) {
                binding.rateButton.setTextColor(whiteColor);
            }
            TextView tintedButton = binding != null ? binding.rateButton : null;
            if (tintedButton != null) {
                tintedButton.setBackgroundTintList(primaryColor != null ? ColorStateList.valueOf(primaryColor.intValue()) : null);
            }

            // Update the stars only when a different star is selected
            if (!Objects.equals(selectedStar, binding != null ? binding.firstStar : null)) {
                // Remembering the star makes a second tap on it skip this redraw. The email, save
                // and dismiss below still run for this star.
                selectedStar = binding != null ? binding.firstStar : null;
                // Set the rating to 1 (first star selected)
                rating = 1;

                // The feedback text shows the feedback message for ratings one to four; only the
                // five-star branch shows a different text.
                TextView textView = binding != null ? binding.feedbackText : null;
                if (textView != null) {
                    textView.setText(getString(R.string.feedback_text_diloge));
                }
                // Set the rate button text to "Rate Us"
                TextView textView2 = binding != null ? binding.rateButton : null;
                if (textView2 != null) {
                    textView2.setText(getString(R.string.rate_us));
                }
                // Set the dialog to be not cancelable
                if (getDialog() != null) {
                    getDialog().setCancelable(false);
                }

                // Change the first star to filled, and the rest to not filled
                ImageView imageView = binding != null ? binding.firstStar : null;
                if (imageView != null) {
                    setStarImage(imageView, R.drawable.ic_rate_start_filled);
                }

                imageView = binding != null ? binding.secondStar : null;
                if (imageView != null) {
                    setStarImage(imageView, R.drawable.ic_rate_star_normal);
                }

                imageView = binding != null ? binding.thirdStar : null;
                if (imageView != null) {
                    setStarImage(imageView, R.drawable.ic_rate_star_normal);
                }

                imageView = binding != null ? binding.fourthStar : null;
                if (imageView != null) {
                    setStarImage(imageView, R.drawable.ic_rate_star_normal);
                }

                imageView = binding != null ? binding.fifthStar : null;
                if (imageView != null) {
                    // In every branch except the five-star choice, the fifth star gets a selector
                    // drawable instead of the plain normal star.
                    setStarImage(imageView, R.drawable.light_star_selector);
                }
            }

            // Before the mail intent starts, the app-open manager is disabled when the application
            // is App and has one, and a0_2.q is set to true.
            Activity activity = getActivity();
            Application application = activity != null ? activity.getApplication() : null;
            App app = application instanceof App ? (App) application : null;
            AppOpenManager appOpenManager = app != null ? app.appOpenManager : null;
            if (appOpenManager != null) {
                appOpenManager.enabled = false;
            }
            a0_2.q = true;

            // Prepare and send feedback email for the first star rating.
            String str = getString(R.string.emailFeedback);
            // The subject is the rating appended to a fixed label with a leading space. A two-star
            // tap gives " Voice Recorder 2".
            sendFeedbackEmail(str, " Voice Recorder " + rating);

            // Preferences are saved through SettingsStore after the email step. With no context,
            // nothing is saved.
            Context context = getContext();
            PreferenceHolder preferences = context != null ? SettingsStore.getPreferences(context) : null;
            if (preferences != null) {
                preferences.save();
            }
        } else if (id != null && id.intValue() == R.id.rating_second_star) {
            TextView activatedButton = binding != null ? binding.rateButton : null;
            if (activatedButton != null) {
                activatedButton.setActivated(true);
            }
            TextView colorSource = binding != null ? binding.rateButton : null;
            Context buttonContext = colorSource != null ? colorSource.getContext() : null;
            Integer primaryColor = buttonContext != null
                    ? Integer.valueOf(ContextCompat.getColor(buttonContext, R.color.app_Primary)) : null;
            int whiteColor = ContextCompat.getColor(requireContext(), R.color.white);
            if (binding != null && binding.rateButton != null) {
                binding.rateButton.setTextColor(whiteColor);
            }
            TextView tintedButton = binding != null ? binding.rateButton : null;
            if (tintedButton != null) {
                tintedButton.setBackgroundTintList(primaryColor != null ? ColorStateList.valueOf(primaryColor.intValue()) : null);
            }
            if (!Objects.equals(selectedStar, binding != null ? binding.secondStar : null)) {
                selectedStar = binding != null ? binding.secondStar : null;

                TextView textView = binding != null ? binding.rateButton : null;
                if (textView != null) {
                    textView.setText(getString(R.string.rate_us));
                }

                rating = 2;

                if (getDialog() != null) {
                    getDialog().setCancelable(false);
                }

                TextView textView1 = binding != null ? binding.feedbackText : null;
                if (textView1 != null) {
                    textView1.setText(getString(R.string.feedback_text_diloge));
                }

                ImageView imageView = binding != null ? binding.firstStar : null;
                if (imageView != null) {
                    setStarImage(imageView, R.drawable.ic_rate_start_filled);
                }

                imageView = binding != null ? binding.secondStar : null;
                if (imageView != null) {
                    setStarImage(imageView, R.drawable.ic_rate_start_filled);
                }

                imageView = binding != null ? binding.thirdStar : null;
                if (imageView != null) {
                    setStarImage(imageView, R.drawable.ic_rate_star_normal);
                }

                imageView = binding != null ? binding.fourthStar : null;
                if (imageView != null) {
                    setStarImage(imageView, R.drawable.ic_rate_star_normal);
                }

                imageView = binding != null ? binding.fifthStar : null;
                if (imageView != null) {
                    setStarImage(imageView, R.drawable.light_star_selector);
                }
            }

            Activity activity = getActivity();
            Application application = activity != null ? activity.getApplication() : null;
            App app = application instanceof App ? (App) application : null;
            AppOpenManager appOpenManager = app != null ? app.appOpenManager : null;
            if (appOpenManager != null) {
                appOpenManager.enabled = false;
            }
            a0_2.q = true;

            String str = getString(R.string.emailFeedback);
            sendFeedbackEmail(str, " Voice Recorder " + rating);

            Context context = getContext();
            PreferenceHolder preferences = context != null ? SettingsStore.getPreferences(context) : null;
            if (preferences != null) {
                preferences.save();
            }
        } else if (id != null && id.intValue() == R.id.rating_third_star) {
            TextView activatedButton = binding != null ? binding.rateButton : null;
            if (activatedButton != null) {
                activatedButton.setActivated(true);
            }
            // The comparison uses the binding's own star. With a null binding and nothing
            // selected, both sides are null and the branch returns.
            if (Objects.equals(selectedStar, binding != null ? binding.thirdStar : null)) {
                return;
            }
            selectedStar = binding != null ? binding.thirdStar : null;
            rating = 3;

            if (getDialog() != null) {
                getDialog().setCancelable(false);
            }

            TextView textView = binding != null ? binding.rateButton : null;
            if (textView != null) {
                textView.setText(getString(R.string.rate_us));
            }

            TextView textView1 = binding != null ? binding.feedbackText : null;
            if (textView1 != null) {
                textView1.setText(getString(R.string.feedback_text_diloge));
            }

            ImageView imageView = binding != null ? binding.firstStar : null;
            if (imageView != null) {
                setStarImage(imageView, R.drawable.ic_rate_start_filled);
            }

            imageView = binding != null ? binding.secondStar : null;
            if (imageView != null) {
                setStarImage(imageView, R.drawable.ic_rate_start_filled);
            }

            imageView = binding != null ? binding.thirdStar : null;
            if (imageView != null) {
                setStarImage(imageView, R.drawable.ic_rate_start_filled);
            }

            imageView = binding != null ? binding.fourthStar : null;
            if (imageView != null) {
                setStarImage(imageView, R.drawable.ic_rate_star_normal);
            }

            imageView = binding != null ? binding.fifthStar : null;
            if (imageView != null) {
                setStarImage(imageView, R.drawable.light_star_selector);
            }

            // Here the button colours are applied after the redraw, and only when the choice
            // changed, because of the early return above.
            TextView colorSource = binding != null ? binding.rateButton : null;
            Context buttonContext = colorSource != null ? colorSource.getContext() : null;
            Integer primaryColor = buttonContext != null
                    ? Integer.valueOf(ContextCompat.getColor(buttonContext, R.color.app_Primary)) : null;
            int whiteColor = ContextCompat.getColor(requireContext(), R.color.white);
            if (binding != null && binding.rateButton != null) {
                binding.rateButton.setTextColor(whiteColor);
            }
            TextView tintedButton = binding != null ? binding.rateButton : null;
            if (tintedButton != null) {
                tintedButton.setBackgroundTintList(primaryColor != null ? ColorStateList.valueOf(primaryColor.intValue()) : null);
            }

            Activity activity = getActivity();
            Application application = activity != null ? activity.getApplication() : null;
            App app = application instanceof App ? (App) application : null;
            AppOpenManager appOpenManager = app != null ? app.appOpenManager : null;
            if (appOpenManager != null) {
                appOpenManager.enabled = false;
            }
            a0_2.q = true;

            String str = getString(R.string.emailFeedback);
            sendFeedbackEmail(str, " Voice Recorder " + rating);

            Context context = getContext();
            PreferenceHolder preferences = context != null ? SettingsStore.getPreferences(context) : null;
            if (preferences != null) {
                preferences.save();
            }
        } else if (id != null && id.intValue() == R.id.rating_fourth_star) {
            TextView activatedButton = binding != null ? binding.rateButton : null;
            if (activatedButton != null) {
                activatedButton.setActivated(true);
            }
            if (Objects.equals(selectedStar, binding != null ? binding.fourthStar : null)) {
                return;
            }
            selectedStar = binding != null ? binding.fourthStar : null;
            rating = 4;

            if (getDialog() != null) {
                getDialog().setCancelable(false);
            }

            TextView textView = binding != null ? binding.rateButton : null;
            if (textView != null) {
                textView.setText(getString(R.string.rate_us));
            }

            TextView textView1 = binding != null ? binding.feedbackText : null;
            if (textView1 != null) {
                textView1.setText(getString(R.string.feedback_text_diloge));
            }

            ImageView imageView = binding != null ? binding.firstStar : null;
            if (imageView != null) {
                setStarImage(imageView, R.drawable.ic_rate_start_filled);
            }

            imageView = binding != null ? binding.secondStar : null;
            if (imageView != null) {
                setStarImage(imageView, R.drawable.ic_rate_start_filled);
            }

            imageView = binding != null ? binding.thirdStar : null;
            if (imageView != null) {
                setStarImage(imageView, R.drawable.ic_rate_start_filled);
            }

            imageView = binding != null ? binding.fourthStar : null;
            if (imageView != null) {
                setStarImage(imageView, R.drawable.ic_rate_start_filled);
            }

            imageView = binding != null ? binding.fifthStar : null;
            if (imageView != null) {
                setStarImage(imageView, R.drawable.light_star_selector);
            }

            TextView colorSource = binding != null ? binding.rateButton : null;
            Context buttonContext = colorSource != null ? colorSource.getContext() : null;
            Integer primaryColor = buttonContext != null
                    ? Integer.valueOf(ContextCompat.getColor(buttonContext, R.color.app_Primary)) : null;
            int whiteColor = ContextCompat.getColor(requireContext(), R.color.white);
            if (binding != null && binding.rateButton != null) {
                binding.rateButton.setTextColor(whiteColor);
            }
            TextView tintedButton = binding != null ? binding.rateButton : null;
            if (tintedButton != null) {
                tintedButton.setBackgroundTintList(primaryColor != null ? ColorStateList.valueOf(primaryColor.intValue()) : null);
            }

            Activity activity = getActivity();
            Application application = activity != null ? activity.getApplication() : null;
            App app = application instanceof App ? (App) application : null;
            AppOpenManager appOpenManager = app != null ? app.appOpenManager : null;
            if (appOpenManager != null) {
                appOpenManager.enabled = false;
            }
            a0_2.q = true;

            String str = getString(R.string.emailFeedback);
            sendFeedbackEmail(str, " Voice Recorder " + rating);

            Context context = getContext();
            PreferenceHolder preferences = context != null ? SettingsStore.getPreferences(context) : null;
            if (preferences != null) {
                preferences.save();
            }
        } else if (id != null && id.intValue() == R.id.rating_fifth_star) {
            TextView activatedButton = binding != null ? binding.rateButton : null;
            if (activatedButton != null) {
                activatedButton.setActivated(true);
            }
            // A repeat tap on the fifth star returns early, so the listener and the review request
            // run once for each change to five stars.
            if (Objects.equals(selectedStar, binding != null ? binding.fifthStar : null)) {
                return;
            }
            selectedStar = binding != null ? binding.fifthStar : null;
            rating = 5;

            if (getDialog() != null) {
                getDialog().setCancelable(false);
            }

            TextView textView = binding != null ? binding.rateButton : null;
            if (textView != null) {
                textView.setText(getString(R.string.rate_us));
            }

            TextView textView1 = binding != null ? binding.feedbackText : null;
            if (textView1 != null) {
                textView1.setText(getString(R.string.rate_us_on_google));
            }

            ImageView imageView = binding != null ? binding.firstStar : null;
            if (imageView != null) {
                setStarImage(imageView, R.drawable.ic_rate_start_filled);
            }

            imageView = binding != null ? binding.secondStar : null;
            if (imageView != null) {
                setStarImage(imageView, R.drawable.ic_rate_start_filled);
            }

            imageView = binding != null ? binding.thirdStar : null;
            if (imageView != null) {
                setStarImage(imageView, R.drawable.ic_rate_start_filled);
            }

            imageView = binding != null ? binding.fourthStar : null;
            if (imageView != null) {
                setStarImage(imageView, R.drawable.ic_rate_start_filled);
            }

            imageView = binding != null ? binding.fifthStar : null;
            if (imageView != null) {
                // The fifth star gets its own filled drawable here, different from the one used
                // for the first four.
                setStarImage(imageView, R.drawable.ic_rate_start_filled_not);
            }

            TextView colorSource = binding != null ? binding.rateButton : null;
            Context buttonContext = colorSource != null ? colorSource.getContext() : null;
            Integer primaryColor = buttonContext != null
                    ? Integer.valueOf(ContextCompat.getColor(buttonContext, R.color.app_Primary)) : null;
            int whiteColor = ContextCompat.getColor(requireContext(), R.color.white);
            if (binding != null && binding.rateButton != null) {
                binding.rateButton.setTextColor(whiteColor);
            }
            TextView tintedButton = binding != null ? binding.rateButton : null;
            if (tintedButton != null) {
                tintedButton.setBackgroundTintList(primaryColor != null ? ColorStateList.valueOf(primaryColor.intValue()) : null);
            }

            // The listener runs before preferences are saved and before the review is requested.
            Function0<?> onRate = listener;
            if (onRate != null) {
                onRate.invoke();
            }

            Context context = getContext();
            PreferenceHolder preferences = context != null ? SettingsStore.getPreferences(context) : null;
            if (preferences != null) {
                preferences.save();
            }

            // The review request needs the FragmentActivity and is skipped when the fragment has
            // none.
            FragmentActivity activity = getActivity();
            if (activity != null) {
                ReviewHelper.requestReview(activity);
            }
        } else if (id != null && id.intValue() == R.id.rateButtonID) {
            // Nothing to submit until a star has been chosen
            if (rating != null && rating.intValue() == RATING_NONE) {
                // With no star chosen, the click is ignored and the dialog stays open.
                return;
            }
            // IntRange includes both ends, so ratings 1, 2 and 3 take the email path and 4 or 5
            // take the listener and review path. A null rating also falls to the second path.
            IntRange lowRatings = new IntRange(1, 3);
            boolean isLowRating = rating != null && lowRatings.contains(rating.intValue());
            if (isLowRating) {
                Activity activity = getActivity();
                Application application = activity != null ? activity.getApplication() : null;
                App app = application instanceof App ? (App) application : null;
                AppOpenManager appOpenManager = app != null ? app.appOpenManager : null;
                if (appOpenManager != null) {
                    appOpenManager.enabled = false;
                }
                a0_2.q = true;

                String str = getString(R.string.emailFeedback);
                sendFeedbackEmail(str, " Voice Recorder " + rating);

                Context context = getContext();
                PreferenceHolder preferences = context != null ? SettingsStore.getPreferences(context) : null;
                if (preferences != null) {
                    preferences.save();
                }
            } else {
                Function0<?> onRate = listener;
                if (onRate != null) {
                    onRate.invoke();
                }
                Log.e("Chachu", "Rate Us Button-->");
                Context context = getContext();
                PreferenceHolder preferences = context != null ? SettingsStore.getPreferences(context) : null;
                if (preferences != null) {
                    preferences.save();
                }

                FragmentActivity activity = getActivity();
                if (activity != null) {
                    ReviewHelper.requestReview(activity);
                }
            }
        } else {
            // Clicks from any other view leave the dialog open.
            return;
        }
        // Reached after every handled branch that did not return early; closes the dialog.
        dismiss();
    }

    // Performs a click on the star that lies under the pointer.
    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        // Raw coordinates are relative to the screen, which matches the screen-space rectangles
        // built by isPointInside. The int cast drops the fractional part.
        Integer rawX = motionEvent != null ? Integer.valueOf((int) motionEvent.getRawX()) : null;
        Integer rawY = motionEvent != null ? Integer.valueOf((int) motionEvent.getRawY()) : null;
        // The fragment is made non-cancelable for every event and cancelable again on ACTION_UP
        // (action value 1). Back-press cancellation is therefore blocked during a gesture and
        // restored when the finger lifts.
        setCancelable(false);

        if (motionEvent != null && motionEvent.getAction() == 1) {
            setCancelable(true);
        }

        // Stars are tested in order from first to fifth, and only the first hit is clicked. This
        // runs for every action delivered to a star, including down and move, so sliding across
        // the row clicks each star the pointer is over. performClick routes into onClick.
        Boolean isInFirstStar = isPointInside(binding != null ? binding.firstStar : null, rawX, rawY);
        if (Objects.equals(isInFirstStar, Boolean.TRUE)) {
            View firstStar = binding != null ? binding.firstStar : null;
            if (firstStar != null) {
                firstStar.performClick();
            }
        } else {
            Boolean isInSecondStar = isPointInside(binding != null ? binding.secondStar : null, rawX, rawY);
            if (Objects.equals(isInSecondStar, Boolean.TRUE)) {
                View secondStar = binding != null ? binding.secondStar : null;
                if (secondStar != null) {
                    secondStar.performClick();
                }
            } else {
                Boolean isInThirdStar = isPointInside(binding != null ? binding.thirdStar : null, rawX, rawY);
                if (Objects.equals(isInThirdStar, Boolean.TRUE)) {
                    View thirdStar = binding != null ? binding.thirdStar : null;
                    if (thirdStar != null) {
                        thirdStar.performClick();
                    }
                } else {
                    Boolean isInFourthStar = isPointInside(binding != null ? binding.fourthStar : null, rawX, rawY);
                    if (Objects.equals(isInFourthStar, Boolean.TRUE)) {
                        View fourthStar = binding != null ? binding.fourthStar : null;
                        if (fourthStar != null) {
                            fourthStar.performClick();
                        }
                    } else {
                        Boolean isInFifthStar = isPointInside(binding != null ? binding.fifthStar : null, rawX, rawY);
                        if (Objects.equals(isInFifthStar, Boolean.TRUE)) {
                            View fifthStar = binding != null ? binding.fifthStar : null;
                            if (fifthStar != null) {
                                fifthStar.performClick();
                            }
                        }
                    }
                }
            }
        }
        // Returning false leaves the event unconsumed, so the star's own touch handling still runs
        // after this listener.
        return false;
    }
}
