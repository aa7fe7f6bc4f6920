/*
 * Lets the user pick an app language from a list built from the supported_languages resource, each
 * entry shown by its name in its own language. The previously chosen code arrives in the intent.
 * The adapter is filled with a copy of the list and that language is moved to the top; when it is
 * not in the list, the adapter checks "en" instead. Taps flow from the adapter back through a
 * callback that stores the chosen code and name here and redraws the list.
 */
package app.language;

import ac.voicenote.voicerecorder.audio.R;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.listeners.BaseActivity;
import app.listeners.ViewDispatchClickListener;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Locale;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public class LanguageChooserActivity extends BaseActivity {
    /**
     * Code and name of the current pick, updated by the adapter callback; selectedLangCode stays
     * empty when no code comes in the intent.
     */
    public String selectedLangCode = "";
    public String selectedLangName = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_language);
        Resources resources = getResources();
        Intrinsics.checkNotNullExpressionValue(resources, "getResources(...)");
        ArrayList<Pair<String, String>> languageItems = new ArrayList<>();
        String[] languageCodes = resources.getStringArray(R.array.supported_languages);
        Intrinsics.checkNotNullExpressionValue(languageCodes, "getStringArray(...)");
        for (String code : languageCodes) {
            Locale locale = new Locale(code);
            // Naming the locale in itself gives native names, such as "fr" shown as "français"
            // rather than in the device language.
            String locDisplayName = locale.getDisplayName(locale);
            Intrinsics.checkNotNullExpressionValue(locDisplayName, "getDisplayName(...)");
            Locale locale2 = Locale.getDefault();
            Intrinsics.checkNotNullExpressionValue(locale2, "getDefault()");

            // Capitalize the first letter of the language's own display name
            if ((locDisplayName.length() > 0) && Character.isLowerCase(locDisplayName.charAt(0))) {
                char charAt = locDisplayName.charAt(0);
                StringBuilder sb = new StringBuilder();
                char titleCase = Character.toTitleCase(charAt);
                // Title case differs from upper case only for a few letters such as the digraph
                // 'ǆ'; otherwise the first character is uppercased with the default locale, so
                // "español" becomes "Español".
                if (titleCase != Character.toUpperCase(charAt)) {
                    sb.append(titleCase);
                } else {
                    String substring = locDisplayName.substring(0, 1);
                    Intrinsics.checkNotNullExpressionValue(substring, "this as java.lang.String\u2026ing(startIndex, endIndex)");
                    String upperCase = substring.toUpperCase(locale2);
                    Intrinsics.checkNotNullExpressionValue(upperCase, "this as java.lang.String).toUpperCase(locale)");
                    sb.append(upperCase);
                }
                String substring2 = locDisplayName.substring(1);
                Intrinsics.checkNotNullExpressionValue(substring2, "this as java.lang.String).substring(startIndex)");
                sb.append(substring2);
                locDisplayName = sb.toString();
                Intrinsics.checkNotNullExpressionValue(locDisplayName, "StringBuilder().apply(builderAction).toString()");
            }
            languageItems.add(new Pair<>(code, locDisplayName));
        }
        // Errors while binding the arrow, text and ad views are caught and dropped, so they cannot
        // stop the list from being set up.
        try {
            FrameLayout nativeAdView = (FrameLayout) findViewById(R.id.nativeAdLanguage);
            ImageView lArrow = (ImageView) findViewById(R.id.lArrow);
            TextView youMayText = (TextView) findViewById(R.id.youmaytext);
            Intrinsics.checkNotNull(lArrow);
            Intrinsics.checkNotNull(youMayText);
            bindArrowAndText(lArrow, youMayText);
            Intrinsics.checkNotNull(nativeAdView);
            bindNativeAd(nativeAdView);
            Unit unit = Unit.INSTANCE;
        } catch (Throwable th) {
            kotlin.ResultKt.createFailure(th);
        }
        RecyclerView callToViewList = (RecyclerView) findViewById(R.id.languageRVID);
        ImageView languageChooserDoneIcon = (ImageView) findViewById(R.id._idImgSelectLanguage);
        callToViewList.setLayoutManager(new LinearLayoutManager(this));
        Intent intent = getIntent();
        String lastSelectedLang = intent != null ? intent.getStringExtra("lastSelectedLang") : null;
        Intent intent2 = getIntent();
        // When the name extra is missing, String.valueOf turns the null into the text "null".
        selectedLangName = String.valueOf(intent2 != null ? intent2.getStringExtra("lastSelectedLangName") : null);
        Intent intent3 = getIntent();
        // isFirstStart defaults to true when the extra is absent.
        Boolean valueOf = intent3 != null ? Boolean.valueOf(intent3.getBooleanExtra("isFirstStart", true)) : null;
        if (lastSelectedLang != null) {
            selectedLangCode = lastSelectedLang;
        }
        // The done handler receives this activity and the code passed in at start.
        languageChooserDoneIcon.setOnClickListener(new ViewDispatchClickListener(this, lastSelectedLang, 1));

        LanguageAdapter languageChooserAdapter = 
            new LanguageAdapter(lastSelectedLang, 
                new Function2<String, String, Unit>() {
                    @Override
                    public Unit invoke(String code, String name) {
                        Intrinsics.checkNotNullParameter(code, "langCode");
                        Intrinsics.checkNotNullParameter(name, "langName");
                        // The whole list is refreshed, not one row, so the previously checked row
                        // is redrawn unchecked.
                        selectedLangCode = code;
                        selectedLangName = name;
                        if (callToViewList != null) {
                            RecyclerView.Adapter<?> adapter2 = callToViewList.getAdapter();
                            if (adapter2 != null) {
                                adapter2.notifyDataSetChanged();
                            }
                        }
                        return Unit.INSTANCE;
                    }
                });
        // The adapter starts empty; items are assigned just after, and the notifyDataSetChanged
        // call below makes them appear.
        callToViewList.setAdapter(languageChooserAdapter);

        // The adapter gets a copy, so reordering it leaves languageItems untouched.
        ArrayList<Pair<String, String>> languageList = new ArrayList<>(languageItems);
        languageChooserAdapter.languageItems = languageList;
        Iterator<Pair<String, String>> iterator = languageList.iterator();
        int index = 0;
        int position;
        // Find the currently selected language so it can be moved to the top
        while (true) {
            if (!iterator.hasNext()) {
                position = -1;
                break;
            }
            if (Intrinsics.areEqual((Object) iterator.next().getFirst(), (Object) languageChooserAdapter.selectedCode)) {
                position = index;
                break;
            }
            index++;
        }
        // With items [en, fr, de] and "de" selected at index 2, the list becomes [de, en, fr].
        if (position != -1) {
            Pair<String, String> lanugageSoundItem = languageList.remove(position);
            languageList.add(0, lanugageSoundItem);
        } else {
            // Only the adapter's code falls back to "en", which checks that row; selectedLangCode
            // keeps its earlier value.
            languageChooserAdapter.selectedCode = "en";
        }
        languageChooserAdapter.notifyDataSetChanged();
        if (valueOf != null) {
            valueOf.booleanValue();
            languageChooserAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Only the name is null-checked; the method does nothing beyond that.
     */
    public void onLanguageSelected(String str, String selectedLanguageName) {
        Intrinsics.checkNotNullParameter(selectedLanguageName, "selectedLanguageName");
    }

    /**
     * Empty hooks here for the arrow, text and ad views; onCreate calls them inside its catch-all
     * block.
     */
    public void bindArrowAndText(ImageView imageView, TextView textView) {
    }

    public void bindNativeAd(FrameLayout frameLayout) {
    }
}
