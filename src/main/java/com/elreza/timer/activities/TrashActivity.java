/*
 * Lists the recordings whose rows are marked as trash, with selection controls and the actions
 * that move rows to the trash or delete them for good. onCreate applies the saved language, binds
 * the layout by hand and observes two LiveData sources. Each delivery of AudioViewModel's audio
 * list is stored in recordingItems and triggers refreshRecordings, which reloads the recordings
 * from SettingsStore, sorts them and hands them to setupRecyclerView. That method keeps only the
 * recordings matched to a trashed row, switches between the placeholder and the list controls, and
 * builds the RecordingListAdapter once, afterwards only swapping its list. moveToTrash and
 * deletePermanently map recordings to rows by trimmed file name and change those rows by their
 * time through three lazily created view models.
 */
package com.elreza.timer.activities;

import android.content.res.Configuration;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.ActionMode;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineStart;

import kotlin.collections.CollectionsKt;
import ac.voicenote.voicerecorder.audio.R;

import app.ads.ActionClickListener;
import app.ads.Callback;

import com.elreza.timer.MVVMDB.AmplitudeViewModel;
import com.elreza.timer.customViews.MyRecyclerView;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;

import drasatro.AmplitudeRecord;
import drasatro.AudioViewModel;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.ResultKt;
import org.koin.android.ext.android.AndroidKoinScopeExtKt;

import app.tags.TagViewModel;

import app.ui2.BaseActivity;
import app.ui2.DescendingComparator;
import app.ui2.TrashListCallback;

import app.recording.selection.RecordingListAdapter;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import na.FragmentTestTrashBinding;

import app.recording.SettingsStore;

import app.helpers.ThemeHelper;

import kotlin.text.StringsKt;

import org.koin.core.scope.Scope;

import app.config.ConfigFlags;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;

import callbacks.RecordingRefreshListener;

import ui.clicks.SwitchClickListener;

import app.model.Recording;

import kotlin.NotImplementedError;
import kotlin.Unit;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Locale;

public final class TrashActivity extends BaseActivity implements RecordingRefreshListener, Callback {
   public static final int DEFAULT_POSITION = 0;
   /**
    * Set once in onCreate, after every required view is found; getBinding returns it unchecked, so
    * nothing may use it before then.
    */
   public FragmentTestTrashBinding binding;
   /**
    * Rows last delivered by AudioViewModel's audio list. It stays null until the first delivery,
    * and while it is null no recording matches, so moveToTrash and deletePermanently change
    * nothing and no recording counts as trashed.
    */
   public List<AmplitudeRecord> recordingItems;
   /**
    * Copied from the list's adapter at the start of setupRecyclerView, so it stays null after the
    * call that creates the adapter and is filled from the next call on.
    */
   public RecordingListAdapter adapter;
   /**
    * Latest list loaded from SettingsStore and sorted; setupRecyclerView filters this same object
    * in place, so afterwards it holds only trashed recordings.
    */
   public ArrayList<Recording> recordings = new ArrayList<>();
   public final String placeholderText;
   /**
    * Lazily resolves AmplitudeViewModel from this activity's store: the first getValue creates it
    * through the Koin factory, and later calls reuse that instance.
    */
   public final ViewModelLazy recordingViewModel;
   /**
    * Lazily holds AudioViewModel, whose audio list feeds recordingItems and which moveToTrash and
    * deletePermanently update.
    */
   public final ViewModelLazy trashViewModel;
   /**
    * Lazily holds TagViewModel; only deletePermanently uses it, to delete by timestamp.
    */
   public final ViewModelLazy audioViewModel;

   /**
    * Only wires the three lazies. Each one pairs a store producer for this activity with a factory
    * producer bound to a Koin scope, and no view model is built until its first getValue.
    */
   public TrashActivity() {
      this.placeholderText = "";
      Scope scope = AndroidKoinScopeExtKt.getKoinScope(this);
      AmplitudeViewModelFactoryProducer recordingFactory = new AmplitudeViewModelFactoryProducer(this, scope);
      this.recordingViewModel = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(AmplitudeViewModel.class), new AmplitudeViewModelStoreProducer(this), recordingFactory);
      Scope trashScope = AndroidKoinScopeExtKt.getKoinScope(this);
      AudioViewModelFactoryProducer trashFactory = new AudioViewModelFactoryProducer(this, trashScope);
      this.trashViewModel = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(AudioViewModel.class), new AudioViewModelStoreProducer(this), trashFactory);
      Scope audioScope = AndroidKoinScopeExtKt.getKoinScope(this);
      TagViewModelFactoryProducer audioFactory = new TagViewModelFactoryProducer(this, audioScope);
      this.audioViewModel = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(TagViewModel.class), new TagViewModelStoreProducer(this), audioFactory);
   }

   /**
    * For each recording, finds the record whose path equals the recording's name with ".aac"
    * applied and trimmed. It then calls updateTrash(false, time) and update(false, time) on the
    * two models. The path compare ignores case (the rows keep lower-cased names), as in
    * deletePermanently.
    */
   public final void moveToTrash(ArrayList<Recording> recodings) {
      Iterator<Recording> iterator = recodings.iterator();

      while(iterator.hasNext()) {
         // Worked example: "  memo.aac" loses the suffix and then the spaces, giving "memo";
         // "memo.aac " keeps ".aac", because the trailing space blocks removeSuffix, and trims to
         // "memo.aac".
         String fileName = StringsKt.trim((CharSequence)StringsKt.removeSuffix(iterator.next().name, (CharSequence)".aac")).toString();
         List<AmplitudeRecord> items = this.recordingItems;
         AmplitudeRecord match = null;
         if (items != null) {
            // Searched from the end, so the last matching record is used.
            ListIterator<AmplitudeRecord> reverse = items.listIterator(items.size());
            while(reverse.hasPrevious()) {
               AmplitudeRecord candidate = reverse.previous();
               if (StringsKt.equals(candidate.path, fileName, true)) {
                  match = candidate;
                  break;
               }
            }
         }

         // A recording with no matching row is skipped silently; one task is queued per match, so
         // n matches give n separate updates.
         if (match != null) {
            Log.e("alfatage", "movetotrash:  am her ");
            final AmplitudeRecord record = match;
            // The view-model calls run inside the function handed to runInBackground; match is
            // reassigned in the loop, so it is copied to a final local that the function can
            // capture.
            ConfigFlags.runInBackground(new Function0() {
               @Override
               public Object invoke() {
                  AmplitudeViewModel amplitudeModel = (AmplitudeViewModel)TrashActivity.this.recordingViewModel.getValue();
                  // Both updates use the row's time as its key; the path only served to find the
                  // row.
                  amplitudeModel.updateTrash(false, record.time);
                  ((AudioViewModel)TrashActivity.this.trashViewModel.getValue()).update(false, record.time);
                  return Unit.INSTANCE;
               }
            });
         }
      }

   }

   @Override
   public final void onComplete() {
   }

   @Override
   public final void onRecordingClick(Recording recording, int position) {
      throw new NotImplementedError();
   }

   public final void onRecordingLongClick(Recording recording) {
      throw new NotImplementedError();
   }

   @Override
   public final void onRecordingSelected(Recording recording) {
      throw new NotImplementedError();
   }

   @Override
   public final void onRecordingsRemoved(ArrayList<Recording> recordings) {
      throw new NotImplementedError();
   }

   @Override
   public final void onRecordingsMoved(ArrayList<Recording> recordings) {
      throw new NotImplementedError();
   }

   /** The list changed on disk: reload it. */
   @Override
   public final void onListChanged() {
      this.refreshRecordings();
   }

   @Override
   public final void onFirstRecordingChanged(Recording recording) {
      throw new NotImplementedError();
   }

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // The saved language is applied before inflating, so the new view's strings and layouts
      // resolve for it; Locale.setDefault also changes the default for the whole process.
      String language = SettingsStore.getInstance(this).getLanguage();
      Locale locale = new Locale(language);
      Locale.setDefault(locale);
      Configuration config = this.getResources().getConfiguration();
      config.setLocale(locale);
      this.getResources().updateConfiguration(config, this.getResources().getDisplayMetrics());
      // The layout is bound by hand; a missing required view ends in the exception below.
      View view = this.getLayoutInflater().inflate(R.layout.fragment_test_trash, null, false);
      // missingId is advanced before each lookup, so when a lookup returns null the exception
      // below names that view; the chain stops at the first missing one.
      int missingId = R.id.RestoreBt;
      AppCompatButton restoreButton = (AppCompatButton)view.findViewById(R.id.RestoreBt);
      if (restoreButton != null) {
         missingId = R.id.all_allow;
         ConstraintLayout allAllow = (ConstraintLayout)view.findViewById(R.id.all_allow);
         if (allAllow != null) {
            missingId = R.id.all_checkbox;
            CheckBox allCheckbox = (CheckBox)view.findViewById(R.id.all_checkbox);
            if (allCheckbox != null) {
               missingId = R.id.disclamertext;
               ConstraintLayout disclamertext = (ConstraintLayout)view.findViewById(R.id.disclamertext);
               if (disclamertext != null) {
                  missingId = R.id.empatyIv;
                  // The empty-image, toolbar-title, text6 and toolbar views are only checked for
                  // presence; the binding does not keep them.
                  if ((ImageView)view.findViewById(R.id.empatyIv) != null) {
                     missingId = R.id.idBack;
                     ImageView backButton = (ImageView)view.findViewById(R.id.idBack);
                     if (backButton != null) {
                        missingId = R.id.idToolbarname;
                        if ((TextView)view.findViewById(R.id.idToolbarname) != null) {
                           missingId = R.id.text6;
                           if ((LinearLayout)view.findViewById(R.id.text6) != null) {
                              missingId = R.id.toolbar;
                              if ((ConstraintLayout)view.findViewById(R.id.toolbar) != null) {
                                 // The inflated root is itself the trash holder, so the same view
                                 // object is passed twice, as root and as trashHolder.
                                 ConstraintLayout trashHolder = (ConstraintLayout)view;
                                 missingId = R.id.trash_list;
                                 MyRecyclerView trashList = (MyRecyclerView)view.findViewById(R.id.trash_list);
                                 if (trashList != null) {
                                    missingId = R.id.trash_placeholder;
                                    RelativeLayout trashPlaceholder = (RelativeLayout)view.findViewById(R.id.trash_placeholder);
                                    if (trashPlaceholder != null) {
                                       this.binding = new FragmentTestTrashBinding(trashHolder, restoreButton, allAllow, allCheckbox, disclamertext, backButton, trashHolder, trashList, trashPlaceholder);
                                       this.setContentView(this.getBinding().root);
                                       ThemeHelper.applyTheme(this);
                                       ConstraintLayout holder = this.getBinding().trashHolder;
                                       ThemeHelper.applyWindowInsets(this, holder);
                                       // This getValue creates AmplitudeViewModel; its amplitudes
                                       // are observed through TrashListCallback and delivered only
                                       // while this activity is started.
                                       AmplitudeViewModel amplitudeModel = (AmplitudeViewModel)this.recordingViewModel.getValue();
                                       FunctionObserver amplitudeObserver = new FunctionObserver(new TrashListCallback(this));
                                       amplitudeModel.amplitudes.observe(this, amplitudeObserver);
                                       // Sorting with DescendingComparator happens only when there
                                       // are at least two items; zero or one item needs no order.
                                       ArrayList items = SettingsStore.loadRecordings(this, true);
                                       if (items.size() > 1) {
                                          CollectionsKt.sortWith(items, new DescendingComparator<>());
                                       }

                                       this.recordings = items;
                                       Log.e("alfatage", "itemsIgnoringSearch: " + items);
                                       // This first pass filters by recordingItems as it stands
                                       // now; the audio-list observer added below refreshes the
                                       // list once rows are delivered.
                                       this.setupRecyclerView(this.recordings);
                                       SettingsStore.getInstance(this).commit();
                                       ActionClickListener backListener = new ActionClickListener(2, this);
                                       this.getBinding().backButton.setOnClickListener(backListener);
                                       // Queued on the root view to run about 20 ms later on the
                                       // main thread.
                                       androidx.activity.j_2 delayedAction = new androidx.activity.j_2(9, this);
                                       this.getBinding().root.postDelayed(delayedAction, 20L);
                                       AudioViewModel trashModel = (AudioViewModel)this.trashViewModel.getValue();
                                       // Each delivery replaces recordingItems before refreshing,
                                       // so the filter in setupRecyclerView and the name lookups
                                       // use the newest rows.
                                       FunctionObserver audioObserver = new FunctionObserver(new Function1() {
                                          @Override
                                          public Object invoke(Object value) {
                                             TrashActivity.this.recordingItems = (List)value;
                                             // The list follows the rows (restored, deleted for good).
                                             TrashActivity.this.refreshRecordings();
                                             return Unit.INSTANCE;
                                          }
                                       });
                                       // Delivery is tied to this activity's lifecycle, and
                                       // LiveData removes the observer when the activity is
                                       // destroyed.
                                       trashModel.getAudioList().observe(this, audioObserver);
                                       // Leaving here skips the missing-view exception below.
                                       return;
                                    }
                                 }
                              }
                           }
                        }
                     }
                  }
               }
            }
         }
      }

      // Reached only when a lookup above returned null; getResourceName turns missingId into that
      // view's resource name for the message.
      String resourceName = view.getResources().getResourceName(missingId);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   public final FragmentTestTrashBinding getBinding() {
      return this.binding;
   }

   /**
    * Removes the rows behind the given recordings for good. Each name is matched to a row as in
    * moveToTrash, and the row's time is then used to delete from AmplitudeViewModel,
    * AudioViewModel and TagViewModel in one background task per match. A recording with no row, or
    * any call made while recordingItems is null, changes nothing.
    */
   public final void deletePermanently(ArrayList<Recording> recodings) {
      Iterator<Recording> iterator = recodings.iterator();

      while(iterator.hasNext()) {
         String fileName = StringsKt.trim((CharSequence)StringsKt.removeSuffix(iterator.next().name, (CharSequence)".aac")).toString();
         List<AmplitudeRecord> items = this.recordingItems;
         AmplitudeRecord match = null;
         if (items != null) {
            // Searched from the end, so the last matching record is used.
            ListIterator<AmplitudeRecord> reverse = items.listIterator(items.size());
            while(reverse.hasPrevious()) {
               AmplitudeRecord candidate = reverse.previous();
               if (StringsKt.equals(candidate.path, fileName, true)) {
                  match = candidate;
                  break;
               }
            }
         }

         if (match != null) {
            final AmplitudeRecord record = match;
            ConfigFlags.runInBackground(new Function0() {
               @Override
               public Object invoke() {
                  AmplitudeViewModel amplitudeModel = (AmplitudeViewModel)TrashActivity.this.recordingViewModel.getValue();
                  amplitudeModel.deleteAmplitude(record.time);
                  AudioViewModel trashModel = (AudioViewModel)TrashActivity.this.trashViewModel.getValue();
                  // The time is read once and shared by the two timestamp deletes, so both target
                  // the same key.
                  long time = record.time;
                  trashModel.deleteByTimestamp(time);
                  ((TagViewModel)TrashActivity.this.audioViewModel.getValue()).deleteByTimestamp(time);
                  return Unit.INSTANCE;
               }
            });
         }
      }

   }

   /**
    * Applies a fresh recording list to the screen. It mutates items, shows either the placeholder
    * or the disclaimer and select-all bar, and on the first call builds the adapter with its
    * listeners; later calls only swap the list into the existing adapter.
    */
   public final void setupRecyclerView(ArrayList<Recording> items) {
      // Only the recordings whose row is in the trash; none before the rows first arrive.
      items.removeIf(recording -> !this.isTrashed(recording));
      RelativeLayout trashPlaceholder = this.getBinding().trashPlaceholder;
      // Example: if no recording is trashed, the placeholder becomes VISIBLE and the disclaimer
      // and select-all bar GONE; with one or more, the reverse.
      trashPlaceholder.setVisibility(items.isEmpty() ? View.VISIBLE : View.GONE);
      ConstraintLayout disclamertext = this.getBinding().disclamertext;
      disclamertext.setVisibility(!items.isEmpty() ? View.VISIBLE : View.GONE);
      ConstraintLayout allAllow = this.getBinding().allAllow;
      allAllow.setVisibility(!items.isEmpty() ? View.VISIBLE : View.GONE);
      this.getApplicationContext();
      // A new layout manager is set on every call, including calls that keep the existing adapter.
      LinearLayoutManager layoutManager = new LinearLayoutManager(this);
      this.getBinding().trashList.setLayoutManager(layoutManager);
      // The adapter already on the list decides the branch: with none, one is built; an existing
      // one only receives the new list.
      RecyclerView.Adapter currAdapter = this.getBinding().trashList.getAdapter();
      RecordingListAdapter recordingsAdapter;
      if (currAdapter instanceof RecordingListAdapter) {
         recordingsAdapter = (RecordingListAdapter)currAdapter;
      } else {
         recordingsAdapter = null;
      }

      this.adapter = recordingsAdapter;
      if (recordingsAdapter == null) {
         MyRecyclerView trashList = this.getBinding().trashList;
         // The one-slot array lets the row-tap function reach the adapter it is passed to; the
         // slot is filled before the adapter can report any tap.
         final RecordingListAdapter[] created = new RecordingListAdapter[1];
         // A row tap outside selection mode starts the action mode and toggles that row (the trash
         // opens no player).
         created[0] = new RecordingListAdapter(this, items, this, trashList, false, new Function1<Object, Unit>() {
            @Override
            public Unit invoke(Object item) {
               RecordingListAdapter list = created[0];
               TrashActivity.this.startActionMode(list.selectionState);
               // The position is looked up in the adapter's current list rather than captured, so
               // it stays correct after later list swaps.
               int position = list.recordings.indexOf(item);
               // The flag is the inverse of whether the row's key is already selected, so each tap
               // flips that row.
               list.setItemSelected(position, !list.selectedIds.contains(list.getItemKeyAt(position)), true);
               return Unit.INSTANCE;
            }
         });
         final RecordingListAdapter newAdapter = created[0];
         this.getBinding().trashList.setAdapter(newAdapter);
         FragmentTestTrashBinding restoreBinding = this.getBinding();
         SwitchClickListener restoreListener = new SwitchClickListener(3, newAdapter);
         restoreBinding.restoreButton.setOnClickListener(restoreListener);
         FragmentTestTrashBinding checkboxBinding = this.getBinding();
         // Select all / none, as the list screen's select-all box does.
         checkboxBinding.allCheckbox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               // The checkbox has already toggled when onClick runs: checked selects every row,
               // unchecked clears the selection.
               if (TrashActivity.this.getBinding().allCheckbox.isChecked()) {
                  for (int i = 0; i < newAdapter.getItemCount(); i++) {
                     // Each row is set with the last flag false; after the loop
                     // lastSelectedPosition is reset to -1 and updateSelectionUi runs once.
                     newAdapter.setItemSelected(i, true, false);
                  }
                  newAdapter.lastSelectedPosition = -1;
                  newAdapter.updateSelectionUi();
               } else {
                  newAdapter.clearSelection();
               }
            }
         });
         // The system setting is read with 0 as the fallback, and a scale of 0 means animations
         // are off, so the layout animation runs only when animations are on.
         if (Settings.Global.getFloat(this.getContentResolver(), "animator_duration_scale", 0.0F) > 0.0F) {
            this.getBinding().trashList.scheduleLayoutAnimation();
         }
      } else if (items.hashCode() != recordingsAdapter.recordings.hashCode()) {
         recordingsAdapter.recordings = items;
         recordingsAdapter.notifyDataSetChanged();
         // An open action mode is ended after the swap, so selection mode does not stay open over
         // the new rows.
         ActionMode actionMode = recordingsAdapter.actionMode;
         if (actionMode != null) {
            actionMode.finish();
         }
      }

   }

   /** Whether the recording's row (matched by file name, as moveToTrash matches it) is marked trash. */
   private boolean isTrashed(Recording recording) {
      // Same name rule as moveToTrash. A row counts only when its trash flag is set and its path
      // matches ignoring case; a null recordingItems gives false.
      String fileName = StringsKt.trim((CharSequence)StringsKt.removeSuffix(recording.name, (CharSequence)".aac")).toString();
      if (this.recordingItems != null) {
         for (AmplitudeRecord row : this.recordingItems) {
            if (row.trash && StringsKt.equals(row.path, fileName, true)) {
               return true;
            }
         }
      }
      return false;
   }

   /**
    * Reloads the recordings and reapplies them in a coroutine launched on the main dispatcher;
    * called from onListChanged and from each audio-list delivery.
    */
   public final void refreshRecordings() {
      CoroutineDispatcher defaultScheduler = Dispatchers.getDefault();

      @DebugMetadata(c = "com.elreza.timer.activities.TrashActivity$refreshRecordings$1", f = "TrashActivity.kt", l = {}, m = "invokeSuspend")
      final class RefreshRecordingsTask extends SuspendLambda implements Function2<Object, Object, Object> {
         public RefreshRecordingsTask(Continuation<? super RefreshRecordingsTask> completion) {
            super(2, (Continuation)completion);
         }

         @Override
         public final Continuation<Unit> create(Object value, Continuation<?> completion) {
            return (Continuation<Unit>)(Continuation)new RefreshRecordingsTask((Continuation)completion);
         }

         @Override
         public final Object invoke(Object scope, Object completion) {
            return ((RefreshRecordingsTask)(Object)this.create((CoroutineScope)scope, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
         }

         @Override
         public final Object invokeSuspend(Object result) {
            // Rethrows if the coroutine was resumed with a failure, before any work is done.
            ResultKt.throwOnFailure(result);
            TrashActivity activity = TrashActivity.this;
            // Loading and sorting run on the main dispatcher, the same thread that then touches
            // the views in setupRecyclerView.
            ArrayList items = SettingsStore.loadRecordings(activity, true);
            if (items.size() > 1) {
               CollectionsKt.sortWith(items, new DescendingComparator<>());
            }

            // The field and the argument are the same object, so the in-place filter in
            // setupRecyclerView reaches the field too.
            activity.recordings = items;
            activity.setupRecyclerView(items);
            return Unit.INSTANCE;
         }
      }

      // A scope is created per call, with a job not tied to the activity's lifecycle; calls made
      // close together each run in turn on the main thread.
      BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RefreshRecordingsTask(null));
   }
}
