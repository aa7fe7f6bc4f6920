/*
 * Holds typed references to the views of the activity_main layout. inflate builds the view tree
 * from that layout and hands it to bind, which looks up each required child by ID in a fixed
 * order. bind either constructs the binding or throws, naming the first ID it could not find. The
 * root passed to bind must itself be a ConstraintLayout, because bind casts it without a check.
 * Three extra fields repeat the search field, the tab strip and the ad frame under second names,
 * set in the constructor from the same arguments.
 */
package ac.voicenote.voicerecorder.audio.databinding;

import ac.voicenote.voicerecorder.audio.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.tabs.TabLayout;

/** View binding of layout activity_main (the class Android's view-binding generator writes). */
public final class ActivityMainBinding {
    /**
     * The view bind was called with, cast to ConstraintLayout; unlike the other fields it is not
     * looked up by ID, and getRoot returns it unchanged.
     */
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ConstraintLayout toolbar;

    @NonNull
    public final ImageView onback;

    @NonNull
    public final RelativeLayout search;

    @NonNull
    public final EditText searchEditText;

    @NonNull
    public final ImageView searchCross;

    @NonNull
    public final ImageView idIvsettings;

    @NonNull
    public final ImageView idIvRecycler;

    @NonNull
    public final ImageView idPro;

    @NonNull
    public final TabLayout mainTabsHolder;

    @NonNull
    public final ViewPager2 viewPager;

    @NonNull
    public final FrameLayout mainNative;

    /** Same view as searchEditText. */
    @NonNull
    public final EditText searchInput;

    /** Same view as mainTabsHolder. */
    @NonNull
    public final TabLayout tabLayout;

    /** Same view as mainNative. */
    @NonNull
    public final FrameLayout adContainer;

    /**
     * Stores each argument as given with no checks; the last three assignments reuse the
     * searchEditText, mainTabsHolder and mainNative arguments, so each alias is the identical
     * object, not a second lookup.
     */
    public ActivityMainBinding(@NonNull ConstraintLayout root, @NonNull ConstraintLayout toolbar, @NonNull ImageView onback, @NonNull RelativeLayout search, @NonNull EditText searchEditText, @NonNull ImageView searchCross, @NonNull ImageView idIvsettings, @NonNull ImageView idIvRecycler, @NonNull ImageView idPro, @NonNull TabLayout mainTabsHolder, @NonNull ViewPager2 viewPager, @NonNull FrameLayout mainNative) {
        this.root = root;
        this.toolbar = toolbar;
        this.onback = onback;
        this.search = search;
        this.searchEditText = searchEditText;
        this.searchCross = searchCross;
        this.idIvsettings = idIvsettings;
        this.idIvRecycler = idIvRecycler;
        this.idPro = idPro;
        this.mainTabsHolder = mainTabsHolder;
        this.viewPager = viewPager;
        this.mainNative = mainNative;
        this.searchInput = searchEditText;
        this.tabLayout = mainTabsHolder;
        this.adContainer = mainNative;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflating with no parent and no attaching, so the returned root gets no layout
        // params from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed with attach false so the inflater can build layout params from it,
        // while attaching is done by hand below; attachToParent true with a null parent fails at
        // addView.
        View view = inflater.inflate(R.layout.activity_main, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ActivityMainBinding bind(@NonNull View rootView) {
        int id;
        // id always holds the ID of the latest lookup, so when a break leaves the block it is the
        // first ID, in this order, whose view was not found; e.g. if toolbar and onback exist but
        // search does not, the exception names search even if later views are missing too.
        missingId: {
            id = R.id.toolbar;
            ConstraintLayout toolbar = rootView.findViewById(id);
            if (toolbar == null) {
                break missingId;
            }
            id = R.id.onback;
            ImageView onback = rootView.findViewById(id);
            if (onback == null) {
                break missingId;
            }
            id = R.id.search;
            RelativeLayout search = rootView.findViewById(id);
            if (search == null) {
                break missingId;
            }
            id = R.id.search_edit_text;
            EditText searchEditText = rootView.findViewById(id);
            if (searchEditText == null) {
                break missingId;
            }
            id = R.id.search_cross;
            ImageView searchCross = rootView.findViewById(id);
            if (searchCross == null) {
                break missingId;
            }
            id = R.id.idIvsettings;
            ImageView idIvsettings = rootView.findViewById(id);
            if (idIvsettings == null) {
                break missingId;
            }
            id = R.id.idIvRecycler;
            ImageView idIvRecycler = rootView.findViewById(id);
            if (idIvRecycler == null) {
                break missingId;
            }
            id = R.id.idPro;
            ImageView idPro = rootView.findViewById(id);
            if (idPro == null) {
                break missingId;
            }
            id = R.id.main_tabs_holder;
            TabLayout mainTabsHolder = rootView.findViewById(id);
            if (mainTabsHolder == null) {
                break missingId;
            }
            id = R.id.view_pager;
            ViewPager2 viewPager = rootView.findViewById(id);
            if (viewPager == null) {
                break missingId;
            }
            id = R.id.main_native;
            FrameLayout mainNative = rootView.findViewById(id);
            if (mainNative == null) {
                break missingId;
            }
            // Reached only when every lookup succeeded; a root that is not a ConstraintLayout
            // throws ClassCastException here instead of the missing-view exception.
            return new ActivityMainBinding((ConstraintLayout) rootView, toolbar, onback, search, searchEditText, searchCross, idIvsettings, idIvRecycler, idPro, mainTabsHolder, viewPager, mainNative);
        }
        // getResourceName turns the numeric ID into its resource name for the message, using the
        // view's own resources.
        String missingIdName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
    }
}
