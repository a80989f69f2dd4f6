/*
 * Runs a set of view animations once the first action's view is about to draw. Every action gets
 * prepare first, then each group is animated by posting to a Handler, and an end callback is
 * posted once the group durations have added up. addAction appends to the last group, and the
 * constructor creates the only group, so all actions run together. The Handler binds to the Looper
 * of the thread that calls create, and all posted work runs on that thread.
 */
package com.talbetix.faith.view.animation.sequence;

import android.os.Handler;
import android.view.View;

import com.talbetix.faith.view.animation.sequence.action.BaseAction;
import com.talbetix.faith.view.animation.sequence.callback.EndCallback;
import com.talbetix.faith.view.animation.sequence.callback.StartCallback;

import java.util.ArrayList;
import java.util.List;

public class AnimationSequence {

    final Handler handler = new Handler();
    private List<List<BaseAction>> actionGroups = new ArrayList<>();
    private StartCallback startCallback;
    EndCallback endCallback;

    private AnimationSequence() {
        // Add first action group
        actionGroups.add(new ArrayList<BaseAction>());
    }

    private int groupDuration(List<BaseAction> actions) {
        int max = 0;
        for (BaseAction action : actions) {
            if (!action.isDisabled() && action.getDuration() > max) {
                max = action.getDuration() + action.getDelay();
            }
        }
        return max;
    }

    public static AnimationSequence create() {
        return new AnimationSequence();
    }

    final void animateGroup(List<BaseAction> actions) {
        for (BaseAction action : actions) {
            action.animate(action.getView());
        }
    }

    private View firstView() {
        List<BaseAction> firstSection = actionGroups.get(0);
        if (firstSection != null) {
            BaseAction action = firstSection.get(0);
            if (action != null) {
                return action.getView();
            }
        }
        return null;
    }

    final void prepareAll() {
        for (List<BaseAction> actionGroup : actionGroups) {
            for (BaseAction action : actionGroup) {
                action.prepare(action.getView());
            }
        }
    }

    final void startSequence() {
        if (startCallback != null) {
            startCallback.onStart();
        }
        // Each group is posted at the summed durations of the groups before it, and the end
        // runnable after all of them. With the single group, animation is posted at 0 ms and the
        // end at that group's duration.
        int start = 0;
        for (int i = 0; i < actionGroups.size(); i++) {
            List<BaseAction> actionGroup = actionGroups.get(i);
            int duration = groupDuration(actionGroup);
            handler.postDelayed(new GroupRunnable(this, actionGroup), start);
            start += duration;
        }
        handler.postDelayed(new EndRunnable(this), start);
    }

    public AnimationSequence addAction(BaseAction action) {
        List<BaseAction> actions = actionGroups.get(actionGroups.size() - 1);

        if (actions == null) {
            throw new IllegalArgumentException("There is no actions.");
        }

        actions.add(action);
        return this;
    }

    /**
     * If the first action has no view, nothing starts. Otherwise the sequence starts at that
     * view's next pre-draw, once it has been laid out.
     */
    public void start() {
        View firstView = firstView();
        if (firstView != null) {
            firstView.getViewTreeObserver()
                    .addOnPreDrawListener(new PreDrawStarter(this, firstView));
        }
    }
}
