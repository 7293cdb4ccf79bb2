/*
 * Holds an int bit mask with lock, dirty and pending booleans, and answers mask queries where a
 * set lock forces false. A caller-supplied condition makes several queries true regardless of the
 * bits. The change callback runs only when the lock actually flips through the notifying setter. A
 * shared static array of five empty slots is created when the class loads.
 */
package com.vladsch.legacy;

import java.util.function.Supplier;

public class ObservableFlags {
    public static final int FLAG_ONE = 1;

    private int flags = 0;
    private boolean locked = false;
    private boolean dirty = false;
    private boolean pending = false;

    private final Supplier<Boolean> condition;
    private final Runnable onChange;

    private static ObservableFlags[] cache;

    static {
        // Nothing has assigned the field before class initialization, so this check passes and the
        // array is created once.
        if (ObservableFlags.getCache() == null) {
            ObservableFlags.setCache(new ObservableFlags[5]);
        }
    }

    public ObservableFlags(Supplier<Boolean> condition, Runnable onChange) {
        this.condition = condition;
        this.onChange = onChange;
    }

    public int getFlags() { return flags; }
    public void setFlags(int value) { flags = value; }

    public boolean isLocked() { return locked; }
    public void setLocked(boolean value) { locked = value; }

    public boolean isDirty() { return dirty; }
    public void setDirty(boolean value) { dirty = value; }

    public boolean isPending() { return pending; }
    public void setPending(boolean value) { pending = value; }

    public boolean hasFlags(int mask) {
        if (locked) return false;
        return (flags & mask) == mask;
    }

    /**
     * Lock is checked before condition, then every mask bit must be set: flags 3 and mask 5 give
     * false here, while isEnabled gives true because bit 1 overlaps.
     */
    public boolean checkFlags(int mask) {
        if (locked) return false;
        if (condition.get()) return true;
        return (flags & mask) == mask;
    }

    public boolean isEnabled(int mask) {
        if (locked) return false;
        if (condition.get()) return true;
        return (flags & mask) != 0;
    }

    public void setLockedAndNotify(boolean value) {
        // Returning on an unchanged value keeps onChange from firing spuriously.
        if (locked == value) return;
        locked = value;
        onChange.run();
    }

    public void setLockedSilently(boolean value) {
        if (locked == value) return;
        locked = value;
    }

    public boolean isLockedState() { return locked; }

    public boolean isEnabledByDefault() { return this.isEnabled(FLAG_ONE); }

    /**
     * Unlike the mask queries, this ignores the lock.
     */
    public boolean isActive() {
        if(condition.get()) return true;
        return flags != 0;
    }

    public boolean isAwaitingUnlock() { return (pending && !locked); }

    public boolean hasAnyState() { return flags != 0 && !locked && dirty; }

    public static void setCache(ObservableFlags[] value) {
        cache = value;
    }
    public static ObservableFlags[] getCache() {
        return cache;
    }
}
