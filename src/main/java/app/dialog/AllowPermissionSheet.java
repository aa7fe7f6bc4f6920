/*
 * Shows a permission prompt as a dialog fragment whose allow button runs an optional callback and
 * then dismisses. onCreateView inflates the layout into a binding, sets the key listener and
 * window flags, and picks which numbered step views are visible from the API level and two
 * ActivityHelper.checkState results. onStart then sizes the window, and onDestroyView drops the
 * binding, so binding is non-null only between view creation and view destruction. onTouch maps a
 * raw screen touch onto the allow button and passes it through onClick, reusing the outsideRect
 * and location buffers on every call.
 */
package app.dialog;

import android.app.Dialog;
import android.content.res.Resources;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import androidx.fragment.app.FragmentActivity;

import ac.voicenote.voicerecorder.audio.R;
import app.dispatch.WindowUtils;
import databinding.AllowPermissionBinding;
import app.helpers.ActivityHelper;

public final class AllowPermissionSheet extends DialogFragment implements View.OnClickListener, View.OnTouchListener {
    /**
     * Holds the inflated views from onCreateView until onDestroyView clears it. Every later access
     * null-checks it, because it stays null when the fragment is restored from a saved bundle.
     */
    public AllowPermissionBinding binding;
    /**
     * Optional callback that onClick runs when the allow button is pressed, before the dialog is
     * dismissed.
     */
    public final Function0<Unit> onAllow;
    /**
     * Reused two-element buffer that getLocationOnScreen fills with the allow button's screen x
     * and y in onTouch.
     */
    public final int[] location;
    /**
     * Reused rectangle holding the allow button's bounds, first in the button's own coordinates
     * and then shifted to screen coordinates in onTouch.
     */
    public final Rect outsideRect;

    public static final int DEFAULT_THEME = 0;


    /**
     * The no-arg form leaves onAllow null, so the allow button then only calls dismiss().
     */
    public AllowPermissionSheet() {
        this(null);
    }

    /**
     * The parameter is stored as onAllow, so despite its name it is the action run on allow. Both
     * buffers are allocated once here and reused by onTouch.
     */
    public AllowPermissionSheet(Function0<Unit> cancel) {
        super();
        this.onAllow = cancel;
        this.outsideRect = new Rect();
        this.location = new int[2];
    }

    /**
     * Builds the view only when bundle is null. With a saved bundle it calls dismiss(),
     * leaves binding null and so returns null.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // The labelled block lets a fully resolved layout jump past the error throw. A null bundle
        // that finds every view leaves by break, and a non-null bundle skips straight to
        // dismiss().
        inflate:
        {
            if (bundle == null) {
                View view = inflater.inflate(R.layout.allowpermision, container, false);
                // i always holds the id being looked up, so when a findViewById returns null the
                // exception below names the first missing view. For example, a layout lacking don2
                // reports the resource name for R.id.don2.
                int i = R.id.AllowBT;
                RelativeLayout relativeLayout = (RelativeLayout) view.findViewById(R.id.AllowBT);
                if (relativeLayout != null) {
                    i = R.id.don1;
                    TextView textView = (TextView) view.findViewById(R.id.don1);
                    if (textView != null) {
                        i = R.id.don2;
                        TextView textView2 = (TextView) view.findViewById(R.id.don2);
                        if (textView2 != null) {
                            i = R.id.permistion_svg;
                            ImageView imageView = (ImageView) view.findViewById(R.id.permistion_svg);
                            if (imageView != null) {
                                i = R.id.text1;
                                TextView textView3 = (TextView) view.findViewById(R.id.text1);
                                if (textView3 != null) {
                                    i = R.id.text2;
                                    // text2 and text3 are only checked for presence and are not
                                    // passed into the binding.
                                    ConstraintLayout constraintLayout = (ConstraintLayout) view.findViewById(R.id.text2);
                                    if (constraintLayout != null) {
                                        i = R.id.text3;
                                        ConstraintLayout constraintLayout2 = (ConstraintLayout) view.findViewById(R.id.text3);
                                        if (constraintLayout2 != null) {
                                            i = R.id.text4;
                                            TextView textView4 = (TextView) view.findViewById(R.id.text4);
                                            if (textView4 != null) {
                                                i = R.id.text5;
                                                TextView textView5 = (TextView) view.findViewById(R.id.text5);
                                                if (textView5 != null) {
                                                    // The binding keeps the root, the allow button,
                                                    // don1, don2, text4 and text5. Only the allow button
                                                    // gets this fragment as its click listener.
                                                    this.binding = new AllowPermissionBinding((ConstraintLayout) view, relativeLayout, textView, textView2, textView4, textView5);
                                                    relativeLayout.setOnClickListener(this);
                                                    break inflate;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Reached only when a required view was missing. The resource name of i is looked
                // up for the message and the inflated view is discarded.
                String resourceName = view.getResources().getResourceName(i);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
            dismiss();
        }
        // getDialog() is read again before each use and each result is null-checked, so a fragment
        // shown without a dialog skips both the DialogKeyListener and the window flags.
        Dialog dialogY02 = this.getDialog();
        if (dialogY02 != null) {
            dialogY02.setOnKeyListener(new DialogKeyListener(this));
        }
        Dialog dialogY03 = this.getDialog();
        if (dialogY03 != null) {
            if (dialogY03.getWindow() != null) {
                Dialog dialogY04 = this.getDialog();
                if (dialogY04 != null) {
                    Window window = dialogY04.getWindow();
                    if (window != null) {
                        // WindowUtils.setFlags is given 0 and the dialog window only after both
                        // the dialog and its window are confirmed non-null.
                        WindowUtils.setFlags(0, window);
                    }
                }
            }
        }
        // Android 12 and later
        if (Build.VERSION.SDK_INT >= 31) {
            // Visibility 8 is View.GONE, so on API 31 and later the first step's number and text
            // are removed. don2 and text5 keep whatever visibility the layout gave them.
            AllowPermissionBinding binding = this.binding;
            View viewC = binding != null ? binding.don1 : null;
            if (viewC != null) {
                viewC.setVisibility(8);
            }
            AllowPermissionBinding binding2 = this.binding;
            View view4 = binding2 != null ? binding2.text4 : null;
            if (view4 != null) {
                view4.setVisibility(8);
            }
        } else {
            // Below API 31 there are three cases. State 2 false with state 4 true shows only the
            // first step, relabelled "1.". State 2 true with state 4 false shows only the second
            // step. Anything else, including a null getActivity(), shows all four views.
            FragmentActivity activity = getActivity();
            // checkState is called with 2 and with 4 on the current activity. Each branch reads
            // getActivity() again and treats null as not matching that branch.
            if (activity != null && !ActivityHelper.checkState(activity, 2)) {
                FragmentActivity activity2 = getActivity();
                if (activity2 != null && ActivityHelper.checkState(activity2, 4)) {
                    AllowPermissionBinding binding4 = this.binding;
                    View viewC2 = binding4 != null ? binding4.don1 : null;
                    if (viewC2 != null) {
                        // Visibility 0 is View.VISIBLE. The first step is forced visible and,
                        // because it is the only step shown, its number label is overwritten.
                        viewC2.setVisibility(0);
                    }
                    AllowPermissionBinding binding5 = this.binding;
                    TextView textViewC = binding5 != null ? binding5.don1 : null;
                    if (textViewC != null) {
                        textViewC.setText("1.");
                    }
                    AllowPermissionBinding binding6 = this.binding;
                    View view5 = binding6 != null ? binding6.text4 : null;
                    if (view5 != null) {
                        view5.setVisibility(0);
                    }
                    AllowPermissionBinding binding7 = this.binding;
                    View view6 = binding7 != null ? binding7.don2 : null;
                    if (view6 != null) {
                        // The second step's number and text are set to GONE so that only one step
                        // remains.
                        view6.setVisibility(8);
                    }
                    AllowPermissionBinding binding8 = this.binding;
                    View viewF = binding8 != null ? binding8.text5 : null;
                    if (viewF != null) {
                        viewF.setVisibility(8);
                    }
                    AllowPermissionBinding binding9 = this.binding;
                    // This branch returns early and never reaches the shared return at the end.
                    // The result is the same: the root view, or null.
                    return binding9 != null ? binding9.rootView : null;
                }
            }
            FragmentActivity activity3 = getActivity();
            if (activity3 != null && ActivityHelper.checkState(activity3, 2)) {
                FragmentActivity activity4 = getActivity();
                // Reached when state 2 holds. If state 4 also holds, control falls through to the
                // all-visible default below.
                if (activity4 != null && !ActivityHelper.checkState(activity4, 4)) {
                    AllowPermissionBinding binding11 = this.binding;
                    View viewC3 = binding11 != null ? binding11.don1 : null;
                    if (viewC3 != null) {
                        // Here the first step is hidden and the second step made visible, and don2
                        // keeps its inflated label.
                        viewC3.setVisibility(8);
                    }
                    AllowPermissionBinding binding12 = this.binding;
                    View view7 = binding12 != null ? binding12.text4 : null;
                    if (view7 != null) {
                        view7.setVisibility(8);
                    }
                    AllowPermissionBinding binding13 = this.binding;
                    View view8 = binding13 != null ? binding13.don2 : null;
                    if (view8 != null) {
                        view8.setVisibility(0);
                    }
                    AllowPermissionBinding binding14 = this.binding;
                    View viewF2 = binding14 != null ? binding14.text5 : null;
                    if (viewF2 != null) {
                        viewF2.setVisibility(0);
                    }
                    AllowPermissionBinding binding15 = this.binding;
                    return binding15 != null ? binding15.rootView : null;
                }
            }
            // Default below API 31: all four step views are made visible, undoing any GONE set in
            // the layout.
            AllowPermissionBinding binding17 = this.binding;
            View viewC4 = binding17 != null ? binding17.don1 : null;
            if (viewC4 != null) {
                viewC4.setVisibility(0);
            }
            AllowPermissionBinding binding18 = this.binding;
            View view9 = binding18 != null ? binding18.text4 : null;
            if (view9 != null) {
                view9.setVisibility(0);
            }
            AllowPermissionBinding binding19 = this.binding;
            View view10 = binding19 != null ? binding19.don2 : null;
            if (view10 != null) {
                view10.setVisibility(0);
            }
            AllowPermissionBinding binding20 = this.binding;
            View viewF3 = binding20 != null ? binding20.text5 : null;
            if (viewF3 != null) {
                viewF3.setVisibility(0);
            }
        }
        // With a restored bundle the binding is null, so null is returned and the fragment has no
        // view.
        AllowPermissionBinding binding42 = this.binding;
        return binding42 != null ? binding42.rootView : null;
    }



    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Clearing binding releases the view hierarchy. Later callbacks such as onTouch and
        // onClick then see null and skip their view work.
        this.binding = null;
    }

    @Override
    public final void onStart() {
        super.onStart();
        Dialog dialogY0 = this.getDialog();
        if (dialogY0 != null) {
            Window window = dialogY0.getWindow();
            if (window != null) {
                // Resources.getSystem() supplies the whole display's metrics rather than the
                // activity's configuration.
                DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();

                // 95% of the screen width, height wraps the content
                float width = ((float) displayMetrics.widthPixels) * 0.95f;

                float height = -2;


                window.setLayout((int) width, (int) height);
            }
        }

        }



    /**
     * A null view or any id other than AllowBT is ignored. onAllow runs before dismiss().
     */
    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // The id is boxed so that a null view yields null and fails the comparison instead of
        // throwing.
        Integer numValueOf = view != null ? Integer.valueOf(view.getId()) : null;
        if (numValueOf != null && numValueOf.intValue() == R.id.AllowBT) {
            Function0<Unit> resultSupplier = this.onAllow;
            if (resultSupplier != null) {
                resultSupplier.invoke();
            }
            dismiss();
        }
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View v, MotionEvent event) {
        // Raw coordinates are screen-absolute, which matches the screen-shifted rectangle built
        // below. A null event leaves both values null.
        Integer numValueOf = event != null ? Integer.valueOf((int) event.getRawX()) : null;
        Integer numValueOf2 = event != null ? Integer.valueOf((int) event.getRawY()) : null;
        // The dialog cannot be cancelled while a gesture is in progress and becomes cancelable
        // again when ACTION_UP (action 1) arrives, so an outside tap cannot cancel it mid-gesture.
        setCancelable(false);
        if (event != null && event.getAction() == 1) {
            setCancelable(true);
        }
        // a touch inside the allow button on screen is passed on as a click
        AllowPermissionBinding binding = this.binding;
        View view = binding != null ? binding.allowBT : null;
        Rect rect = this.outsideRect;
        if (view != null) {
            // getDrawingRect gives the button's bounds in its own coordinates, for example (0, 0,
            // 600, 120) for a 600x120 button.
            view.getDrawingRect(rect);
        }
        int[] iArr = this.location;
        if (view != null) {
            view.getLocationOnScreen(iArr);
        }
        // Shifting by the screen location moves those bounds into screen space. A button at screen
        // position (40, 900) becomes (40, 900, 640, 1020), so a raw touch at (100, 950) falls
        // inside.
        rect.offset(iArr[0], iArr[1]);
        // The result is null when either coordinate is missing, and the comparison with TRUE below
        // treats null as outside.
        Boolean boolValueOf = (numValueOf == null || numValueOf2 == null) ? null : Boolean.valueOf(rect.contains(numValueOf.intValue(), numValueOf2.intValue()));
        if (Intrinsics.areEqual(boolValueOf, Boolean.TRUE)) {
            AllowPermissionBinding binding2 = this.binding;
            if (binding2 != null) {
                View view2 = binding2.allowBT;
                if (view2 != null) {
                    // performClick goes through onClick, so onAllow runs and the dialog is
                    // dismissed. This check runs for every action type, not only ACTION_UP.
                    view2.performClick();
                }
            }
        }
        // Returning false leaves the event unconsumed, so the touched view still handles it
        // normally.
        return false;
    }
}
