/*
 * Binds layout activity_wight: a back image and three RelativeLayout rows, s1, s2 and s3, under a
 * ConstraintLayout root. bind looks the four children up in order and throws with the name of the
 * first one missing. Otherwise the constructor stores them, along with the root held a second time
 * as rootView.
 */
package databinding;

import ac.voicenote.voicerecorder.audio.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

/** View binding of layout activity_wight (the class Android's view-binding generator writes). */
public final class ActivityWightBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ImageView idBack;

    @NonNull
    public final RelativeLayout s1;

    @NonNull
    public final RelativeLayout s2;

    @NonNull
    public final RelativeLayout s3;

    /** Same view as root. */
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Code that passes views directly, without bind, must supply s1, s2 and s3 in that order; all
     * three share a type, so a swap would not be caught.
     */
    public ActivityWightBinding(@NonNull ConstraintLayout root, @NonNull ImageView idBack, @NonNull RelativeLayout s1, @NonNull RelativeLayout s2, @NonNull RelativeLayout s3) {
        this.root = root;
        this.idBack = idBack;
        this.s1 = s1;
        this.s2 = s2;
        this.s3 = s3;
        this.rootView = root;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ActivityWightBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent may be null only when attachToParent is false; otherwise the addView below
     * dereferences it.
     */
    @NonNull
    public static ActivityWightBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.activity_wight, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ActivityWightBinding bind(@NonNull View rootView) {
        int id;
        // A failed lookup breaks past the return while id still holds that view's id. For example,
        // a layout without s2 ends here with id equal to R.id.s2, after idBack and s1 were found.
        missingId: {
            id = R.id.idBack;
            ImageView idBack = rootView.findViewById(id);
            if (idBack == null) {
                break missingId;
            }
            id = R.id.s1;
            RelativeLayout s1 = rootView.findViewById(id);
            if (s1 == null) {
                break missingId;
            }
            id = R.id.s2;
            RelativeLayout s2 = rootView.findViewById(id);
            if (s2 == null) {
                break missingId;
            }
            id = R.id.s3;
            RelativeLayout s3 = rootView.findViewById(id);
            if (s3 == null) {
                break missingId;
            }
            return new ActivityWightBinding((ConstraintLayout) rootView, idBack, s1, s2, s3);
        }
        // getResourceName gives the package:type/entry form used in the message.
        String missingIdName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
    }
}
