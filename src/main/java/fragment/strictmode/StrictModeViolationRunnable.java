/*
 * A Runnable that holds an int selector and two untyped objects, then casts and uses them when
 * run. Kind 4 treats the objects as a recording screen and an amplitude entry, and pushes a tag
 * update built from the entry's bookmark. Every other kind treats them as a rating counter and a
 * rate-us dialog, and highlights the star matching that rating. The constructor does no checks, so
 * a wrong pairing of kind and object types only surfaces as a ClassCastException inside run.
 */
package fragment.strictmode;

import ac.voicenote.voicerecorder.audio.R;

import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;


import com.elreza.timer.MVVMDB.TagViewModel;
import com.elreza.timer.activities.overloads.PlayRecordingActivity;


import kotlin.jvm.internal.Ref.IntRef;
import kotlin.jvm.internal.Intrinsics;




import app.amplitude.AmplitudeEntity;

import app.flags.FlagEntry;

import app.dialog.RateUsDialogFragment;


import app.databinding.RateUsBinding;

// Runs one of several small tasks, chosen by kind, on the two captured objects.
// Kinds 0-3 (SDK internals that nothing posts) are in StrictModeViolationRunnableSdkParts, out of the build.
public final class StrictModeViolationRunnable implements Runnable {
    /**
     * Selects the branch in run(); only 4 has its own case.
     */
    public final int kind;
    public final Object second;
    public final Object first;

    /**
     * Arguments arrive as first, kind, second. In kind 4, first is the activity and second the
     * amplitude entry; otherwise first is the rating counter and second the dialog.
     */
    public StrictModeViolationRunnable(Object first, int kind, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        int which = this.kind;
        Object obj = this.second;
        Object obj2 = this.first;
        switch (which) {
            case 4: {
                PlayRecordingActivity playRecordingActivity = (PlayRecordingActivity) obj2;
                AmplitudeEntity amplitudeEntity = (AmplitudeEntity) obj;
                Intrinsics.checkNotNullParameter(playRecordingActivity, "this$0");
                // Runs on whatever thread executes this runnable; the view-model call is the only
                // effect of this kind.
                playRecordingActivity.flagsViewModel().updateTag(new FlagEntry(amplitudeEntity.bookmark, 0));
                return;
            }
            default: {
                IntRef displayValue = (IntRef) obj2;
                RateUsDialogFragment rateUsDialogFragment = (RateUsDialogFragment) obj;
                int ratingNone = RateUsDialogFragment.RATING_NONE;
                Intrinsics.checkNotNullParameter(displayValue, "$display_value");
                Intrinsics.checkNotNullParameter(rateUsDialogFragment, "this$0");
                // The rating is read when the task runs, not when it was built. IntRef is shared
                // and mutable, so a change to element before run() is what gets drawn.
                int rating = displayValue.element;
                ImageView imageView = null;
                // Ratings 1 to 4 select their star, then fall through to the shared filled-image
                // call at the end. Rating 5 takes its own path and returns early, and any other
                // value returns with no change. Example: rating 3 selects starThree and passes it
                // to setStarImage with ic_rate_start_filled.
                if (rating != 1) {
                    if (rating != 2) {
                        if (rating != 3) {
                            if (rating != 4) {
                                if (rating != 5) {
                                    return;
                                }
                                // Every binding access is null-checked, so a dialog whose binding
                                // is null skips selection without throwing.
                                RateUsBinding rateUsBinding = rateUsDialogFragment.binding;
                                ImageView imageView6;
                                if (rateUsBinding != null) {
                                    imageView6 = rateUsBinding.starFive;
                                } else {
                                    imageView6 = null;
                                }
                                if (imageView6 != null) {
                                    imageView6.setSelected(true);
                                }
                                RateUsBinding rateUsBinding2 = rateUsDialogFragment.binding;
                                // The fifth star gets a different drawable than stars 1 to 4 and
                                // is the only one that also animates. When the binding is null,
                                // imageView is still null here, so null is passed.
                                rateUsDialogFragment.setStarImage(rateUsBinding2 != null ? rateUsBinding2.starFive : imageView, R.drawable.ic_rate_start_filled_not);
                                RateUsBinding rateUsBinding3 = rateUsDialogFragment.binding;
                                if (rateUsBinding3 != null) {
                                    View starView = rateUsBinding3.starFive;
                                    if (starView != null) {
                                        starView.startAnimation(rateUsDialogFragment.zoomInAnimation);
                                    }
                                }
                                // Returns so the common ic_rate_start_filled call below does not
                                // overwrite the image set above.
                                return;
                            }
                            RateUsBinding rateUsBinding4 = rateUsDialogFragment.binding;
                            ImageView imageView4;
                            if (rateUsBinding4 != null) {
                                imageView4 = rateUsBinding4.starFour;
                            } else {
                                imageView4 = null;
                            }
                            if (imageView4 != null) {
                                imageView4.setSelected(true);
                            }
                            RateUsBinding rateUsBinding5 = rateUsDialogFragment.binding;
                            if (rateUsBinding5 != null) {
                                // This run touches only the chosen star; the other stars keep
                                // their current selection and image.
                                imageView = rateUsBinding5.starFour;
                            }
                        } else {
                            RateUsBinding rateUsBinding9 = rateUsDialogFragment.binding;
                            ImageView imageView3;
                            if (rateUsBinding9 != null) {
                                imageView3 = rateUsBinding9.starThree;
                            } else {
                                imageView3 = null;
                            }
                            if (imageView3 != null) {
                                imageView3.setSelected(true);
                            }
                            RateUsBinding rateUsBinding10 = rateUsDialogFragment.binding;
                            if (rateUsBinding10 != null) {
                                imageView = rateUsBinding10.starThree;
                            }
                        }
                    } else {
                        RateUsBinding rateUsBinding12 = rateUsDialogFragment.binding;
                        ImageView imageView2;
                        if (rateUsBinding12 != null) {
                            imageView2 = rateUsBinding12.starTwo;
                        } else {
                            imageView2 = null;
                        }
                        if (imageView2 != null) {
                            imageView2.setSelected(true);
                        }
                        RateUsBinding rateUsBinding13 = rateUsDialogFragment.binding;
                        if (rateUsBinding13 != null) {
                            imageView = rateUsBinding13.starTwo;
                        }
                    }
                } else {
                    RateUsBinding rateUsBinding15 = rateUsDialogFragment.binding;
                    ImageView imageView5;
                    if (rateUsBinding15 != null) {
                        imageView5 = rateUsBinding15.starOne;
                    } else {
                        imageView5 = null;
                    }
                    if (imageView5 != null) {
                        imageView5.setSelected(true);
                    }
                    RateUsBinding rateUsBinding16 = rateUsDialogFragment.binding;
                    if (rateUsBinding16 != null) {
                        imageView = rateUsBinding16.starOne;
                    }
                }
                // Reached for ratings 1 to 4; if the binding was null, imageView is still null and
                // setStarImage receives null.
                rateUsDialogFragment.setStarImage(imageView, R.drawable.ic_rate_start_filled);
                return;
            }
        }
    }
}
