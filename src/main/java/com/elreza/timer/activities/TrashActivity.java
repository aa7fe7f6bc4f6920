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

import androidx.activity.z_2;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import a0.AppHelpers;

import ac.ListsKt;
import ac.voicenote.voicerecorder.audio.R;

import ad.DefaultScheduler;

import app.ads.ActionClickListener;
import app.ads.Callback;

import com.elreza.timer.MVVMDB.AmplitudeViewModel;
import com.elreza.timer.customViews.MyRecyclerView;

import dc.Continuation;

import drasatro.AmplitudeRecord;
import drasatro.AudioViewModel;

import fc.DebugMetadata;
import fc.SuspendLambda;

import g8.FileSystemUtils;

import app.tags.TagViewModel;

import app.ui2.BaseActivity;
import app.ui2.DescendingComparator;
import app.ui2.SelectAllClickListener;
import app.ui2.TrashListCallback;

import app.recording.selection.RecordingsAdapter;

import kotlin.jvm.functions.Function0;
import app.functional.Function1;
import app.functional.Function2;

import mc.Intrinsics;
import mc.Reflection;

import na.FragmentTestTrashBinding;

import ob.RecordingActionListener;

import app.recording.SettingsStore;

import sa.FileNameUtils;
import sa.ThemeHelper;
import sa.ViewUtils;

import sc.StringChecker;
import sc.StringUtils;

import sd.InitializerScope;

import ua.ConfigFlags;

import uc.CoroutineScope;
import uc.CoroutineScopeKt;
import uc.Dispatchers;

import xa.RecordingRefreshListener;

import ui.clicks.SwitchClickListener;

import za.Recording;

import zb.NotImplementedError;
import zb.Unit;

import zc.MainDispatcherLoader;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Locale;

/**
 * Trash screen: shows recordings loaded from SettingsStore and forwards moveToTrash and
 * deletePermanently to the view models, matching each recording to a record by file path.
 */
public final class TrashActivity extends BaseActivity implements RecordingRefreshListener, RecordingActionListener, Callback {
   public static final int DEFAULT_POSITION = 0;
   public FragmentTestTrashBinding binding;
   /**
    * Set only by the audioList observer registered in onCreate. It stays null until that observer
    * first delivers, and until then moveToTrash and deletePermanently match nothing.
    */
   public List<AmplitudeRecord> recordingItems;
   public RecordingsAdapter adapter;
   public ArrayList<Recording> recordings = new ArrayList<>();
   public final String placeholderText;
   /**
    * Resolved lazily on first getValue(). trashViewModel holds AudioViewModel and audioViewModel
    * holds TagViewModel, so go by the casts, not the field names.
    */
   public final ViewModelLazy recordingViewModel;
   public final ViewModelLazy trashViewModel;
   public final ViewModelLazy audioViewModel;

   public TrashActivity() {
      this.placeholderText = "";
      // Each model gets its own scope. The store producers return this activity's ViewModelStore,
      // which exists only once the activity is attached, so nothing calls getValue() here.
      InitializerScope scope = FileSystemUtils.createScope(this);
      AmplitudeViewModelFactoryProducer recordingFactory = new AmplitudeViewModelFactoryProducer(this, scope);
      this.recordingViewModel = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(AmplitudeViewModel.class), new AmplitudeViewModelStoreProducer(this), recordingFactory);
      InitializerScope trashScope = FileSystemUtils.createScope(this);
      AudioViewModelFactoryProducer trashFactory = new AudioViewModelFactoryProducer(this, trashScope);
      this.trashViewModel = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(AudioViewModel.class), new AudioViewModelStoreProducer(this), trashFactory);
      InitializerScope audioScope = FileSystemUtils.createScope(this);
      TagViewModelFactoryProducer audioFactory = new TagViewModelFactoryProducer(this, audioScope);
      this.audioViewModel = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(TagViewModel.class), new TagViewModelStoreProducer(this), audioFactory);
   }

   /**
    * For each recording, finds the record whose path equals the recording's name with ".aac"
    * applied and trimmed. It then calls updateTrash(false, time) and update(false, time) on the
    * two models. The path compare goes through StringChecker.equals with true, unlike the exact
    * compare in deletePermanently.
    */
   @Override
   public final void moveToTrash(ArrayList<Recording> recodings) {
      Iterator<Recording> iterator = recodings.iterator();

      while(iterator.hasNext()) {
         // Trimming happens after the extension is applied, so spaces at either end of the name do
         // not block a match.
         String fileName = StringUtils.trim(FileNameUtils.withExtension(iterator.next().name, ".aac")).toString();
         List<AmplitudeRecord> items = this.recordingItems;
         AmplitudeRecord match = null;
         if (items != null) {
            // Searched from the end, so the last matching record is used.
            ListIterator<AmplitudeRecord> reverse = items.listIterator(items.size());
            while(reverse.hasPrevious()) {
               AmplitudeRecord candidate = reverse.previous();
               if (StringChecker.equals(candidate.path, fileName, true)) {
                  match = candidate;
                  break;
               }
            }
         }

         // A recording with no matching record is skipped without notice.
         if (match != null) {
            Log.e("alfatage", "movetotrash:  am her ");
            final AmplitudeRecord record = match;
            ConfigFlags.runInBackground(new Function0() {
               @Override
               public Object invoke() {
                  AmplitudeViewModel amplitudeModel = (AmplitudeViewModel)TrashActivity.this.recordingViewModel.getValue();
                  // Both models are addressed by record.time, not by path.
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

   @Override
   public final void onRecordingLongClick(Recording recording) {
      throw new NotImplementedError();
   }

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // The locale is applied before inflating so the layout's strings resolve in the stored
      // language. Locale.setDefault changes the default for the whole process.
      String language = SettingsStore.getInstance(this).getLanguage();
      Locale locale = new Locale(language);
      Locale.setDefault(locale);
      Configuration config = this.getResources().getConfiguration();
      config.setLocale(locale);
      this.getResources().updateConfiguration(config, this.getResources().getDisplayMetrics());
      // The layout is bound by hand; a missing required view ends in the exception below.
      View view = this.getLayoutInflater().inflate(R.layout.fragment_test_trash, null, false);
      // missingId moves to each id just before that id is looked up, so the exception names the
      // first view that was absent.
      int missingId = R.id.RestoreBt;
      AppCompatButton restoreButton = (AppCompatButton)z_2.j(view, R.id.RestoreBt);
      if (restoreButton != null) {
         missingId = R.id.all_allow;
         ConstraintLayout allAllow = (ConstraintLayout)z_2.j(view, R.id.all_allow);
         if (allAllow != null) {
            missingId = R.id.all_checkbox;
            CheckBox allCheckbox = (CheckBox)z_2.j(view, R.id.all_checkbox);
            if (allCheckbox != null) {
               missingId = R.id.disclamertext;
               ConstraintLayout disclamertext = (ConstraintLayout)z_2.j(view, R.id.disclamertext);
               if (disclamertext != null) {
                  missingId = R.id.empatyIv;
                  if ((ImageView)z_2.j(view, R.id.empatyIv) != null) {
                     missingId = R.id.idBack;
                     ImageView backButton = (ImageView)z_2.j(view, R.id.idBack);
                     if (backButton != null) {
                        missingId = R.id.idToolbarname;
                        if ((TextView)z_2.j(view, R.id.idToolbarname) != null) {
                           missingId = R.id.text6;
                           if ((LinearLayout)z_2.j(view, R.id.text6) != null) {
                              missingId = R.id.toolbar;
                              if ((ConstraintLayout)z_2.j(view, R.id.toolbar) != null) {
                                 // The inflated root is itself the trash holder; it is passed as
                                 // both root and trashHolder.
                                 ConstraintLayout trashHolder = (ConstraintLayout)view;
                                 missingId = R.id.trash_list;
                                 MyRecyclerView trashList = (MyRecyclerView)z_2.j(view, R.id.trash_list);
                                 if (trashList != null) {
                                    missingId = R.id.trash_placeholder;
                                    RelativeLayout trashPlaceholder = (RelativeLayout)z_2.j(view, R.id.trash_placeholder);
                                    if (trashPlaceholder != null) {
                                       this.binding = new FragmentTestTrashBinding(trashHolder, restoreButton, allAllow, allCheckbox, disclamertext, backButton, trashHolder, trashList, trashPlaceholder);
                                       this.setContentView(this.getBinding().root);
                                       ThemeHelper.applyTheme(this);
                                       ConstraintLayout holder = this.getBinding().trashHolder;
                                       ThemeHelper.applyWindowInsets(this, holder);
                                       AmplitudeViewModel amplitudeModel = (AmplitudeViewModel)this.recordingViewModel.getValue();
                                       FunctionObserver amplitudeObserver = new FunctionObserver(new TrashListCallback(this));
                                       // The observer is tied to this activity's lifecycle and is
                                       // removed on destroy.
                                       amplitudeModel.amplitudes.observe(this, amplitudeObserver);
                                       ArrayList items = SettingsStore.loadRecordings(this, true);
                                       // Lists of zero or one item are left as loaded; longer ones
                                       // are ordered by DescendingComparator.
                                       if (items.size() > 1) {
                                          ListsKt.sortWith(items, new DescendingComparator<>());
                                       }

                                       this.recordings = items;
                                       Log.e("alfatage", "itemsIgnoringSearch: " + items);
                                       this.setupRecyclerView(this.recordings);
                                       SettingsStore.getInstance(this).commit();
                                       ActionClickListener backListener = new ActionClickListener(2, this);
                                       this.getBinding().backButton.setOnClickListener(backListener);
                                       androidx.activity.j_2 delayedAction = new androidx.activity.j_2(9, this);
                                       // Deferred by 20 ms through the root view's message queue,
                                       // so it runs after onCreate returns.
                                       this.getBinding().root.postDelayed(delayedAction, 20L);
                                       AudioViewModel trashModel = (AudioViewModel)this.trashViewModel.getValue();
                                       FunctionObserver audioObserver = new FunctionObserver(new Function1() {
                                          @Override
                                          public Object invoke(Object value) {
                                             TrashActivity.this.recordingItems = (List)value;
                                             return Unit.INSTANCE;
                                          }
                                       });
                                       // Registered last. Until it first delivers, recordingItems
                                       // is null.
                                       trashModel.audioList.observe(this, audioObserver);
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

      // Reached only when one of the bound views is absent from the inflated layout.
      String resourceName = view.getResources().getResourceName(missingId);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   public final FragmentTestTrashBinding getBinding() {
      return this.binding;
   }

   /**
    * Same lookup as moveToTrash but with an exact path compare. It then deletes the matching
    * record's time from all three models.
    */
   @Override
   public final void deletePermanently(ArrayList<Recording> recodings) {
      Iterator<Recording> iterator = recodings.iterator();

      while(iterator.hasNext()) {
         String fileName = StringUtils.trim(FileNameUtils.withExtension(iterator.next().name, ".aac")).toString();
         List<AmplitudeRecord> items = this.recordingItems;
         AmplitudeRecord match = null;
         if (items != null) {
            // Searched from the end, so the last matching record is used.
            ListIterator<AmplitudeRecord> reverse = items.listIterator(items.size());
            while(reverse.hasPrevious()) {
               AmplitudeRecord candidate = reverse.previous();
               if (Intrinsics.areEqual(candidate.path, fileName)) {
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
                  amplitudeModel.delete(record.time);
                  AudioViewModel trashModel = (AudioViewModel)TrashActivity.this.trashViewModel.getValue();
                  // This one time value also removes the rows in the tag model.
                  long time = record.time;
                  trashModel.delete(time);
                  ((TagViewModel)TrashActivity.this.audioViewModel.getValue()).delete(time);
                  return Unit.INSTANCE;
               }
            });
         }
      }

   }

   /**
    * Shows the placeholder when the list is empty; otherwise it shows the disclaimer and the
    * select-all row. The first call builds the adapter and wires the restore and select-all
    * clicks; later calls reuse that adapter.
    */
   public final void setupRecyclerView(ArrayList<Recording> items) {
      RelativeLayout trashPlaceholder = this.getBinding().trashPlaceholder;
      ViewUtils.setVisible(trashPlaceholder, items.isEmpty());
      ConstraintLayout disclamertext = this.getBinding().disclamertext;
      ViewUtils.setVisible(disclamertext, !items.isEmpty());
      ConstraintLayout allAllow = this.getBinding().allAllow;
      ViewUtils.setVisible(allAllow, !items.isEmpty());
      this.getApplicationContext();
      LinearLayoutManager layoutManager = new LinearLayoutManager(1);
      this.getBinding().trashList.setLayoutManager(layoutManager);
      RecyclerView.Adapter currAdapter = this.getBinding().trashList.getAdapter();
      RecordingsAdapter recordingsAdapter;
      if (currAdapter instanceof RecordingsAdapter) {
         recordingsAdapter = (RecordingsAdapter)currAdapter;
      } else {
         recordingsAdapter = null;
      }

      this.adapter = recordingsAdapter;
      if (recordingsAdapter == null) {
         MyRecyclerView trashList = this.getBinding().trashList;
         RecordingsAdapter newAdapter = new RecordingsAdapter(this, items, this, trashList);
         this.getBinding().trashList.setAdapter(newAdapter);
         FragmentTestTrashBinding restoreBinding = this.getBinding();
         SwitchClickListener restoreListener = new SwitchClickListener(3, newAdapter);
         restoreBinding.restoreButton.setOnClickListener(restoreListener);
         FragmentTestTrashBinding checkboxBinding = this.getBinding();
         SelectAllClickListener checkboxListener = new SelectAllClickListener(this, 0, newAdapter);
         checkboxBinding.allCheckbox.setOnClickListener(checkboxListener);
         // A missing setting reads as 0, so the layout animation runs only when system animations
         // are on.
         if (Settings.Global.getFloat(this.getContentResolver(), "animator_duration_scale", 0.0F) > 0.0F) {
            this.getBinding().trashList.scheduleLayoutAnimation();
         }
      } else if (items.hashCode() != recordingsAdapter.recordings.hashCode()) {
         recordingsAdapter.recordings = items;
         recordingsAdapter.notifyDataSetChanged();
         // The selection belonged to the old list, so the action mode is closed after the swap.
         ActionMode actionMode = recordingsAdapter.actionMode;
         if (actionMode != null) {
            actionMode.finish();
         }
      }

   }

   /**
    * Reloads and sorts the recordings the same way as onCreate, then rebinds the list. It runs on
    * the main dispatcher because setupRecyclerView touches views.
    */
   @Override
   public final void refreshRecordings() {
      DefaultScheduler defaultScheduler = Dispatchers.Default;

      @DebugMetadata(c = "com.elreza.timer.activities.TrashActivity$refreshRecordings$1", f = "TrashActivity.kt", l = {}, m = "invokeSuspend")
      final class RefreshRecordingsTask extends SuspendLambda implements Function2 {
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
            // Rethrows if the task was resumed with a failure. The body has no suspension points,
            // so it finishes in this one call.
            FileSystemUtils.throwOnFailure(result);
            TrashActivity activity = TrashActivity.this;
            ArrayList items = SettingsStore.loadRecordings(activity, true);
            if (items.size() > 1) {
               ListsKt.sortWith(items, new DescendingComparator<>());
            }

            activity.recordings = items;
            activity.setupRecyclerView(items);
            return Unit.INSTANCE;
         }
      }

      AppHelpers.launchAsync(CoroutineScopeKt.CoroutineScope(MainDispatcherLoader.dispatcher), null, 0, new RefreshRecordingsTask(null), 3);
   }
}
