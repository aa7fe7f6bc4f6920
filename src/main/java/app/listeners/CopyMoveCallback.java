/*
 * Holds the arguments of a copy or move request until j receives the destination path map. It then
 * shows a copying or moving toast and hands a MoveTaskLauncher to the activity's
 * requestPermission. MoveTaskLauncher starts a CopyMoveTask only when it is later called with
 * true.
 */
package app.listeners;

import app.models.PathPair;
import app.utils.ActivityHelper;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public final class CopyMoveCallback extends mc.k_2 implements lc.l_2<LinkedHashMap<String, Integer>, Object> {
    public final boolean $isCopyOperation;
    public final ArrayList<PathPair> $items;
    public final boolean $selectedGroupId;
    public final boolean $selectedGroupName;
    public final String $source;
    public final BaseActivity $this_startCopyMove;

    /**
     * Argument order differs from the field order and from MoveTaskLauncher's constructor; the two
     * trailing flags are plain booleans, so swapping them compiles silently.
     */
    public CopyMoveCallback(BaseActivity baseActivity, String source, ArrayList items, boolean isCopyOperation, boolean selectedGroupName, boolean selectedGroupId) {
        super(1);
        this.$this_startCopyMove = baseActivity;
        this.$isCopyOperation = isCopyOperation;
        this.$items = items;
        this.$source = source;
        this.$selectedGroupName = selectedGroupName;
        this.$selectedGroupId = selectedGroupId;
    }

    @Override
    public final Object j(LinkedHashMap<String, Integer> linkedHashMap) {
        LinkedHashMap<String, Integer> pathsMap = linkedHashMap;
        mc.j_2.e(pathsMap, "it");
        ActivityHelper.showToast(this.$this_startCopyMove, this.$isCopyOperation ? ac.voicenote.voicerecorder.audio.R.string.copying : ac.voicenote.voicerecorder.audio.R.string.moving);
        // Items and source path travel as one pair because CopyMoveTask.execute takes them as a
        // single argument.
        m0.b_2<ArrayList<PathPair>, String> pair = new m0.b_2<>(this.$items, this.$source);
        BaseActivity baseActivity = this.$this_startCopyMove;
        baseActivity.requestPermission(new MoveTaskLauncher(baseActivity, this.$isCopyOperation, this.$selectedGroupName, pathsMap, this.$selectedGroupId, pair));
        return zb.k_2.a;
    }
}
