/*
 * Unit tests pinning down ObservableFlags: hasFlags needs every mask bit, isEnabled any one, and a
 * lock forces each check false except isActive. A true condition bypasses the bit test in every
 * check but hasFlags, and the callback counter shows onChange fires only for a notifying lock
 * change.
 */
package com.vladsch.legacy;

import org.junit.Test;

import static org.junit.Assert.*;

public class ObservableFlagsTest {
    private Boolean condition = false;
    private int changes = 0;
    /**
     * JUnit builds a new instance per test, so condition, changes and flags start fresh each time;
     * the lambdas read the fields when called.
     */
    private final ObservableFlags flags = new ObservableFlags(() -> condition, () -> changes++);

    @Test
    public void allBitsOfMaskMustBeSet() {
        flags.setFlags(5);
        assertTrue(flags.hasFlags(4));
        assertFalse(flags.hasFlags(6));
        // An empty mask holds trivially, so hasFlags(0) is true while unlocked.
        assertTrue(flags.hasFlags(0));
        assertTrue(flags.checkFlags(5));
        assertFalse(flags.checkFlags(6));
    }

    @Test
    public void oneBitOfMaskIsEnough() {
        flags.setFlags(5);
        assertTrue(flags.isEnabled(6));
        assertFalse(flags.isEnabled(2));
        // 5 has bit 1 set and 4 does not, so the default check tracks bit 1 here.
        assertTrue(flags.isEnabledByDefault());
        assertTrue(flags.isActive());
        flags.setFlags(4);
        assertFalse(flags.isEnabledByDefault());
        flags.setFlags(0);
        assertFalse(flags.isActive());
    }

    @Test
    public void lockWinsOverBitsAndConditionButNotInIsActive() {
        flags.setFlags(5);
        condition = true;
        flags.setLocked(true);
        // Locked, even the empty mask fails.
        assertFalse(flags.hasFlags(0));
        assertFalse(flags.checkFlags(4));
        assertFalse(flags.isEnabled(4));
        assertFalse(flags.isEnabledByDefault());
        assertTrue(flags.isActive());
    }

    @Test
    public void trueConditionSkipsBitTestExceptInHasFlags() {
        condition = true;
        assertTrue(flags.checkFlags(6));
        assertTrue(flags.isEnabled(6));
        assertTrue(flags.isActive());
        assertFalse(flags.hasFlags(6));
    }

    @Test(expected = NullPointerException.class)
    public void nullConditionThrows() {
        // A null Boolean from the condition is expected to throw rather than count as false.
        condition = null;
        flags.checkFlags(0);
    }

    @Test
    public void onChangeRunsOnlyWhenLockChangesWithNotice() {
        flags.setLockedAndNotify(true);
        // Repeating the same lock value is expected not to notify again.
        flags.setLockedAndNotify(true);
        assertTrue(flags.isLockedState());
        assertEquals(1, changes);
        flags.setLockedSilently(false);
        assertFalse(flags.isLocked());
        assertEquals(1, changes);
    }

    @Test
    public void summariesOfState() {
        flags.setPending(true);
        assertTrue(flags.isAwaitingUnlock());
        flags.setFlags(1);
        flags.setDirty(true);
        assertTrue(flags.hasAnyState());
        flags.setLocked(true);
        assertFalse(flags.isAwaitingUnlock());
        assertFalse(flags.hasAnyState());
        flags.setLocked(false);
        flags.setDirty(false);
        assertFalse(flags.hasAnyState());
    }

    @Test
    public void cacheIsCreatedWhenClassLoads() {
        assertEquals(5, ObservableFlags.getCache().length);
    }
}
