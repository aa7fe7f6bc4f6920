/*
 * Inflates the trash-screen layout and keeps typed references to its views, looked up once by id.
 * The inflate methods never let the inflater attach the view; when attaching is asked, they add it
 * to the parent themselves and then hand it to bind. bind looks up each required child in turn and
 * fails with the resource name of the first id it cannot find. The root view is stored twice, as
 * root and as trashHolder, and restoreButton, backButton and checkBox point at the same views as
 * restoreBt, idBack and allCheckbox.
 */
package na;

import ac.voicenote.voicerecorder.audio.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.elreza.timer.customViews.MyRecyclerView;

/** View binding of layout fragment_test_trash (the class Android's view-binding generator writes). */
public final class FragmentTestTrashBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final AppCompatButton restoreBt;

    @NonNull
    public final ConstraintLayout allAllow;

    @NonNull
    public final CheckBox allCheckbox;

    @NonNull
    public final ConstraintLayout disclamertext;

    @NonNull
    public final ImageView idBack;

    @NonNull
    public final ConstraintLayout trashHolder;

    @NonNull
    public final MyRecyclerView trashList;

    @NonNull
    public final RelativeLayout trashPlaceholder;

    /** Same view as restoreBt. */
    @NonNull
    public final AppCompatButton restoreButton;

    /** Same view as idBack. */
    @NonNull
    public final ImageView backButton;

    /** Same view as allCheckbox. */
    @NonNull
    public final CheckBox checkBox;

    /**
     * Nine views come in and twelve fields are filled: the last three assignments copy views
     * already held, so no view is looked up twice.
     */
    public FragmentTestTrashBinding(@NonNull ConstraintLayout root, @NonNull AppCompatButton restoreBt, @NonNull ConstraintLayout allAllow, @NonNull CheckBox allCheckbox, @NonNull ConstraintLayout disclamertext, @NonNull ImageView idBack, @NonNull ConstraintLayout trashHolder, @NonNull MyRecyclerView trashList, @NonNull RelativeLayout trashPlaceholder) {
        this.root = root;
        this.restoreBt = restoreBt;
        this.allAllow = allAllow;
        this.allCheckbox = allCheckbox;
        this.disclamertext = disclamertext;
        this.idBack = idBack;
        this.trashHolder = trashHolder;
        this.trashList = trashList;
        this.trashPlaceholder = trashPlaceholder;
        this.restoreButton = restoreBt;
        this.backButton = idBack;
        this.checkBox = allCheckbox;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static FragmentTestTrashBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent there is nothing to attach to, so this form passes null and false.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentTestTrashBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with false returns the layout's own root rather than the parent; addView then
        // attaches it by hand. parent is nullable, so attachToParent true with a null parent fails
        // at addView with a NullPointerException.
        View view = inflater.inflate(R.layout.fragment_test_trash, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static FragmentTestTrashBinding bind(@NonNull View rootView) {
        // id always holds the id being looked up, so after a break it names the view that was not
        // found.
        int id;
        // Each break leaves the labelled block at the first missing view. The return inside the
        // block runs only when all seven views are found, so the code after the block runs only on
        // failure.
        missingId: {
            id = R.id.RestoreBt;
            AppCompatButton restoreBt = rootView.findViewById(id);
            if (restoreBt == null) {
                break missingId;
            }
            id = R.id.all_allow;
            ConstraintLayout allAllow = rootView.findViewById(id);
            if (allAllow == null) {
                break missingId;
            }
            id = R.id.all_checkbox;
            CheckBox allCheckbox = rootView.findViewById(id);
            if (allCheckbox == null) {
                break missingId;
            }
            id = R.id.disclamertext;
            ConstraintLayout disclamertext = rootView.findViewById(id);
            if (disclamertext == null) {
                break missingId;
            }
            id = R.id.idBack;
            ImageView idBack = rootView.findViewById(id);
            if (idBack == null) {
                break missingId;
            }
            id = R.id.trash_list;
            MyRecyclerView trashList = rootView.findViewById(id);
            if (trashList == null) {
                break missingId;
            }
            id = R.id.trash_placeholder;
            RelativeLayout trashPlaceholder = rootView.findViewById(id);
            if (trashPlaceholder == null) {
                break missingId;
            }
            // rootView is cast to ConstraintLayout and passed as both root and trashHolder. If the
            // layout's root were another type, the cast would throw ClassCastException rather than
            // report a missing id.
            return new FragmentTestTrashBinding((ConstraintLayout) rootView, restoreBt, allAllow, allCheckbox, disclamertext, idBack, (ConstraintLayout) rootView, trashList, trashPlaceholder);
        }
        // The message carries the full resource name of the missing id. For example, a layout
        // without trash_list ends with that entry's name, not its number.
        String missingIdName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
    }
}
