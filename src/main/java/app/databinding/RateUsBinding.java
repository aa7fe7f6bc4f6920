/*
 * Binds the rate_us layout: two text views, five star images and the root ConstraintLayout. bind
 * finds the seven children by id, in a fixed order, and passes them to the constructor. The
 * constructor also stores each view under extra alias fields. ratingFifthStar, fifthStar,
 * animatedStar and starFive are all the same ImageView, so a change made through one alias shows
 * through every other. A missing child makes bind throw NullPointerException naming its id.
 */
package app.databinding;

import ac.voicenote.voicerecorder.audio.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

/** View binding of layout rate_us (the class Android's view-binding generator writes). */
public final class RateUsBinding {
    /**
     * The layout's root. bind casts the passed view to ConstraintLayout, so a different root type
     * fails with ClassCastException.
     */
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final TextView idFeedback;

    @NonNull
    public final TextView rateButtonID;

    @NonNull
    public final ImageView ratingFifthStar;

    @NonNull
    public final ImageView ratingFirstStar;

    @NonNull
    public final ImageView ratingFourthStar;

    @NonNull
    public final ImageView ratingSecondStar;

    @NonNull
    public final ImageView ratingThirdStar;

    /** Same view as idFeedback. */
    @NonNull
    public final TextView feedbackText;

    /** Same view as rateButtonID. */
    @NonNull
    public final TextView rateButton;

    /** Same view as ratingFifthStar. */
    @NonNull
    public final ImageView fifthStar;

    /** Same view as ratingFirstStar. */
    @NonNull
    public final ImageView firstStar;

    /** Same view as ratingFourthStar. */
    @NonNull
    public final ImageView fourthStar;

    /** Same view as ratingSecondStar. */
    @NonNull
    public final ImageView secondStar;

    /** Same view as ratingThirdStar. */
    @NonNull
    public final ImageView thirdStar;

    /** Same view as ratingFifthStar. */
    @NonNull
    public final ImageView animatedStar;

    /** Same view as ratingFirstStar. */
    @NonNull
    public final ImageView starOne;

    /** Same view as ratingSecondStar. */
    @NonNull
    public final ImageView starTwo;

    /** Same view as ratingThirdStar. */
    @NonNull
    public final ImageView starThree;

    /** Same view as ratingFourthStar. */
    @NonNull
    public final ImageView starFour;

    /** Same view as ratingFifthStar. */
    @NonNull
    public final ImageView starFive;

    /**
     * Parameters follow the same non-numeric star order as bind (fifth, first, fourth, second,
     * third). All five are ImageView, so swapping two arguments would still compile and silently
     * attach the wrong star to each name.
     */
    public RateUsBinding(@NonNull ConstraintLayout root, @NonNull TextView idFeedback, @NonNull TextView rateButtonID, @NonNull ImageView ratingFifthStar, @NonNull ImageView ratingFirstStar, @NonNull ImageView ratingFourthStar, @NonNull ImageView ratingSecondStar, @NonNull ImageView ratingThirdStar) {
        this.root = root;
        this.idFeedback = idFeedback;
        this.rateButtonID = rateButtonID;
        this.ratingFifthStar = ratingFifthStar;
        this.ratingFirstStar = ratingFirstStar;
        this.ratingFourthStar = ratingFourthStar;
        this.ratingSecondStar = ratingSecondStar;
        this.ratingThirdStar = ratingThirdStar;
        // From here on, aliases are copied from the parameters rather than looked up again, so an
        // alias can never point to a view different from its primary field. Any new alias needs
        // its own assignment here.
        this.feedbackText = idFeedback;
        this.rateButton = rateButtonID;
        this.fifthStar = ratingFifthStar;
        this.firstStar = ratingFirstStar;
        this.fourthStar = ratingFourthStar;
        this.secondStar = ratingSecondStar;
        this.thirdStar = ratingThirdStar;
        // The fifth star gets three extra names (fifthStar, animatedStar, starFive), so animating
        // animatedStar also changes what starFive shows.
        this.animatedStar = ratingFifthStar;
        this.starOne = ratingFirstStar;
        this.starTwo = ratingSecondStar;
        this.starThree = ratingThirdStar;
        this.starFour = ratingFourthStar;
        this.starFive = ratingFifthStar;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static RateUsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RateUsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching; the optional parent only supplies layout params.
        // attachToParent true with a null parent throws NullPointerException at addView.
        View view = inflater.inflate(R.layout.rate_us, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static RateUsBinding bind(@NonNull View rootView) {
        // Keeps the id being looked up, so the message after a break names the view that failed.
        int id;
        missingId: {
            id = R.id.idFeedback;
            TextView idFeedback = rootView.findViewById(id);
            if (idFeedback == null) {
                break missingId;
            }
            id = R.id.rateButtonID;
            TextView rateButtonID = rootView.findViewById(id);
            if (rateButtonID == null) {
                break missingId;
            }
            // Stars are looked up fifth, first, fourth, second, third. If both rating_first_star
            // and rating_fifth_star are missing, the error names rating_fifth_star.
            id = R.id.rating_fifth_star;
            ImageView ratingFifthStar = rootView.findViewById(id);
            if (ratingFifthStar == null) {
                break missingId;
            }
            id = R.id.rating_first_star;
            ImageView ratingFirstStar = rootView.findViewById(id);
            if (ratingFirstStar == null) {
                break missingId;
            }
            id = R.id.rating_fourth_star;
            ImageView ratingFourthStar = rootView.findViewById(id);
            if (ratingFourthStar == null) {
                break missingId;
            }
            id = R.id.rating_second_star;
            ImageView ratingSecondStar = rootView.findViewById(id);
            if (ratingSecondStar == null) {
                break missingId;
            }
            id = R.id.rating_third_star;
            ImageView ratingThirdStar = rootView.findViewById(id);
            if (ratingThirdStar == null) {
                break missingId;
            }
            // Reached only when all seven lookups succeed. Argument order must match the
            // constructor's parameters exactly.
            return new RateUsBinding((ConstraintLayout) rootView, idFeedback, rateButtonID, ratingFifthStar, ratingFirstStar, ratingFourthStar, ratingSecondStar, ratingThirdStar);
        }
        // getResourceName yields the package:type/entry form of the missing id.
        String missingIdName = rootView.getResources().getResourceName(id);
        // The exception is unchecked and escapes from inflate as well.
        throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
    }
}
