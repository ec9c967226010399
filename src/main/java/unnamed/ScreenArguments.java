/*
 * Holds mutable transaction options with defaults, read and written through bean-style accessors.
 * Because it is Serializable, the whole object can travel in a fragment's arguments bundle.
 * Subclasses inherit this, so the fields they add must be serializable as well.
 */
package unnamed;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * Options of one screen transaction, stored in the screen's arguments under "SCREEN_ARGUMENTS".
 * Subclasses add the values a screen needs. By default the screen replaces the current one and is
 * added to the back stack, with no extra animations.
 */
public class ScreenArguments implements Serializable {

    private FragmentTransactionType transactionType = FragmentTransactionType.REPLACE;
    private boolean addToBackStack = true;
    /**
     * 0 is never a valid resource id, so it stands for no animation resource.
     */
    private int enterAnim = 0;
    private int exitAnim = 0;
    /**
     * Declaring a HashMap rather than a Map keeps the field's type serializable; the field is
     * final, and only its contents ever change.
     */
    private final HashMap<String, String> transitionNames = new HashMap<>();

    public FragmentTransactionType getTransactionType() {
        return transactionType;
    }

    public void setTransactionType(FragmentTransactionType transactionType) {
        this.transactionType = transactionType;
    }

    public boolean getAddToBackStack() {
        return addToBackStack;
    }

    public void setAddToBackStack(boolean addToBackStack) {
        this.addToBackStack = addToBackStack;
    }

    public int getEnterAnim() {
        return enterAnim;
    }

    public void setEnterAnim(int enterAnim) {
        this.enterAnim = enterAnim;
    }

    public int getExitAnim() {
        return exitAnim;
    }

    public void setExitAnim(int exitAnim) {
        this.exitAnim = exitAnim;
    }

    /** Shared element key -> transition name, as set by the navigator for the opened screen. */
    public Map<String, String> getTransitionNames() {
        // Returns the live map, not a copy, so a caller's changes alter these arguments directly.
        return transitionNames;
    }

    public void setTransitionNames(Map<String, String> names) {
        // Copies the entries into this object's own map, so later changes to names do not reach
        // it.
        transitionNames.clear();
        transitionNames.putAll(names);
    }
}
